/*
 * Shows the game 2 correct-answer screen for the current saved level: the keyword, the emojis the
 * player selected and the level title. It then advances the saved level in the activity-shared
 * view model, wires the next-level button, shows ads and plays a sound. The levelAdvanced flag is
 * kept in the instance state. It lets a recreated view undo and redo that advance, so the level
 * moves forward only once. The sound player is released in onDestroy.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.dialogs.ViewBindingFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game2Question
import databinding.Game2CorrectAnswerBinding
import extensions.AppExtensions
import media.MediaPlayerUtils
import answer.game.ClickDispatcher
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.emoji.viewmodel.Game2LevelViewModel

class Game2CorrectAnswerFragment : ViewBindingFragment<Game2CorrectAnswerBinding>() {
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<Game2LevelViewModel>(ownerProducer = { requireActivity() })
    }
    /** Whether this screen has advanced the saved level; kept when the screen is recreated. */
    private var levelAdvanced = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh screen starts with false. A restored one keeps the flag it had before
        // recreation.
        levelAdvanced = savedInstanceState?.getBoolean("levelAdvanced") ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("levelAdvanced", levelAdvanced)
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Game2CorrectAnswerBinding {
        return Game2CorrectAnswerBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // A recreated view shows the level it was first shown for, and advances it only once.
        if (levelAdvanced) viewModel.saveLevel(viewModel.getSavedLevel() - 1)
        AppExtensions.logEvent(this, "game2_level${viewModel.getSavedLevel()}_correct_answer_show", null)
        binding.textLevel.text = getString(R.string.level_x_text, viewModel.getSavedLevel())
        viewModel.challenge2Questions.value?.let { questions->
            val currentQuestion: Game2Question = questions[viewModel.getSavedLevel()-1]
            binding.keyWord.text = currentQuestion.keyWord
            // Each selected emoji goes into the child of layoutAnswer at the same index, so that
            // layout needs at least as many ImageView children. A missing or non-ImageView child
            // throws; the exception is printed, and the remaining emojis are not filled.
            try {
                val selectedEmojis = viewModel.selectedAnswers
                for (i in selectedEmojis.indices) {
                    binding.run {
                        val imageView=layoutAnswer.getChildAt(i) as ImageView
                        imageView.visibility = View.VISIBLE
                        val emoji = selectedEmojis[i]
                        val url = "https://fonts.gstatic.com/s/e/notoemoji/latest/${emoji.replace("-", "_")}/emoji.svg"
                        AppExtensions.loadSvg(url, imageView)
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // True for every level from 1 to questions.size, so with 10 questions level 10 is
            // saved as 11.
            if (viewModel.getSavedLevel() <= questions.size) {
                viewModel.saveLevel(viewModel.getSavedLevel() + 1)
                levelAdvanced = true
            }
            binding.buttonNextLevel.setOnClickListener(ClickDispatcher(this, 8, questions))
        }
        AppExtensions.showInterstitial(this, object : Runnable {
            override fun run() {
            }

        })
        AppExtensions.loadNativeAd(this, binding.nativeAdView)

        mediaPlayer=MediaPlayer.create(MainApplication.instance!!,R.raw.sound_correct_answer)
        mediaPlayer?.let { MediaPlayerUtils.configure(7, it) }
        mediaPlayer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a playing player is stopped. Release runs whenever a player exists.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer?.isPlaying!!) {
                    mediaPlayer?.stop()
                }
                mediaPlayer?.release()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        const val defaultIndex = 0
    }
}
