/*
 * Observer for the challenge list that refreshes one game's level label each time its LiveData
 * emits. The emitted value is ignored; the level always comes from preferences.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.ListChallengeFragment;

import preferences.PreferencesHelper;

/** Shows the saved level of game 1 (kind 0) or game 2 (any other kind) again when a game reports back. */
public final class ListChallengeObserver implements Observer<Object> {
    public final ListChallengeFragment fragment;
    public final int kind;

    public ListChallengeObserver(ListChallengeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // If the key was never written, level 1 is shown through the your_level_x_text format.
        // requireContext throws if the fragment is detached, so this must only run while it is
        // attached.
        int level = PreferencesHelper.getPreferences(fragment.requireContext())
                .getInt(kind == 0 ? "KEY_LEVEL_GAME_1" : "KEY_LEVEL_GAME_2", 1);
        (kind == 0 ? fragment.binding.textLevelInfo1 : fragment.binding.textLevelInfo2)
                .setText(fragment.getString(R.string.your_level_x_text, level));
    }
}
