/*
 * Builds the home screen once its view binding is ready. It logs show events, wires the menu
 * buttons, and asks three activity-scoped view models to load their data. It may show a
 * forced-update dialog, starts looping background music, and prepares the shared ad loader before
 * loading the banner and native ads. Most buttons open a full-screen native ad activity, but only
 * if that ad is already loaded.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.home

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ixlefen.merge.makeover.diy.mixer.funny.FullNativeAdsActivity
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import app.ads.AdLoaderHelper
import app.dialogs.RequireUpdateDialogFragment
import app.emoji.viewmodel.Game1LevelViewModel
import app.emoji.viewmodel.MixerViewModel
import base.BaseFragment
import config.RemoteConfig
import databinding.FragmentHomeV2Binding
import extensions.AppExtensions
import extensions.bindClick
import extensions.loadAds
import extensions.navigate
import extensions.observeResult
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import preferences.PreferencesHelper
import v9.NetworkUtils
import viewmodel.HomeViewModel

class HomeFragmentV2 : BaseFragment<ViewBinding>() {
    override fun onBindingReady() {
        AppExtensions.logEvent(this@HomeFragmentV2, "home_show", null)

        val binding = binding as FragmentHomeV2Binding
        AppExtensions.loadImage(binding.imageViewTitle, R.drawable.ic_text_logo_app)
        binding.layoutHome.setBackgroundResource(R.drawable.bg_home)

        val context = activity
        context?.let {
            // The marker is saved right after the check, so "home_show_0" is logged only while the
            // stored flag still reports a first open.
            if (PreferencesHelper.isFirstOpen(it)) {
                AppExtensions.logEvent(this@HomeFragmentV2, "home_show_0", null)
                PreferencesHelper.markFirstOpen(it)
            }

            bindClick(binding.btnGame, it)
            bindClick(binding.btnEmoji, it)
            bindClick(binding.btnCharacter, it)
            bindClick(binding.btnCollection, it)
            bindClick(binding.buttonSetting, it)
            bindClick(binding.buttonIap, it)

            val isPremium = PreferencesHelper.getPreferences(it).getBoolean("KEY_IS_PREMIUM", false)

            if (isPremium) {
                binding.buttonIap.setImageResource(R.drawable.ic_premium_activated)
                binding.buttonIap.isEnabled = false
            }
        }

        homeViewModel.prepare()
        // The flag lives in the companion object, so the rate prompt runs at most once per
        // process, not once per fragment instance.
        if (isFirstLaunch) {
            isFirstLaunch = false
            AppExtensions.showRateApp(this@HomeFragmentV2, null)
        }
        homeViewModel.refresh()
        game1ViewModel.loadChallenge1Questions()
        mixerViewModel.loadEmojiPacks()

        binding.btnEmoji.setOnClickListener { openFullNativeAds() }
        binding.btnGame.setOnClickListener { navigate(R.id.gameSelectionFragment) }
        binding.btnCollection.setOnClickListener { openFullNativeAds() }
        binding.btnCharacter.setOnClickListener { navigate(R.id.officialDesignFragment) }
        binding.buttonIap.apply {
            // Connectivity is read only when the binding is ready, so the button stays hidden
            // until the view is rebuilt, even if the network returns.
            visibility = if (NetworkUtils.isConnected()) View.VISIBLE else View.GONE
            setOnClickListener { openFullNativeAds() }
        }
        // Each time observeResult fires its callback, the home view model is told the user is now
        // premium.
        observeResult {
            homeViewModel.updatePremiumStatus(true)
        }
        binding.buttonSetting.setOnClickListener {
            openFullNativeAds()
        }
        val isRequiredUpdate = RemoteConfig(2).getBoolean("is_required_update") ?: false
        // The dialog appears only when the remote flag is true and the remote version name is
        // different from the literal "2.4.1".
        if (isRequiredUpdate && (RemoteConfig(2).getString("version_name_update") != "2.4.1")) {
            val dialog = RequireUpdateDialogFragment()
            dialog.show(childFragmentManager, null)
        }
        val preferences = activity?.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)
        preferences?.let {
            val isSoundEnabled = preferences.getBoolean("KEY_SOUND_ENABLE", true)
            if (isSoundEnabled) {
                backgroundPlayer = MediaPlayer.create(MainApplication.instance!!, R.raw.sound_background_home)?.apply {
                    // Restarting from position 0 on completion makes the background track loop for
                    // as long as the player is kept.
                    setOnCompletionListener { player ->
                        player.seekTo(0)
                        player.start()
                    }
                }
                backgroundPlayer?.start()
            }
        }
        // A shared loader is created only if none exists, but initialize runs on every binding of
        // this screen.
        activity?.let { ctx ->
            if (AdLoaderHelper.instance == null) {
                AdLoaderHelper.instance = AdLoaderHelper(ctx)
            }
            AdLoaderHelper.instance!!.initialize(ctx)
        }

        loadAds("banner_home","native_home", binding.banner, binding.nativeAdView)
    }

    companion object {
        var isFirstLaunch = true
    }

    /**
     * Activity-scoped delegates give this fragment the same view model instances as other
     * fragments hosted by the same activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModel()
    private val game1ViewModel: Game1LevelViewModel by activityViewModel()
    private val mixerViewModel: MixerViewModel by activityViewModel()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentHomeV2Binding.inflate(inflater, container, false)

    fun openFullNativeAds() {
        val currentActivity = activity ?: return
        // Reuses the shared AdLoaderHelper or creates and stores one, so both paths leave a single
        // instance.
        val manager = AdLoaderHelper.instance ?: AdLoaderHelper(currentActivity).also { instance ->
            AdLoaderHelper.instance = instance
        }
        // When the full native ad has not loaded yet, the tap does nothing and no fallback screen
        // opens.
        if (manager.isLoaded("full_native")) {
            startActivity(Intent(activity, FullNativeAdsActivity::class.java))
        }
    }
}
