/*
 * Navigation directions from the game 2 completion screen. Each call builds a new action that
 * carries no arguments.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixlefen.merge.makeover.diy.mixer.funny.R

object Game2CompleteFragmentDirections {
    /** Back into game 2 for another round. */
    fun toGame2Main(): NavDirections = ActionOnlyNavDirections(R.id.toGame2Main)
}
