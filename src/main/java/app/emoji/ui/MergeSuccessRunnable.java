/*
 * Carries out the result screen's timed and deferred tasks, as Runnables whose action code picks
 * the work. The default code runs the reveal: it hides the crafting animation, bounces in the save
 * and share buttons, plays the success sound and Lottie animation, and starts an endless rotation
 * of the circle background. Codes 1 and 2 post codes 4 and 3 to the UI thread, which show the
 * saved and failed toasts. Code 0 logs the back event, stops and releases the shared sound player,
 * then calls handleRateOrExit.
 */
package app.emoji.ui;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication;
import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge.MergeSuccessfullyFragment;

import media.MediaPlayerUtils;

import analytics.core.SoundHolder;

import kotlin.jvm.internal.Intrinsics;

import extensions.AppExtensions;

import databinding.FragmentMergeSuccessfullyBinding;

import androidx.viewbinding.ViewBinding;

public final class MergeSuccessRunnable implements Runnable {
    /**
     * 0 goes back, 1 and 2 relay to 4 and 3 on the UI thread, 3 shows failure, 4 shows success,
     * and any other value runs the reveal.
     */
    public final int action;
    public final MergeSuccessfullyFragment fragment;

    public MergeSuccessRunnable(MergeSuccessfullyFragment fragment,
                                int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
      // Starts at 1 and is cleared to 0 only when the shared player is found to be playing, which
      // gates the stop call below.
      int notPlaying = 1;
        MergeSuccessfullyFragment fragment = this.fragment;
      switch (action) {
          case 4: {
                int zero = MergeSuccessfullyFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MainApplication app = MainApplication.instance;
                Intrinsics.checkNotNull(app);
                // The toast is shown with the application context, while the message text is still
                // read through the fragment.
                Toast.makeText(app, fragment.getString(R.string.saved_successfully_text), Toast.LENGTH_SHORT).show();
                break;
          }
          case 3: {
                int zero = MergeSuccessfullyFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MainApplication app = MainApplication.instance;
                Intrinsics.checkNotNull(app);
                Toast.makeText(app, fragment.getString(R.string.failed_somethings_went_wrong_text), Toast.LENGTH_SHORT).show();
                break;
          }
          case 2: {
                int zero = MergeSuccessfullyFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
              Activity activity = fragment.getActivity();
              if (activity != null) {
                  // Code 2 can be run from any thread, because runOnUiThread moves the toast onto
                  // the UI thread. If the fragment has no activity, no toast is shown.
                  activity.runOnUiThread(new MergeSuccessRunnable(fragment, 3));
              }
                break;
          }
          case 1: {
                int zero = MergeSuccessfullyFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
              Activity activity = fragment.getActivity();
              if (activity != null) {
                  // Code 1 is the success twin of code 2 and relays to code 4.
                  activity.runOnUiThread(new MergeSuccessRunnable(fragment, 4));
              }
              break;
          }
          case 0: {
                int zero = MergeSuccessfullyFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppExtensions.logEvent(fragment, "merge_done_click_back", null);

              // Errors from stop or release are caught and printed, so handleRateOrExit below
              // still runs.
              try {
                  MediaPlayer current = SoundHolder.player;
                  // Stop is called only on a player that is playing, and release runs either way.
                  if (current != null && current.isPlaying()) {
                      notPlaying = 0;
                  }

                    if (notPlaying == 0) {
                        MediaPlayer playing = SoundHolder.player;
                        if (playing != null) {
                            playing.stop();
                        }
                    }

                  MediaPlayer toRelease = SoundHolder.player;
                  if (toRelease != null) {
                      toRelease.release();
                  }
              } catch (Exception e) {
                  e.printStackTrace();
              }

              fragment.handleRateOrExit();
              break;
          }
          default: {
              Intrinsics.checkNotNullParameter(fragment, "this$0");
              int zero = MergeSuccessfullyFragment.ZERO;
              ViewBinding binding = fragment.binding;
              Intrinsics.checkNotNull(binding);
              View gifCrafting =  ((FragmentMergeSuccessfullyBinding) binding).gifCrafting;
              Intrinsics.checkNotNullExpressionValue(gifCrafting, "gifCrafting");
              // The crafting animation hides before the reveal starts.
              gifCrafting.setVisibility(View.GONE);
                  // Each button gets its own 500 ms BounceIn whose start callback makes that
                  // button visible.
                  final YoYo.AnimatorCallback showSave = new MergeSuccessAnimatorCallback(fragment, 0);
                  YoYo.AnimationComposer composer = YoYo.with(Techniques.BounceIn)
                          .duration((long) 500).onStart(showSave);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The binding is fetched and asserted again before each use rather than held in a
                // local.
                composer.playOn(((FragmentMergeSuccessfullyBinding) binding).buttonSave);
                  YoYo.AnimatorCallback showShare = new MergeSuccessAnimatorCallback(fragment, 1);
                  composer = YoYo.with(Techniques.BounceIn)
                          .duration((long) 500).onStart(showShare);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                composer.playOn(((FragmentMergeSuccessfullyBinding) binding).buttonShare);
              MainApplication app = MainApplication.instance;
              Intrinsics.checkNotNull(app);
              // The success sound replaces whatever SoundHolder.player held before and is started
              // at once; code 0 later stops and releases it.
              MediaPlayer mediaPlayer = MediaPlayer.create(app, R.raw.sound_merge_successfully);
              SoundHolder.player = mediaPlayer;
              if (mediaPlayer != null) {
                  MediaPlayerUtils.configure(12, mediaPlayer);
              }

              MediaPlayer current = SoundHolder.player;
              if (current != null) {
                  current.start();
              }

              binding = fragment.binding;
              Intrinsics.checkNotNull(binding);
              LottieAnimationView animationView = ((FragmentMergeSuccessfullyBinding) binding).animationView;
              // The Lottie animation plays alongside the button bounces and the sound.
              animationView.playAnimation();
              binding = fragment.binding;
              Intrinsics.checkNotNull(binding);
              View circleBackground =  ((FragmentMergeSuccessfullyBinding) binding).imageCircleBackground;
              Intrinsics.checkNotNullExpressionValue(circleBackground, "imageCircleBackground");
              // The circle background is made visible first, then given its endless spin.
              circleBackground.setVisibility(View.VISIBLE);
              // A full turn about the view's centre, pivots at 0.5 of its own size.
              // One turn takes 7 s, and INFINITE repeats it forever.
              RotateAnimation rotation = new RotateAnimation((float) 0, (float) 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
              rotation.setDuration(7000L);
              rotation.setRepeatCount(Animation.INFINITE);
              binding = fragment.binding;
              Intrinsics.checkNotNull(binding);
              ((FragmentMergeSuccessfullyBinding) binding).imageCircleBackground.startAnimation(rotation);
          }
      }

    }
}
