/*
 * Shows the game 2 completion screen. It logs an event, records the gold reward in shared
 * preferences and resets the saved level of the activity-shared view model to 1. It then wires the
 * play-again and home buttons, shows ads and plays a victory sound.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2

import android.content.Context
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.dialogs.ViewBindingFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import databinding.Game2CompleteBinding
import extensions.AppExtensions
import media.MediaPlayerUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.emoji.viewmodel.Game2LevelViewModel

class Game2CompleteFragment : ViewBindingFragment<Game2CompleteBinding>() {
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<Game2LevelViewModel>(ownerProducer = { requireActivity() })
    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): Game2CompleteBinding {
        return Game2CompleteBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        AppExtensions.logEvent(this, "complete_game2_show", null)
        // Store the gold reward for game 2 unless it is already stored
        val context: Context = MainApplication.instance!!
        val sharedPreferences = context.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)
        val reward = sharedPreferences.getString("KEY_REWARD_GAME_2", "")
        // A missing value counts as not gold. apply() writes the change asynchronously.
        if ((reward ?: "") != "gold") {
            context.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE).edit().putString("KEY_REWARD_GAME_2", "gold").apply()
        }
        // Resets to the first level, so a new run starts from question 1.
        viewModel.saveLevel(1)
        binding.buttonPlayAgain.setOnClickListener { view ->
            findNavController().navigate(Game2CompleteFragmentDirections.toGame2Main())
        }
        // Pops back to homeFragment and keeps it, because inclusive is false. Every screen above
        // it is removed.
        binding.buttonHome.setOnClickListener { view ->
            findNavController().popBackStack(R.id.homeFragment, false)
        }

        // The interstitial callback is empty, so nothing here depends on the ad being shown or
        // dismissed.
        AppExtensions.showInterstitial(this, object : Runnable {
            override fun run() {
            }

        })
        AppExtensions.loadNativeAd(this, binding.nativeAdView)
        mediaPlayer=MediaPlayer.create(MainApplication.instance!!,R.raw.sound_victory)


        mediaPlayer?.let { MediaPlayerUtils.configure(6, it) }
        mediaPlayer?.start()


    }


}
