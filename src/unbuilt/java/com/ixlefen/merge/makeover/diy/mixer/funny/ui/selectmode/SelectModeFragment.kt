package com.ixlefen.merge.makeover.diy.mixer.funny.ui.selectmode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import gj.EventLogger
import i9.FragmentSelectModeBinding
import j5.RemoteConfig
import l9.BaseFragment
import v9.NetworkUtils
import v9.goBack
import v9.handleBackPressed
import v9.navigate
import v9.setClick
import v9.showNativeAd

class SelectModeFragment : BaseFragment<FragmentSelectModeBinding>() {
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentSelectModeBinding.inflate(inflater, container, false)

    override fun setupViews() {
        EventLogger.trackEvent(this,"merge_mode_show")
        binding.btnMerge.setClick {
            EventLogger.trackEvent(this,"merge_mode_click_emoji")
            navigate(R.id.mergerFragment)
        }
        binding.btnMix.setClick {
            EventLogger.trackEvent(this,"merge_mode_click_character")
            navigate(R.id.mixCharacterFragment)
        }
        binding.btnBack.setClick {
            EventLogger.trackEvent(this,"merge_mode_click_back")
            goBack()
        }
        handleBackPressed {
            goBack()
        }
        try {
            val applicationRef = NetworkUtils.application
            // Remote config holds the display order of the feature buttons, e.g. "1-0"
            val positionStr =
                RemoteConfig(2).getString("list_order_item_select_mode").trim().split("-").toList()
            // Children are captured before removal so the same views can be re-added in the new
            // order.
            val list = binding.llFeatureFunction.children.toList()
            // The order is applied only when it has exactly as many entries as there are buttons;
            // otherwise the layout order stays.
            if (positionStr.size == list.size) {
                binding.llFeatureFunction.removeAllViews()
                positionStr.forEach {
                    // Each entry indexes the original child list, so "1-0" puts the second button
                    // first. A non-numeric, out-of-range or repeated index throws and is caught
                    // below.
                    binding.llFeatureFunction.addView(list[it.toInt()])
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showNativeAd(
            adsView = binding.nativeSelectMode, nameLocation = "native_detail_2"
        )
        showNativeAd(
            adsView = binding.nativeCollapseSelectMode, nameLocation = "native_detail_1"
        )
    }
}
