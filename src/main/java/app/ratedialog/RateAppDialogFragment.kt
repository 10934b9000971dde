package app.ratedialog

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.databinding.BottomSheetFragmentRateAppEmojiBinding
import androidx.viewbinding.ViewBindings
import com.bg.common.rate.EmojiRatingBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.google.android.material.textview.MaterialTextView

/**
 * A bottom sheet that asks the user to rate the app with an emoji rating bar.
 */
class RateAppDialogFragment  : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Only a rating of exactly 5 invokes the high listener; every other rating, including 0,
     * invokes the low one. Both listeners are optional.
     */
    var onRateLowListener: (() -> Unit)? = null
    var onRateHighListener: (() -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    var binding: BottomSheetFragmentRateAppEmojiBinding? = null

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Adds the DialogFragment in a transaction committed with state loss allowed.
     * An [IllegalStateException] is only printed.
     *
     * @param fragmentManager The [androidx.fragment.app.FragmentManager] to which the DialogFragment will be attached.
     * @param tag             The tag for this fragment, as per [FragmentTransaction.add].
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        try {
            val ft = fragmentManager.beginTransaction()
            ft.add(this, tag)
            // Unlike commit, this does not throw after the host has saved its state, but the added
            // dialog may then be missing from the restored state.
            ft.commitAllowingStateLoss()
        } catch (ise: IllegalStateException) {
            ise.printStackTrace()
        }

    }

    /**
     * Handles {@link View.OnClickListener} events, dispatching the appropriate
     * completion path based on the rating given.
     *
     * @param view the view that is being clicked
     */
    override fun onClick(view: View?) {
        if (view != null) {
            if (view.id == R.id.buttonRateApp) {
                // binding is set before onCreateView returns, so it is non-null once the view
                // exists.
                if ((binding!!.ratingBar as EmojiRatingBar).rating == 5F) {
                    onRateHighListener?.invoke()
                } else {
                    onRateLowListener?.invoke()
                }
                // Both rate listeners run before the sheet is dismissed.
                dialog?.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.bottom_sheet_fragment_rate_app_emoji, container, false)

        // id follows the view being looked up, so the exception names the first required view that
        // is missing.
        var id = R.id.buttonRateApp
        val buttonRateApp = ViewBindings.findChildViewById<View>(inflate, R.id.buttonRateApp) as TextView?
        if (buttonRateApp != null) {
            id = R.id.ratingBar
            val ratingBar = ViewBindings.findChildViewById<View>(inflate, R.id.ratingBar) as EmojiRatingBar?
            if (ratingBar != null) {
                id = R.id.textAppName
                val textAppName = ViewBindings.findChildViewById<View>(inflate, R.id.textAppName) as MaterialTextView?
                if (textAppName != null) {
                    val root = inflate as LinearLayout
                    binding = BottomSheetFragmentRateAppEmojiBinding(root, buttonRateApp, ratingBar, textAppName)
                    return root
                }
            }
        }
        // Reached only when a required view is absent from the inflated layout.
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass has handled the dismissal, whatever caused it.
        onDismissListener?.invoke()
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * Sets the rate listener on the rating bar and this fragment as click listener of the rate button.
     *
     * @param view               the View being created
     * @param savedInstanceState previously saved state, otherwise null
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreateView either sets binding or throws, so binding is non-null here.
        super.onViewCreated(view, savedInstanceState)
        (binding!!.buttonRateApp as TextView).setOnClickListener(this)
    }
}
