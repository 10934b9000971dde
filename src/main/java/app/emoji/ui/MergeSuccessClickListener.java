/*
 * Handles the four buttons on the merge result screen, with the branch picked by an action code.
 * Back and "create more" differ only in their analytics event: both release and reset the shared
 * sound state, then hand off to handleRateOrExit. Share and save first require
 * checkMergeAvailable, then take the result image's drawable and convert it to a bitmap; share
 * sends it through ImageLoader, and save writes it or first asks for storage permission. A missing
 * drawable shows an error toast.
 */
package app.emoji.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge.MergeSuccessfullyFragment;

import analytics.core.SoundHolder;

import kotlin.jvm.internal.Intrinsics;

import extensions.AppExtensions;

import common.ActionRunnable;

import databinding.FragmentMergeSuccessfullyBinding;

import kotlin.Unit;

import image.ImageLoader;

import androidx.viewbinding.ViewBinding;

public final class MergeSuccessClickListener implements View.OnClickListener {
    /**
     * 0 saves, 1 shares, 2 creates more, and any other value goes back.
     */
    public final int action;
    public final MergeSuccessfullyFragment fragment;

    public MergeSuccessClickListener(MergeSuccessfullyFragment
                                             fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // result stays Unit.INSTANCE unless the result image has no drawable. Null marks that
        // failure and triggers the error toast.
        Unit result = Unit.INSTANCE;
        MergeSuccessfullyFragment fragment = this.fragment;
        switch (action) {
            default: {
                int zero = MergeSuccessfullyFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppExtensions.logEvent(fragment, "merge_done_click_back", null);
                // Sound players are released and the shared state is reset before leaving the
                // screen.
                SoundHolder.releaseAll();
                SoundHolder.resetState();
                fragment.handleRateOrExit();
                break;
            }
            case 2: {
                int zero = MergeSuccessfullyFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppExtensions.logEvent(fragment, "merge_done_click_create_more", null);
                SoundHolder.releaseAll();
                SoundHolder.resetState();
                fragment.handleRateOrExit();
                break;
            }
            case 1: {
                int zero = MergeSuccessfullyFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppExtensions.logEvent(fragment, "merge_done_click_share", null);
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // When checkMergeAvailable returns false, the share is skipped with no toast.
                if (fragment.checkMergeAvailable(context)) {
                    FragmentActivity activity = fragment.getActivity();
                    // With no hosting activity there is nothing to share from, so the branch ends
                    // with no feedback.
                    if (activity != null) {
                        ViewBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        Drawable drawable = ((FragmentMergeSuccessfullyBinding) binding).resultImage.getDrawable();
                        if (drawable != null) {
                            // The drawable is turned into a bitmap by SoundHolder.toBitmap before
                            // it is shared.
                            ImageLoader.shareBitmap(activity, SoundHolder.toBitmap(drawable));
                        } else {
                            result = null;
                        }

                        if (result == null) {
                            // The fragment's own context is used, and a detached fragment gets no
                            // toast.
                            Context fragmentContext = fragment.getContext();
                            if (fragmentContext != null) {
                                String message = fragment.getString(R.string.something_went_wrong_try_again_later_text);
                                Toast.makeText(fragmentContext, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                // This return leaves onClick just as a break would, since nothing follows the
                // switch.
                return;
            }
            case 0: {
                int zero = MergeSuccessfullyFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppExtensions.logEvent(fragment, "merge_done_click_save", null);
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                if (fragment.checkMergeAvailable(context)) {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    Drawable drawable = ((FragmentMergeSuccessfullyBinding) binding).resultImage.getDrawable();
                    if (drawable != null) {
                        // When permission is missing, the drawable travels with an ActionRunnable
                        // (code 16) given to the permission request, so the work can go on once
                        // the request completes.
                        if (AppExtensions.hasStoragePermission()) {
                            fragment.saveBitmap(SoundHolder.toBitmap(drawable));
                        } else {
                            AppExtensions.requestStoragePermission(fragment, new ActionRunnable(fragment, 16, drawable));
                        }
                    } else {
                        result = null;
                    }

                    // Only reached as null when the drawable was missing, so a pending permission
                    // request does not trigger the toast.
                    if (result == null) {
                        Context fragmentContext = fragment.getContext();
                        if (fragmentContext != null) {
                            String message = fragment.getString(R.string.something_went_wrong_try_again_later_text);
                            Toast.makeText(fragmentContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }

    }
}
