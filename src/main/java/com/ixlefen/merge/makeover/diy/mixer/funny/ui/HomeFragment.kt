/*
 * Builds the home screen on each view setup: it logs an event, raises a shared signal, starts data
 * loads in three view models, wires the buttons and back press, may show an update dialog, starts
 * background music, registers the open-app ad managers on the process lifecycle and loads ads.
 * Only the companion flag isFirstLaunch carries over between instances, and it limits the
 * permission and notification step to the first setup in a process.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui

import adsmanager.AdManagerInitializer
import app.ads.AdServices
import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.google.android.gms.internal.measurement.k3_2
import com.permissionx.guolindev.PermissionX
import app.dialogs.HomeClickListener
import app.dialogs.RequireUpdateDialogFragment
import app.dialogs.ViewBindingFragment
import analytics.core.AdRemoteConfig
import databinding.HomeBinding
import extensions.backCallback
import extensions.loadBanner
import extensions.loadRecommendNativeAd
import extensions.logEvent
import media.MediaPlayerUtils
import notification.NotificationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.emoji.viewmodel.Game1LevelViewModel
import app.emoji.viewmodel.Game2LevelViewModel
import app.emoji.viewmodel.MixerViewModel
import app.emoji.viewmodel.SignalViewModel

/**
 * All four view models come from Koin's viewModel delegate, so each one is created when setupViews
 * first uses it.
 */
class HomeFragment : ViewBindingFragment<HomeBinding>() {
    private val signalViewModel: SignalViewModel by viewModel()
    private val mixerViewModel: MixerViewModel by viewModel()
    private val game1ViewModel: Game1LevelViewModel by viewModel()
    private val game2ViewModel: Game2LevelViewModel by viewModel()

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): HomeBinding {
        return HomeBinding.inflate(inflater, group, false)
    }

    override fun setupViews() {
        logEvent("home_show", null)
        signalViewModel.signal.value = true
        // The flag is cleared before the activity check, so later setups skip this block even if
        // activity was null this time.
        if (isFirstLaunch) {
            isFirstLaunch = false
            // A permission request is made only on API 33 or higher when the permission is not yet
            // granted; in every other case scheduling runs at once.
            activity?.let { activity ->
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ) {
                    // The callback ignores its three results, so notifications are scheduled
                    // whether the user grants or denies.
                    PermissionX.init(this).permissions(listOf(Manifest.permission.POST_NOTIFICATIONS))
                        .request { _, _, _ -> NotificationHelper.schedule(activity) }
                } else {
                    NotificationHelper.schedule(activity)
                }
            }
        }
        mixerViewModel.loadEmojiPacks()
        game1ViewModel.loadChallenge1Questions()
        game2ViewModel.loadChallenge2Questions()
        // One listener class serves four buttons, told apart by index: 0 to 3 go to merge, game,
        // collection and setting.
        binding.buttonMerge.setOnClickListener(HomeClickListener(this, 0))
        binding.buttonGame.setOnClickListener(HomeClickListener(this, 1))
        binding.buttonCollection.setOnClickListener(HomeClickListener(this, 2))
        // Back finishes the activity rather than popping a screen.
        backCallback {
            activity?.finish()
        }
        binding.buttonSetting.setOnClickListener(HomeClickListener(this, 3))
        // Ask for an update when remote config requires a version other than this one
        val isRequireUpdate = k3_2(5).j("is_required_update") ?: false
        if (isRequireUpdate) {
            val versionNameUpdate = k3_2(5).n("version_name_update")
            // A missing version name becomes an empty string, which differs from "1.6.10", so the
            // dialog shows in that case too.
            if ((versionNameUpdate ?: "") != "1.6.10") {
                RequireUpdateDialogFragment().show(childFragmentManager, null)
            }
        }
        // The player uses the application instance as its context and is replaced on each setup.
        mediaPlayer = MediaPlayer.create(MainApplication.instance!!, R.raw.sound_background_home)
        mediaPlayer?.let { mp ->
            MediaPlayerUtils.configure(0, mp)
        }
        mediaPlayer?.start()
        activity?.let {
            // Keep open-app ads from showing while their observers are registered
            AdManagerInitializer.init(it)
            AdServices.instance!!.admobOpenAppManager.value.isAdShowing = true
            AdManagerInitializer.init(it)
            AdServices.instance!!
            // addObserver delivers the lifecycle's past events to a new observer at once. Adding
            // an observer that is already registered is ignored, so repeated setups add no
            // duplicates.
            val processLifecycle = ProcessLifecycleOwner.get().lifecycle
            processLifecycle.addObserver(AdmobOpenAppManager.instance!!)
            processLifecycle.addObserver(AdxOpenAppManager.instance!!)
            AdManagerInitializer.init(it)
            AdServices.instance!!.admobOpenAppManager.value.isAdShowing = false
        }

        loadBanner(binding.banner)
        // Style 1 shows and loads the recommendation ad; any other value hides it without loading.
        if (AdRemoteConfig.getRecommendStyle() == 1) {
            binding.nativeRecommend.visibility = View.VISIBLE
            loadRecommendNativeAd(binding.nativeRecommend)
        } else {
            binding.nativeRecommend.visibility = View.GONE
        }
    }

    companion object {
        @JvmField
        var isFirstLaunch = true
    }
}
