/*
 * Shows the failure screen for the second challenge game, with a time-out or failed title chosen
 * by the isTimeOut navigation argument. The level's keyword and the emojis the player picked come
 * from the shared activity view model that Game2Fragment filled. Each picked emoji code is loaded
 * as a remote SVG into the matching child of layoutAnswer. A failure sound is created at setup and
 * stopped and released in onDestroy.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import answers.WrongAnswerArgs


import app.dialogs.ActionClickListener
import app.dialogs.ViewBindingFragment
import app.emoji.viewmodel.Game2LevelViewModel
import extensions.backCallback
import extensions.loadNativeAd
import extensions.loadSvg
import extensions.logEvent
import app.game2.BackCallbackAction
import media.MediaPlayerUtils
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.databinding.FragmentGame2WrongAnswerBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class Game2WrongAnswerFragment : ViewBindingFragment<FragmentGame2WrongAnswerBinding>() {
    val viewModel: Game2LevelViewModel by activityViewModel()
    private val args: WrongAnswerArgs by navArgs()

    /**
     * Read lazily, so the navigation arguments are parsed only once, on first use in setupViews.
     */
    private val isTimeOut by lazy {
        args.isTimeOut
    }
    /**
     * Owned by this fragment: created in setupViews and released in onDestroy.
     */
    private var failedPlayer: MediaPlayer? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGame2WrongAnswerBinding {
        return FragmentGame2WrongAnswerBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        logEvent("game2_level" + this.viewModel.getSavedLevel() + "_wrong_answer_show")

        if (this.isTimeOut) {
            binding.title.setText(getString(R.string.time_out_text))
        } else {
            binding.title.setText(getString(R.string.failed_text))
        }

        binding.textLevel.setText(getString(R.string.level_x_text, this.viewModel.getSavedLevel()))

        // Levels start at one and the list at zero, so saved level 3 reads index 2; nothing is
        // shown while the list has no value.
        this.viewModel.challenge2Questions.value?.let { challenge2Questions ->
            challenge2Questions.get(this.viewModel.getSavedLevel() - 1).let { question ->
                binding.keyWord.setText(question.keyWord)

                try {
                    // There is one ImageView child per emoji in selectedAnswers, in the same order. Any
                    // failure ends the loop, but the rest of setup still runs.
                    for (i in 0 until this.viewModel.selectedAnswers.size) {
                        (binding.layoutAnswer.getChildAt(i) as ImageView).visibility = View.VISIBLE

                        // Hyphens in a stored code become underscores for the remote path, e.g.
                        // a-b becomes a_b.
                        val replace =
                            this.viewModel.selectedAnswers.get(i).replace("-", "_")
                        loadSvg(
                            "https://fonts.gstatic.com/s/e/notoemoji/latest/$replace/emoji.svg",
                            binding.layoutAnswer.getChildAt(i) as ImageView
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }



        binding.buttonTryAgain.setOnClickListener(
            ActionClickListener(
                this,
                6
            )
        )

        backCallback(BackCallbackAction(4))

        loadNativeAd(binding.nativeAdView)

        // Created with the application context rather than the activity. create may return null,
        // and the null-safe calls below then skip configuring and starting.
        this.failedPlayer = MediaPlayer.create(
            MainApplication.instance!!,
            R.raw.sound_merge_failed
        )
        this.failedPlayer?.let {
            MediaPlayerUtils.configure(10, it)
        }
        this.failedPlayer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop is called only while playing, release runs either way, and any exception is printed
        // rather than thrown out of onDestroy.
        try {
            if (this.failedPlayer?.isPlaying == true) {
                this.failedPlayer?.stop()
            }
            this.failedPlayer?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
