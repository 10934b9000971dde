package app.ratedialog

import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.j_2
import app.databinding.CategoryEmojiBinding
import com.bumptech.glide.f_2
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.google.android.material.textview.MaterialTextView
import com.valvarex.ratingdialog.emoji.EmojiRatingBar
import x8.g_2
import zd.a_2

/**
 * A bottom sheet that asks the user to rate the app with an emoji rating bar.
 */
class RateAppDialogFragment  : g_2(), View.OnClickListener {

    /**
     * Only a rating of exactly 5 invokes the high listener; every other rating, including 0,
     * invokes the low one. Both listeners are optional.
     */
    var onRateLowListener: a_2? = null
    var onRateHighListener: a_2? = null
    var onDismissListener: a_2? = null

    var binding: CategoryEmojiBinding? = null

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
    override fun j(fragmentManager: FragmentManager, tag: String?) {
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
                n?.dismiss()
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
        val buttonRateApp = f_2.p(R.id.buttonRateApp, inflate) as TextView?
        if (buttonRateApp != null) {
            id = R.id.ratingBar
            val ratingBar = f_2.p(R.id.ratingBar, inflate) as EmojiRatingBar?
            if (ratingBar != null) {
                id = R.id.textAppName
                val textAppName = f_2.p(R.id.textAppName, inflate) as MaterialTextView?
                if (textAppName != null) {
                    val root = inflate as LinearLayout
                    binding = CategoryEmojiBinding(root, buttonRateApp, ratingBar, textAppName)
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
        (binding!!.ratingBar as EmojiRatingBar).setOnRateListener(j_2(this, 10))
        (binding!!.buttonRateApp as TextView).setOnClickListener(this)
    }
}
