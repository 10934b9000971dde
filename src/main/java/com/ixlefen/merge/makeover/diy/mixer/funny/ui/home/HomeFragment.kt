/*
 * Builds the home screen each time setupContent runs. It draws the title and button images, logs
 * show events, and wires the merge, game, collection, purchase and setting buttons to navigation
 * destinations. It also starts data loading in three view models shared with the host activity.
 * Remote config and stored preferences then decide whether to show a required-update dialog, play
 * background music and show a recommended native ad. The shared AdLoaderHelper is created lazily
 * and reused by showFullNativeAd, which the back action calls to open a full-screen ad activity
 * when that ad is loaded.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.home

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.ixlefen.merge.makeover.diy.mixer.funny.FullNativeAdsActivity
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import app.ads.AdLoaderHelper
import app.dialogs.RequireUpdateDialogFragment
import app.dialogs.SoundCompletionListener
import app.emoji.viewmodel.Game1LevelViewModel
import app.emoji.viewmodel.MixerViewModel
import base.BaseFragment
import config.RemoteConfig
import databinding.HomeFragmentBinding
import extensions.backCallback
import extensions.bindClick
import extensions.loadAds
import extensions.loadImage
import extensions.loadRecommendNativeAd
import extensions.logEvent
import extensions.trackFirstLaunch
import preferences.PreferencesHelper
import v9.NetworkUtils
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import viewmodel.HomeViewModel

class HomeFragment : BaseFragment<HomeFragmentBinding>() {

    companion object {
        /**
         * Kept in the companion, so every instance in the process shares it and trackFirstLaunch
         * fires once per process, even when the fragment is recreated.
         */
        var isFirstLaunch = true
    }

    /**
     * Scoped to the activity, so these view models and the data they load outlive this fragment
     * and are available to other fragments of the same activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModel()
    private val gameViewModel: Game1LevelViewModel by activityViewModel()
    private val mergeViewModel: MixerViewModel by activityViewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeFragmentBinding {
        return HomeFragmentBinding.inflate(inflater, container, false)
    }

    override fun setupContent() {
        logEvent("home_show")

        binding.run {
            imageViewTitle.loadImage(drawableId = R.drawable.ic_text_logo_app)
            layoutHome.setBackgroundResource(R.drawable.bg_home)
            imageViewMerge.loadImage(drawableId = R.drawable.ic_button_merge)
            imageViewGame.loadImage(drawableId = R.drawable.ic_button_game)
            imageViewCollection.loadImage(drawableId = R.drawable.ic_button_collection)

            activity?.let { activity ->
                if (PreferencesHelper.isFirstOpen(activity)) {
                    logEvent("home_show_0")
                    PreferencesHelper.markFirstOpen(activity)
                }
            }
        }

        activity?.let { bindClick(binding.buttonMerge, it) }
        activity?.let { bindClick(binding.buttonGame, it) }
        activity?.let { bindClick(binding.buttonCollection, it) }
        activity?.let { bindClick(binding.buttonSetting, it) }
        activity?.let { bindClick(binding.buttonIap, it) }

        activity?.let {
            // A missing key counts as not premium; when the flag is true the purchase button shows
            // the activated image and can no longer be tapped.
            val isPremium = PreferencesHelper.getPreferences(it).getBoolean("KEY_IS_PREMIUM", false)
            if (isPremium) {
                binding.buttonIap.run {
                    setImageResource(R.drawable.ic_premium_activated)
                    isEnabled = false
                }
            }
        }

        homeViewModel.prepare()

        if (isFirstLaunch) {
            isFirstLaunch = false
            trackFirstLaunch()
        }

        homeViewModel.refresh()
        gameViewModel.loadChallenge1Questions()
        mergeViewModel.loadEmojiPacks()

        binding.buttonMerge.setOnClickListener {
            findNavController().navigate(R.id.nav_merge)
        }

        binding.buttonGame.setOnClickListener {
            findNavController().navigate(R.id.nav_game)
        }

        binding.buttonCollection.setOnClickListener {
            findNavController().navigate(R.id.nav_collection)
        }

        // Connectivity is read only here during setup, so the purchase button stays hidden if the
        // network returns while this view is shown.
        binding.buttonIap.isVisible = NetworkUtils.isConnected()
        binding.buttonIap.setOnClickListener {
            findNavController().navigate(R.id.nav_purchase)
        }

        backCallback {
            showFullNativeAd()
        }

        binding.buttonSetting.setOnClickListener {
            findNavController().navigate(R.id.nav_setting)
        }

        // Show the update dialog only when an update is required and this build is not the target version
        val requiredUpdate = RemoteConfig().getBoolean("is_required_update") ?: false
        if (requiredUpdate && RemoteConfig().getString("version_name_update") != "2.4.1") {
            val updateDialog = RequireUpdateDialogFragment()
            updateDialog.show(childFragmentManager, null)
        }

        activity?.let { activity ->
            val pref = activity.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)
            // Sound defaults to on when the key was never written, so music plays on a fresh
            // install.
            val isSoundEnable = pref.getBoolean("KEY_SOUND_ENABLE", true)

            if (isSoundEnable) {
                // The player is built from the application instance, and the double-bang throws if
                // that instance is null.
                backgroundPlayer = MediaPlayer.create(MainApplication.instance!!, R.raw.sound_background_home)
                backgroundPlayer?.setOnCompletionListener(SoundCompletionListener(0))

                backgroundPlayer?.start()
            }
        }

        activity?.let { activity ->
            if (AdLoaderHelper.instance == null) {
                // The shared AdLoaderHelper is created here or in showFullNativeAd, whichever runs
                // first, and is reused after that.
                AdLoaderHelper.instance = AdLoaderHelper(activity)
            }

            val adManager = AdLoaderHelper.instance
            // initialize runs on every setup, even when the shared instance already existed.
            adManager!!.initialize(activity)
        }

        binding.run {
            loadAds("banner_home", "native_home", banner, nativeAdView)
        }

        val isShowRepair = RemoteConfig().getLong("script_recommend_ads")
        // The remote value is taken modulo 4, and only a remainder of 1 shows the recommended ad.
        // For example, 5 gives 1 and shows it, 4 gives 0 and hides it, a missing value becomes 0
        // and hides it, and -3 stays -3 and hides it.
        if ((isShowRepair ?: 0L).toInt() % 4 == 1) {
            binding.nativeRecommend.isVisible = true
            loadRecommendNativeAd(binding.nativeRecommend)
        } else {
            binding.nativeRecommend.isVisible = false
        }
    }

    /**
     * Reuses or creates the shared AdLoaderHelper and opens FullNativeAdsActivity only when the
     * full_native ad reports loaded; otherwise nothing happens.
     */
    fun showFullNativeAd() {
        activity?.let { activity ->
            if (AdLoaderHelper.instance == null) {
                AdLoaderHelper.instance = AdLoaderHelper(activity)
            }

            val adManager = AdLoaderHelper.instance
            val isReady = adManager!!.isLoaded("full_native")

            if (isReady) {
                startActivity(Intent(activity, FullNativeAdsActivity::class.java))
            }
        }
    }
}
