package com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem

import app.dialogs.ViewBindingFragment

import databinding.MergeIdeaFragmentBinding

import extensions.addBackCallback
import extensions.loadImage
import extensions.loadInto
import extensions.loadNativeAd
import extensions.logEvent

import image.ImageLoader

import app.emoji.viewmodel.KitchenViewModel
import app.emoji.viewmodel.MixerViewModel

class MergeIdeaFragment : ViewBindingFragment<MergeIdeaFragmentBinding>() {

    private var item: EmojiKitchenItem? = null
    /**
     * Scoped to the activity, so the last result survives navigating away and back.
     */
    private val viewModel: KitchenViewModel by viewModels({ requireActivity() })
    /**
     * Scoped to the parent fragment, the same scope MergeFragment uses.
     */
    private val mainViewModel: MixerViewModel by viewModels({ requireParentFragment() })

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = MergeIdeaFragmentBinding.inflate(inflater, container, false)

    override fun setupViews() {
        logEvent("idea_show")
        // Bound to the view lifecycle, so each emitted result redraws all three icons only while
        // the view exists.
        viewModel.result.observe(this.viewLifecycleOwner, ::bindItem)

        binding.apply {
            buttonRandom.setOnClickListener { viewModel.random() }
            buttonApply.setOnClickListener { viewModel.apply() }
            buttonBack.setOnClickListener { findNavController().navigateUp() }
        }

        addBackCallback(this, {
            findNavController().navigateUp()
        })

        loadNativeAd(binding.nativeAdView)

    }

    /**
     * The two source emojis go through ImageLoader, and the merged result uses loadImage.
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
