/*
 * Reacts to taps on the collection detail screen, with the action code fixed at construction
 * choosing between saving (0) and sharing (anything else). Saving logs an event, plays a click
 * sound through the shared SoundHolder.player field, then either saves at once or, while the
 * reward is locked, shows a reward ad carrying a CollectionDetailRunnable that saves. Sharing
 * depends on state set elsewhere: the fragment's isResultLoaded flag, raised by
 * CollectionDetailRunnable action 2, and a drawable already shown in iconResult.
 */
package app.collection.detail;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication;
import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.collection.DetailCollectionFragment;

import kotlin.jvm.internal.Intrinsics;

import media.MediaPlayerUtils;

import extensions.AppExtensions;

import androidx.viewbinding.ViewBinding;

import databinding.FragmentDetailCollectionBinding;

import analytics.core.SoundHolder;

import image.ImageLoader;

/** Handles the save (action 0) and share buttons of the collection detail screen. */
public final class CollectionDetailClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the save branch; every other value, including negatives, takes the share
     * branch.
     */
    public final int action;
    public final DetailCollectionFragment fragment;

    public CollectionDetailClickListener(DetailCollectionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DetailCollectionFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    int position = DetailCollectionFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    AppExtensions.logEvent(fragment, "collection_detail_click_save", null);
                    MainApplication mainApplication = MainApplication.instance;
                    Intrinsics.checkNotNull(mainApplication);
                    // The new player replaces whatever SoundHolder.player held, so other code
                    // reading that static field sees this one; MediaPlayer.create returns null
                    // when it cannot prepare the sound, which is why both uses below are
                    // null-checked.
                    SoundHolder.player = MediaPlayer.create(mainApplication, R.raw.sound_click_emoji);
                    MediaPlayer mediaPlayer = SoundHolder.player;
                    if (mediaPlayer != null) {
                        MediaPlayerUtils.configure(12, mediaPlayer);
                    }
                    MediaPlayer currentPlayer = SoundHolder.player;
                    if (currentPlayer != null) {
                        currentPlayer.start();
                    }
                    // When the reward is unlocked the image is saved right away; otherwise the ad
                    // receives a runnable with action 3, whose run only calls saveImage, so saving
                    // happens whenever the ad code runs it.
                    if (AppExtensions.isRewardUnlocked()) {
                        fragment.saveImage();
                        return;
                    } else {
                        AppExtensions.showRewardAd(fragment, new CollectionDetailRunnable(fragment, 3));
                        return;
                    }
                }
            // Reached for every action code except 0.
            default:
                {
                    int position = DetailCollectionFragment.DEFAULT_POSITION;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    AppExtensions.logEvent(fragment, "collection_detail_click_share", null);
                    // With no activity (fragment detached) the tap does nothing at all, not even
                    // the wait toast.
                    FragmentActivity requireActivity = fragment.getActivity();
                    if (requireActivity != null) {
                        // Sharing needs the loaded flag (set by runnable action 2) and an image
                        // already shown. If either is missing, the user gets the wait toast
                        // instead.
                        if (fragment.isResultLoaded) {
                            // The binding must still be set while the view exists; checkNotNull
                            // throws if it has been cleared.
                            ViewBinding bindingBase = fragment.binding;
                            Intrinsics.checkNotNull(bindingBase);
                            if (((FragmentDetailCollectionBinding) bindingBase).iconResult.getDrawable() != null) {
                                ViewBinding sharedBinding = fragment.binding;
                                Intrinsics.checkNotNull(sharedBinding);
                                Drawable drawable = ((FragmentDetailCollectionBinding) sharedBinding).iconResult.getDrawable();
                                Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(...)");
                                // The displayed drawable goes through SoundHolder.toBitmap
                                // before it is shared.
                                ImageLoader.shareBitmap(requireActivity, SoundHolder.toBitmap(drawable));
                                return;
                            }
                        }
                        // Reached when the result is not yet flagged as loaded or iconResult has
                        // no drawable.
                        Toast.makeText(requireActivity, fragment.getString(R.string.wait_then_try_again_notification), Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
        }
    }
}
