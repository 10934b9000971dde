/*
 * CountDownTimer that drives the two quiz games through a TimerController, which it casts to
 * Game1CountdownTimer to read kind and listener. Kind 0 treats the listener as a Game1Fragment and
 * any other kind as a Game2Fragment. Each tick updates the fragment's seconds label, starts a
 * clock sound inside a one-second window and stops the fragment's music near the end. On finish it
 * grades the current answer, reports it with showResult and resets the controller, which cancels
 * the timer and marks it idle.
 */
package app.gamehelper;

import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import databinding.Game1Binding;
import com.ixlefen.merge.makeover.diy.mixer.funny.databinding.FragmentGame2Binding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game1Question;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game2Question;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1.Game1Fragment;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2Fragment;

import kotlinx.coroutines.Job;

import app.dialogs.SoundCompletionListener;

import app.game.Game1CountdownTimer;


import kotlin.jvm.internal.Intrinsics;

public final class GameCountdownTimer extends CountDownTimer {
    /**
     * Controller that created this timer; it receives each remaining time and is reset when the
     * timer finishes.
     */
    public final TimerController owner;

    /**
     * TimerController.start passes its remainingMillis and a 1000 ms interval here.
     */
    public GameCountdownTimer(TimerController controller, long remainingMillis, long interval) {
        super(remainingMillis, interval);
        this.owner = controller;
    }

    public void onFinish() {
        TimerController controller = owner;
        // Stays false unless one of the checks below proves the answer right, so a missing
        // selection or question is graded wrong.
        boolean isCorrect = false;
        switch (((Game1CountdownTimer) controller).kind) {
            case 0:
                Game1Fragment fragment = (Game1Fragment) ((Game1CountdownTimer) controller).listener;
                Job job = fragment.answerJob;
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                // Both selected halves must be set; if either leftText or rightText is null the
                // answer is wrong.
                String left = fragment.getGameViewModel().leftText;
                if (left != null) {
                    String right = fragment.getGameViewModel().rightText;
                    if (right != null) {
                        Game1Question currentQuestion = fragment.currentQuestion;
                        String right3 = null;
                        EmojiKitchenItem emojiQuestion;
                        String left2 = (currentQuestion == null || (emojiQuestion = currentQuestion.getEmojiQuestion()) == null) ? null : emojiQuestion.getLeft();
                        // The pair counts in either order: with question halves A and B, selecting
                        // left A and right B passes this check, and selecting left B and right A
                        // passes the swapped check below.
                        if (Intrinsics.areEqual((Object) left, (Object) left2)) {
                            Game1Question currentQuestion2 = fragment.currentQuestion;
                            EmojiKitchenItem emojiQuestion3;
                            String right2 = (currentQuestion2 == null || (emojiQuestion3 = currentQuestion2.getEmojiQuestion()) == null) ? null : emojiQuestion3.getRight();
                            if (Intrinsics.areEqual((Object) right, (Object) right2)) {
                                isCorrect = true;
                                fragment.showResult(isCorrect, true);
                                controller.reset();
                                return;
                            }
                        }
                        Game1Question currentQuestion3 = fragment.currentQuestion;
                        EmojiKitchenItem emojiQuestion4;
                        String left3 = (currentQuestion3 == null || (emojiQuestion4 = currentQuestion3.getEmojiQuestion()) == null) ? null : emojiQuestion4.getLeft();
                        // Swapped order: the right selection is compared with the question's left
                        // half and the left selection with its right half.
                        if (Intrinsics.areEqual((Object) right, (Object) left3)) {
                            Game1Question currentQuestion4 = fragment.currentQuestion;
                            if (currentQuestion4 != null) {
                                EmojiKitchenItem emojiQuestion5 = currentQuestion4.getEmojiQuestion();
                                if (emojiQuestion5 != null) {
                                    right3 = emojiQuestion5.getRight();
                                }
                            }
                            if (Intrinsics.areEqual((Object) left, (Object) right3)) {
                                isCorrect = true;
                                fragment.showResult(isCorrect, true);
                                controller.reset();
                                return;
                            }
                        }
                    }
                }
                // Every path in this branch reports with true as the second argument and then
                // resets the controller.
                fragment.showResult(isCorrect, true);
                controller.reset();
                return;
            default:
                Game2Fragment fragment2 = (Game2Fragment) ((Game1CountdownTimer) controller).listener;
                // With no current question the Game 2 answer is graded wrong, and the result job
                // is not cancelled.
                Game2Question question = fragment2.getCurrentQuestion();
                if (question != null) {
                    Job job2 = fragment2.getResultJob();
                    if (job2 != null) {
                        job2.cancel((java.util.concurrent.CancellationException) null);
                    }
                    // Correct only when the selection has exactly as many entries as the answer
                    // list and matches it index by index, so order matters: [x, y] against [y, x]
                    // fails at index 0. Two empty lists count as correct, since the loop ends at
                    // once and sets isCorrect.
                    if (fragment2.getViewModel().selectedAnswers.size() == question.getListCorrectAnswer().size()) {
                        int size = fragment2.getViewModel().selectedAnswers.size();
                        int i = 0;
                        while (true) {
                            if (i >= size) {
                                isCorrect = true;
                                break;
                            } else if (!Intrinsics.areEqual((Object) fragment2.getViewModel().selectedAnswers.get(i), (Object) question.getListCorrectAnswer().get(i))) {
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                }
                // As in the first game, the result is reported and the controller reset whatever
                // the outcome.
                fragment2.showResult(isCorrect, true);
                controller.reset();
                return;
        }
    }

    public void onTick(long millisUntilFinished) {
        TimerController controller = owner;
        // Recorded on each tick so the controller holds the latest remaining time.
        controller.remainingMillis = millisUntilFinished;
        int inClockWindow = 1;
        TextView textView = null;
        switch (((Game1CountdownTimer) controller).kind) {
            case 0:
                Game1Fragment fragment = (Game1Fragment) ((Game1CountdownTimer) controller).listener;
                int game1DefaultIndex = Game1Fragment.DEFAULT_INDEX;
                Game1Binding binding = (Game1Binding) fragment.binding;
                if (!(binding == null || (textView = binding.timeText) == null)) {
                    // Whole seconds, truncated: 11999 ms shows as 11.
                    textView.setText(fragment.getString(R.string.time_second_text, new Object[]{Integer.valueOf((int) (millisUntilFinished / 1000))}));
                }
                // The Game 1 clock window is [11000, 12000) ms; being as wide as the 1000 ms tick
                // interval, it typically catches one tick, so the clock sound starts once rather
                // than on every tick.
                if (!(11000 <= millisUntilFinished && millisUntilFinished < 12000)) {
                    inClockWindow = 0;
                }
                if (inClockWindow != 0) {
                    FragmentActivity activity = fragment.getActivity();
                    MediaPlayer clockSound;
                    // The new player is kept in sfxPlayer; MediaPlayer.create returns null when
                    // the sound cannot be prepared, and then nothing plays.
                    if (activity != null && (clockSound = MediaPlayer.create(activity, R.raw.sound_clock_countdown)) != null) {
                        clockSound.setOnCompletionListener(new SoundCompletionListener(3));
                        clockSound.start();
                        fragment.sfxPlayer = clockSound;
                    }
                }
                // Below 5500 ms the fragment's mediaPlayer is stopped on every remaining tick; a
                // null player is skipped and any exception from stop is printed and ignored so the
                // tick still completes.
                if (millisUntilFinished < 5500) {
                    try {
                        MediaPlayer mediaPlayer = ((Game1Fragment) ((Game1CountdownTimer) controller).listener).mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                Game2Fragment fragment2 = (Game2Fragment) ((Game1CountdownTimer) controller).listener;
                int game2DefaultIndex = Game2Fragment.DEFAULT_INDEX;
                FragmentGame2Binding binding2 = (FragmentGame2Binding) fragment2.binding;
                if (!(binding2 == null || (textView = binding2.timeText) == null)) {
                    textView.setText(fragment2.getString(R.string.time_second_text, new Object[]{Integer.valueOf((int) (millisUntilFinished / 1000))}));
                }
                // Game 2 uses the window [10000, 11000) ms instead, one second earlier than Game
                // 1.
                if (!(10000 <= millisUntilFinished && millisUntilFinished < 11000)) {
                    inClockWindow = 0;
                }
                if (inClockWindow != 0) {
                    FragmentActivity activity2 = fragment2.getActivity();
                    MediaPlayer clockSound2;
                    if (activity2 != null && (clockSound2 = MediaPlayer.create(activity2, R.raw.sound_clock_countdown)) != null) {
                        clockSound2.setOnCompletionListener(new SoundCompletionListener(8));
                        clockSound2.start();
                        fragment2.sfxPlayer = clockSound2;
                    }
                }
                // Game 2 stops its mediaPlayer below 5000 ms rather than 5500 ms, with the same
                // null check and exception handling.
                if (millisUntilFinished < 5000) {
                    try {
                        MediaPlayer mediaPlayer2 = ((Game2Fragment) ((Game1CountdownTimer) controller).listener).mediaPlayer;
                        if (mediaPlayer2 != null) {
                            mediaPlayer2.stop();
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
