/*
 * Routes one click to the code for one screen, picked by the action number fixed at construction;
 * both fields are final, so a listener never changes what it does. Each case casts target to its
 * screen's class and checks it is non-null. It then acts: it opens the store page, plays a click
 * sound and goes back, logs a level event and pauses, or dismisses a dialog. The sound cases write
 * the static SoundHolder.player, which other listeners also use, replacing whatever player it held
 * before. Action values with no case here fall out of the switch and do nothing.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import extensions.AppExtensions;

import media.MediaPlayerUtils;

import app.ui.dialog.PauseChallengeDialog;

import app.emoji.ui.NativeRecommendDialog;

import analytics.core.SoundHolder;

import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication;
import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.collection.CollectionFragment;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1.Game1Fragment;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1.Game1WrongAnswerFragment;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2Fragment;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2WrongAnswerFragment;

/**
 * Dispatches one click to one of several targets chosen by action. Each case casts target without
 * checking it, so the target's type must match the action or the click throws ClassCastException.
 * (Actions 8 and above, SDK-internal clicks, are held out of the build in src/unbuilt.)
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * The screen this listener acts on; its runtime class must fit action, because each case casts
     * it without a type check.
     */
    public final Object target;
    /**
     * Chooses the case in onClick; values 0 to 7 have a case here.
     */
    public final int action;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                RequireUpdateDialogFragment fragment = ((RequireUpdateDialogFragment) target);

                int i = RequireUpdateDialogFragment.DEFAULT_VALUE;
                // Throws if the fragment is null, before any other work is done.
                Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                // getActivity is null once the fragment is detached, and then the click does
                // nothing.
                Context it = (Context)fragment.getActivity();
                if (it != null) {
                    String packageName = it.getPackageName();
                    try {
                        // Opens the store's details page for this app's own package id; if no app
                        // handles that URI, startActivity throws, and the catch only prints the
                        // trace.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        StringBuilder append = new StringBuilder().append("market://details?id=");
                        intent.setData(Uri.parse(append.append(packageName).toString()));
                        it.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                CollectionFragment fragment = (CollectionFragment) target;
                int defaultValue = CollectionFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Logs the back tap under a fixed event name with no parameters.
                AppExtensions.logEvent(fragment, "collection_click_back", null);
                MainApplication instance = MainApplication.instance;
                // The application instance must already be set; a null value throws here rather
                // than inside MediaPlayer.create.
                Intrinsics.checkNotNull(instance);
                // Each click builds a fresh player and stores it in the shared SoundHolder.player,
                // overwriting the previous one; create returns null when the sound cannot be
                // prepared, and then nothing plays.
                MediaPlayer mediaPlayer = MediaPlayer.create(instance, R.raw.sound_click_button);
                SoundHolder.player = mediaPlayer;
                if (mediaPlayer != null) {
                    MediaPlayerUtils.configure(12, mediaPlayer);
                }
                // Reads the shared field back rather than the local, so it starts whatever player
                // the field holds at this point.
                MediaPlayer mediaPlayer2 = SoundHolder.player;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                }
                // Goes back only after the sound has been started.
                AppExtensions.navigateBack(fragment);
                return;
            }
            case 2: {
                DialogFragment dialogFragment = (PauseChallengeDialog) target;
                boolean defaultFlag = PauseChallengeDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // getDialog is null when the fragment is not showing a dialog, so a late click is
                // ignored.
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 3: {
                Game1Fragment fragment = (Game1Fragment) target;
                int defaultValue = Game1Fragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The event name embeds the saved level: with saved level 3 it is
                // "game1_level3_click_pause".
                AppExtensions.logEvent(fragment, "game1_level" + fragment.getGameViewModel().getSavedLevel() + "_click_pause", null);
                // Pausing is left to the fragment; this case only logs and delegates.
                fragment.pauseGame();
                return;
            }
            case 4: {
                Game1WrongAnswerFragment fragment = (Game1WrongAnswerFragment) target;
                int defaultValue = Game1WrongAnswerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // With saved level 2 the event is "game1_level2_wrong_answer_try_again"; the sound
                // is the emoji click rather than the button click.
                AppExtensions.logEvent(fragment, "game1_level" + fragment.getViewModel().getSavedLevel() + "_wrong_answer_try_again", null);
                MainApplication instance = MainApplication.instance;
                Intrinsics.checkNotNull(instance);
                MediaPlayer mediaPlayer = MediaPlayer.create(instance, R.raw.sound_click_emoji);
                SoundHolder.player = mediaPlayer;
                if (mediaPlayer != null) {
                    MediaPlayerUtils.configure(12, mediaPlayer);
                }
                MediaPlayer mediaPlayer2 = SoundHolder.player;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                }
                // Disables the tapped view before going back, so further taps on it are not
                // delivered while it is still on screen.
                v.setEnabled(false);
                AppExtensions.navigateBack(fragment);
                return;
            }
            case 5: {
                Game2Fragment fragment = (Game2Fragment) target;
                int defaultValue = Game2Fragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same as case 3, but it reads the level from the second game's view model; for
                // level 5 the event is "game2_level5_click_pause".
                AppExtensions.logEvent(fragment, "game2_level" + fragment.getViewModel().getSavedLevel() + "_click_pause", null);
                fragment.pauseGame();
                return;
            }
            case 6: {
                Game2WrongAnswerFragment fragment = (Game2WrongAnswerFragment) target;
                int defaultValue = Game2WrongAnswerFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Mirrors case 4 for the second game: the same sound, logging pattern, disabling
                // and back navigation.
                AppExtensions.logEvent(fragment, "game2_level" + fragment.getViewModel().getSavedLevel() + "_wrong_answer_try_again", null);
                MainApplication instance = MainApplication.instance;
                Intrinsics.checkNotNull(instance);
                MediaPlayer mediaPlayer = MediaPlayer.create(instance, R.raw.sound_click_emoji);
                SoundHolder.player = mediaPlayer;
                if (mediaPlayer != null) {
                    MediaPlayerUtils.configure(12, mediaPlayer);
                }
                MediaPlayer mediaPlayer2 = SoundHolder.player;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                }
                v.setEnabled(false);
                AppExtensions.navigateBack(fragment);
                return;
            }
            case 7: {
                DialogFragment dialogFragment = (NativeRecommendDialog) target;
                int defaultValue = NativeRecommendDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // The same dismissal as case 2, for the recommendation dialog.
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
