/*
 * Pause dialog for a challenge that styles itself from theme, wires the continue button and loads
 * a native ad into its card. theme must be set before setupViews runs, because that is the only
 * place it is read. The companion's isShowing flag becomes true after show and false after
 * dismissal, so other code can check whether a pause dialog is open.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.dialogs.ActionClickListener
import app.dialogs.ViewBindingDialogFragment
import extensions.loadNativeAd
import com.veltelix.ads.NativeAdView
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import androidx.core.content.ContextCompat
import bindings.PauseChallengeBinding

class PauseChallengeDialog : ViewBindingDialogFragment<PauseChallengeBinding>() {
    var onDismissed: (() -> Unit)? = null

    /**
     * A value of 1 gives the yellow styling and 2 gives the purple-and-white styling. Any other
     * value keeps the layout's default backgrounds and colours.
     */
    @JvmField
    var theme: Int = 1

    companion object {
        /**
         * Lives on the companion, so it is shared by every instance. If two dialogs were shown,
         * the first one dismissed would clear it.
         */
        var isShowing = false

        const val DEFAULT_FLAG = false

    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        isShowing = true
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): PauseChallengeBinding {
        return PauseChallengeBinding.inflate(layoutInflater, viewGroup, false)

    }

    override fun setupViews() {
        when (theme) {
            1 -> {
                binding!!.background.setBackgroundResource(R.drawable.bg_dialog_game_pause_yellow)
                binding!!.textTitle.setBackgroundResource(R.drawable.bg_brown_button)
                binding!!.cardViewAds.setCardBackgroundColor(
                    ContextCompat.getColor(
                        MainApplication.instance!!, R.color.yellow_ffce55))
                binding!!.cardViewAds.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#FFEAB5")))
            }
            2 -> {
                binding!!.background.setBackgroundResource(R.drawable.bg_dialog_game_pause_purple_and_white)
                binding!!.textTitle.setBackgroundResource(R.drawable.bg_purple_button)
                binding!!.cardViewAds.setCardBackgroundColor(ContextCompat.getColor(MainApplication.instance!!, R.color.white))
                binding!!.cardViewAds.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#D9B6FF")))
            }
        }
        binding!!.buttonContinue.setOnClickListener(ActionClickListener(this, 2))
        val nativeAdView: NativeAdView = binding!!.nativeAdView
        loadNativeAd(nativeAdView)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal but before isShowing is reset, so the callback still sees
        // the flag as true.
        onDismissed?.invoke()
        isShowing = false
    }
}
