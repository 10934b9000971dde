/*
 * Runs one level of an answer-picking game whose state lives in the activity-scoped
 * Game1LevelViewModel. setupViews loads the questions, clears both chosen texts, observes the
 * questions, wires pause and back handling and starts background music. Once leftText and
 * rightText are both set, finishAnswer launches a main-thread coroutine that checks them, and
 * showResult cancels that job, resets the timer, marks the round answered and navigates to the
 * correct or wrong screen. Pausing cancels a running countdown, pauses both players and shows the
 * pause dialog unless the round is answered.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.dialogs.ActionClickListener
import app.dialogs.SoundCompletionListener
import app.dialogs.ViewBindingFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game1Question
import databinding.Game1Binding
import app.ui.dialog.PauseChallengeDialog
import extensions.backCallback
import extensions.loadBanner
import extensions.logEvent
import extensions.navigate
import answer.game.EmojiSelectorAdapter
import app.game.Game1AdapterFactory
import app.game.game1AnswerCheck
import app.game.Game1BackClickTask
import app.game.Game1SelectAnswerHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.gamehelper.TimerController
import app.emoji.viewmodel.Game1LevelViewModel

class Game1Fragment : ViewBindingFragment<Game1Binding>() {

    /**
     * Scoped to the activity, so the level, questions and chosen texts are the same object that
     * Game1RewardFragment reads.
     */
    val gameViewModel: Game1LevelViewModel by activityViewModel()

    @JvmField
    var timerHelper: TimerController? = null

    @JvmField
    var currentQuestion: Game1Question? = null

    /**
     * Created once, on first access; the cast lets the factory object act as the lazy initializer.
     */
    val leftAnswerAdapter by lazy(Game1AdapterFactory(this, 0) as () -> EmojiSelectorAdapter)

    val rightAnswerAdapter by lazy(Game1AdapterFactory(this, 1) as () -> EmojiSelectorAdapter)

    /**
     * Holds the check started by finishAnswer so that a later finish or showResult can cancel it
     * before anything else runs.
     */
    @JvmField
    var answerJob: Job? = null

    // Set once an answer result is shown, so pausing no longer opens the pause dialog
    @JvmField
    var answered: Boolean? = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Game1Binding {
        val view = inflater.inflate(R.layout.fragment_game1, container, false)

        return Game1Binding.bind(view)
    }

    @JvmField
    var sfxPlayer: MediaPlayer? = null

    override fun setupViews() {
        logEvent("game1_level${gameViewModel.savedLevel}_show", null)

        gameViewModel.loadChallenge1Questions()

        // With both texts cleared, finishAnswer returns early until new choices are made, so
        // earlier picks are never checked again.
        gameViewModel.leftText = null
        gameViewModel.rightText = null

        gameViewModel.challenge1Questions.observe(viewLifecycleOwner, Observer(Game1SelectAnswerHandler(this, 2) as (Any?) -> Unit))

        binding.title.text = getString(R.string.level_text, gameViewModel.savedLevel.toString())

        binding.buttonPause.setOnClickListener(ActionClickListener(this, 3))

        backCallback(Game1BackClickTask(this, 0))

        backCallback(Game1BackClickTask(this, 1))

        // Reset on each setup so that pausing shows the dialog again when this screen is rebuilt.
        answered = false

        binding.buttonPause.isEnabled = true
        
        loadBanner(binding.banner)

        // Runs only while attached to an activity; if MediaPlayer.create returns null, mediaPlayer
        // is set to null and nothing plays.
        activity?.let { defaultContext ->
            MediaPlayer.create(defaultContext, R.raw.sound_background_challenge_1)?.apply {
                setOnCompletionListener(SoundCompletionListener(2))
                start()
            }.also {
                mediaPlayer = it
            }
        }
    }

    fun showResult(isCorrect: Boolean, isTimeOut: Boolean) {
        // The pending check and the timer are stopped before leaving the screen.
        answerJob?.cancel()

        timerHelper?.reset()

        answered = true

        if (isCorrect) {
            navigate(R.id.game1CorrectAnswerFragment, null)
        } else {
            // The wrong-answer screen receives isTimeOut under that key; the correct-answer screen
            // gets no arguments.
            val bundle = Bundle()
            bundle.putBoolean("isTimeOut", isTimeOut)
            navigate(R.id.game1WrongAnswerFragment, bundle)
        }
    }

    fun pauseGame() {
        // The countdown is cancelled only while not idle, then marked idle, so a second pause
        // cancels nothing.
        timerHelper?.let { helper ->
            if (helper.idle.not()) {
                helper.countDownTimer.cancel()
            }
            helper.idle = true
        }

        // MediaPlayer.pause throws IllegalStateException in an invalid state; catching it lets the
        // dialog check still run.
        try {
            mediaPlayer?.pause()
            sfxPlayer?.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Skips the dialog if one is already showing; comparing with false also excludes a null
        // answered.
        if (PauseChallengeDialog.isShowing.not() && answered == false) {
            PauseChallengeDialog().apply {
                onDismissed = Game1AdapterFactory(this@Game1Fragment, 2) as () -> Unit
                theme = 1
            }.show(childFragmentManager, null)
        }
    }

    /**
     * Each player is stopped only while it is playing; exceptions are printed, not rethrown.
     */
    fun stopSounds() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }


            if (sfxPlayer?.isPlaying == true) {
                sfxPlayer?.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopSounds()
        // The players are stopped first, then sfxPlayer is released.
        sfxPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        pauseGame()
    }

    fun finishAnswer() {
        // Both sides must be chosen: with leftText set but rightText null, this returns without
        // logging or checking.
        val left = gameViewModel.leftText ?: return
        val right = gameViewModel.rightText ?: return

        logEvent("game1_level${gameViewModel.savedLevel}_finish_answer", null)

        answerJob?.cancel()

        // The pause button stays disabled while the answer is checked.
        binding.buttonPause.isEnabled = false

        answerJob = CoroutineScope(Dispatchers.Main).launch { game1AnswerCheck(left, this@Game1Fragment, right) }
    }


    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0
    }
}
