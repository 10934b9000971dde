/*
 * Dialog with No and Yes buttons that logs exit_dialog_show when set up and loads a native ad.
 * Inflation, window styling and sizing come from ViewBindingDialogFragment.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentExitDialogBinding
import extensions.AppExtensions

class ExitDialogFragment : ViewBindingDialogFragment<FragmentExitDialogBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExitDialogBinding {
        return FragmentExitDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Runs from onViewCreated after inflateBinding has set binding, so these !! reads succeed.
     */
    override fun setupViews() {
        AppExtensions.logEvent(this, "exit_dialog_show", null)
        binding!!.buttonNo.setOnClickListener(ExitDialogClickListener(this, 0))
        binding!!.buttonYes.setOnClickListener(ExitDialogClickListener(this, 1))
        AppExtensions.loadNativeAd(this, binding!!.nativeAdView)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

}
