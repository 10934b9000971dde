/*
 * Shows the result screen after a correct answer in the first game, reading its state from the
 * activity-scoped Game1LevelViewModel. setupViews reads the saved level, checks whether it sits on
 * a reward threshold, and draws progress toward the next threshold and the difficulty. It then
 * advances the saved level by one once the question list is available. The levelAdvanced flag
 * lives in the instance state, so a recreated view first undoes that advance and ends up showing
 * the same level. A correct-answer sound starts with the view and is released in onDestroy.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1

import android.graphics.drawable.ClipDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.GameLevelDifficulty

import media.MediaPlayerUtils

import databinding.Game1CorrectAnswerBinding

import app.dialogs.ViewBindingFragment

import app.emoji.viewmodel.Game1LevelViewModel

import answer.game.ClickDispatcher

import extensions.gone
import extensions.loadImage
import extensions.loadNativeAd
import extensions.loadSvg
import extensions.logEvent
import extensions.observeResult
import extensions.visible

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class Game1CorrectAnswerFragment : ViewBindingFragment<Game1CorrectAnswerBinding>() {

    val viewModel: Game1LevelViewModel by activityViewModel()

    private var isRewarded = false
    private var correctSound: MediaPlayer? = null
    /** Whether this screen has advanced the saved level; kept when the screen is recreated. */
    private var levelAdvanced = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        levelAdvanced = savedInstanceState?.getBoolean("levelAdvanced") ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("levelAdvanced", levelAdvanced)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        Game1CorrectAnswerBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // A recreated view shows the level it was first shown for, and advances it only once.
        if (levelAdvanced) viewModel.saveLevel(viewModel.getSavedLevel() - 1)
        logEvent("game1_level${viewModel.getSavedLevel()}_correct_answer_show", null)


        val nextThreshold = viewModel.findNextThreshold(viewModel.getSavedLevel())
        // A reward is due only when a next threshold exists and the saved level equals it exactly.
        isRewarded = nextThreshold != null && viewModel.getSavedLevel() == nextThreshold

        // On a reward level, the animated cup replaces the progress bar and the next button is
        // relabelled to claim the reward.
        if (isRewarded) {
            binding.gifRewardCup.visible()
            binding.layoutProgress.gone()

            binding.gifRewardCup.playAnimation()
            binding.buttonNextLevel.text = getString(R.string.get_reward_text)
        }

        val drawable = binding.progressBar.drawable as ClipDrawable
        val levelForAnimation = viewModel.getSavedLevel()
        val nextThresholdForAnimation = viewModel.findNextThreshold(levelForAnimation)
        // ClipDrawable levels run from 0 to 10000; no next threshold means full progress
        val levelProgress = if (nextThresholdForAnimation != null) {
            val previousThreshold = viewModel.getPreviousThreshold(levelForAnimation)
            ((levelForAnimation - previousThreshold).toFloat() / (nextThresholdForAnimation - previousThreshold) * 10000).toInt()
        } else {
            10000
        }
        drawable.level = levelProgress
        // Shows steps done and the size of the current span, for example 2 and 5 in the case
        // above. When there is no next threshold, the second argument is null.
        binding.textProgressStep.text = getString(
            R.string.progress_step_text,
            viewModel.getSavedLevel() - viewModel.getPreviousThreshold(viewModel.getSavedLevel()),
            viewModel.findNextThreshold(viewModel.getSavedLevel())
                ?.minus(viewModel.getPreviousThreshold(viewModel.getSavedLevel()))
        )

        val difficulty = viewModel.getDifficulty(viewModel.getSavedLevel())
        binding.imageDifficulty.setImageResource(
            when (difficulty) {
                GameLevelDifficulty.EASY -> R.drawable.ic_level_easy
                GameLevelDifficulty.NORMAL -> R.drawable.ic_level_normal
                GameLevelDifficulty.HARD -> R.drawable.ic_level_hard
            }
        )

        val game1Questions = viewModel.challenge1Questions.value
        game1Questions?.let {
            binding.title.text = getString(R.string.level_x_text, viewModel.getSavedLevel())
            // Saved levels count from 1, while the question list is indexed from 0, so level 1
            // shows the first question.
            binding.emojiResult.loadImage(it[viewModel.getSavedLevel() - 1].emojiQuestion.url)
            binding.buttonNextLevel.setOnClickListener(ClickDispatcher(this, 7, it))
            // The advance comes after every read of the level above, so the screen shows the level
            // just answered. If the questions have not loaded, the level is not advanced and the
            // flag stays false.
            viewModel.saveLevel(viewModel.getSavedLevel() + 1)
            levelAdvanced = true
        }

        val textLeft = viewModel.leftText
        textLeft?.let {
            // Hyphens in the emoji text become underscores inside the Noto emoji SVG path. The
            // left image loads through loadSvg and the right one through loadImage.
            val url = "https://fonts.gstatic.com/s/e/notoemoji/latest/${it.replace("-", "_")}/emoji.svg"
            loadSvg(url, binding.emojiLeft)
        }

        val textRight = viewModel.rightText
        textRight?.let {
            val url =
                "https://fonts.gstatic.com/s/e/notoemoji/latest/${it.replace("-", "_")}/emoji.svg"
            binding.emojiRight.loadImage(url)
        }
        binding.gifFirework.loadImage(drawableId = R.drawable.gif_firework)

        observeResult { }
        loadNativeAd(binding.nativeAdView)

        // MediaPlayer.create returns null when the sound cannot be prepared, and the safe calls
        // then skip configuring and playing it.
        correctSound = MediaPlayer.create(MainApplication.instance!!, R.raw.sound_correct_answer)
        correctSound?.let { MediaPlayerUtils.configure(1, it) }
        correctSound?.start()
    }

    /**
     * Stops the sound only while it is playing and then releases it. Any exception from the player
     * is printed rather than thrown.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (correctSound?.isPlaying == true) {
                correctSound?.stop()
            }
            correctSound?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        const val defaultIndex = 0
    }
}
