package com.ixlefen.merge.makeover.diy.mixer.funny

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import answer.game.EmojiKitchenAdapter
import app.collection.detail.DetailCollectionFragmentArgs
import com.google.android.gms.ads.AdsStandIn
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.collection.DetailCollectionFragment
import data.EmojiStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import preferences.PreferencesHelper

/** The collection from home: its rows, and a row's detail with Save behind the rewarded ad, and Share. */
@RunWith(RobolectricTestRunner::class)
class CollectionTest {

    @get:Rule
    val app = AppReset()

    @Before
    fun resetAds() = AdsStandIn.reset()

    /** Saves the merges, oldest first, then goes from home to the collection. */
    private fun openCollection(vararg merges: Pair<String, String>): MainActivity {
        // The store comes from Koin's global context, so rows inserted here land in the store the
        // running app resolves.
        val store = GlobalContext.get().get<EmojiStore>()
        // Inserted before launch, so the list already holds them when the collection first loads;
        // every merge gets the same date string, so ordering can't come from it.
        merges.forEach { (left, right) -> store.insert(EmojiKitchenItem(left = left, right = right, date = "20201001")) }
        val activity = launchToHome()
        activity.click(R.id.buttonCollection)
        // Fails here if the collection button did not navigate, before any test reads the list.
        assertEquals(R.id.collectionFragment, activity.navController.currentDestination!!.id)
        return activity
    }

    /**
     * Resolves only while the collection screen is showing; on another screen the !! throws.
     */
    private val MainActivity.rows: RecyclerView
        get() = findViewById(R.id.recyclerViewCollection)!!

    /** From home: one saved merge, its row tapped, 2 s for the image and the buttons. */
    private fun openDetail(): MainActivity {
        val activity = openCollection("1f600" to "1f602")
        // Taps the image inside the first child row, which is the only row when one merge is
        // saved.
        activity.rows.getChildAt(0).findViewById<View>(R.id.image)!!.performClick()
        runFor(2.0)
        return activity
    }

    @Test
    fun savedMergesShowAsRowsByFileNameAndARowOpensItsDetail() {
        val activity = openCollection("1f600" to "1f602", "1f431" to "1f438")
        // With two saved merges the empty-state layout is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutEmptyState)!!.visibility)
        val adapter = activity.rows.adapter as EmojiKitchenAdapter
        // The list is ordered by file name, highest first: u1f600_u1f602.png before u1f431_u1f438.png.
        assertEquals(listOf("1f600", "1f431"), adapter.currentList.map { it.left })
        // Both rows are laid out as children, so childCount matches the list size.
        assertEquals(2, activity.rows.childCount)

        // Child 1 is the second row, the 1f431 + 1f438 merge, given the order checked above.
        activity.rows.getChildAt(1).findViewById<View>(R.id.image)!!.performClick()
        runFor(2.0)
        assertEquals(R.id.detailCollectionFragment, activity.navController.currentDestination!!.id)
        // The navigation argument carries the tapped item, so its left and right show which row
        // opened the detail.
        val item = DetailCollectionFragmentArgs.fromBundle(activity.navController.currentBackStackEntry!!.arguments!!).itemEmoji
        assertEquals("1f431" to "1f438", item.left to item.right)
        val detail = activity.screen as DetailCollectionFragment
        // After the 2 s wait the result image has a drawable and the Save button is visible.
        assertNotNull(detail.binding.iconResult.drawable)
        assertEquals(View.VISIBLE, detail.binding.imageCircleBackground.visibility)
        assertEquals(View.VISIBLE, detail.binding.buttonSave.visibility)

        // Back pops the detail and returns to the collection rather than to home.
        activity.onBackPressedDispatcher.onBackPressed()
        runFor(0.5)
        assertEquals(R.id.collectionFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun withNoMergesTheEmptyStateShows() {
        // No merges are passed, so the store holds no rows for the list.
        val activity = openCollection()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutEmptyState)!!.visibility)
        assertEquals(0, activity.rows.childCount)
    }

    @Test
    fun saveGoesThroughTheRewardedAdThenWritesTheImage() {
        val activity = openDetail()
        // The count is read after openDetail, so only the Save click's show is counted; the
        // expected rise is exactly one.
        val shows = AdsStandIn.shows
        activity.click(R.id.buttonSave)
        assertEquals(shows + 1, AdsStandIn.shows)
        // The toast is awaited, since the write follows the ad rather than the click itself.
        assertEquals(activity.getString(R.string.saved_successfully_text), awaitValue { ShadowToast.getTextOfLatestToast() })
        // single() also fails if the save wrote no row or more than one.
        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        // The display name is built from the pair: left 1f600 and right 1f602 give
        // u1f600_u1f602.png.
        assertEquals("u1f600_u1f602.png", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
    }

    @Test
    fun aFailedRewardedAdSavesNothingUnlessPremiumSkipsIt() {
        val activity = openDetail()
        // The rewarded unit is marked as failing before the click, so Save can't get its ad.
        AdsStandIn.failingUnits["ca-app-pub-0000000000000000/5000000001"] = 3
        activity.click(R.id.buttonSave)
        // Read without waiting: the wait message is already the latest toast right after the
        // click.
        assertEquals(activity.getString(R.string.wait_then_try_again_notification), ShadowToast.getTextOfLatestToast())
        // Settling gives any late write the chance to appear before checking that nothing was
        // inserted.
        settle()
        assertTrue(shadowOf(activity.contentResolver).insertStatements.isEmpty())

        // commit() writes synchronously, so the flag is in place before the next click reads it.
        PreferencesHelper.getPreferences(activity).edit().putBoolean("KEY_IS_PREMIUM", true).commit()
        val shows = AdsStandIn.shows
        activity.click(R.id.buttonSave)
        // Waits for the success toast specifically, since the earlier wait toast stays the latest
        // until the save finishes.
        awaitValue { ShadowToast.getTextOfLatestToast().takeIf { it == activity.getString(R.string.saved_successfully_text) } }
        // An unchanged show count shows the premium save ran without any ad.
        assertEquals(shows, AdsStandIn.shows)
    }

    @Test
    fun shareSendsTheImage() {
        val activity = openDetail()
        activity.click(R.id.buttonShare)
        // The started activity is a chooser; the send intent sits in its EXTRA_INTENT extra, and
        // the !! fails if it isn't there.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "image/png", send.action to send.type)
    }
}
