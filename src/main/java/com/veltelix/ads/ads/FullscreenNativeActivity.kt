/*
 * Shows a NativeAdsFragment in the flContent container and passes it the placement and mode
 * strings taken from the intent extras. While that fragment is on screen, each finished touch
 * schedules a NativeAdsRunnable on the main thread 100 ms later, and the touch is still dispatched
 * as usual.
 */
package com.veltelix.ads.ads

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import n6.NativeAdsFragment
import n6.NativeAdsRunnable

class FullscreenNativeActivity : AppCompatActivity() {
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.flContent)
        if (currentFragment is NativeAdsFragment) {
            if (event.action == MotionEvent.ACTION_UP) {
                Handler(Looper.getMainLooper()).apply {
                    // A post happens only on ACTION_UP, so one tap posts one runnable, and each
                    // new Handler feeds the same main-looper queue.
                    postDelayed(NativeAdsRunnable(currentFragment, 1), 100)
                }
            }
        }
        // The event is always passed on, so scheduling the runnable never consumes the touch.
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fullscreen_native)

        // A missing bundle or key becomes an empty string, so the fragment arguments always hold
        // both keys.
        val mPlacement: String = intent.extras?.getString("BUNDLE_PLACEMENT_KEY") ?: ""
        val mMode: String = intent.extras?.getString("BUNDLE_MODE_KEY") ?: ""
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()

        val fragment = NativeAdsFragment()
        val args = Bundle()
        args.putString("BUNDLE_PLACEMENT_KEY", mPlacement)
        args.putString("BUNDLE_MODE_KEY", mMode)
        fragment.arguments = args
        // Replace removes any fragment already in flContent before adding the new one.
        ft.replace(R.id.flContent, fragment, null)
        ft.commit()
    }
}
