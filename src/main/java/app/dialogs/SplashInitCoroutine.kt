/*
 * After a two-second wait, wraps a DeferredRunnable for the splash fragment in an
 * ActivityCallbackTask and a OnceRunnable. It then passes that, the default RemoteConfigManager
 * and the activity to a RemoteConfigTask, which goes to k3_2's h.
 */
package app.dialogs

import android.app.Activity
import app.ads.AdLoaderHelper
import app.gamehelper.ActivityCallbackTask
import app.gamehelper.DeferredRunnable
import app.gamehelper.OnceRunnable
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.RemoteConfigTask
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.SplashFragment
import com.google.android.gms.internal.measurement.k3_2
import kotlinx.coroutines.delay

internal suspend fun initSplash(activity: Activity, fragment: SplashFragment) {
    // Suspends without blocking the thread; if the caller is cancelled here, the rest is skipped.
    delay(2000L)

    val callback = DeferredRunnable(fragment, 18)

    AdLoaderHelper.getDefault(activity)

    val task = OnceRunnable(ActivityCallbackTask(activity, callback, 1))

    val remoteConfig = RemoteConfigManager.getDefaultInstance(activity)

    val taskRunner = k3_2(5)
    taskRunner.h(RemoteConfigTask(taskRunner, remoteConfig, activity, task))
}
