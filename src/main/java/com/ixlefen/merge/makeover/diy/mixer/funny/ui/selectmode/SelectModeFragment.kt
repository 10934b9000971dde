package com.ixlefen.merge.makeover.diy.mixer.funny.ui.selectmode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import config.RemoteConfig
import extensions.backCallback
import extensions.loadNativeAd
import extensions.logEvent
import extensions.navigate
import extensions.navigateBack
import extensions.onClick
import i9.FragmentSelectModeBinding
import l9.BaseFragment
import v9.NetworkUtils

class SelectModeFragment : BaseFragment<FragmentSelectModeBinding>() {
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ) = FragmentSelectModeBinding.inflate(inflater, container, false)

    override fun setupViews() {
        logEvent("merge_mode_show")
        binding.btnMerge.onClick {
            logEvent("merge_mode_click_emoji")
            navigate(R.id.mergerFragment)
        }
        binding.btnMix.onClick {
            logEvent("merge_mode_click_character")
            navigate(R.id.mixCharacterFragment)
        }
        binding.btnBack.onClick {
            logEvent("merge_mode_click_back")
            navigateBack()
        }
        backCallback {
            navigateBack()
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
                // Each entry indexes the original child list, so "1-0" puts the second button
                // first. A non-numeric or out-of-range index throws here, and a repeated one leaves
                // fewer distinct views, before any view is removed; the layout order then stays.
                val ordered = positionStr.map { list[it.toInt()] }.distinct()
                if (ordered.size == list.size) {
                    binding.llFeatureFunction.removeAllViews()
                    ordered.forEach { binding.llFeatureFunction.addView(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        loadNativeAd(
            view = binding.nativeSelectMode, placement = "native_detail_2"
        )
        loadNativeAd(
            view = binding.nativeCollapseSelectMode, placement = "native_detail_1"
        )
    }
}
