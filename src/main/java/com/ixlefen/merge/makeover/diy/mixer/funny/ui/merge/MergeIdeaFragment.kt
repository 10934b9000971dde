/*
 * Shows one emoji pairing idea: two source icons and their merged result. The data comes from the
 * activity-scoped KitchenViewModel's result list. Each emitted list binds its first entry into the
 * icons and keeps it in item. Random, apply and back buttons go to MergeIdeaClickListener, and the
 * screen also shows a native ad. Both view models are Lazy and resolve on first access to value.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem

import app.dialogs.ViewBindingFragment

import databinding.MergeIdeaFragmentBinding

import extensions.backCallback
import extensions.loadImage
import extensions.loadInto
import extensions.loadNativeAd
import extensions.logEvent

import image.ImageLoader

import app.emoji.viewmodel.KitchenViewModel
import app.emoji.viewmodel.MixerViewModel
import app.emoji.ui.MergeIdeaClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MergeIdeaFragment : ViewBindingFragment<MergeIdeaFragmentBinding>() {

    /**
     * Stays null until a non-empty list arrives. An empty list leaves both this and the icons
     * unchanged.
     */
    @JvmField
    var item: EmojiKitchenItem? = null
    @JvmField
    val viewModel: Lazy<KitchenViewModel> = activityViewModel()
    /**
     * Scoped to the activity, the same scope MergeFragment uses.
     */
    @JvmField
    val mainViewModel: Lazy<MixerViewModel> = activityViewModel()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = MergeIdeaFragmentBinding.inflate(inflater, container, false)

    override fun setupViews() {
        logEvent("idea_show")
        // Bound to the view lifecycle, so each emitted list redraws all three icons, with its first
        // idea, only while the view exists.
        viewModel.value.result.observe(this.viewLifecycleOwner) { ideas ->
            ideas.firstOrNull()?.let { item = it; bindItem(it) }
        }

        binding.apply {
            // Each listener gets this fragment and an index from 0 to 2 that picks its action.
            buttonRandom.setOnClickListener(MergeIdeaClickListener(this@MergeIdeaFragment, 0))
            buttonApply.setOnClickListener(MergeIdeaClickListener(this@MergeIdeaFragment, 1))
            buttonBack.setOnClickListener(MergeIdeaClickListener(this@MergeIdeaFragment, 2))
        }

        // The system back press moves up one step in the navigation graph.
        backCallback {
            findNavController().navigateUp()
        }

        loadNativeAd(binding.nativeAdView)

    }

    /**
     * The two source images go through ImageLoader into icon1 and icon2, and the result goes
     * through the loadImage extension. The apply blocks only set the receiver, and binding must
     * still exist when this runs.
     */
    fun bindItem(item: EmojiKitchenItem) {
        binding.icon1.apply {
            ImageLoader.load(item.left).loadInto(binding.icon1)
        }

        binding.icon2.apply {
            ImageLoader.load(item.right).loadInto(binding.icon2)
        }

        binding.iconResult.apply {
            loadImage(item.url)
        }
    }


    companion object {
        const val DEFAULT_ID = 0
    }

}
