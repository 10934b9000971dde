/*
 * Drives screens off the main merge path under Robolectric, along with two full-screen native ad
 * activities, and checks their navigation, button order and ad display. Most tests start with
 * launchToHome and reach a screen by navigating the NavController or by open with a fragment
 * class. click taps a view by id and then runs the clock. Behaviour is steered by entries put into
 * k3_2.values, by SHARE_PREF flags, and by the network helper, which swaps the capabilities of the
 * shadow ConnectivityManager's active network. AdLoaderHelper.instance is set to null before each
 * test, so no test starts with an instance another left behind.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdLoaderHelper
import app.remoteconfig.LogConfig
import com.google.android.gms.internal.measurement.k3_2
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.WelcomeBackFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.home.HomeFragmentV2
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.selectmode.SelectModeFragment
import com.norridor.data.model.Language
import com.norridor.data.model.OnboardingConfig
import com.norridor.ui.fragment.OBParentFragment
import com.norridor.ui.fragment.OBParentFragmentArgs
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.FullscreenNativeActivity
import com.veltelix.ads.ads.VeltelixConfigDebuggerActivity
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.home.HomeFragment as HomeVariant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The screens of the app's other versions, each opened through the app's NavController or its intent. */
@RunWith(RobolectricTestRunner::class)
class OtherVersionsTest {

    @get:Rule
    val app = AppReset()

    @Before
    fun freshAds() {
        // The instance is static and would otherwise live across tests in one process.
        AdLoaderHelper.instance = null
    }

    /** Starts the app and lets the splash lead home, where the ads config is in force. */
    private fun MainActivity.click(id: Int, seconds: Double = 0.5) {
        // Clicks the view with this id, then runs for the given seconds so the navigation it
        // queued has happened before the caller reads the destination.
        find<View>(id).performClick()
        runFor(seconds)
    }

    /** Runs the onboarding to its last page and presses start there. */
    private fun MainActivity.finishOnboarding() {
        // The onboarding is entered straight through the NavController, so the same run can be
        // repeated from any screen.
        navController.navigate(R.id.onboardingFragment)
        runFor(0.5)
        val text = find<TextView>(R.id.textNext)
        assertEquals(getString(R.string.continue_text), text.text)
        // Three presses of buttonNext3: the first two move the pager to page index 2, where the
        // label turns to start and the arrow hides, and the third leaves the onboarding.
        click(R.id.buttonNext3)
        click(R.id.buttonNext3)
        assertEquals(2, find<ViewPager2>(R.id.viewPager).currentItem)
        assertEquals(getString(R.string.start_text), text.text)
        assertEquals(View.GONE, find<View>(R.id.imageViewArrow).visibility)
        click(R.id.buttonNext3)
    }

    @Test
    fun onboardingPagesLeadHome() {
        val activity = launchToHome()
        activity.finishOnboarding()
        assertEquals(R.id.homeFragment, activity.destination)
    }

    @Test
    fun onboardingOffersThePurchaseOnlyOnAFirstRunOnline() {
        // Three passes decide the end of the onboarding: first run and online ends on the purchase
        // screen; clearing KEY_FIRST_TIME_RUN ends at home; restoring it but dropping internet
        // also ends at home.
        k3_2.values["is_first_show_iap"] = "true"
        val activity = launchToHome()
        activity.network(online = true)
        activity.finishOnboarding()
        assertEquals(R.id.iapFragment, activity.destination)

        activity.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE).edit().putBoolean("KEY_FIRST_TIME_RUN", false).apply()
        activity.finishOnboarding()
        assertEquals(R.id.homeFragment, activity.destination)

        activity.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE).edit().putBoolean("KEY_FIRST_TIME_RUN", true).apply()
        activity.network(online = false)
        activity.finishOnboarding()
        assertEquals(R.id.homeFragment, activity.destination)
    }

    /** Gives the active network internet access or takes it away. */
    private fun MainActivity.network(online: Boolean) {
        val manager = getSystemService(ConnectivityManager::class.java)!!
        // Online adds only NET_CAPABILITY_INTERNET, and offline sets an empty set. Either way the
        // active network itself stays in place.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @Test
    fun choosingALanguagePassesItOn() {
        val activity = launchToHome()
        // The host offers its languages in its own order; Spanish, the default, is not second.
        val config = OnboardingConfig(listOf(Language.ENGLISH, Language.FRENCH, Language.SPANISH), false, R.layout.native_ad_view)
        // The language list reaches the picker only through the navigation arguments built here.
        activity.open(OBParentFragment::class.java, OBParentFragmentArgs(config).toBundle())
        runFor(0.5)
        assertEquals(R.id.languageFragment, activity.destination)
        // Before any choice the marked row is Spanish, although it is third in the list.
        assertEquals(listOf("Español"), markedLanguages(activity))

        // Rows are matched by the label in their first child. The radio button is the second
        // child.
        rows(activity).first { (it.getChildAt(0) as TextView).text == "Français" }.performClick()
        runFor(0.2)
        assertEquals(listOf("Français"), markedLanguages(activity))
        activity.click(R.id.btnCheck)
        assertEquals(R.id.onboardingFragment, activity.destination)
        // The same config travels on, unchanged, in the arguments of the onboarding destination.
        assertEquals(config, OBParentFragmentArgs.fromBundle(activity.navController.currentBackStackEntry!!.arguments!!).onboardingConfig)

        // The choice is kept: the picker marks it when it shows again.
        activity.navController.popBackStack()
        runFor(0.5)
        assertEquals(listOf("Français"), markedLanguages(activity))
    }

    /**
     * Only rows the RecyclerView has laid out are its children. Each is cast to a ViewGroup, with
     * the label at child 0 and the radio button at child 1.
     */
    private fun rows(activity: MainActivity) =
        activity.find<RecyclerView>(R.id.rvLanguage).children.map { it as ViewGroup }.toList()

    /**
     * Labels of the rows whose radio button is checked, in row order.
     */
    private fun markedLanguages(activity: MainActivity) =
        rows(activity).filter { (it.getChildAt(1) as RadioButton).isChecked }.map { (it.getChildAt(0) as TextView).text.toString() }

    @Test
    fun selectModeOrdersItsButtonsByRemoteConfig() {
        val activity = launchToHome()
        activity.open(SelectModeFragment::class.java)
        runFor(0.5)
        val buttons = activity.find<ViewGroup>(R.id.llFeatureFunction)
        // With k3_2's value for this key as it stands, mix comes before merge. The layout's own
        // order, seen below, is merge first.
        assertEquals(listOf(R.id.btnMix, R.id.btnMerge), buttons.children.map { it.id }.toList())
        activity.click(R.id.btnMerge)
        assertEquals(R.id.mergerFragment, activity.destination)
        activity.navController.popBackStack()
        runFor(0.5)
        activity.click(R.id.btnMix)
        assertEquals(R.id.mixCharacterFragment, activity.destination)

        // An order of another length than the buttons' keeps the layout's order.
        k3_2.values["list_order_item_select_mode"] = "1-0-2"
        // The screen is opened again after the value changes, and the order is checked on this new
        // instance.
        activity.open(SelectModeFragment::class.java)
        runFor(0.5)
        assertEquals(listOf(R.id.btnMerge, R.id.btnMix),
            activity.find<ViewGroup>(R.id.llFeatureFunction).children.map { it.id }.toList())
    }

    @Test
    fun welcomeBackStartsHomeAndShowsItsAd() {
        val activity = launchToHome()
        activity.open(WelcomeBackFragment::class.java)
        runFor(0.5)
        // The ad is checked through the headline text bound into the screen's NativeAdView as soon
        // as it opens.
        assertEquals("Stand-in app", activity.find<NativeAdView>(R.id.nativeAdView).headlineView.text.toString())
        activity.click(R.id.buttonStart)
        assertEquals(R.id.homeFragment, activity.destination)

        activity.open(WelcomeBackFragment::class.java)
        runFor(0.5)
        // On the welcome screen, back finishes the activity rather than returning to an earlier
        // screen.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun homeVariantButtonsGoWhereTheirCodeSays() {
        val activity = launchToHome()
        activity.network(online = true)
        activity.open(HomeVariant::class.java)
        runFor(0.5)
        // Each pair is a button and the destination it must reach. Popping back after each pair
        // returns to the variant, so every button is pressed from the same screen.
        for ((button, destination) in listOf(R.id.buttonMerge to R.id.mergerFragment, R.id.buttonGame to R.id.listChallengeFragment,
                R.id.buttonCollection to R.id.collectionFragment, R.id.buttonIap to R.id.iapFragment, R.id.buttonSetting to R.id.settingsFragment)) {
            activity.click(button)
            assertEquals(destination, activity.destination)
            activity.navController.popBackStack()
            runFor(0.5)
        }
        // Back opens the full-screen native ad, which the home loaded.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(FullNativeAdsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // In HomeFragmentV2 only the game button navigates. Each of the other four starts
        // FullNativeAdsActivity, checked through the class of the next started intent.
        activity.open(HomeFragmentV2::class.java)
        runFor(0.5)
        activity.click(R.id.btnGame)
        assertEquals(R.id.listChallengeFragment, activity.destination)
        activity.navController.popBackStack()
        runFor(0.5)
        for (button in listOf(R.id.btnEmoji, R.id.btnCollection, R.id.buttonIap, R.id.buttonSetting)) {
            activity.click(button)
            assertEquals(FullNativeAdsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun fullNativeAdShowsCloseAtTheDelayAndCloses() {
        val home = launchToHome()
        // The activity is built on its own with an explicit intent from home, outside
        // MainActivity's navigation.
        val activity = Robolectric.buildActivity(FullNativeAdsActivity::class.java, Intent(home, FullNativeAdsActivity::class.java)).setup().get()
        val close = activity.find<View>(R.id.buttonTurnOff)
        runFor(0.5)
        // At 0.5 s the count reads 4 and close is hidden. One second later the count reads 3 and
        // close shows, so with the delay in force it appears on that tick.
        assertEquals("4", activity.find<TextView>(R.id.textViewCount).text)
        assertEquals(View.GONE, close.visibility)
        assertEquals("Stand-in app", activity.find<NativeAdView>(R.id.fullNativeAdsLayout).headlineView.text.toString())
        runFor(1.0)
        assertEquals("3", activity.find<TextView>(R.id.textViewCount).text)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fullNativeCloseShowsWhenNoTickMatchesTheDelay() {
        // No tick comes at 0 s left, and none at a delay longer than the countdown.
        for (delay in listOf("0", "7")) {
            // The delay is set before each activity is built, so each activity reads its own
            // value. After 5.5 s close must be showing even though no tick matched.
            k3_2.values["ads_full_delay"] = delay
            val activity = Robolectric.buildActivity(FullNativeAdsActivity::class.java).setup().get()
            runFor(5.5)
            assertEquals(View.VISIBLE, activity.find<View>(R.id.buttonTurnOff).visibility)
        }
    }

    @Test
    fun fullscreenNativeShowsThePlacementsAdAndCloses() {
        val home = launchToHome()
        // BUNDLE_PLACEMENT_KEY names the placement whose ad this activity shows.
        val intent = Intent(home, FullscreenNativeActivity::class.java).putExtra("BUNDLE_PLACEMENT_KEY", "full_native")
        val activity = Robolectric.buildActivity(FullscreenNativeActivity::class.java, intent).setup().get()
        runFor(0.5)
        val close = activity.find<View>(R.id.buttonTurnOff)
        // Close is hidden at 0.5 s and visible by 1.5 s. Pressing it finishes the activity.
        assertEquals(View.GONE, close.visibility)
        assertEquals("Stand-in app", activity.find<NativeAdView>(R.id.fullNativeAdsLayout).headlineView.text.toString())
        runFor(1.0)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun configDebuggerKeepsTheViewBoundsChoice() {
        val activity = Robolectric.buildActivity(VeltelixConfigDebuggerActivity::class.java).setup().get()
        // One click on the on radio button is enough for the LogConfig instance to report
        // showViewBound, with no further step.
        activity.find<RadioButton>(R.id.radioShowViewBoundOn).performClick()
        assertTrue(LogConfig.instance.showViewBound)
    }
}
