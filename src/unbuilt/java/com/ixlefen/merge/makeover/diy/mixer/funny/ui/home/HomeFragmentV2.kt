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
import ads.AdManager
import base.BaseFragment
import base.UpdateDialog
import config.RemoteConfig
import databinding.FragmentHomeV2Binding
import image.ImageLoader
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.Analytics
import util.AppPrefs
import util.NetworkUtils
import viewmodel.DataViewModel
import viewmodel.ExtraViewModel
import viewmodel.HomeViewModel

class HomeFragmentV2 : BaseFragment() {
    override fun onBindingReady() {
        Analytics.logEvent(this@HomeFragmentV2, "home_show", null)

        val binding = binding as FragmentHomeV2Binding
        ImageLoader.load(binding.imageViewTitle, R.drawable.ic_text_logo_app)
        Analytics.setBackground(binding.layoutHome, R.drawable.bg_home)

        val context = activity
        context?.let {
            // The first-open event is logged before the app is marked as opened.
            if (AppPrefs.isFirstOpen(it)) {
                Analytics.logEvent(this@HomeFragmentV2, "home_show_0", null)
                AppPrefs.markOpened(it)
            }

            Analytics.applyClick(binding.btnGame, it)
            Analytics.applyClick(binding.btnEmoji, it)
            Analytics.applyClick(binding.btnCharacter, it)
            Analytics.applyClick(binding.btnCollection, it)
            Analytics.applyClick(binding.buttonSetting, it)
            Analytics.applyClick(binding.buttonIap, it)

            val isPremium = AppPrefs.prefs(it).getBoolean("KEY_IS_PREMIUM", false)

            if (isPremium) {
                binding.buttonIap.setImageResource(R.drawable.ic_premium_activated)
                binding.buttonIap.isEnabled = false
            }
        }

        homeViewModel.onShow()
        // The flag lives in the companion object, so the rating prompt appears at most once per
        // process, not once per fragment instance.
        if (isFirstLaunch) {
            isFirstLaunch = false
            Analytics.showRating(this@HomeFragmentV2)
        }
        homeViewModel.refreshData()
        dataViewModel.refreshData()
        extraViewModel.loadExtras()

        binding.btnEmoji.setOnClickListener { openFullNativeAds() }
        binding.btnGame.setOnClickListener { navigateTo(R.id.gameSelectionFragment) }
        binding.btnCollection.setOnClickListener { openFullNativeAds() }
        binding.btnCharacter.setOnClickListener { navigateTo(R.id.officialDesignFragment) }
        binding.buttonIap.apply {
            // Visibility depends only on the network, even when premium has already disabled the
            // button.
            visibility = if (NetworkUtils.isConnected()) View.VISIBLE else View.GONE
            setOnClickListener { openFullNativeAds() }
        }
        Analytics.observe(this@HomeFragmentV2) {
            homeViewModel.updatePremiumStatus(true)
        }
        binding.buttonSetting.setOnClickListener {
            openFullNativeAds()
        }
        val isRequiredUpdate = RemoteConfig(2).getBoolean("is_required_update") ?: false
        // The update dialog appears only when the remote flag is true and the remote version name
        // differs from "2.4.1"; a matching name suppresses it.
        if (isRequiredUpdate && (RemoteConfig(2).getString("version_name_update") != "2.4.1")) {
            val dialog = UpdateDialog()
            dialog.show(childFragmentManager, null)
        }
        val preferences = activity?.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)
        preferences?.let {
            val isSoundEnabled = preferences.getBoolean("KEY_SOUND_ENABLE", true)
            if (isSoundEnabled) {
                // MediaPlayer.create can return null, in which case no listener is set and nothing
                // plays.
                backgroundPlayer = MediaPlayer.create(MainApplication.instance!!, R.raw.sound_background_home)?.apply {
                    // Restarts from the beginning on completion, so the home music loops until the
                    // player is released.
                    setOnCompletionListener { player ->
                        player.seekTo(0)
                        player.start()
                    }
                }
                backgroundPlayer?.start()
            }
        }
        activity?.let { ctx ->
            if (AdManager.Companion.instance == null) {
                AdManager.Companion.instance = AdManager(ctx)
            }
            AdManager.Companion.instance!!.initialize(ctx)
        }

        Analytics.loadAds(this@HomeFragmentV2,"banner_home","native_home", binding.banner, binding.nativeAdView)
    }

    companion object {
        var isFirstLaunch = true
    }

    private val homeViewModel: HomeViewModel by activityViewModel()
    private val dataViewModel: DataViewModel by activityViewModel()
    private val extraViewModel: ExtraViewModel by activityViewModel()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentHomeV2Binding.inflate(inflater, container, false)

    fun openFullNativeAds() {
        val currentActivity = activity ?: return
        // Reuses the shared AdManager or creates and stores one, so both paths leave a single
        // instance.
        val manager = AdManager.Companion.instance ?: AdManager(currentActivity).also { instance ->
            AdManager.Companion.instance = instance
        }
        // Clicks do nothing until the "full_native" ad has loaded.
        if (manager.isLoaded("full_native")) {
            startActivity(Intent(activity, FullNativeAdsActivity::class.java))
        }
    }
}
