/*
 * Plays game 1 through the UI. playLevel uses openGame to enter the game at a saved level, and
 * each answer picks one emoji from each of two lists. After the check, the test reads the level
 * stored in preferences, the destination and the shown texts. A right pair raises the level and
 * opens the correct screen. A wrong pair or a timeout opens the wrong screen, and the last reward
 * level saves a badge and wraps the level.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import answer.game.EmojiSelectorAdapter
import app.ui.dialog.PauseChallengeDialog
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1.Game1Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.PreferencesHelper

/** Game 1 over the stub levels: 1 (1f600 + 1f602), 4 (1f602 + 1f62d, answerable only swapped), 5 (1f438 + 1f600, 15 s). */
@RunWith(RobolectricTestRunner::class)
class Game1Test {

    @get:Rule
    val app = AppReset()

    /**
     * Values are read after each step, so they reflect the game's latest write.
     */
    private val prefs = PreferencesHelper.getPreferences(RuntimeEnvironment.getApplication())

    /** From home through the challenge list into game 1 at the given saved level. */
    private fun playLevel(level: Int): MainActivity {
        val activity = openGame("KEY_LEVEL_GAME_1", level, R.id.buttonGame1)
        assertEquals(R.id.game1Fragment, activity.navController.currentDestination!!.id)
        return activity
    }

    private fun MainActivity.pick(list: Int, emoji: String) {
        val recycler = findViewById<RecyclerView>(list)!!
        // The holder is found by the emoji's position in the adapter's list; an emoji not in the
        // list gives -1, no holder, and the !! fails the test.
        val index = (recycler.adapter as EmojiSelectorAdapter).currentList.indexOfFirst { it.emoji == emoji }
        recycler.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    }

    private fun MainActivity.answer(left: String, right: String) {
        pick(R.id.recyclerAnswerLeft, left)
        pick(R.id.recyclerAnswerRight, right)
        // 1.5 s covers the check and the navigation after the second pick.
        runFor(1.5)
    }

    @Test
    fun rightPairInSwappedOrderOpensTheCorrectScreenAndRaisesTheLevel() {
        val activity = playLevel(4)
        // Level 4 asks for 1f602 + 1f62d; the pair is given the other way round and still counts
        // as right.
        activity.answer("1f62d", "1f602")
        assertEquals(R.id.game1CorrectAnswerFragment, activity.navController.currentDestination!!.id)
        // The level is already stored as 5 on the correct screen, before next is tapped.
        assertEquals(5, prefs.getInt("KEY_LEVEL_GAME_1", 0))
        // Level 4 is no reward level: next leads to level 5 of the game.
        assertEquals(activity.getString(R.string.next_level_text), activity.text(R.id.buttonNextLevel))
        activity.click(R.id.buttonNextLevel, 1.5)
        assertEquals(R.id.game1Fragment, activity.navController.currentDestination!!.id)
        // The new game screen shows the raised level in its title.
        assertEquals("Level 5", activity.text(R.id.title))
    }

    @Test
    fun recreatingTheCorrectScreenRaisesTheLevelOnce() {
        val activity = playLevel(4)
        activity.answer("1f62d", "1f602")
        // Recreating the activity rebuilds the correct screen; the stored level must stay 5, not
        // rise to 6.
        activity.recreate()
        runFor(0.5)
        assertEquals(5, prefs.getInt("KEY_LEVEL_GAME_1", 0))
    }

    @Test
    fun wrongPairOpensTheWrongScreenAndTryAgainReplaysTheLevel() {
        val activity = playLevel(1)
        // 1f621 isn't the right second half for level 1, so the check fails.
        activity.answer("1f600", "1f621")
        assertEquals(R.id.game1WrongAnswerFragment, activity.navController.currentDestination!!.id)
        // The wrong screen shows the level as its title, and the stored level is unchanged.
        assertEquals("Level 1", activity.text(R.id.title))
        assertEquals(1, prefs.getInt("KEY_LEVEL_GAME_1", 0))
        activity.click(R.id.buttonTryAgain)
        assertEquals(R.id.game1Fragment, activity.navController.currentDestination!!.id)
        assertEquals("Level 1", activity.text(R.id.title))
    }

    @Test
    fun runningOutOfTimePlaysTheClockStopsTheMusicAndOpensTheWrongScreen() {
        val activity = playLevel(5)
        val game = activity.screen as Game1Fragment
        // Music plays from the start and no clock sound exists yet.
        assertTrue(game.mediaPlayer!!.isPlaying)
        assertNull(game.sfxPlayer)
        // After 10.5 s of the 15 s level, the clock sound has been created and the music has
        // stopped.
        runFor(10.5)
        assertNotNull(game.sfxPlayer)
        assertFalse(game.mediaPlayer!!.isPlaying)
        // After another 4 s, 14.5 s of waiting in all, the time-out screen has opened.
        runFor(4.0)
        assertEquals(R.id.game1WrongAnswerFragment, activity.navController.currentDestination!!.id)
        // A time-out shows time_out_text as the title, where a wrong answer shows the level.
        assertEquals(activity.getString(R.string.time_out_text), activity.text(R.id.title))
    }

    @Test
    fun pauseStopsTheTimerContinueResumesItAndBackLeavesForTheListBelow() {
        val activity = playLevel(1)
        val game = activity.screen as Game1Fragment
        // pauseAndContinue returns the timer text shown while paused; a different text 2 s later
        // shows the timer is running again.
        val paused = activity.pauseAndContinue()
        runFor(2.0)
        assertFalse(PauseChallengeDialog.isShowing)
        assertNotEquals(paused, activity.text(R.id.timeText))
        assertTrue(game.mediaPlayer!!.isPlaying)
        // Back from the game goes to the challenge list.
        activity.onBackPressedDispatcher.onBackPressed()
        runFor(1.0)
        assertEquals(R.id.listChallengeFragment, activity.navController.currentDestination!!.id)
        // The list is the one below the game: back from it goes home.
        activity.onBackPressedDispatcher.onBackPressed()
        runFor(1.0)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun lastRewardLevelSavesTheGoldBadgeWrapsTheLevelAndTheListShowsTheCup() {
        // The reward key is removed first, so the gold value can only come from this run.
        prefs.edit().remove("KEY_REWARD_GAME_1").commit()
        val activity = playLevel(5)
        activity.answer("1f438", "1f600")
        // Level 5 is a reward level, so the button offers the reward instead of the next level.
        assertEquals(activity.getString(R.string.get_reward_text), activity.text(R.id.buttonNextLevel))
        activity.click(R.id.buttonNextLevel, 1.5)
        assertEquals(R.id.game1RewardFragment, activity.navController.currentDestination!!.id)
        assertEquals("gold", prefs.getString("KEY_REWARD_GAME_1", null))
        // After the last reward the stored level wraps back to 1.
        assertEquals(1, prefs.getInt("KEY_LEVEL_GAME_1", 0))
        // Home from the reward screen lands on the challenge list.
        activity.click(R.id.buttonHome)
        assertEquals(R.id.listChallengeFragment, activity.navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imageCupGame1)!!.visibility)
        // The list then shows the cup and the wrapped level 1.
        assertEquals(activity.getString(R.string.your_level_x_text, 1), activity.text(R.id.textLevelInfo1))
    }
}
