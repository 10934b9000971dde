/*
 * Runs a welcome-back screen. When the view is ready it logs a show event, sets the start button's
 * click handler, registers a back-press handler through backCallback, and loads a native ad into
 * the screen's ad view.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui

import actions.WelcomeBackListener
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseFragment
import databinding.FragmentWelcomeBackBinding
import extensions.backCallback
import extensions.loadNativeAd
import extensions.logEvent

class WelcomeBackFragment : BaseFragment<FragmentWelcomeBackBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWelcomeBackBinding {
        return FragmentWelcomeBackBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        logEvent("welcome_back_show", null)
        binding.buttonStart.setOnClickListener(ApplyOrStartClickListener(this, 4))
        backCallback(WelcomeBackListener(this, 27))
        loadNativeAd(binding.nativeAdView, "native_onboard1")
    }

    companion object {
        const val placeholderIndex = 0
    }
}
