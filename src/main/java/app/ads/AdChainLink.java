/*
 * Records one step of a banner fallback chain: the config list being worked through, the entry
 * currently tried, and the arguments needed to call BannerAdLoader.loadBanner again. Each link
 * keeps, as its parent, the chain that was passed into the loadBanner call that created it. When a
 * list runs dry, the parent's list resumes.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

import app.remoteconfig.AdUnitConfig;

public final class AdChainLink {

    public final AdChainLink parent;
    public final BannerAdLoader loader;
    public final Activity activity;
    public final ViewGroup container;
    public final String routeName;
    public final List<AdUnitConfig> remainingItems;
    public final AdUnitConfig currentItem;
    public final String newRouteName;

    public AdChainLink(
            AdChainLink parent,
            List<AdUnitConfig> remainingItems,
            AdUnitConfig currentItem,
            BannerAdLoader loader,
            Activity activity,
            String newRouteName,
            ViewGroup container,
            String routeName) {
        this.parent = parent;
        this.remainingItems = remainingItems;
        this.currentItem = currentItem;
        this.loader = loader;
        this.activity = activity;
        this.newRouteName = newRouteName;
        this.container = container;
        this.routeName = routeName;
    }

    public final void loadNext() {
        // Removes the tried entry from the list the loader also holds, so the next loadBanner pass
        // skips it.
        remainingItems.remove(currentItem);
        // newRouteName goes back in as the unit ID and routeName as the placement, matching the
        // call that built this link.
        loader.loadBanner(activity, newRouteName, remainingItems, container, routeName, parent);
    }

    // Propagates up to the first link of the chain.
    public final void cancel() {
        // The recursion takes one stack frame per ancestor link.
        if (parent != null) {
            parent.cancel();
        }
    }
}
