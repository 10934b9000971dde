/*
 * Checks the home screen after a real launch of MainActivity. launchToHome builds the activity,
 * expects the splash destination, and runs 3 s until home shows. The tests drive home's buttons
 * through the NavController, and set entries in k3_2.values before launch to turn the game feature
 * off or require an update. One test checks that home queues the daily unique work and that the
 * work posts its reminder on the common channel once notifications are allowed.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny

import android.Manifest
import android.app.NotificationManager
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.dialogs.RequireUpdateDialogFragment
import com.google.android.gms.internal.measurement.k3_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.HomeFragment
import com.veltelix.notification.DailyWorker
import notification.NotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @get:Rule
    val app = AppReset()

    private fun launchToHome(): MainActivity {
        // setup() creates, starts and resumes the activity, so the splash is the current
        // destination straight away.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(R.id.splashFragment, activity.navController.currentDestination!!.id)
        runFor(3.0)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        return activity
    }

    @Test
    fun splashLeadsToHomeOnce() {
        // Earlier events are cleared, so each show event must appear exactly once from this
        // launch.
        FirebaseAnalytics.events.clear()
        val activity = launchToHome()
        // One more second after home shows, to catch any repeated show event.
        runFor(1.0)
        assertEquals(listOf("splash_show", "home_show"),
            FirebaseAnalytics.events.map { it.name }.filter { it.endsWith("_show") })
        // The splash left the back stack: back from home has nowhere to go but out.
        assertNull(activity.navController.previousBackStackEntry)
    }

    @Test
    fun eachHomeButtonLandsOnItsScreen() {
        val activity = launchToHome()
        for ((button, destination) in listOf(R.id.buttonMerge to R.id.mergerFragment,
                R.id.buttonGame to R.id.listChallengeFragment, R.id.buttonCollection to R.id.collectionFragment,
                R.id.buttonSetting to R.id.settingsFragment)) {
            activity.findViewById<View>(button)!!.performClick()
            runFor(0.5)
            assertEquals(destination, activity.navController.currentDestination!!.id)
            // Popping returns to home, so the next button is on screen.
            activity.navController.popBackStack()
            runFor(0.5)
        }
    }

    @Test
    fun gameButtonShowsTheMessageWhenTheFeatureIsOff() {
        // Set before launch, so the flag is in place when home opens.
        k3_2.values["is_open_game_feature"] = "false"
        val activity = launchToHome()
        activity.findViewById<View>(R.id.buttonGame)!!.performClick()
        runFor(0.5)
        // The click doesn't navigate; home stays and a toast explains.
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        assertEquals(activity.getString(R.string.feature_unavailable_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dailyWorkIsQueuedAndPostsTheReminder() {
        // Set before launch, so home starts as a first launch.
        HomeFragment.isFirstLaunch = true
        // Granted up front, so posting the notification isn't refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = launchToHome()
        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(NotificationHelper.DAILY_WORK).get()
        // Exactly one work entry under the unique name, and it isn't cancelled.
        assertEquals(1, work.size)
        assertTrue(work[0].state != WorkInfo.State.CANCELLED)
        val manager = activity.getSystemService(NotificationManager::class.java)
        // Awaited, since the worker posts the notification after launch.
        val posted = awaitValue { shadowOf(manager).getNotification(DailyWorker.NOTIFICATION_ID) }
        assertEquals("common", posted.channelId)
        assertEquals(activity.getString(R.string.notification_text),
            shadowOf(posted).contentText.toString())
    }

    @Test
    fun updateDialogShowsOnlyForAnotherRequiredVersion() {
        k3_2.values["is_required_update"] = "true"
        k3_2.values["version_name_update"] = "1.6.10"
        // With the update required, the first version value shows no dialog, while a different
        // value shows it; each check launches a new activity so the values are read at startup.
        assertNull(updateDialog(launchToHome()))
        k3_2.values["version_name_update"] = "1.7.0"
        assertTrue(updateDialog(launchToHome())!!.isVisible)
    }

    /**
     * Looks among the current screen's child fragments; null when no update dialog is there.
     */
    private fun updateDialog(activity: MainActivity) =
        activity.screen.childFragmentManager.fragments.filterIsInstance<RequireUpdateDialogFragment>().firstOrNull()
}
