/*
 * Handles the buttons on the merge idea screen, with the branch picked by an action code. Code 0
 * logs the event and steps to the next suggestion in the kitchen view model's result list,
 * wrapping at the end. Code 1 logs the event and, when an item is shown, copies its left and right
 * emojis into the shared mixer view model, then navigates back. Any other code logs the event and
 * navigates back.
 */
package app.emoji.ui;

import android.view.View;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge.MergeIdeaFragment;

import java.util.List;

import app.emoji.viewmodel.KitchenViewModel;
import app.emoji.viewmodel.MixerViewModel;
import kotlin.jvm.internal.Intrinsics;

import extensions.AppExtensions;

import kotlin.Lazy;

public final class MergeIdeaClickListener implements View.OnClickListener {
    /**
     * 0 steps to the next suggestion, 1 applies the shown one, and any other value just goes back.
     */
    public final int action;
    public final MergeIdeaFragment fragment;

    public MergeIdeaClickListener(MergeIdeaFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MergeIdeaFragment fragment = this.fragment;
        switch (action) {
            default: {
                int defaultId = MergeIdeaFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppExtensions.logEvent(fragment, "idea_click_back", null);
                AppExtensions.navigateBack(fragment);
                break;
            }
            case 1: {
                int defaultId = MergeIdeaFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppExtensions.logEvent(fragment, "idea_click_apply", null);
                EmojiKitchenItem item = fragment.item;
                // With no item shown, nothing is copied, but the screen still navigates back.
                if (item != null) {
                    Lazy mainViewModel = fragment.mainViewModel;
                    // The lazy mixer view model is read for each side, and each emoji is written
                    // into its LiveData before leaving the screen, so the merge screen sees both.
                    MixerViewModel mixer = (MixerViewModel) mainViewModel.getValue();
                    String left = item.getLeft();
                    Intrinsics.checkNotNullParameter(left, "emoji");
                    mixer.leftEmoji.setValue(left);
                    mixer = (MixerViewModel) mainViewModel.getValue();
                    String right = item.getRight();
                    Intrinsics.checkNotNullParameter(right, "emoji");
                    mixer.rightEmoji.setValue(right);
                }

                AppExtensions.navigateBack(fragment);
                break;
            }
            case 0: {
                int defaultId = MergeIdeaFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppExtensions.logEvent(fragment, "idea_click_random", null);
                KitchenViewModel kitchen = (KitchenViewModel) fragment.viewModel.getValue();
                // A null or empty result list leaves the shown item unchanged.
                List results = (List) kitchen.result.getValue();
                if (results != null && !results.isEmpty()) {
                    // indexOf returns -1 when the current item is null or not in the list, so the
                    // next index is 0. With 3 results, index 0 gives 1, and index 2 (the last)
                    // wraps to 0.
                    int index = results.indexOf(fragment.item);
                    EmojiKitchenItem next = index < results.size() - 1 ? (EmojiKitchenItem) results.get(index + 1) : (EmojiKitchenItem) results.get(0);
                    // The view is bound first, and then the field is updated so the next click
                    // steps on from the new item.
                    fragment.bindItem(next);
                    fragment.item = next;
                }
            }
        }

    }
}
