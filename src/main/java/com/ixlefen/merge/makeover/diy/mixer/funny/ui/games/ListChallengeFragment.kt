/*
 * Builds the screen that lists two games. Each game gets a click listener on its button, a label
 * with the level saved by that game's view model, and a cup image picked from a reward string kept
 * in preferences. Both cups then start endless bounce animations, and their handles are kept so
 * onDestroyView can stop them. Two observers are registered, and a remote ad variant decides which
 * of two native ad views is shown and filled.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.games

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup

import com.daimajia.androidanimations.library.YoYo
import com.ixlefen.merge.makeover.diy.mixer.funny.R

import databinding.ListChallengeBinding

import app.dialogs.ViewBindingFragment

import app.ui.dialog.ListChallengeClickListener
import app.ui.dialog.ListChallengeObserver

import analytics.core.AdRemoteConfig

import app.emoji.viewmodel.Game1LevelViewModel
import app.emoji.viewmodel.Game2LevelViewModel

import preferences.PreferencesHelper

import extensions.invisible
import extensions.loadNativeAd
import extensions.loadRecommendNativeAd
import extensions.logEvent
import extensions.observeResult
import extensions.observeState
import extensions.loadImage
import extensions.visible

import org.koin.androidx.viewmodel.ext.android.viewModel

class ListChallengeFragment : ViewBindingFragment<ListChallengeBinding>() {

    private val level1ViewModel: Game1LevelViewModel by viewModel()
    private val level2ViewModel: Game2LevelViewModel by viewModel()
    /**
     * Handles of the running cup animations. The list is empty until setupViews fills it, and only
     * onDestroyView reads it.
     */
    private var cupAnimations = emptyList<YoYo.YoYoString>()


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ListChallengeBinding.inflate(inflater, container, false)

    override fun setupViews() {
        logEvent("list_game_show", null)

        // Both buttons use the same listener type and differ only in the index passed: 0 on the
        // first button and 1 on the second.
        binding.buttonGame1.setOnClickListener(ListChallengeClickListener(this, 0))
        binding.buttonGame2.setOnClickListener(
            ListChallengeClickListener(
                this,
                1
            )
        )

        binding.textLevelInfo1.text =
            getString(R.string.your_level_x_text, level1ViewModel.getSavedLevel())
        binding.textLevelInfo2.text =
            getString(R.string.your_level_x_text, level2ViewModel.getSavedLevel())


        // The cup block runs only while the fragment has an activity. Without one, the cup views
        // are neither loaded nor hidden.
        activity?.let {
            // A missing key reads as the empty default, and a null result also becomes "". A cup
            // appears only for "gold", "silver" or "bronze"; any other value hides it.
            val reward1 =
                PreferencesHelper.getPreferences(it).getString("KEY_REWARD_GAME_1", "") ?: ""
            when (reward1) {
                "gold" -> binding.imageCupGame1.loadImage(drawableId = R.drawable.ic_gold_cup)
                "silver" -> binding.imageCupGame1.loadImage(drawableId = R.drawable.ic_silver_cup)
                "bronze" -> binding.imageCupGame1.loadImage(drawableId = R.drawable.ic_bronze_cup)
                else -> binding.imageCupGame1.invisible()
            }

            val reward2 =
                PreferencesHelper.getPreferences(it).getString("KEY_REWARD_GAME_2", "") ?: ""

            when (reward2) {
                "gold" -> binding.imageCupGame2.loadImage(drawableId = R.drawable.ic_gold_cup)
                "silver" -> binding.imageCupGame2.loadImage(drawableId = R.drawable.ic_silver_cup)
                "bronze" -> binding.imageCupGame2.loadImage(drawableId = R.drawable.ic_bronze_cup)
                else -> binding.imageCupGame2.invisible()
            }
        }

        val techniques = com.daimajia.androidanimations.library.Techniques.Bounce
        // Both cups bounce forever, reversing every 3000 ms. This also runs on cups the code above
        // made invisible. They stop with the view.
        cupAnimations = listOf(YoYo.with(techniques)
            .repeat(YoYo.INFINITE)
            .repeatMode(ValueAnimator.REVERSE)
            .duration(3000)
            .playOn(binding.imageCupGame1),

        YoYo.with(techniques)
            .repeat(YoYo.INFINITE)
            .repeatMode(ValueAnimator.REVERSE)
            .duration(3000)
            .playOn(binding.imageCupGame2))

        observeState(ListChallengeObserver(this, 0))
        observeResult(ListChallengeObserver(this, 1))

        val variant = AdRemoteConfig.getAdVariant()
        // Only variant 2 shows the recommend ad, and every other value shows the standard native
        // ad, so exactly one of the two views is made visible.
        if(variant == 2){
            binding.nativeRecommend.visible()
            loadRecommendNativeAd(binding.nativeRecommend)

        } else {
            binding.nativeAdView.visible()
            loadNativeAd(binding.nativeAdView)

        }
    }

    /**
     * The cup animations repeat without end, and calling stop here is the only place that ends
     * them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cupAnimations.forEach { it.stop() }
    }
}
