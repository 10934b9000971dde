/*
 * Walks the merge flow of MainActivity under Robolectric: picking emojis in the list, merging a
 * pair, acting on the result by save, share and create more, and the idea screen. The helpers
 * build on one another. openMerge goes from home to the merge screen. mergeAPair then taps cells 0
 * and 1 and the merge button, and the result-screen tests start from what it returns. The rate
 * prompt state in MainActivity's companion is reset before each test. k3_2.values is edited in
 * place to change what the idea screen gets.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.emoji.viewmodel.MixerViewModel
import app.emoji.viewmodel.RefreshViewModel
import app.ratedialog.RateAppDialogFragment
import com.google.android.gms.internal.measurement.k3_2
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge.MergeFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge.MergeSuccessfullyFragment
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Pack 1 shows 1f600, 1f602, 1f60d, 1f62d, 1f621; 1f600 pairs with 1f602 and 1f60d only (not itself). */
@RunWith(RobolectricTestRunner::class)
class MergeTest {

    @get:Rule
    val app = AppReset()

    /** The rate prompt shows once a process; each test is a fresh start. */
    @Before
    fun freshProcess() {
        // These fields are static, so without this reset a prompt already shown, or a raised
        // count, would carry from one test into the next in the same process.
        MainActivity.isRatePromptPending = true
        MainActivity.mergeResultCount = 0
    }

    private fun openMerge(): MainActivity {
        val activity = launchToHome()
        activity.click(R.id.buttonMerge)
        assertEquals(R.id.mergerFragment, activity.navController.currentDestination!!.id)
        return activity
    }

    /**
     * The index is a RecyclerView child position, so it matches pack order only for rows that are
     * laid out.
     */
    private fun MainActivity.emojiCell(index: Int): View =
        findViewById<RecyclerView>(R.id.recyclerViewListEmoji)!!.getChildAt(index)

    /**
     * Clicks, then runs the clock for the given seconds so the work the click started is done
     * before anything is checked. A null view throws at the !!.
     */
    private fun MainActivity.tap(view: View?, seconds: Double = 0.5) {
        view!!.performClick()
        runFor(seconds)
    }

    /**
     * The cast holds only while MergeFragment is the current screen; on any other screen it
     * throws.
     */
    private val MainActivity.mixer: MixerViewModel
        get() = (screen as MergeFragment).viewModel

    /** From home: 1f600, 1f602, Merge, and the result revealed. */
    private fun mergeAPair(): MainActivity {
        val activity = openMerge()
        activity.tap(activity.emojiCell(0))
        activity.tap(activity.emojiCell(1))
        // The merge press gets 1.5 s instead of the default 0.5 s before the result destination is
        // checked.
        activity.tap(activity.findViewById<View>(R.id.buttonMerge), 1.5)
        assertEquals(R.id.mergeSuccessfullyFragment, activity.navController.currentDestination!!.id)
        return activity
    }

    @Test
    fun twoPairingEmojisMergeIntoTheResultKeptInTheCollection() {
        val activity = mergeAPair()
        val result = activity.screen as MergeSuccessfullyFragment
        // The expected URL is built through EmojiKitchenItem with date 20201001, so the check
        // follows that class's way of composing it from left, right and date.
        assertEquals(EmojiKitchenItem(left = "1f600", right = "1f602", date = "20201001").url, result.viewModel.matchResult.value)
        assertNotNull(result.binding.resultImage.drawable)
        assertEquals(View.VISIBLE, result.binding.buttonSave.visibility)
        assertEquals(View.GONE, result.binding.gifCrafting.visibility)
        settle()
        val collection = GlobalContext.get().get<RefreshViewModel>()
        // The nullable cast lets awaitValue keep polling while the collection's value is still
        // null.
        val rows = awaitValue { collection.result.value as List<EmojiKitchenItem>? }
        assertEquals(listOf("1f600" to "1f602"), rows.map { it.left to it.right })
    }

    /** Each cell asks for its emoji's Noto SVG; Glide draws it once it has come in the background. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun emojiCellsShowTheirOwnPictures() {
        val activity = openMerge()
        fun picture(index: Int) = activity.emojiCell(index).findViewById<View>(R.id.image)!!.let { image ->
            Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888).also { image.draw(Canvas(it)) }
        }
        // takeUnless gives null while both cells draw the same bitmap (for example, both still
        // blank), so the wait ends only once cell 0 differs from cell 1. NATIVE graphics mode
        // makes draw produce real pixels.
        assertNotNull(awaitValue { picture(0).takeUnless { it.sameAs(picture(1)) } })
    }

    @Test
    fun oneEmojiThenMergeShowsTheMessage() {
        val activity = openMerge()
        activity.tap(activity.emojiCell(0))
        activity.tap(activity.findViewById<View>(R.id.buttonMerge))
        assertEquals(R.id.mergerFragment, activity.navController.currentDestination!!.id)
        // With only one side picked, merge stays on the merge screen and explains itself in a
        // toast.
        assertEquals(activity.getString(R.string.select_2_emojis_to_merge_text), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emojisThatCannotPairWithThePickAreUnavailable() {
        val activity = openMerge()
        activity.tap(activity.emojiCell(0))
        // 1f600 pairs only with 1f602 and 1f60d. After cell 0 is picked, cells 0, 3 and 4 (itself,
        // 1f62d, 1f621) fade to 0.3, and cells 1 and 2 keep alpha 1.
        assertEquals(listOf(0.3f, 1f, 1f, 0.3f, 0.3f), (0..4).map { activity.emojiCell(it).findViewById<View>(R.id.image)!!.alpha })
        activity.tap(activity.emojiCell(3))
        // Tapping the faded 1f62d leaves the right side empty. The next tap, on 1f60d, fills it.
        assertEquals("", activity.mixer.rightEmoji.value)
        activity.tap(activity.emojiCell(2))
        assertEquals("1f60d", activity.mixer.rightEmoji.value)
    }

    @Test
    fun saveWritesTheResultIntoTheGallery() {
        val activity = mergeAPair()
        activity.tap(activity.findViewById<View>(R.id.buttonSave))
        assertEquals(activity.getString(R.string.saved_successfully_text), awaitValue { ShadowToast.getTextOfLatestToast() })
        // single also checks that the save inserted exactly one row.
        val saved = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        // The name is each code with a u prefix, joined by an underscore, as PNG.
        assertEquals("u1f600_u1f602.png", saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
    }

    @Test
    fun shareSendsTheResultImage() {
        val activity = mergeAPair()
        activity.tap(activity.findViewById<View>(R.id.buttonShare))
        // nextStartedActivity takes the intents the activity started one at a time. Here that is
        // the chooser wrapping the send intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image is shared through a FileProvider whose authority is the package name plus
        // .fileprovider. Reading it back must give bytes.
        assertEquals("${activity.packageName}.fileprovider", image.authority)
        assertTrue(activity.contentResolver.openInputStream(image)!!.use { it.readBytes() }.isNotEmpty())
    }

    @Test
    fun createMoreAsksForARatingOnceThenGoesHome() {
        val activity = mergeAPair()
        val mixer = (activity.screen as MergeSuccessfullyFragment).viewModel
        activity.tap(activity.findViewById<View>(R.id.buttonCreateMore))
        // The first create more only opens the rate sheet, which is the sole child fragment, and
        // leaves the result screen in place.
        val sheet = activity.screen.childFragmentManager.fragments.single() as RateAppDialogFragment
        assertEquals(R.id.mergeSuccessfullyFragment, activity.navController.currentDestination!!.id)
        sheet.dismiss()
        runFor(0.5)
        // Dismissing the sheet is what leads home, and the left emoji is cleared on the way.
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
        assertEquals("", mixer.leftEmoji.value)

        // A second merge in the same process: create more now goes home at once with no sheet,
        // because the prompt is no longer pending.
        activity.tap(activity.findViewById<View>(R.id.buttonMerge))
        activity.tap(activity.emojiCell(0))
        activity.tap(activity.emojiCell(1))
        activity.tap(activity.findViewById<View>(R.id.buttonMerge), 1.5)
        activity.tap(activity.findViewById<View>(R.id.buttonCreateMore))
        assertEquals(R.id.homeFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun anIdeaAppliedFillsBothSides() {
        val activity = openMerge()
        // The idea screen is pushed over the merge screen, so after apply the merge screen is the
        // destination again.
        activity.navController.navigate(R.id.mergeIdeaFragment)
        runFor(0.5)
        activity.tap(activity.findViewById<View>(R.id.buttonRandom))
        activity.tap(activity.findViewById<View>(R.id.buttonApply))
        assertEquals(R.id.mergerFragment, activity.navController.currentDestination!!.id)
        // With the ideas k3_2.values holds here, random then apply gives 1f431 and 1f436, and the
        // pair counts as ready.
        assertEquals("1f431" to "1f436", activity.mixer.leftEmoji.value to activity.mixer.rightEmoji.value)
        assertEquals(true, activity.mixer.isReady.value)
    }

    @Test
    fun withNoIdeasRandomLeavesTheIdeaScreenStanding() {
        // Without key_list_emoji_idea in k3_2.values there is no idea for random to pick, so the
        // test checks that the screen stays put.
        k3_2.values.remove("key_list_emoji_idea")
        val activity = openMerge()
        activity.navController.navigate(R.id.mergeIdeaFragment)
        runFor(0.5)
        activity.tap(activity.findViewById<View>(R.id.buttonRandom))
        assertEquals(R.id.mergeIdeaFragment, activity.navController.currentDestination!!.id)
    }
}
