package com.ixlefen.merge.makeover.diy.mixer.funny.ui.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.collection.detail.CollectionDetailClickListener
import app.collection.detail.CollectionDetailRunnable
import app.collection.detail.DetailCollectionFragmentArgs
import app.dialogs.ViewBindingFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem
import databinding.FragmentDetailCollectionBinding
import image.ImageLoader
import extensions.AppExtensions
import app.emoji.viewmodel.EmptyViewModel

class DetailCollectionFragment : ViewBindingFragment<FragmentDetailCollectionBinding>() {

    /**
     * Set to true only when the result image has loaded successfully (CollectionDetailRunnable 2).
     * saveImage() checks it, so a save never runs before that load succeeds.
     */
    @JvmField
    var isResultLoaded = false

    private val args: DetailCollectionFragmentArgs by navArgs()
    private val emojiItem: EmojiKitchenItem by lazy { args.itemEmoji }
    private val detailViewModel by viewModels<EmptyViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDetailCollectionBinding {
        return FragmentDetailCollectionBinding.bind(inflater.inflate(R.layout.fragment_detail_collection, container, false))
    }

    override fun setupViews() {
        AppExtensions.logEvent(this, "collection_detail_show", null)

        emojiItem.let {
            // A successful load allows a later save and starts the glow turning behind the image.
            AppExtensions.loadImage(binding.iconResult, it.url) { success ->
                if (success) CollectionDetailRunnable(this, 2).run()
            }
            AppExtensions.loadSvg(ImageLoader.load(it.left), binding.icon1)
            AppExtensions.loadSvg(ImageLoader.load(it.right), binding.icon2)
        }
        // Save and Share stay hidden until this callback runs, 1 s later.
        AppExtensions.runWithDelay(this) {
            binding.buttonSave.isVisible = true
            binding.buttonShare.isVisible = true
        }
        AppExtensions.backCallback(this, CollectionDetailRunnable(this, 0))
        binding.buttonSave.setOnClickListener(CollectionDetailClickListener(this, 0))
        binding.buttonShare.setOnClickListener(CollectionDetailClickListener(this, 1))

        AppExtensions.loadNativeAd(this, binding.nativeAdView)
    }

    fun saveImage() {
        // The bitmap comes from the drawable on screen, so both the load flag and a non-null
        // drawable are needed.
        if (isResultLoaded && binding.iconResult.drawable != null) {
            val url = emojiItem.url
            val bitmap = binding.iconResult.drawable.toBitmap()
            // The url is trimmed before it is passed along. Both success and failure are reported
            // through callbacks, which toast on the UI thread.
            detailViewModel.saveImage(url.trim(), bitmap, CollectionDetailRunnable(this, 4), CollectionDetailRunnable(this, 5))
            return
        }

        // Shown when nothing has loaded yet.
        val application = MainApplication.instance!!
        Toast.makeText(
            application, getString(R.string.wait_then_try_again_notification), Toast.LENGTH_SHORT
        ).show()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
