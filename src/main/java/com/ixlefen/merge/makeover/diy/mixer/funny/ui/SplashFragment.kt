/*
 * Shows the splash animation, then hands start-up to initSplash: setupViews wraps loadInitialData
 * in an ActivityCallbackTask passed to k3_2(5).h, and loadInitialData launches initSplash on the
 * main thread.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.gamehelper.ActivityCallbackTask
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.google.android.gms.internal.measurement.k3_2
import app.dialogs.initSplash
import app.dialogs.ViewBindingFragment
import databinding.SplashBinding
import extensions.loadImage
import extensions.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashFragment : ViewBindingFragment<SplashBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): SplashBinding {
        return SplashBinding.inflate(inflater, group, false)
    }

    override fun setupViews() {
        logEvent("splash_show", null)
        binding.gifEmoji.loadImage(drawableId = R.drawable.gif_emoji_splash)
        // Nothing is scheduled when no activity is attached.
        activity?.let { activity ->
            k3_2(5).h(ActivityCallbackTask(activity) {
                loadInitialData(activity)
            })
        }
    }

    fun loadInitialData(activity: FragmentActivity) {
        // The new scope is not tied to this fragment's lifecycle, so leaving the screen does not
        // cancel initSplash.
        CoroutineScope(Dispatchers.Main).launch { initSplash(activity, this@SplashFragment) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
