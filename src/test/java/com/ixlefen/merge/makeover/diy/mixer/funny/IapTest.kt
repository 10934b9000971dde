/*
 * Checks the purchase screen against QonversionStandIn, which starts with no grants or
 * entitlements. Each test launches to home, navigates to the purchase screen and waits for the
 * offerings. Purchases and restores are driven by clicks. Their results are read from the dialog
 * message, the premium flag in SHARE_PREF, whether RemoteConfigManager still reports ads enabled,
 * and the destination. A SlackListener rule collects the message sent on a granted purchase.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import app.ads.AdLoaderHelper
import app.remoteconfig.RemoteConfigManager
import com.qonversion.android.sdk.QonversionStandIn
import com.qonversion.android.sdk.dto.entitlements.QEntitlement
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The purchase screen over the unpaid billing stand-in, opened from home through the app's NavController. */
@RunWith(RobolectricTestRunner::class)
class IapTest {

    @get:Rule
    val app = AppReset()

    @get:Rule
    val slack = SlackListener()

    @Before
    fun unpaid() {
        QonversionStandIn.reset()
        AdLoaderHelper.instance = null
    }

    /** Starts the app, lets the splash lead home, then opens the purchase screen and lets its offerings load. */
    private fun openPurchase() = launchToHome().also {
        it.navController.navigate(R.id.iapFragment)
        // 0.5 s for the offerings to load and the prices to fill in.
        runFor(0.5)
    }

    /**
     * Every click waits 0.5 s, so the billing result and its dialog land before the assertions.
     */
    private fun MainActivity.click(id: Int) {
        find<View>(id).performClick()
        runFor(0.5)
    }

    /**
     * Read from SHARE_PREF with false as the default, so an unwritten flag counts as not premium.
     */
    private val MainActivity.premium
        get() = getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE).getBoolean("KEY_IS_PREMIUM", false)

    /** The message of the dialog the screen showed last, which is then closed. */
    private fun shownMessage(): String = ShadowAlertDialog.getLatestAlertDialog().let {
        // Resetting clears the latest-dialog record once it is captured, so the next call only
        // sees a dialog shown afterwards.
        ShadowAlertDialog.reset()
        shadowOf(it).message.toString()
    }

    @Test
    fun screenShowsTheOfferingsWithTheirPrices() {
        val activity = openPurchase()
        // The progress layout is gone once the offerings have loaded.
        assertEquals(View.GONE, activity.find<View>(R.id.progressBarLayout).visibility)
        // The yearly line shows the full price; the weekly figure below comes from 29 / 52 ≈
        // 0.558, shown as $0.56, while 29.99 / 52 ≈ 0.577 would not give it.
        assertEquals("$29.99 for a year", activity.text(R.id.textViewPriceForYear))
        // 29.99 a year: its whole 29 units spread over 52 weeks
        assertEquals("$0.56/week", activity.text(R.id.textViewPrice1))
        assertEquals("$4.99/week", activity.text(R.id.textViewPrice2))
        assertEquals("$4.99 for a week", activity.text(R.id.textViewPriceForWeek))
        assertEquals(activity.getString(R.string.yearly_detail_text, "$29.99"), activity.text(R.id.textViewDetail))
    }

    @Test
    fun buyingUnpaidFailsAndLeavesPremiumOff() {
        val activity = openPurchase()
        // Tapping the second option's row checks its button and unchecks the first.
        activity.click(R.id.linearLayoutOptionIap2)
        assertTrue(activity.find<CompoundButton>(R.id.buttonOption2).isChecked)
        assertFalse(activity.find<CompoundButton>(R.id.buttonOption1).isChecked)
        activity.click(R.id.buttonPurchase)

        // After a failed purchase the progress layout is invisible rather than gone, and the
        // screen stays open.
        assertEquals(View.INVISIBLE, activity.find<View>(R.id.progressBarLayout).visibility)
        assertEquals(R.id.iapFragment, activity.navController.currentDestination!!.id)
        assertFalse(activity.premium)
        // Ads stay enabled while premium is off.
        assertTrue(RemoteConfigManager.getInstance(activity).isEnabled())
    }

    @Test
    fun grantedPurchaseStoresPremiumTurnsAdsOffAndPostsTheMessage() {
        // A grant for this product id makes the purchase end with an active entitlement.
        QonversionStandIn.grants["em_android_yearly1_trial"] = QEntitlement("em_premium", true)
        val activity = openPurchase()
        activity.click(R.id.buttonPurchase)

        assertEquals(activity.getString(R.string.successfully_purchased_text), shownMessage())
        assertTrue(activity.premium)
        // A successful purchase turns ads off and returns home.
        assertFalse(RemoteConfigManager.getInstance(activity).isEnabled())
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        // The message arrives asynchronously, so the first received one is awaited and parsed as
        // JSON.
        val message = JSONObject(awaitValue { slack.received.firstOrNull() })
        assertEquals("YOUR_CHANNEL_ID", message.getString("channel"))
        // The text is passed as the failure message, so a mismatch shows what was sent.
        assertTrue(message.getString("text"), message.getString("text").contains("product: em_android_yearly1_trial"))
    }

    @Test
    fun restoreReportsWhatItFinds() {
        val activity = openPurchase()
        activity.click(R.id.textViewRestore)
        // With no entitlements, restore reports an error.
        assertEquals(activity.getString(R.string.error_text), shownMessage())

        // An entitlement that isn't active leaves nothing to restore and premium stays off.
        QonversionStandIn.entitlements["em_premium"] = QEntitlement("em_premium", false)
        activity.click(R.id.textViewRestore)
        assertEquals(activity.getString(R.string.there_is_nothing_to_restore_text), shownMessage())
        assertFalse(activity.premium)
        assertEquals(R.id.iapFragment, activity.navController.currentDestination!!.id)

        // An active entitlement restores premium and returns home.
        QonversionStandIn.entitlements["em_premium"] = QEntitlement("em_premium", true)
        activity.click(R.id.textViewRestore)
        assertEquals(activity.getString(R.string.successfully_restored_text), shownMessage())
        assertTrue(activity.premium)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun policyLinkViewsThePolicyPageAndCloseGoesHome() {
        val activity = openPurchase()
        activity.click(R.id.textViewPolicy)
        // The policy link starts a view intent while the purchase screen stays.
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://policy.example/privacy-policy.php", policy.action to policy.dataString)
        assertEquals(R.id.iapFragment, activity.destination)
        // The back button closes the screen and lands on home.
        activity.click(R.id.buttonBack)
        assertEquals(R.id.homeFragment, activity.destination)
    }
}
