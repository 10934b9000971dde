/*
 * Handles taps on a bound native app ad. It logs an analytics event that says which part was
 * tapped, then hands off to NativeAdProvider.openApp, which launches the app or opens its store
 * page.
 */
package app.nativead;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.veltelix.ads.NativeAdView;
import com.veltelix.ads.ads.veltelix.NativeApp;
import extensions.AppExtensions;

public final class AdClickListener implements View.OnClickListener {
    /**
     * 0 marks the call-to-action button and logs an install-button click; any other value logs a
     * view click. Both paths then open the app the same way.
     */
    public final int clickType;
    public final NativeAdView adView;
    public final NativeAdProvider owner;
    public final NativeApp app;

    public AdClickListener(NativeAdView adView, NativeAdProvider owner, NativeApp app, int clickType) {
        this.clickType = clickType;
        this.adView = adView;
        this.owner = owner;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        // Each check throws if its captured field is null, so a listener built with a null view,
        // provider or app fails on the first tap instead of inside openApp.
        Intrinsics.checkNotNullParameter(adView, "$view");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(app, "$app");

        switch (clickType) {
            case 0:
                Context context = adView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                AppExtensions.logEvent(context, "click_button_install_native_app", null);
                NativeAdProvider.openApp(adView, app);
                break;
            default:
                Context context2 = adView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                AppExtensions.logEvent(context2, "click_view_native_app", null);
                NativeAdProvider.openApp(adView, app);
                break;
        }
    }
}
