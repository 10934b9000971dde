/*
 * Drives the character mix screens from a launched home: picking two characters and reaching their
 * results, sharing and saving the result image, handing the generating step's result back to home,
 * the rank list with its music, and choosing and switching off the background track. Each test
 * moves through the NavController or the screens' own buttons, advancing time with runFor.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.generating.GeneratingFragment
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge.RankFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.util.DataSource
import preferences.PreferencesHelper
import util.SoundPreferences
import v9.BackgroundMusic
import java.io.ByteArrayOutputStream

/** The character mix, its result, the generating step, the rank list and the music settings, opened through the app's NavController. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class CharacterMixScreensTest {

    @get:Rule
    val app = AppReset()

    /**
     * BackgroundMusic is a process-wide object, so its player is released after each test to keep
     * it from playing into the next.
     */
    @After
    fun stopMusic() = BackgroundMusic.controller.stop()

    /**
     * Prefix of the app's drawable resource URIs, which the generating result path is compared
     * against.
     */
    private val drawables = "android.resource://com.ixlefen.merge.makeover.diy.mixer.funny/drawable/"

    /** The list's row at position, once the list has laid it out. */
    private fun RecyclerView.row(position: Int): View = awaitValue {
        // Each try advances 0.1 s first, since findViewHolderForAdapterPosition gives null until
        // the row is laid out.
        runFor(0.1)
        findViewHolderForAdapterPosition(position)
    }.itemView

    /** Opens the character mix and picks its first two characters, left then right. */
    private fun MainActivity.pickTwoCharacters() {
        navController.navigate(R.id.mixCharacterFragment)
        runFor(1.0)
        val characters = find<RecyclerView>(R.id.rcvCharacter)
        // The mix state starts on LEFT, so the first tap fills the left side and switches to RIGHT
        // for the second tap, as CharacterMixViewModel.select does.
        characters.row(0).performClick()
        runFor(0.5)
        characters.row(1).performClick()
        runFor(0.5)
    }

    @Test
    fun twoPickedCharactersMixIntoTheirResults() {
        val activity = launchToHome()
        activity.pickTwoCharacters()
        assertEquals(activity.getString(R.string.select_one_more_character), activity.find<TextView>(R.id.tvSelectCharacter).text)
        assertTrue(activity.find<View>(R.id.btnContinue).isEnabled)
        activity.click(R.id.btnContinue)

        assertEquals(R.id.mixResultFragment, activity.destination)
        val results = activity.find<RecyclerView>(R.id.rcv_result_variant)
        assertEquals(2, results.adapter!!.itemCount)
        awaitValue { activity.find<ImageView>(R.id.iv_sketch_preview).drawable }
        activity.click(R.id.btn_share)
        // The started intent wraps the share intent in EXTRA_INTENT, and its stream URI must use
        // the app's FileProvider authority.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.ixlefen.merge.makeover.diy.mixer.funny.fileprovider",
            shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)
        // Back (and create more) lead to a fresh mix screen, with no side picked.
        activity.click(R.id.btn_back)
        assertEquals(R.id.mixCharacterFragment, activity.destination)
        // Continue is disabled again, so the screen returned to has neither side picked.
        assertFalse(activity.find<View>(R.id.btnContinue).isEnabled)
    }

    @Test
    fun continueWaitsForBothSides() {
        val activity = launchToHome()
        activity.navController.navigate(R.id.mixCharacterFragment)
        runFor(1.0)
        activity.find<RecyclerView>(R.id.rcvCharacter).row(2).performClick()
        runFor(0.5)
        // With only one side picked, Continue must not leave the mix screen.
        activity.click(R.id.btnContinue)
        assertEquals(R.id.mixCharacterFragment, activity.destination)
    }

    @Test
    fun theResultScreenSavesItsImageToTheGallery() {
        val activity = launchToHome()
        activity.pickTwoCharacters()
        activity.click(R.id.btnContinue)
        awaitValue { activity.find<ImageView>(R.id.iv_sketch_preview).drawable }
        val saved = ByteArrayOutputStream()
        // Registering this stream at the URI of the first insert (.../1) captures the bytes that
        // the save writes through the content resolver.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), saved)

        activity.click(R.id.btn_save)
        awaitValue { saved.size().takeIf { it > 0 } }
        // Bytes 1 to 3 of a PNG file are the ASCII letters PNG, after a first byte of 0x89.
        assertEquals("PNG", String(saved.toByteArray(), 1, 3))
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(activity.contentResolver).insertStatements.single().uri)
        // The save ends by returning to home.
        awaitValue { (activity.destination == R.id.homeFragment).takeIf { it } }
    }

    @Test
    fun generatingHandsTheFirstResultBack() {
        val activity = launchToHome()
        val home = activity.navController.currentBackStackEntry!!
        // Parameters 1 and 3 name the two characters; the first result path, drawables plus
        // character_mix_1_3, is left in home's savedStateHandle under result.
        activity.open(GeneratingFragment::class.java, bundleOf("firstParam" to "1", "secondParam" to "3"))
        assertEquals(drawables + "character_mix_1_3", awaitValue { home.savedStateHandle.get<String>("result") })
        runFor(0.5)
        assertEquals(R.id.homeFragment, activity.destination)
    }

    @Test
    fun rankListsTheTopEmojisMostMadeFirstWithItsMusic() {
        val activity = launchToHome()
        activity.open(RankFragment::class.java)
        runFor(0.5)
        // The rank screen plays its own mediaPlayer while it is shown.
        assertTrue((activity.screen as RankFragment).mediaPlayer!!.isPlaying)
        val list = activity.find<RecyclerView>(R.id.recyclerViewListEmoji)
        // The counts 350, 240 and 120 in rows 0 to 2 follow HomeViewModel.rankList's descending
        // sort by count.
        assertEquals(listOf("350", "240", "120"),
            (0..2).map { list.row(it).findViewById<TextView>(R.id.textCount)!!.text.toString() })

        // The toolbar's navigation button is its ImageButton child; tapping it goes back home.
        activity.find<MaterialToolbar>(R.id.toolbar).children.first { it is ImageButton }.performClick()
        runFor(0.5)
        assertEquals(R.id.homeFragment, activity.destination)
    }

    @Test
    fun musicSettingsPlayTheChosenTrackAndKeepTheSwitchOff() {
        val activity = launchToHome()
        activity.navController.navigate(R.id.mixCharacterFragment)
        runFor(1.0)
        // With KEY_SOUND_TRACK unset, SoundPreferences.selectedUrl falls back to BeFunny.mp3 under
        // TRACK_BASE_URL, and the mix screen plays it.
        assertEquals(DataSource.toDataSource(SoundPreferences.TRACK_BASE_URL + "BeFunny.mp3"), shadowOf(BackgroundMusic.player).dataSource)
        assertTrue(BackgroundMusic.player!!.isPlaying)

        activity.click(R.id.btnMusic)
        assertEquals(R.id.musicSettingFragment, activity.destination)
        val tracks = activity.find<RecyclerView>(R.id.soundTrackList)
        // Row 0 is checked because the settings screen loads the saved address as its choice.
        assertTrue((tracks.row(0) as RadioButton).isChecked)
        tracks.row(1).performClick()
        // Apply saves the chosen track and restarts the music with HappyDay.mp3 from row 1.
        activity.click(R.id.buttonApply)
        assertEquals(R.id.mixCharacterFragment, activity.destination)
        assertEquals(DataSource.toDataSource(SoundPreferences.TRACK_BASE_URL + "HappyDay.mp3"), shadowOf(BackgroundMusic.player).dataSource)
        assertTrue(BackgroundMusic.player!!.isPlaying)

        activity.click(R.id.btnMusic)
        assertTrue((activity.find<RecyclerView>(R.id.soundTrackList).row(1) as RadioButton).isChecked)
        // Switching the track off releases the player and hides the track list.
        activity.click(R.id.switchSoundTrack)
        assertNull(BackgroundMusic.player)
        assertEquals(View.GONE, activity.find<View>(R.id.constraintLayoutSoundTrack).visibility)
        activity.click(R.id.buttonBack)
        // Back returns to the mix screen, whose resume sees trackEnabled false and keeps the
        // player null.
        assertNull(BackgroundMusic.player)
        activity.click(R.id.btnMusic)
        assertFalse(activity.find<CompoundButton>(R.id.switchSoundTrack).isChecked)
        // The off state is stored as KEY_SOUND_ENABLE false, which is why the switch reopens
        // unchecked.
        assertFalse(PreferencesHelper.getPreferences(activity).getBoolean("KEY_SOUND_ENABLE", true))
    }
}
