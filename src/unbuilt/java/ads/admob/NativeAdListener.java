// Held out of the build: the SDK-internal mode 2 of ads/admob/NativeAdListener.java, which needs
// Google Mobile Ads' internal class of0. Nothing in the app constructs it.
package ads.admob;

import com.google.android.gms.internal.ads.of0;

final class NativeAdListener {
    // in onAdFailedToLoad:
    //         default:
    //             ((of0) owner).G1(of0.F1(loadAdError), (String) payload);
    //             return;

    public NativeAdListener(of0 delegate, String adUnitId) {
        this.mode = 2;
        this.owner = delegate;
        this.payload = adUnitId;
    }
}
