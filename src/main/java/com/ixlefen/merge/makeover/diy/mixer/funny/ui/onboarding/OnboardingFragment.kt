/*
 * Runs the onboarding pager, in which each selected page logs an event and sets the shared
 * button's label and arrow, with page index 2 switching to the start text and hiding the arrow.
 * The fragment itself is the button's click listener: before the last page a click advances one
 * page, and on the last page it navigates to either iapFragment or homeFragment. Back closes the
 * whole activity instead of leaving the fragment.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import config.RemoteConfig
import extensions.applyButtonStyle
import extensions.backCallback
import extensions.loadNativeAd
import extensions.logEvent
import extensions.navigate
import g9.OnboardingAdapter
import i9.FragmentOnboardingBinding
import l9.BaseFragment
import v9.NetworkUtils

class OnboardingFragment : BaseFragment<FragmentOnboardingBinding>(), View.OnClickListener {

    /**
     * Held so onClick can read the page count; it stays null if there was no activity at setup.
     */
    private var adapter: OnboardingAdapter? = null
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentOnboardingBinding {
        return FragmentOnboardingBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        logEvent("onboarding_show")
        adapter = activity?.let { OnboardingAdapter(it) }
        activity?.let { binding.buttonNext3.applyButtonStyle(it) }
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                logEvent("onboarding_show_${position + 1}")
                // Positions above 2 match no branch and leave the label and arrow as they were.
                when (position) {
                    0 -> {
                        logEvent("onboarding_click_continue_${position + 1}")
                        binding.textNext.text = getString(R.string.continue_text)
                        binding.imageViewArrow.isVisible = true
                    }

                    1 -> {
                        logEvent("onboarding_click_continue_${position + 1}")
                        binding.imageViewArrow.isVisible = true
                        binding.textNext.text = getString(R.string.continue_text)
                    }

                    2 -> {
                        logEvent("onboarding_click_started_${position + 1}")
                        binding.textNext.text = getString(R.string.start_text)
                        binding.imageViewArrow.isVisible = false
                    }
                }
            }
        })
        val pageTransformer = OnboardingAdapter.PageTransformer()
        binding.viewPager.setPageTransformer { page, position ->
            pageTransformer.transformPage(page, position)
        }
        // The fragment's own onClick handles this button, so it is the only forward control shown
        // here.
        binding.buttonNext3.setOnClickListener(this)
        backCallback {
            activity?.finish()
        }
        loadNativeAd(binding.nativeAdView, "native_onboard1")
    }

    override fun onClick(v: View) {
        val currentPage = binding.viewPager.currentItem
        val totalPages = adapter?.itemCount ?: 0
        // With three pages the last index is 2, so a click while page 2 is showing leaves
        // onboarding instead of advancing.
        val inLastPage = currentPage == totalPages - 1
        if (inLastPage) {
            activity?.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)
                ?.let { sharedPreferences ->
                    val isFirstTime = sharedPreferences.getBoolean("KEY_FIRST_TIME_RUN", true)
                    // The iap screen needs all three conditions: an unset first-run flag counts as
                    // true, the network must be connected, and a null remote value counts as true.
                    if (isFirstTime && NetworkUtils.isConnected() &&
                        (RemoteConfig(2).getBoolean("is_first_show_iap") ?: true)
                    ) {
                        navigate(R.id.iapFragment)
                    } else {
                        navigate(R.id.homeFragment)
                    }
                }
        } else {
            // Changing currentItem fires onPageSelected, which updates the label and arrow for the
            // new page.
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
    }
}
