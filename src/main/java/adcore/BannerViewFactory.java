package adcore;

import android.app.Activity;
import android.view.View;

import app.ads.AdChainLink;

/** Builds the banner view of one ad network and starts its load. */
public interface BannerViewFactory {
    View createView(Activity activity, AdChainLink chain, String placement);
}
