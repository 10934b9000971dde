/*
 * Runs one level of the second challenge game: setup logs the level, asks the shared activity view
 * model to load questions, clears earlier selections, feeds each emitted question list to a list
 * handler, then starts background music. The isAnswered flag is the shared state; setup resets it,
 * exitGame and showResult set it, and once it is set pauseGame no longer opens the pause dialog.
 * showResult resets the timer and routes to the correct-answer screen, or to the wrong-answer
 * screen with an isTimeOut flag, and every onPause goes through pauseGame.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2

import androidx.lifecycle.Observer
import answer.game.AnswerGame2Adapter
import app.ads.util.AdsUtils
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Job
import android.content.res.Resources
import android.media.MediaPlayer
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialogs.ActionClickListener
import app.dialogs.SoundCompletionListener
import app.dialogs.ViewBindingFragment
import app.emoji.viewmodel.Game2LevelViewModel
import extensions.backCallback
import extensions.loadBanner
import extensions.navigate
import extensions.navigateTo
import extensions.logEvent
import app.game2.Game2FragmentInvoker
import app.game2.Game2FragmentRunnable
import app.game2.Game2ListHandler
import app.gamehelper.TimerController
import app.ui.dialog.PauseChallengeDialog
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.databinding.FragmentGame2Binding
import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game2Question
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class Game2Fragment : ViewBindingFragment<FragmentGame2Binding>() {
    /**
     * Nullable; pauseGame and showResult skip all timer work while it is null.
     */
    var timerController: TimerController? = null
    var currentQuestion: Game2Question? = null

    @JvmField
    var sfxPlayer: MediaPlayer? = null

    var resultJob: Job? = null

    val listAdapter by lazy(
        Game2FragmentInvoker(
            this,
            0
        ) as () -> AnswerGame2Adapter
    )

    val viewModel: Game2LevelViewModel by activityViewModel()

    /**
     * Stays true after a result or exit, so a later onPause does not open the pause dialog over a
     * screen that is being left.
     */
    var isAnswered = false
    var ad: NativeAd? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGame2Binding {
        return FragmentGame2Binding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // The event name embeds the saved level, e.g. level 4 logs game2_level4_show.
        logEvent("game2_level" + viewModel.getSavedLevel() + "_show")

        viewModel.loadChallenge2Questions()
        // The wrong-answer screen reads selectedAnswers from this shared activity view model, so it is
        // cleared here so each attempt starts empty.
        viewModel.selectedAnswers.clear()

        val listHandler = Game2ListHandler(this)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // re-created view does not stack handlers.
        viewModel.challenge2Questions.observe(viewLifecycleOwner, Observer { listHandler(it as List<Any>) })

        binding.title.text = getString(R.string.level_text, viewModel.getSavedLevel().toString())

        binding.buttonPause.setOnClickListener(ActionClickListener(this, 5))
        backCallback(Game2FragmentRunnable(this, 0))
        backCallback(Game2FragmentRunnable(this, 1))

        isAnswered = false
        binding.buttonPause.isEnabled = true
        loadBanner(binding.banner)

        activity?.let {
            // MediaPlayer.create returns null on failure, and the early return then only skips the
            // music, because this is the last step of setup.
            val player = MediaPlayer.create(it, R.raw.sound_background_challenge_1) ?: return
            player.setOnCompletionListener(SoundCompletionListener(9))
            player.start()
            mediaPlayer = player
        }
    }

    fun exitGame() {
        logEvent("game2_level" + viewModel.getSavedLevel() + "_click_back")
        isAnswered = true
        stopSounds()
        ad?.let { AdsUtils.destroy(it) }
        navigateTo(R.id.listChallengeFragment)
    }

    /**
     * timeUp reaches only the wrong-answer screen, as its isTimeOut argument, and is ignored when
     * isResultCorrect is true.
     */
    fun showResult(isResultCorrect: Boolean, timeUp: Boolean) {
        ad?.let { AdsUtils.destroy(it) }

        timerController?.apply {
            reset()
        }

        // Set before navigating, so the onPause that navigation causes does not open the pause
        // dialog.
        isAnswered = true

        if (isResultCorrect) {
            navigate(
                R.id.game2CorrectAnswerFragment, null
            )
        } else {
            navigate(R.id.game2WrongAnswerFragment, Bundle().apply { putBoolean("isTimeOut", timeUp) })
        }

    }

    fun pauseGame() {
        timerController?.let {
            // The countdown is cancelled only while the timer is not idle, and marking it idle
            // makes repeated pauses skip the cancel.
            if (!it.idle) {
                it.countDownTimer.cancel()
            }
            it.idle = true
        }

        // MediaPlayer.pause throws IllegalStateException in some states, such as after release;
        // catching it lets the dialog check below still run.
        try {
            mediaPlayer?.pause()
            sfxPlayer?.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The static isShowing flag keeps a second dialog from opening when onPause fires again
        // while one is visible.
        if (!PauseChallengeDialog.isShowing && !isAnswered) {
            PauseChallengeDialog().apply {
                onDismissed = Game2FragmentInvoker(this@Game2Fragment, 1) as () -> Unit
                theme = 2
            }.show(childFragmentManager, null)
        }
    }

    fun stopSounds() {
        try {
            // Checking isPlaying first limits stop calls to players that are actually playing; any
            // exception is only printed.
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
        sfxPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        pauseGame()
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_INDEX = 0

        @JvmStatic

        fun dpToPx(dp: Float): Int {
            // Converts with the app's display metrics and truncates toward zero, e.g. 10dp at
            // density 2.0 gives 20.
            val r: Resources = MainApplication.instance!!.resources
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp, r.getDisplayMetrics()
            )
            return px.toInt()
        }
    }
}
