/*
 * Sets up the settings screen: five buttons share one listener class keyed 0 to 4,
 * SettingsRunnable keys 0 and 1 go to a registered task and to the back press, and a native ad is
 * loaded. The consent button appears only when remote config enables it and UMP reports a status
 * other than NOT_REQUIRED. showConsentForm opens the form through the same shared AdLoaderHelper
 * and passes key 2 as the finish action.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import app.ads.AdLoaderHelper
import app.dialogs.SettingsClickListener
import app.dialogs.SettingsRunnable
import app.dialogs.ViewBindingFragment
import consent.ConsentFormHelper
import databinding.SettingsBinding
import extensions.backCallback
import extensions.loadNativeAd
import extensions.logEvent
import extensions.registerRunnable

class SettingsFragment : ViewBindingFragment<SettingsBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): SettingsBinding {
        return SettingsBinding.inflate(inflater, group, false)
    }

    override fun setupViews() {
        logEvent("settings_show", null)
        binding.buttonRateApp.setOnClickListener(SettingsClickListener(this, 0))
        binding.buttonShareApp.setOnClickListener(SettingsClickListener(this, 1))
        binding.buttonFeedback.setOnClickListener(SettingsClickListener(this, 2))
        binding.buttonPolicy.setOnClickListener(SettingsClickListener(this, 3))
        binding.buttonCMP.setOnClickListener(SettingsClickListener(this, 4))
        registerRunnable(SettingsRunnable(this, 0))
        backCallback(SettingsRunnable(this, 1))
        activity?.let { activity ->
            val isShowCMP = k3_2(5).j("is_show_cmp") ?: false
            val isUMPFormAvailable = if (isShowCMP) {
                // AdLoaderHelper is a shared instance created on first use; showConsentForm does
                // the same check, so either path may create it.
                if (AdLoaderHelper.instance == null) {
                    AdLoaderHelper.instance = AdLoaderHelper(activity)
                }
                val consentManager = AdLoaderHelper.instance!!
                // Creates the lazy consent helper before the status is read
                consentManager.consentHelper
                // UNKNOWN, REQUIRED and OBTAINED all show the button; only NOT_REQUIRED hides it.
                UserMessagingPlatform.getConsentInformation(activity).consentStatus !=
                    ConsentInformation.ConsentStatus.NOT_REQUIRED
            } else {
                false
            }
            binding.buttonCMP.visibility = if (isUMPFormAvailable) View.VISIBLE else View.GONE
            // Like the consent check, this ad loads only when an activity is attached.
            loadNativeAd(binding.nativeAdView)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun showConsentForm(fragment: SettingsFragment, activity: FragmentActivity) {
            val onFinish = SettingsRunnable(fragment, 2)
            if (AdLoaderHelper.instance == null) {
                AdLoaderHelper.instance = AdLoaderHelper(activity)
            }
            val consentManager = AdLoaderHelper.instance!!
            ConsentFormHelper.showForm(activity, consentManager, onFinish)
        }
    }
}
