/*
 * Shows a native ad inside a dialog with a close button, building its view binding by hand from
 * the inflated layout and failing fast if a required view is absent.
 */
package app.emoji.ui

import androidx.viewbinding.ViewBindings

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
        const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): NativeRecommendBinding {
        val root = inflater.inflate(R.layout.fragment_native_recommend_dialog, container, false)
        // missingId always holds the id being checked next, so the exception below names the first
        // view that was not found.
        var missingId = R.id.background
        if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.background) != null) {
            missingId = R.id.buttonClose
            val buttonClose = ViewBindings.findChildViewById<ImageView>(root, R.id.buttonClose)
            if (buttonClose != null) {
                missingId = R.id.cardViewAds
                // This card must exist in the layout, but it is not stored in the binding.
                if (ViewBindings.findChildViewById<MaterialCardView>(root, R.id.cardViewAds) != null) {
                    missingId = R.id.nativeAdView
                    val nativeAdView = ViewBindings.findChildViewById<NativeAdView>(root, R.id.nativeAdView)
                    if (nativeAdView != null) {
                        return NativeRecommendBinding(
                            root as ConstraintLayout,
                            buttonClose,
                            nativeAdView
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null, giving an error that names that view's
        // resource.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        // Uses binding!!, so it throws if called before a binding exists.
        binding!!.buttonClose.setOnClickListener {
            dismiss()
        }
        // The ad loads after the close listener is set, so the dialog can be dismissed while the
        // ad is still loading.
        AppExtensions.loadNativeAd(this, binding!!.nativeAdView)
    }
}
