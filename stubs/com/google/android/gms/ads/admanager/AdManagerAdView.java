/* Stand-in for Google Mobile Ads' AdManagerAdView (not served): a banner view with the stand-in BaseAdView behaviour. */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.BaseAdView;

public class AdManagerAdView extends BaseAdView {
    public AdManagerAdView(Context context) {
        super(context);
    }
}
