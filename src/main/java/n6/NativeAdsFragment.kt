/*
 * Shows a full-screen native ad and times when it may be closed. onCreateView keeps the binding,
 * and onViewCreated loads the ad and starts a countdown whose ticks write the seconds left and
 * reveal the close button. onDestroyView cancels the countdown before dropping the binding.
 */
package n6

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.AdLoaderHelper
import config.RemoteConfig
import i9.FullNativeAdsBinding
import l8.ButtonClickListener
import v9.Countdown

/**
 * The full-screen native ad of FullscreenNativeActivity: the ad of the placement it is given
 * (BUNDLE_PLACEMENT_KEY), a countdown of ads_full_second seconds, and the close button, which shows once
 * ads_full_delay seconds are left, or once the ad is touched.
 */
class NativeAdsFragment : Fragment() {
    private var binding: FullNativeAdsBinding? = null
    private var countdown: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FullNativeAdsBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val views = binding ?: return
        val activity = requireActivity()
        val placement = requireArguments().getString("BUNDLE_PLACEMENT_KEY").orEmpty()
        AdLoaderHelper.getInstance(activity).showNative(activity, views.fullNativeAdsLayout, placement)
        views.buttonTurnOff.setOnClickListener(ButtonClickListener(activity, 1))
        views.buttonTurnOff.visibility = View.GONE
        val delay = RemoteConfig().getLong("ads_full_delay") ?: 0L
        countdown = object : Countdown((RemoteConfig().getLong("ads_full_second") ?: 0L) * 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds come from integer division, so 4999 ms left shows 4. With
                // ads_full_delay 5 the button appears on the first tick showing 5 or less. A
                // missing delay (0) waits for a tick at 0 or onFinish.
                val secondsLeft = millisUntilFinished / 1000
                binding?.textViewCount?.text = secondsLeft.toString()
                if (secondsLeft <= delay) showCloseButton()
            }

            override fun onFinish() = showCloseButton()
        }.start()
    }

    fun showCloseButton() {
        binding?.buttonTurnOff?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // Cancelled first so no further tick writes to a view that is going away.
        countdown?.cancel()
        binding = null
        super.onDestroyView()
    }
}
