package app.emoji.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.veltelix.ads.NativeAdView
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.google.android.material.card.MaterialCardView
import app.dialogs.ViewBindingDialogFragment
import databinding.NativeRecommendBinding
import extensions.AppExtensions

class NativeRecommendDialog : ViewBindingDialogFragment<NativeRecommendBinding>() {
    companion object {
        val initialIndex: Int = 0
    }

    /**
     * Views are checked in layout order. missingId always holds the first one not found, so the
     * exception names it.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NativeRecommendBinding {
        val root = inflater.inflate(R.layout.fragment_native_recommend_dialog, container, false)
        var missingId = R.id.background
        // background and cardViewAds are only required to exist; the binding does not keep them.
        if (com.bumptech.glide.f_2.p(R.id.background, root) as ConstraintLayout? != null) {
            missingId = R.id.buttonClose
            val buttonClose = com.bumptech.glide.f_2.p(R.id.buttonClose, root) as ImageView?
            if (buttonClose != null) {
                missingId = R.id.cardViewAds
                if (com.bumptech.glide.f_2.p(R.id.cardViewAds, root) as MaterialCardView? != null) {
                    missingId = R.id.nativeAdView
                    val nativeAdView = com.bumptech.glide.f_2.p(R.id.nativeAdView, root) as NativeAdView?
                    if (nativeAdView != null) {
                        // The layout root must be a ConstraintLayout or this cast fails.
                        return NativeRecommendBinding(
                            root as ConstraintLayout,
                            buttonClose,
                            nativeAdView
                        )
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // Closing only dismisses the dialog; nothing else is done on close.
        binding.buttonClose.setOnClickListener {
            dismiss()
        }
        AppExtensions.loadNativeAd(this, binding.nativeAdView)
    }
}
