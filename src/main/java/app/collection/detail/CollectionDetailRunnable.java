/*
 * Runs one of the collection detail fragment's deferred actions, chosen by the action code given
 * at construction. Codes 0 and 1 both log a back click and navigate back; 2 marks the result as
 * loaded and starts a spinning background; 3 saves the image and serves as the click listener's
 * reward-ad callback. Codes 4 and 5 post a new instance of this class to the UI thread, with
 * action 7 (success toast) and 6 (failure toast) respectively. Both toasts are shown through the
 * application context from MainApplication.instance.
 */
package app.collection.detail;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication;
import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.collection.DetailCollectionFragment;

import kotlin.jvm.internal.Intrinsics;

import extensions.AppExtensions;

import androidx.viewbinding.ViewBinding;

import databinding.FragmentDetailCollectionBinding;

/** Runs one of the collection detail screen's actions, chosen by {@code action}. */
public final class CollectionDetailRunnable implements Runnable {
    /**
     * Codes 0 to 6 have their own cases; 7 and any other value fall to the success toast in the
     * default case.
     */
    public final int action;
    public final DetailCollectionFragment fragment;

    public CollectionDetailRunnable(DetailCollectionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        DetailCollectionFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    int position = DetailCollectionFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    AppExtensions.logEvent(fragment, "collection_detail_click_back", null);
                    AppExtensions.navigateBack(fragment);
                    return;
                }
            // Behaves exactly like case 0.
            case 1:
                {
                    int position = DetailCollectionFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    AppExtensions.logEvent(fragment, "collection_detail_click_back", null);
                    AppExtensions.navigateBack(fragment);
                    return;
                }
            case 2:
                {
                    int position = DetailCollectionFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Runs once the result image has loaded: Save and Share refuse until this is
                    // true.
                    fragment.isResultLoaded = true;
                    // Requires the fragment's view binding to exist; if the view is gone,
                    // checkNotNull throws instead of the view being updated.
                    ViewBinding bindingBase = fragment.binding;
                    Intrinsics.checkNotNull(bindingBase);
                    View imageView = ((FragmentDetailCollectionBinding) bindingBase).imageCircleBackground;
                    Intrinsics.checkNotNullExpressionValue(imageView, "imageCircleBackground");
                    imageView.setVisibility(View.VISIBLE);
                    // Endless full turn around the view's centre
                    Animation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    // One full turn every 7000 ms, about 51 degrees per second; INFINITE keeps it
                    // turning until the view's animation is cleared or replaced.
                    animation.setDuration(7000L);
                    animation.setRepeatCount(Animation.INFINITE);
                    ViewBinding animationBinding = fragment.binding;
                    Intrinsics.checkNotNull(animationBinding);
                    ((FragmentDetailCollectionBinding) animationBinding).imageCircleBackground.startAnimation(animation);
                    return;
                }
            case 3:
                {
                    int position = DetailCollectionFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Same as the save that the click listener performs directly when the reward
                    // is already unlocked.
                    fragment.saveImage();
                    return;
                }
            case 4:
                {
                    int position = DetailCollectionFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The toast is posted through runOnUiThread, which runs it at once when
                    // already on the main thread and otherwise queues it; if the fragment has lost
                    // its activity, no toast appears.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // Action 7 has no case of its own and lands in the default success toast.
                        activity.runOnUiThread(new CollectionDetailRunnable(fragment, 7));
                    }
                    return;
                }
            case 5:
                {
                    int position = DetailCollectionFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // Action 6 shows the failure toast.
                        activity.runOnUiThread(new CollectionDetailRunnable(fragment, 6));
                    }
                    return;
                }
            case 6:
                {
                    int position = DetailCollectionFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // checkNotNull throws if the application instance has not been set.
                    MainApplication mainApplication = MainApplication.instance;
                    Intrinsics.checkNotNull(mainApplication);
                    // Uses the application context, so the toast does not need the fragment's
                    // activity.
                    Toast.makeText(mainApplication, fragment.getString(R.string.failed_somethings_went_wrong_text), Toast.LENGTH_SHORT).show();
                    return;
                }
            // Reached by action 7 and by any code without its own case.
            default:
                {
                    int position = DetailCollectionFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    MainApplication mainApplication = MainApplication.instance;
                    Intrinsics.checkNotNull(mainApplication);
                    Toast.makeText(mainApplication, fragment.getString(R.string.saved_successfully_text), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
