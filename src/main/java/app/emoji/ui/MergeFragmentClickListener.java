/*
 * Handles clicks on the merge screen, with one listener class serving four buttons through an
 * action code. Codes 0 and 1 choose which side, left or right, the next pick fills. Code 2 logs
 * the two chosen emojis, clears the selection, plays a sound through the shared SoundHolder.player
 * slot, and then opens the result screen or shows a toast. Any other code logs the event, plays
 * the button sound and opens the collection screen.
 */
package app.emoji.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication;
import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge.MergeFragment;

import media.MediaPlayerUtils;

import analytics.core.SoundHolder;

import kotlin.jvm.internal.Intrinsics;

import extensions.AppExtensions;


import kotlin.Pair;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class MergeFragmentClickListener implements View.OnClickListener {
    /**
     * 0 selects the left side, 1 the right side, 2 runs the merge, and any other value opens the
     * collection.
     */
    public final int action;
    public final MergeFragment fragment;

    public MergeFragmentClickListener(MergeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MergeFragment fragment = this.fragment;
        switch (action) {
            case 2: {
                int position = MergeFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The view model holds the left choice, and its first "-" segment is what gets
                // logged.
                String leftValue = (String) fragment.getViewModel().leftEmoji.getValue();
                String leftEmoji;
                if (leftValue != null) {
                    // Only the text before the first "-" is kept: "a-b-c" gives "a", and a value
                    // with no "-" is kept whole.
                    leftEmoji = (String) StringsKt.split(leftValue, new String[]{"-"}, false, 0).get(0);
                } else {
                    leftEmoji = null;
                }

                // A missing choice is logged as the literal text "null", so the analytics map
                // never holds a null value.
                if (leftEmoji == null) {
                    leftEmoji = "null";
                }
                String rightValue = (String) fragment.getViewModel().rightEmoji.getValue();
                String rightEmoji;
                if (rightValue != null) {
                    rightEmoji = (String) StringsKt.split(rightValue, new String[]{"-"}, false, 0).get(0);
                } else {
                    rightEmoji = null;
                }

                if (rightEmoji == null) {
                    rightEmoji = "null";
                }

                Pair[] params = new Pair[]{new Pair("emoji_1", leftEmoji), new Pair("emoji_2", rightEmoji)};
                AppExtensions.logEvent(fragment, "merge_click_button_merge", MapsKt.toMap(params));
                // The selection is cleared here, before the sound plays and before the isReady
                // check below reads the view model.
                fragment.clearSelection();
                MainApplication app = MainApplication.instance;
                Intrinsics.checkNotNull(app);
                MediaPlayer mediaPlayer = MediaPlayer.create(app, R.raw.sound_click_emoji);
                SoundHolder.player = mediaPlayer;
                if (mediaPlayer != null) {
                    MediaPlayerUtils.configure(12, mediaPlayer);
                }

                MediaPlayer current = SoundHolder.player;
                if (current != null) {
                    current.start();
                }

                // Navigation happens only when isReady is exactly TRUE; false or null shows the
                // toast instead.
                if (Intrinsics.areEqual(fragment.getViewModel().isReady.getValue(), Boolean.TRUE)) {
                    AppExtensions.navigate(fragment, R.id.mergeSuccessfullyFragment, null);
                } else {
                    String message = fragment.getString(R.string.select_2_emojis_to_merge_text);
                    // The toast uses the clicked view's context rather than the fragment's.
                    Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                int position = MergeFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Code 1 makes the right side the target for the next picked emoji.
                fragment.updateSide(BackgroundSide.RIGHT);
                break;
            }
            case 0: {
                int position = MergeFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Code 0 makes the left side the target.
                fragment.updateSide(BackgroundSide.LEFT);
                break;
            }
            default: {
                int position = MergeFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppExtensions.logEvent(fragment, "merge_click_button_collection", null);
                MainApplication app = MainApplication.instance;
                Intrinsics.checkNotNull(app);
                // Like the merge branch, this replaces SoundHolder.player with a new button-sound
                // player before starting it.
                MediaPlayer mediaPlayer = MediaPlayer.create(app, R.raw.sound_click_button);
                SoundHolder.player = mediaPlayer;
                if (mediaPlayer != null) {
                    MediaPlayerUtils.configure(12, mediaPlayer);
                }

                MediaPlayer current = SoundHolder.player;
                if (current != null) {
                    current.start();
                }

                AppExtensions.navigate(fragment, R.id.collectionFragment, null);
            }
        }

    }
}
