/*
 * Plays game 2 through the UI. playLevel opens the game at a saved level, and pick taps answer
 * tiles in order from one list, waiting after each tap and after the last for the check. A right
 * order raises the level kept under KEY_LEVEL_GAME_2 and opens the correct screen. A wrong order
 * or a timeout opens the wrong screen. Finishing the last level opens the complete screen, saves
 * the gold badge and sets the level back to 1. The Config qualifiers fix the screen size for every
 * test.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny

import androidx.recyclerview.widget.RecyclerView
import answer.game.AnswerGame2Adapter
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.PreferencesHelper

/** Game 2 over the stub levels: 1 "Happy cat" (1f600, 1f431 in this order, 30 s), 3 "Fox and frog party" (1f98a, 1f438, 1f382), the last. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class Game2Test {

    @get:Rule
    val app = AppReset()

    private val prefs = PreferencesHelper.getPreferences(RuntimeEnvironment.getApplication())

    /** From home through the challenge list into game 2 at the given saved level. */
    private fun playLevel(level: Int) = openGame("KEY_LEVEL_GAME_2", level, R.id.buttonGame2).apply { assertScreen(R.id.game2Fragment) }

    /** Taps the answers in the given order, then waits for the check. */
    private fun MainActivity.pick(vararg emojis: String) {
        // Each pick finds its tile by the emoji's position in the adapter list; a missing emoji
        // gives -1 and the !! fails.
        val recycler = findViewById<RecyclerView>(R.id.recyclerView)!!
        for (emoji in emojis) {
            val index = (recycler.adapter as AnswerGame2Adapter).currentList.indexOfFirst { it.emojiSelector.emoji == emoji }
            recycler.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            // 0.3 s between taps lets each selection register before the next.
            runFor(0.3)
        }
        // 1.5 s after the last tap covers the check and the navigation.
        runFor(1.5)
    }

    /**
     * Shared destination check used after each step.
     */
    private fun MainActivity.assertScreen(id: Int) = assertEquals(id, navController.currentDestination!!.id)

    @Test
    fun rightOrderOpensTheCorrectScreenRaisesTheLevelAndBackLeavesForTheList() {
        val activity = playLevel(1)
        assertEquals("Happy cat", activity.text(R.id.keyWordText))
        activity.pick("1f600", "1f431")
        activity.assertScreen(R.id.game2CorrectAnswerFragment)
        // The stored level is already 2 on the correct screen.
        assertEquals(2, prefs.getInt("KEY_LEVEL_GAME_2", 0))
        activity.click(R.id.buttonNextLevel, 1.5)
        activity.assertScreen(R.id.game2Fragment)
        assertEquals("Level 2", activity.text(R.id.title))
        // Level 2 brings its own keyword.
        assertEquals("Love pizza", activity.text(R.id.keyWordText))
        // Back returns to the list below the game, and back from there goes home, not into the game.
        activity.onBackPressedDispatcher.onBackPressed()
        runFor(1.0)
        activity.assertScreen(R.id.listChallengeFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        runFor(1.0)
        activity.assertScreen(R.id.homeFragment)
    }

    @Test
    fun recreatingTheCorrectScreenRaisesTheLevelOnce() {
        val activity = playLevel(1)
        activity.pick("1f600", "1f431")
        activity.recreate()
        runFor(0.5)
        // Recreating the correct screen must leave the level at 2, not raise it again.
        assertEquals(2, prefs.getInt("KEY_LEVEL_GAME_2", 0))
    }

    @Test
    fun wrongOrderOpensTheWrongScreenAndTryAgainReplaysTheLevel() {
        val activity = playLevel(1)
        // The same tiles in the other order count as wrong.
        activity.pick("1f431", "1f600")
        activity.assertScreen(R.id.game2WrongAnswerFragment)
        // Here the wrong screen's title is failed_text, where game 1 shows the level.
        assertEquals(activity.getString(R.string.failed_text), activity.text(R.id.title))
        assertEquals(1, prefs.getInt("KEY_LEVEL_GAME_2", 0))
        activity.click(R.id.buttonTryAgain)
        activity.assertScreen(R.id.game2Fragment)
        assertEquals("Level 1", activity.text(R.id.title))
    }

    @Test
    fun pauseHoldsTheTimerAndRunningOutOfTimePlaysTheClockAndOpensTheTimeOutScreen() {
        val activity = playLevel(1)
        val game = activity.screen as Game2Fragment
        // The pause is held and then continued before the timer is measured, so paused time
        // doesn't count.
        activity.pauseAndContinue()
        runFor(1.0)
        assertTrue(game.mediaPlayer!!.isPlaying)
        // 1 s into the 30 s level, music plays and there is no clock sound yet.
        assertNull(game.sfxPlayer)
        runFor(19.0)
        // By 20 s the clock sound exists.
        assertNotNull(game.sfxPlayer)
        runFor(10.5)
        // At 30.5 s the time is up and the time-out screen shows.
        activity.assertScreen(R.id.game2WrongAnswerFragment)
        assertEquals(activity.getString(R.string.time_out_text), activity.text(R.id.title))
    }

    @Test
    fun lastLevelOpensTheCompleteScreenSavesTheGoldBadgeAndPlayAgainStartsAtLevel1() {
        // Removed first, so the gold value comes from this run.
        prefs.edit().remove("KEY_REWARD_GAME_2").commit()
        val activity = playLevel(3)
        // Level 3 is the last; its three tiles are picked in order.
        activity.pick("1f98a", "1f438", "1f382")
        activity.assertScreen(R.id.game2CorrectAnswerFragment)
        activity.click(R.id.buttonNextLevel, 1.5)
        // Next on the last level opens the complete screen instead of another level.
        activity.assertScreen(R.id.game2CompleteFragment)
        assertEquals("gold", prefs.getString("KEY_REWARD_GAME_2", null))
        // The level wraps to 1 once the game is complete.
        assertEquals(1, prefs.getInt("KEY_LEVEL_GAME_2", 0))
        activity.click(R.id.buttonPlayAgain, 1.5)
        activity.assertScreen(R.id.game2Fragment)
        assertEquals("Level 1", activity.text(R.id.title))
        // Play again starts the first level with its keyword.
        assertEquals("Happy cat", activity.text(R.id.keyWordText))
    }
}
