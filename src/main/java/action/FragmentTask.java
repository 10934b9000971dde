package action;

import androidx.fragment.app.Fragment;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1.Game1CorrectAnswerFragment;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2CorrectAnswerFragment;

import java.util.List;

import app.emoji.viewmodel.Game1LevelViewModel;
import extensions.AppExtensions;

/**
 * Leaves a correct-answer screen for the next step; the level was already raised there. Kind 14
 * (game 1): the reward screen when the level just passed is a reward threshold, else back to the
 * game for the next level. Kind 15 (game 2): the complete screen after the last question, else back
 * to the game.
 */
public final class FragmentTask implements Runnable {
    public final Fragment fragment;
    public final int kind;
    public final List questions;

    public FragmentTask(Fragment fragment, int kind, List questions) {
        this.fragment = fragment;
        this.kind = kind;
        this.questions = questions;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14: {
                Game1LevelViewModel viewModel = ((Game1CorrectAnswerFragment) fragment).getViewModel();
                int passed = viewModel.getSavedLevel() - 1;
                Integer threshold = viewModel.findNextThreshold(passed);
                if (threshold != null && threshold == passed) {
                    AppExtensions.navigate(fragment, R.id.game1RewardFragment, null);
                } else {
                    AppExtensions.navigateBack(fragment);
                }
                return;
            }
            default: {
                int level = ((Game2CorrectAnswerFragment) fragment).getViewModel().getSavedLevel();
                if (level > questions.size()) {
                    AppExtensions.navigate(fragment, R.id.game2CompleteFragment, null);
                } else {
                    AppExtensions.navigateBack(fragment);
                }
            }
        }
    }
}
