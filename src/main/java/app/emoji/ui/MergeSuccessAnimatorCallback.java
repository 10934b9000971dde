/*
 * Makes one of the two result-screen buttons visible when its entrance animation starts, used as a
 * YoYo start callback. The action code picks the button: 0 shows the save button, any other value
 * the share button. Both branches read the fragment's current view binding, so they expect the
 * view to still exist when the animation fires.
 */
package app.emoji.ui;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge.MergeSuccessfullyFragment;

import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentMergeSuccessfullyBinding;

import androidx.viewbinding.ViewBinding;

public final class MergeSuccessAnimatorCallback implements YoYo.AnimatorCallback {
    /**
     * 0 targets buttonSave, and any other value targets buttonShare.
     */
    public final int action;
    public final MergeSuccessfullyFragment fragment;

    public MergeSuccessAnimatorCallback(MergeSuccessfullyFragment fragment,
                                        int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void call(Animator animator) {
        MergeSuccessfullyFragment fragment = this.fragment;
      switch (action) {
          default: {
            int zero = MergeSuccessfullyFragment.ZERO;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The binding is asserted non-null, so a callback that fires after the fragment's view
            // is gone throws instead of doing nothing.
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            View buttonShare = ((FragmentMergeSuccessfullyBinding) binding).buttonShare;
            Intrinsics.checkNotNullExpressionValue(buttonShare, "buttonShare");
            // This is set to VISIBLE at animation start, so the button appears in step with its
            // bounce-in.
            buttonShare.setVisibility(View.VISIBLE);
            break;
          }
          case 0: {
            int zero = MergeSuccessfullyFragment.ZERO;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            View buttonSave = ((FragmentMergeSuccessfullyBinding) binding).buttonSave;
            Intrinsics.checkNotNullExpressionValue(buttonSave, "buttonSave");
            // The button stays hidden until its animation starts.
            buttonSave.setVisibility(View.VISIBLE);
          }
      }

    }
}
