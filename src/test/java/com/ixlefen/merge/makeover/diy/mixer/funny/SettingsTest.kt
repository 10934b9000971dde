/*
 * Checks the settings screen under Robolectric: its outgoing share, feedback and policy intents,
 * which rating dialog k3_2's is_using_rate_app_emoji picks, where one or five stars lead, and the
 * exit dialog with its analytics events. openSettings goes from home through the settings button.
 * rate works the same way in both dialogs because they share star ids. Started intents are read
 * back in order from the shadow activity. SHARE_PREF is cleared between the two dialog passes so a
 * rating from the first pass does not carry over.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import app.dialogs.ExitDialogFragment
import com.google.android.gms.internal.measurement.k3_2
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.dialogs.RateAppDialogFragment as StarRateDialog
import app.ratedialog.RateAppDialogFragment as EmojiRateSheet

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val app = AppReset()

    private fun openSettings(): MainActivity {
        val activity = launchToHome()
        activity.click(R.id.buttonSetting, 0.5)
        assertEquals(R.id.settingsFragment, activity.navController.currentDestination!!.id)
        return activity
    }

    /**
     * Each call removes the intent it returns, so successive calls read the started intents one by
     * one.
     */
    private fun MainActivity.nextIntent(): Intent = shadowOf(this).nextStartedActivity

    /**
     * KEY_HAS_RATE_APP in SHARE_PREF, false when it was never written.
     */
    private fun MainActivity.hasRated() =
        getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE).getBoolean("KEY_HAS_RATE_APP", false)

    /** Taps Settings' rate button, then [stars] in the dialog it opened and its rate button; gives the dialog. */
    private fun MainActivity.rate(stars: Int): DialogFragment {
        click(R.id.buttonRateApp, 0.5)
        // The dialog is taken as the last child fragment of the current screen, so the helper
        // works for either dialog type.
        val dialog = screen.childFragmentManager.fragments.last() as DialogFragment
        val view = dialog.requireView()
        // Stars are found by resource name, so rate3 resolves to the id named rate3 in whichever
        // dialog is showing. The submit button is buttonRate in the star dialog and buttonRateApp
        // in the emoji sheet.
        view.findViewById<View>(resources.getIdentifier("rate$stars", "id", packageName))!!.performClick()
        view.findViewById<View>(if (dialog is StarRateDialog) R.id.buttonRate else R.id.buttonRateApp)!!.performClick()
        runFor(0.5)
        // In both dialogs, submitting must remove the dialog.
        assertFalse(dialog.isAdded)
        return dialog
    }

    @Test
    fun shareFeedbackPolicyAndBackDoTheirJobs() {
        val activity = openSettings()
        activity.click(R.id.buttonShareApp, 0.2)
        val chooser = activity.nextIntent()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", send.action to send.type)
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT))
        // trimStart lets the shared text begin with blank space before the invitation.
        assertEquals("I would like invite you to download this app\n\n" +
            "https://play.google.com/store/apps/details?id=${activity.packageName}", send.getStringExtra(Intent.EXTRA_TEXT)!!.trimStart())

        activity.click(R.id.buttonFeedback, 0.2)
        val mail = activity.nextIntent()
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals("Feedback: Emoji Merge", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        activity.click(R.id.buttonPolicy, 0.2)
        val policy = activity.nextIntent()
        assertEquals(Intent.ACTION_VIEW to "https://policy.example/privacy-policy.php", policy.action to policy.dataString)

        activity.click(R.id.buttonBack, 0.5)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun rateOpensTheEmojiSheetOrTheStarDialogAsTheFlagSays() {
        k3_2.values["is_using_rate_app_emoji"] = "true"
        val activity = openSettings()
        activity.click(R.id.buttonRateApp, 0.5)
        // single also checks that no other child fragment is open.
        assertTrue(activity.screen.childFragmentManager.fragments.single() is EmojiRateSheet)
        k3_2.values["is_using_rate_app_emoji"] = "false"
        // Settings is opened afresh after the flag changes, and the dialog type is checked on that
        // new screen.
        val settings = openSettings()
        settings.click(R.id.buttonRateApp, 0.5)
        assertTrue(settings.screen.childFragmentManager.fragments.single() is StarRateDialog)
    }

    /** Both dialogs: five goes to the store (the emoji sheet's in-app review falls back to it here, with no Play Store), one to the feedback mail. */
    @Test
    fun fiveStarsGoToTheStoreAndOneToTheFeedbackMail() {
        for (flag in listOf("false", "true")) {
            k3_2.values["is_using_rate_app_emoji"] = flag
            val activity = openSettings()
            activity.rate(1)
            // One star sends the feedback mail and already counts as rated.
            assertEquals("mailto:", activity.nextIntent().dataString)
            assertTrue(activity.hasRated())
            activity.rate(5)
            assertEquals("market://details?id=${activity.packageName}", activity.nextIntent().dataString)
            // commit writes synchronously, so the second pass starts with no rated flag.
            activity.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE).edit().clear().commit()
        }
    }

    @Test
    fun exitDialogStaysOnNoAndClosesTheAppOnYes() {
        val activity = launchToHome()
        // Events are cleared after launch so only the dialog's events remain. The filter keeps the
        // exit_ ones in the order they were logged.
        FirebaseAnalytics.events.clear()
        // Each show runs the clock so the dialog's view exists before its buttons are looked up.
        fun show() = ExitDialogFragment().also { it.show(activity.screen.childFragmentManager, null); runFor(0.5) }
        val first = show()
        first.requireView().findViewById<View>(R.id.buttonNo)!!.performClick()
        runFor(0.5)
        assertFalse(first.isAdded)
        assertFalse(activity.isFinishing)
        // Yes finishes the activity at once, with no clock run before the check.
        show().requireView().findViewById<View>(R.id.buttonYes)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(listOf("exit_dialog_show", "exit_dialog_click_no", "exit_dialog_show", "exit_dialog_click_yes"),
            FirebaseAnalytics.events.map { it.name }.filter { it.startsWith("exit_") })
    }
}
