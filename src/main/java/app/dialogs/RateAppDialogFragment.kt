/*
 * Rating dialog that manages its own binding. A click on buttonRate logs an event, sends a
 * five-star score to the store page of the running package and any lower score to
 * LowRatingHandler, then stores KEY_HAS_RATE_APP and dismisses. The window is styled in
 * onCreateView and sized to full width in onResume. onDismiss forwards to an optional callback.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import databinding.FragmentRateAppDialogBinding
import extensions.AppExtensions
import rating.LowRatingHandler

class RateAppDialogFragment : DialogFragment(), View.OnClickListener {
    var binding: FragmentRateAppDialogBinding? = null
    var onDismissCallback: (() -> Unit)? = null

    /**
     * Commits while allowing state loss, so a show after the host has saved its state is not
     * rejected. An IllegalStateException from add or commit is only printed, and the dialog does
     * not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@RateAppDialogFragment, tag)
                commitAllowingStateLoss()
            }
        } catch (ise: IllegalStateException) {
            ise.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.buttonRate.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentRateAppDialogBinding.inflate(inflater, container, false)
        // Requested here, before DialogFragment sets the view as the dialog's content, because
        // Window.requestFeature is refused once content exists.
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding!!.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal, including the one that onClick triggers.
        onDismissCallback?.invoke()
    }

    override fun onResume() {
        super.onResume()
        val layoutParams = this.dialog?.window?.attributes
        if (layoutParams != null) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.dialog?.window?.attributes = layoutParams
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null && id == R.id.buttonRate) {
            AppExtensions.logEvent(this, "rate_click_rate", null)
            // toInt truncates, so only a full 5.0 passes: 4.5 becomes 4 and goes to the low-rating
            // branch.
            if (binding!!.ratingBar.rating.toInt() > 4) {
                val context = activity
                if (context != null) {
                    try {
                        val installedPkg = context.packageName
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW)
                                .apply {
                                    data =
                                        Uri.parse("market://details?id=$installedPkg")
                                })
                    } catch (e: Exception) {
                        // A missing store app or any other start failure is only printed.
                        e.printStackTrace()
                    }
                }

            } else {
                activity?.let { LowRatingHandler.onLowRating(it, null) }
            }
            val instance = MainApplication.instance!!

            // Written after either branch, so any score marks the app as rated.
            instance.getSharedPreferences(
                "SHARE_PREF",
                Context.MODE_PRIVATE
            )
                .edit()
                .putBoolean("KEY_HAS_RATE_APP", true)
                .apply()
            this.dialog?.dismiss()
        }
    }
}
