/*
 * Dialog with one update button wired to ActionClickListener with code 0, built on
 * ViewBindingDialogFragment.
 */
package app.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentRequireUpdateDialogBinding

class RequireUpdateDialogFragment : ViewBindingDialogFragment<FragmentRequireUpdateDialogBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRequireUpdateDialogBinding {
        return FragmentRequireUpdateDialogBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        binding!!.buttonUpdate.setOnClickListener(ActionClickListener(this, 0))
        // Back presses and outside touches no longer dismiss it, leaving the button as the way to
        // act.
        isCancelable = false
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
