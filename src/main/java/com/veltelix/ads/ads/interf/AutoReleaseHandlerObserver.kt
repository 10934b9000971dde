/*
 * Clears every pending callback and message of the given Handler when the observed lifecycle stops
 * or is destroyed, since a null token matches them all.
 */
package com.veltelix.ads.ads.interf

import android.os.Handler
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

@Keep
class AutoReleaseHandlerObserver(private val handler: Handler) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Stop runs before destroy, so destroy only clears work posted after the stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        handler.removeCallbacksAndMessages(null)
    }
}
