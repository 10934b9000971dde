package com.ixlefen.merge.makeover.diy.mixer.funny.ui.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.collection.detail.DetailCollectionFragmentArgs
import app.dialogs.ViewBindingFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem
import databinding.FragmentDetailCollectionBinding
import image.ImageLoader
import util.AppExtensions
import app.emoji.viewmodel.EmptyViewModel

class DetailCollectionFragment : ViewBindingFragment<FragmentDetailCollectionBinding>() {

    /**
     * Set to true only when the result image has loaded successfully. saveImage() checks it, so a
     * save never runs before that load succeeds.
     */
    private var hasPendingSave = false

    private val args: DetailCollectionFragmentArgs by navArgs()
    private val emojiItem: EmojiKitchenItem by lazy { args.item }
    private val detailViewModel by viewModels<EmptyViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDetailCollectionBinding {
        return FragmentDetailCollectionBinding.bind(inflater.inflate(R.layout.fragment_detail_collection, container, false))
    }

    override fun setupViews() {
        AppExtensions.logEvent(this, "collection_detail_show", null)

        (emojiItem).let {
            // The callback's success flag decides whether a later save is allowed.
            AppExtensions.loadImage(binding.iconResult, it.url) { success ->
                hasPendingSave = success
            }
            AppExtensions.loadInto(ImageLoader.parse(it.left), binding.icon1)
            AppExtensions.loadInto(ImageLoader.parse(it.right), binding.icon2)
        }
        // Save and Share stay hidden until this callback runs.
        AppExtensions.onDetailReady(this) {
            binding.buttonSave.isVisible = true
            binding.buttonShare.isVisible = true
        }
        AppExtensions.handleBackPress(this) {
            findNavController().popBackStack()
        }
        binding.buttonSave.setOnClickListener {
            saveImage()
        }
        binding.buttonShare.setOnClickListener {
            AppExtensions.shareImage(this, emojiItem.url)
        }

        AppExtensions.loadNativeAd(this, binding.nativeAdView)
    }

    fun saveImage() {
        // The bitmap comes from the drawable on screen, so both the load flag and a non-null
        // drawable are needed.
        if (hasPendingSave && binding.iconResult.drawable != null) {
            val url = emojiItem.url
            val bitmap = binding.iconResult.drawable.toBitmap()
            // The url is trimmed before it is passed along. Both success and failure are reported
            // through callbacks.
            detailViewModel.saveImage(url.trim(), bitmap, {
                AppExtensions.notifyImageSavedToGallery()
            }, {
                val application = MainApplication.instance!!
                Toast.makeText(
                    application, getString(R.string.wait_then_try_again_notification), Toast.LENGTH_SHORT
                ).show()
            })
            return
        }

        // Shown when nothing has loaded yet, with the same message as a failed save.
        val application = MainApplication.instance!!
        Toast.makeText(
            application, getString(R.string.wait_then_try_again_notification), Toast.LENGTH_SHORT
        ).show()
    }
}
