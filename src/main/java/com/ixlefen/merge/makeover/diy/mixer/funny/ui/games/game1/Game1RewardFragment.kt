/*
 * Shows the reward screen for the shared level view model. The difficulty one below the saved
 * level selects the message, the cup image and the badge saved to preferences. If the saved level
 * has passed the number of loaded questions, it is reset to 1. The screen then wires play-again,
 * home and back, loads a native ad and plays a victory sound.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialogs.ViewBindingFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.GameLevelDifficulty
import databinding.Game1RewardBinding
import extensions.backCallback
import extensions.loadNativeAd
import extensions.logEvent
import extensions.loadImage
import app.game.Game1RewardClickListener
import game.Game1RewardNavigation
import media.MediaPlayerUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import preferences.PreferencesHelper
import app.emoji.viewmodel.Game1LevelViewModel

class Game1RewardFragment : ViewBindingFragment<Game1RewardBinding>() {

    /**
     * Activity-scoped, so this is the same view model instance Game1Fragment uses.
     */
    private val viewModel: Game1LevelViewModel by activityViewModel()

    val gameViewModel
        get() = viewModel

    var difficulty = GameLevelDifficulty.EASY

    var victoryPlayer: MediaPlayer? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Game1RewardBinding {
        val view = inflater.inflate(R.layout.fragment_game1_reward, container, false)

        return Game1RewardBinding.bind(view)
    }

    override fun setupViews() {
        // Looks up the entry one below the saved level; for example, saved level 4 calls
        // getDifficulty(3).
        difficulty =
            gameViewModel.getDifficulty(gameViewModel.savedLevel - 1)

        logEvent("reward_game_1_show", mapOf("level" to gameViewModel.savedLevel.toString()))

        // Each of the three cases saves a different badge, and only HARD also relabels the
        // play-again button.
        when (difficulty) {
            GameLevelDifficulty.EASY -> {
                binding.textContent.text = getString(R.string.you_have_received_the_bronze_badge_text)
                binding.imageCup.loadImage(drawableId = R.drawable.ic_bronze_cup)
                PreferencesHelper.saveBadge(MainApplication.instance!!, "bronze")
            }
            GameLevelDifficulty.NORMAL -> {
                binding.textContent.text = getString(R.string.you_have_received_the_silver_badge_text)
                binding.imageCup.loadImage(drawableId = R.drawable.ic_silver_cup)
                PreferencesHelper.saveBadge(MainApplication.instance!!, "silver")
            }
            GameLevelDifficulty.HARD -> {
                with(binding.buttonPlayAgain) {
                    text = getString(R.string.play_again_text)
                }
                binding.textContent.text = getString(R.string.you_have_completed_all_the_levels_text)
                binding.imageCup.loadImage(drawableId = R.drawable.ic_gold_cup)
                PreferencesHelper.saveBadge(MainApplication.instance!!, "gold")
            }
        }

        // Null while no questions are loaded, in which case the level is left unchanged.
        val size = gameViewModel.challenge1Questions.value?.size

        // Past the last level: start over from the first one
        if (size != null && gameViewModel.savedLevel > size) {
            // For example, with 11 questions and saved level 12, level 1 is saved.
            gameViewModel.saveLevel(1)
        }

        binding.buttonPlayAgain.setOnClickListener(Game1RewardClickListener(this, 0))
        binding.buttonHome.setOnClickListener(Game1RewardClickListener(this, 1))

        backCallback(Game1RewardNavigation(this, 0))

        loadNativeAd(binding.nativeAdView)

        // MainApplication.instance!! throws if the instance is unset; a null player from create
        // leaves victoryPlayer null and the start call is skipped.
        victoryPlayer = MediaPlayer.create(MainApplication.instance!!, R.raw.sound_victory)?.apply {
            MediaPlayerUtils.configure(4, this)
        }

        victoryPlayer?.start()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
