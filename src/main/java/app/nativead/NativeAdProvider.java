/*
 * Supplies a native ad that promotes one recommended app. load runs loadRecommendations, which
 * parses a JSON array of apps fetched under the key "recommendations" and stores one pick in
 * selectedApp. bind then fills a NativeAdView with that app's icon, texts, cover and rating, and
 * attaches AdClickListener instances. Those listeners call openApp, which launches the app when a
 * launch intent exists and otherwise opens its store page, logging an event either way.
 * selectedApp is the state shared between loading and binding, so load must run before bind for
 * the ad to appear.
 */
package app.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdLoadCallback;
import app.ads.ItemRemovalTask;

import app.adsource.NativeAdSource;

import kotlin.jvm.internal.Intrinsics;

import com.veltelix.ads.NativeAdView;
import com.veltelix.ads.ads.veltelix.NativeApp;
import com.bumptech.glide.Glide;
import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.gson.Gson;

import extensions.AppExtensions;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.random.Random;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NativeAdProvider implements NativeAdSource {
    /**
     * Written only by loadRecommendations and read by bind. It stays null, and bind hides the
     * view, when no pick has been made.
     */
    public NativeApp selectedApp;
    /**
     * When true, the fallback pick takes the entry whose package equals targetPackage, if there is
     * one, before picking at random.
     */
    public final boolean preferInstalled;
    /**
     * Its install state decides whether uninstalled recommendations are picked first; a null value
     * also makes bind hide the ad.
     */
    public final String targetPackage;

    public NativeAdProvider(String targetPackage, boolean preferInstalled) {
        this.targetPackage = targetPackage;
        this.preferInstalled = preferInstalled;
    }


    public static void openApp(NativeAdView nativeAdView, NativeApp nativeApp) {
        Context context = nativeAdView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The app counts as installed only when the package manager returns a launch intent; any
        // exception during the lookup counts as not installed.
        boolean isAppInstalled = false;
        try {
            if (context.getPackageManager().getLaunchIntentForPackage(nativeApp.getPackageName()) != null) {
                isAppInstalled = true;
            }
        } catch (Exception unused) {
        }

        if (isAppInstalled) {
            Context context2 = nativeAdView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            String appName = nativeApp.getPackageName();

            // Gửi sự kiện đã mở ứng dụng đã cài đặt
            AppExtensions.logEvent(context2, "open_app_name_installed", MapsKt.mapOf(
                    new Pair[]{new Pair("param", appName)}
            ));

            Context context3 = nativeAdView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            String str = nativeApp.getPackageName();
            try {

                // Intent để mở ứng dụng
                Intent launchIntent = context3.getPackageManager().getLaunchIntentForPackage(str);
                // If no activity can be started, the failure shows a short "Error" toast and is
                // printed instead of propagating.
                context3.startActivity(launchIntent);
            } catch (Exception exception) {
                // Hiển thị thông báo lỗi
                Toast.makeText(context3, "Error", Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
            }
        } else {
            Context context4 = nativeAdView.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
            String str2 = nativeApp.getPackageName();
            try {

                // Mở ứng dụng trên Google Play
                Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
                playStoreIntent.setData(Uri.parse("market://details?id=" + str2));
                context4.startActivity(playStoreIntent);
            } catch (Exception exception2) {
                exception2.printStackTrace();
            }

            // This logging sits after the try, so the store event is recorded even when the store
            // intent failed to start.
            Context context5 = nativeAdView.getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
            String appName2 = nativeApp.getPackageName();
            // Gửi sự kiện mở ứng dụng trên cửa hàng (Google Play)
            AppExtensions.logEvent(context5, "open_app_name_in_store", MapsKt.mapOf(
                    new Pair[]{new Pair("param", appName2)}
            ));
        }
    }

    /**
     * Collects the apps that have a launch intent and compares that count with the list size. The
     * result is true only when every entry is installed, and true for an empty list. Unlike
     * openApp, a package-manager exception here propagates to the caller.
     */
    public static boolean isAllInstalled(Context context, List<NativeApp> list) {
        ArrayList arrayList = new ArrayList();
        Iterator<NativeApp> it = list.iterator();
        while (it.hasNext()) {
            NativeApp next = it.next();
            if (context.getPackageManager().getLaunchIntentForPackage(next.getPackageName()) != null) {
                arrayList.add(next);
            }
        }

        return arrayList.size() == list.size();
    }


    @Override
    public final void bind(NativeAdView view) {
        // The ad shows only after a load has picked an app and when a target package was given;
        // otherwise the whole view is GONE.
        boolean showAd = this.targetPackage != null && this.selectedApp != null;

        if (showAd) {
            NativeApp app = this.selectedApp;
            if (app != null) {
                // Each slot is optional in the layout; a missing view is skipped and the rest are
                // still filled.
                ImageView imageView = view.iconView;
                if (imageView != null) {
                    String iconUrl = app.getIconUrl();
                    Glide.with(imageView).load(iconUrl).into(imageView);
                }

                TextView textView = view.titleView;
                if (textView != null) {
                    textView.setText(app.getTitle());
                }

                TextView textView2 = view.descriptionView;
                if (textView2 != null) {
                    textView2.setText(app.getDescription());
                }

                // The body and description views both show the description text.
                TextView textView3 = view.bodyView;
                if (textView3 != null) {
                    textView3.setText(app.getDescription());
                }

                if (view.mediaContainer != null) {
                    String coverUrl = app.getCoverUrl();
                    // A new ImageView replaces whatever the media container held, so binding again
                    // swaps the cover instead of stacking covers.
                    ImageView imageView2 = new ImageView(view.getContext());
                    Glide.with(imageView2).load(coverUrl).into(imageView2);
                    view.mediaContainer.removeAllViews();
                    view.mediaContainer.addView(imageView2);
                }

                TextView textView4 = view.callToActionView;
                if (textView4 != null) {
                    textView4.setText(view.getContext().getString(R.string.title_install));
                    // The button gets click type 0, the install click; the whole view below gets
                    // type 1, so taps elsewhere on the ad log as views.
                    textView4.setOnClickListener(new AdClickListener(view, this, app, 0));
                }

                RatingBar ratingBar = view.ratingBar;
                if (ratingBar != null) {
                    ratingBar.setRating(app.getRate());
                }

                view.setOnClickListener(new AdClickListener(view, this, app, 1));
            }

            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    @Override
    public final NativeAdSource load(Context context, ItemRemovalTask itemRemovalTask) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            loadRecommendations(context);
            AdLoadCallback itemLoadCallback = itemRemovalTask.callback;
            if (itemLoadCallback != null) {
                itemLoadCallback.onSuccess(this);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            exc.getMessage();
            itemRemovalTask.removeAndRetry();
        }
        return this;
    }

    public final void loadRecommendations(Context context) {
        String recommendationsJson = new k3_2(5).n("recommendations");
        // A missing value is treated as an empty string. An empty string ends the pick at once
        // without clearing selectedApp, so a previous pick stays.
        if (recommendationsJson == null) {
            recommendationsJson = "";
        }

        if (recommendationsJson.length() == 0) return;

        List<NativeApp> recommendations;
        try {
            // Malformed JSON, or a JSON null that makes checkNotNull throw, falls back to an empty
            // list. A later random call on that empty list then throws into load's catch.
            NativeApp[] nativeArr = new Gson().fromJson(recommendationsJson, NativeApp[].class);
            Intrinsics.checkNotNull(nativeArr);
            recommendations = ArraysKt.asList(nativeArr);
        } catch (Exception ignored) {
            recommendations = CollectionsKt.emptyList();
        }

        // A null target is looked up under an empty package name.
        String target = (this.targetPackage != null) ? this.targetPackage : "";
        boolean isTargetInstalled;
        try {
            isTargetInstalled = context.getPackageManager().getLaunchIntentForPackage(target) != null;
        } catch (Exception ignored) {
            isTargetInstalled = false;
        }

        // Step 1: Nếu app gốc đã cài, thì loại bỏ các app đã cài khỏi danh sách recommend
        if (isTargetInstalled) {
            // Order is kept, so the pick is the first uninstalled entry in JSON order. Example:
            // target installed and entries [A installed, B not, C not] gives B.
            List<NativeApp> filtered = new ArrayList<>();
            for (NativeApp app : recommendations) {
                boolean isInstalled;
                try {
                    isInstalled = context.getPackageManager().getLaunchIntentForPackage(app.getPackageName()) != null;
                } catch (Exception ignored) {
                    isInstalled = false;
                }
                if (!isInstalled) {
                    filtered.add(app);
                }
            }
            // If every entry is installed, or the list is empty, this leaves null and control
            // falls through to steps 2 and 3.
            this.selectedApp = (NativeApp) CollectionsKt.firstOrNull(filtered); // lấy app đầu tiên chưa cài
            // An app not yet installed is the choice; steps 2 and 3 pick only when there is none.
            if (this.selectedApp != null) return;
        }

        // Step 2: Nếu preferInstalled == true
        if (preferInstalled) {
            // Both branches here do the same thing, so the install check only decides nothing
            // beyond running its lookups.
            if (isAllInstalled(context, recommendations)) {
                NativeApp found = null;
                for (NativeApp app : recommendations) {
                    if (Intrinsics.areEqual(app.getPackageName(), this.targetPackage)) {
                        found = app;
                        break;
                    }
                }
                // With targetPackage "p" and entries [q, p], p is chosen; with [q, r], either q or
                // r is chosen at random.
                this.selectedApp = (found != null)
                        ? found
                        : (NativeApp) CollectionsKt.random((Collection<? extends NativeApp>) recommendations, Random.Default);
            } else {
                NativeApp found = null;
                for (NativeApp app : recommendations) {
                    if (Intrinsics.areEqual(app.getPackageName(), this.targetPackage)) {
                        found = app;
                        break;
                    }
                }
                this.selectedApp = (found != null)
                        ? found
                        : (NativeApp) CollectionsKt.random((Collection<? extends NativeApp>) recommendations, Random.Default);
            }
        } else {
            // Step 3: Nếu preferInstalled == false
            if (isAllInstalled(context, recommendations)) {
                // Both branches pick uniformly at random. On an empty list random throws
                // NoSuchElementException, which load turns into a removeAndRetry call.
                this.selectedApp = (NativeApp) CollectionsKt.random((Collection<? extends NativeApp>) recommendations, Random.Default);
            } else {
                this.selectedApp = (NativeApp) CollectionsKt.random((Collection<? extends NativeApp>) recommendations, Random.Default);
            }
        }
    }
}
