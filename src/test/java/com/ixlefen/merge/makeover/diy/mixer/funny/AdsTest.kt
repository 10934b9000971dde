/*
 * Robolectric tests of the ad flow through MainActivity: interstitial loading, showing and
 * fallback across ad units; banner and native placements with the house ad; the app-open ad on
 * return to the foreground; and the consent button and the full-consent check. Each test starts
 * from a freshly built activity with a hosting fragment. Shows and consent answers are read from
 * AdsStandIn, ConsentStandIn and FirebaseAnalytics.events.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import adsmanager.AdManagerInitializer
import ads.admob.AdMobInterstitial
import app.ads.AdLoaderHelper
import app.ads.ConsentHelper
import app.ads.util.AdsUtils
import app.remoteconfig.RemoteConfigManager
import app.remoteconfig.RemoteConfigTask
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdsStandIn
import com.google.android.gms.internal.measurement.k3_2
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.NativeAdView
import extensions.AppExtensions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @get:Rule
    val app = AppReset()

    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var fragment: Fragment

    @Before
    fun startWithAdsConfig() {
        AdsStandIn.reset()
        // Nulling the shared AdLoaderHelper and RemoteConfigManager instances makes each test
        // build its own, instead of reusing ones tied to an earlier test's activity.
        AdLoaderHelper.instance = null
        RemoteConfigManager.instance = null
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // A fragment added with no container gives the banner and native loaders a fragment to
        // work through.
        fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        // Runs the remote config task on the default manager at once, so its result is in place
        // before any test loads an ad.
        RemoteConfigTask(k3_2(5), RemoteConfigManager.getDefaultInstance(activity), activity, null).run()
    }

    @After
    fun resetStandIn() {
        // ConsentStandIn is cleared only here, so answers set by the consent test do not reach
        // later tests.
        AdsStandIn.reset()
        ConsentStandIn.reset()
    }

    /**
     * Runs the tasks already posted to the main looper, so ad callbacks finish before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun interstitialLoadsThenShowsAndTheContinuationRunsOnce() {
        val helper = AdLoaderHelper.getDefault(activity)
        var loaded = 0
        AdsUtils.loadAd(activity, helper, Runnable { loaded++ })
        idle()
        assertEquals(1, loaded)
        assertTrue(AdsUtils.isAdReady(activity))

        var continued = 0
        // One show must count once in AdsStandIn.shows and run the continuation once, leaving
        // isShowing false and lastShownTime set.
        AdsUtils.showAd(activity, Runnable { continued++ })
        idle()
        assertEquals(1, continued)
        assertEquals(1, AdsStandIn.shows)
        val state = helper.getAdState()
        assertFalse(state.isShowing)
        assertTrue(state.lastShownTime > 0)
        // Shown ads are replaced by a new load at once.
        assertTrue(AdsUtils.isAdReady(activity))

        // With nothing loaded, the continuation runs at once, and once.
        state.loadedAds.clear()
        AdsUtils.showAd(activity, Runnable { continued++ })
        idle()
        assertEquals(2, continued)
    }

    @Test
    fun interstitialWaterfallDropsAFailingUnitAndFillsFromTheNext() {
        // With the unit ending 1000000001 failing, the loaded full ad comes from the unit ending
        // 1000000002, so loading moves on to the next unit rather than stopping.
        AdsStandIn.failingUnits["ca-app-pub-0000000000000000/1000000001"] = 3
        val helper = AdLoaderHelper.getDefault(activity)
        AdsUtils.loadAd(activity, helper, Runnable {})
        idle()
        val ad = helper.getAdState().loadedAds["full"] as AdMobInterstitial
        assertEquals("ca-app-pub-0000000000000000/1000000002", ad.adUnitId)

        AdsStandIn.failingUnits["ca-app-pub-0000000000000000/1000000002"] = 3
        helper.getAdState().loadedAds.clear()
        var ended = 0
        // With both units failing, loadAd on the state still ends by calling its continuation
        // once, and no ad is left ready.
        helper.getAdState().loadAd(activity, "full", Runnable { ended++ })
        idle()
        assertEquals(1, ended)
        assertFalse(AdsUtils.isAdReady(activity))
    }

    @Test
    fun bannerShowsThePlaceholderAndItsContainerHidesWhenNothingLoads() {
        val container = FrameLayout(activity)
        AppExtensions.loadBanner(fragment, container)
        idle()
        val banner = container.getChildAt(0) as AdView
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(1, banner.childCount)

        // When both the AdMob banner unit and the /0000000/banner unit fail, the whole container
        // is hidden rather than left blank.
        AdsStandIn.failingUnits["ca-app-pub-0000000000000000/3000000001"] = 3
        AdsStandIn.failingUnits["/0000000/banner"] = 3
        val empty = FrameLayout(activity)
        AppExtensions.loadBanner(fragment, empty)
        idle()
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun nativeAdFillsTheViewAndTheHouseAdOpensTheStore() {
        val native = NativeAdView(activity, null)
        AppExtensions.loadNativeAd(fragment, native)
        idle()
        assertEquals("Stand-in app", native.headlineView.text.toString())
        assertEquals("Open", native.callToActionView.text.toString())

        val house = NativeAdView(activity, null)
        AppExtensions.loadRecommendNativeAd(fragment, house)
        idle()
        assertEquals(View.VISIBLE, house.visibility)
        // The house ad picks one of two recommended apps, so either title is accepted.
        assertTrue(house.titleView.text.toString() in setOf("Puzzle Pals", "Sketch Book"))
        house.callToActionView.performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("market://details?id=com.example.standin."))
        assertTrue(FirebaseAnalytics.events.any { it.name == "click_button_install_native_app" })

        // With the recommended app installed, the house ad offers only apps not yet installed.
        val installed = ComponentName("com.example.standin.puzzle", "Main")
        // A launcher activity for the puzzle package makes the package manager report that app as
        // installed.
        shadowOf(activity.packageManager).addActivityIfNotPresent(installed)
        shadowOf(activity.packageManager).addIntentFilterForActivity(installed, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Removing native_recommend from loadedAds makes each of the ten loads pick again, and
        // every pick must skip the installed puzzle app.
        repeat(10) {
            AdLoaderHelper.getDefault(activity).nativeAdLoader.value.loadedAds.remove("native_recommend")
            AppExtensions.loadRecommendNativeAd(fragment, house)
            idle()
            assertEquals("Sketch Book", house.titleView.text.toString())
        }

        // With the native unit failing and nothing kept, a fresh view is hidden instead of shown
        // empty.
        AdsStandIn.failingUnits["ca-app-pub-0000000000000000/2000000001"] = 3
        AdLoaderHelper.getDefault(activity).nativeAdLoader.value.loadedAds.clear()
        val unfilled = NativeAdView(activity, null)
        AppExtensions.loadNativeAd(fragment, unfilled)
        idle()
        assertEquals(View.GONE, unfilled.visibility)
    }

    /** The app comes back to the foreground: its activity restarts, and the process lifecycle reports ON_START. */
    private fun returnToForeground(manager: AdmobOpenAppManager) {
        controller.pause().stop().start().resume()
        manager.onStart()
        // Advances the main looper 200 ms, so work posted up to that far ahead after onStart runs
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun appOpenAdShowsOnReturnToForegroundOnlyWhenLoadedFreshAndNothingElseShows() {
        // Initialising the ad manager creates AdmobOpenAppManager.instance; with no app-open ad
        // loaded yet, a return to the foreground shows nothing.
        AdManagerInitializer.init(activity)
        val manager = AdmobOpenAppManager.instance!!
        returnToForeground(manager)
        assertEquals(0, AdsStandIn.shows)

        // After an AdsUtils.loadAd round, the manager holds an app-open ad.
        AdsUtils.loadAd(activity, AdLoaderHelper.getDefault(activity), Runnable {})
        idle()
        assertTrue(manager.appOpenAd != null)

        // While another ad is marked as showing, the app-open ad is held back.
        AdLoaderHelper.getDefault(activity).getAdState().isShowing = true
        returnToForeground(manager)
        assertEquals(0, AdsStandIn.shows)
        AdLoaderHelper.getDefault(activity).getAdState().isShowing = false

        // 5 × 3,600,000 ms is five hours; an ad loaded that long ago is not shown.
        manager.loadTime = System.currentTimeMillis() - 5 * 3600_000L
        returnToForeground(manager)
        assertEquals(0, AdsStandIn.shows)

        manager.loadTime = System.currentTimeMillis()
        returnToForeground(manager)
        assertEquals(1, AdsStandIn.shows)
        assertFalse(AdmobOpenAppManager.isShowingAd)

        // An activity that ends after the next one has started leaves the ad that one to show on.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The second activity has started before the first is stopped and destroyed, so the show
        // must use the still-live second activity; a fresh loadTime makes the ad eligible again.
        controller.pause().stop().destroy()
        manager.loadTime = System.currentTimeMillis()
        manager.onStart()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(2, AdsStandIn.shows)
    }

    @Test
    fun requiredConsentShowsThePrivacyButtonAndItsFormThenReportsTheAnswer() {
        // Three seconds of run time let startup finish before settings is opened.
        runFor(3.0)
        activity.navController.navigate(R.id.settingsFragment)
        idle()
        // With the default consent answers, the privacy button stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonCMP)!!.visibility)
        activity.navController.popBackStack()

        ConsentStandIn.consentStatus = ConsentInformation.ConsentStatus.REQUIRED
        ConsentStandIn.privacyOptions = ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
        // The purpose string 1011 has three 1s and the vendor string 11 has two, which the
        // consent_some_options event reports as 3 and 2.
        ConsentStandIn.answer = mutableMapOf("IABTCF_PurposeConsents" to "1011", "IABTCF_VendorConsents" to "11")
        FirebaseAnalytics.events.clear()
        activity.navController.navigate(R.id.settingsFragment)
        idle()
        val button = activity.findViewById<View>(R.id.buttonCMP)!!
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        runFor(0.5)
        assertEquals(1, ConsentStandIn.formsShown)
        assertTrue(FirebaseAnalytics.events.any { it.name == "cmp_message_show" })
        val partial = FirebaseAnalytics.events.single { it.name == "consent_some_options" }
        assertEquals("3", partial.params.getString("purpose_amout"))
        assertEquals("2", partial.params.getString("vendors_amout"))
    }

    @Test
    fun fullConsentNeedsPurposes134Vendor755AndEachFlexiblePurposeOnEitherBasis() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // Writes the four IAB TCF strings and asks ConsentHelper; commit() makes them readable at
        // once.
        fun consented(purposes: String, vendors: String, purposeInterests: String = "", vendorInterests: String = ""): Boolean {
            prefs.edit().putString("IABTCF_PurposeConsents", purposes).putString("IABTCF_VendorConsents", vendors)
                .putString("IABTCF_PurposeLegitimateInterests", purposeInterests)
                .putString("IABTCF_VendorLegitimateInterests", vendorInterests).commit()
            return ConsentHelper.hasRequiredConsent(activity)
        }
        // 754 zeros then a 1 set only vendor position 755, counting from 1.
        val vendor755 = "0".repeat(754) + "1"
        assertTrue(consented("1111111111", vendor755))
        // The third purpose is off, so consent fails.
        assertFalse(consented("1101111111", vendor755))
        // There are only 754 vendor positions, so vendor 755 is missing.
        assertFalse(consented("1111111111", "1".repeat(754)))
        // Purposes 2, 7 and 9 lack consent but have legitimate interest in 0100001010, and vendor
        // 755 has both consent and legitimate interest.
        assertTrue(consented("1011110101", vendor755, "0100001010", vendor755))
        // Same purposes, but vendor 755 has no legitimate interest, so the check fails.
        assertFalse(consented("1011110101", vendor755, "0100001010", ""))
    }
}
