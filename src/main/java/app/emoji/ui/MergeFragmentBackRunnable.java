/*
 * Plays an optional click sound and returns from the merge screen, as a posted task whose branch
 * is picked by an action code fixed at construction. Code 0 logs the back event, makes a
 * click-sound player, stores it in the shared SoundHolder.player slot, starts it, then navigates
 * back. Any other code logs the same event and navigates back with no sound.
 */
package app.emoji.ui;

import android.media.MediaPlayer;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication;
import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge.MergeFragment;

import media.MediaPlayerUtils;

import analytics.core.SoundHolder;

import kotlin.jvm.internal.Intrinsics;

import extensions.AppExtensions;

public final class MergeFragmentBackRunnable implements Runnable {
    /**
     * Picks the branch in run(): 0 adds the click sound, and every other value goes back silently.
     */
    public final int action;
    public final MergeFragment fragment;

    public MergeFragmentBackRunnable(MergeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MergeFragment fragment = this.fragment;
        switch (action) {
            default: {
                int position = MergeFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppExtensions.logEvent(fragment, "merge_click_back", null);
                AppExtensions.navigateBack(fragment);
                break;
            }
            case 0: {
                int position = MergeFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppExtensions.logEvent(fragment, "merge_click_back", null);
                MainApplication app = MainApplication.instance;
                Intrinsics.checkNotNull(app);
                // MediaPlayer.create returns null if the player cannot be built, so the configure
                // call and the start below are both guarded.
                MediaPlayer mediaPlayer = MediaPlayer.create(app, R.raw.sound_click_button);
                SoundHolder.player = mediaPlayer;
                if (mediaPlayer != null) {
                    MediaPlayerUtils.configure(12, mediaPlayer);
                }

                // Read back from the shared slot, so the start uses whatever SoundHolder.player
                // holds at this moment.
                MediaPlayer current = SoundHolder.player;
                if (current != null) {
                    current.start();
                }

                AppExtensions.navigateBack(fragment);
            }
        }

    }
}
