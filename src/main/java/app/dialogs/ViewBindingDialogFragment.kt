/*
 * Base dialog fragment whose final lifecycle methods inflate the subclass binding and make the
 * window transparent and untitled. They call setupViews once the view exists, size the window to
 * full width on resume and drop the binding on destroy. Subclasses supply only inflateBinding and
 * setupViews.
 */
package app.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A [DialogFragment] that reduces boilerplate when using [ViewBinding]s.
 */
abstract class ViewBindingDialogFragment<VB : ViewBinding> : DialogFragment() {

    /**
     * Null before onCreateView and after onDestroy, and set in between.
     */
    var binding: VB? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun setupViews()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has stored binding, so setupViews may read it with !!.
        setupViews()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding!!.root
    }

    final override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    final override fun onResume() {
        super.onResume()
        // The dialog window exists by resume, so the width and height set here take effect.
        val layoutParams = this.dialog?.window?.attributes
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.dialog?.window?.attributes = layoutParams
        }
    }
}
