/* Stand-in for Google Mobile Ads' AdView (not served): a banner view with the stand-in BaseAdView behaviour. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
