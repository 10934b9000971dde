/*
 * Fills a container with a banner from the first enabled entry of an ad config list. It falls back
 * through the list and then up a chain of AdChainLink objects. loadBanner picks an entry and
 * chooses an AdMob or Ad Manager factory from the entry's network and the test mode flag. It hands
 * the factory a new link that can retry with the rest of the list. When no entry or no factory is
 * found, the container is hidden and the incoming chain continues. adSize maps configured size
 * names to AdMob sizes.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adcore.BannerViewFactory;
import admanager.AdManagerBannerFactory;
import ads.admob.AdMobBannerFactory;
import app.remoteconfig.AdUnitConfig;
import app.remoteconfig.LogConfig;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdSize;

import java.util.Iterator;
import java.util.List;

public final class BannerAdLoader {

    /**
     * The context is only checked for null; it is not kept.
     */
    public BannerAdLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void loadBanner(Activity activity, String unitId, List<AdUnitConfig> list, ViewGroup container, String placement, AdChainLink chain) {
        AdUnitConfig item;
        if (list == null || list.isEmpty()) {
            item = null;
        } else {
            Iterator<AdUnitConfig> it = list.iterator();
            // This is a linear scan for the first enabled entry. Disabled entries stay in the list
            // and are skipped on every pass.
            while (true) {
                if (!it.hasNext()) {
                    item = null;
                    break;
                }
                item = it.next();
                if (item.enabled) {
                    break;
                }
            }
        }

        // A null list, an empty list or one with no enabled entry hides the container and hands
        // over to the parent link. For example, [A disabled] with a chain calls that chain's
        // loadNext, which drops its own entry and retries.
        if (item == null) {
            container.setVisibility(View.GONE);
            if (chain != null) {
                chain.loadNext();
            }
            return;
        }

        BannerViewFactory factory = null;
        AdNetwork network = AdNetwork.from(item.network);
        String itemUnitId = item.unitId;
        if (network == AdNetwork.ADMOB) {
            String sizeName = item.adSize;
            // With no size configured, test mode swaps in a fixed test unit string. With a size
            // set, the configured unit ID is used even in test mode. LogConfig.instance must be
            // non-null here, or checkNotNull throws.
            if (sizeName == null || sizeName.length() == 0) {
                LogConfig logConfig = LogConfig.instance;
                Intrinsics.checkNotNull(logConfig);
                if (logConfig.testMode) {
                    Intrinsics.checkNotNullParameter(itemUnitId, "key");
                    factory = new AdMobBannerFactory(null, "ca-app-pub-3940256099942544/6300978111");
                } else {
                    factory = new AdMobBannerFactory(null, itemUnitId);
                }
            } else {
                Intrinsics.checkNotNullParameter(sizeName, "adSize");
                AdSize adSize = adSize(sizeName);
                factory = new AdMobBannerFactory(adSize, itemUnitId);
            }
        } else if (network == AdNetwork.AD_MANAGER) {
            Intrinsics.checkNotNullParameter(itemUnitId, "unit");
            LogConfig logConfig = LogConfig.instance;
            Intrinsics.checkNotNull(logConfig);
            if (logConfig.testMode) {
                factory = new AdManagerBannerFactory("/6499/example/banner");
            } else {
                factory = new AdManagerBannerFactory(itemUnitId);
            }
        }

        if (factory != null) {
            // The new link's loadNext reruns this same call minus the chosen entry. For example,
            // with [A disabled, B, C], B is tried first. If B's link fires, B is removed and C is
            // tried. If C's link fires too, only A remains, nothing is enabled, and control passes
            // to chain.
            View view = factory.createView(activity, new AdChainLink(chain, list, item, this, activity, unitId, container, placement), placement);
            // A null view adds nothing, and it neither hides the container nor moves along the
            // chain.
            if (view != null) {
                container.addView(view);
            }
        } else {
            // A network other than the two handled ones leaves factory null and is treated like an
            // empty list.
            container.setVisibility(View.GONE);
            if (chain != null) {
                chain.loadNext();
            }
        }
    }

    private AdSize adSize(String sizeName) {
        AdSize adSize;
        // Matching is exact and case-sensitive, and sizeName is non-null because the caller
        // checked it. Any other name, such as "Banner", falls to FULL_BANNER.
        switch (sizeName) {
            case "medium_banner":
                adSize = AdSize.MEDIUM_RECTANGLE;
                Intrinsics.checkNotNullExpressionValue(adSize, "MEDIUM_RECTANGLE");
                break;
            case "large_banner":
                adSize = AdSize.LARGE_BANNER;
                Intrinsics.checkNotNullExpressionValue(adSize, "LARGE_BANNER");
                break;
            case "leaderboard":
                adSize = AdSize.LEADERBOARD;
                Intrinsics.checkNotNullExpressionValue(adSize, "LEADERBOARD");
                break;
            case "banner":
                adSize = AdSize.BANNER;
                Intrinsics.checkNotNullExpressionValue(adSize, "BANNER");
                break;
            default:
                adSize = AdSize.FULL_BANNER;
                Intrinsics.checkNotNullExpressionValue(adSize, "FULL_BANNER");
                break;
        }
        return adSize;
    }
}
