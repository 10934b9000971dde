/*
 * Click handler on the challenge list that opens one of the two game screens. The choice is made
 * by the kind fixed at construction, and the fragment is the starting point of the navigation.
 */
package app.ui.dialog;

import android.view.View;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.ListChallengeFragment;

import extensions.AppExtensions;

/** Kind 0 starts game 1, any other kind game 2. */
public final class ListChallengeClickListener implements View.OnClickListener {
    public final ListChallengeFragment fragment;
    public final int kind;

    public ListChallengeClickListener(ListChallengeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The arguments bundle is null, so the game screen opens without arguments from this
        // listener.
        AppExtensions.navigate(fragment, kind == 0 ? R.id.game1Fragment : R.id.game2Fragment, null);
    }
}
