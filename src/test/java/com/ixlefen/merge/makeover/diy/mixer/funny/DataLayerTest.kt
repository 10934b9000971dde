/*
 * Checks the data layer through view models taken from Koin rather than through screens. It covers
 * lists parsed from the stubbed values in k3_2.values, the emoji pairs file the first
 * MixerViewModel writes to the cache directory, and merges saved through the mixer and read back
 * through RefreshViewModel. It also covers the reward thresholds that set Game1LevelViewModel's
 * difficulty. Results arrive asynchronously, so values are read through awaitValue or after
 * settle.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny

import org.robolectric.RuntimeEnvironment
import app.emoji.viewmodel.Game1LevelViewModel
import app.emoji.viewmodel.Game2LevelViewModel
import app.emoji.viewmodel.KitchenViewModel
import app.emoji.viewmodel.MixerViewModel
import app.emoji.viewmodel.RefreshViewModel
import com.google.android.gms.internal.measurement.k3_2
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiPack
import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game1Question
import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game2Question
import com.ixlefen.merge.makeover.diy.mixer.funny.model.GameLevelDifficulty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @get:Rule
    val app = AppReset()

    /**
     * The reified type lets a call site name only the type, as in koinGet<MixerViewModel>().
     */
    private inline fun <reified T : Any> koinGet(): T = GlobalContext.get().get()

    @Test
    fun viewModelsLoadPacksIdeasAndQuestionsFromRemoteConfig() {
        val mixer = koinGet<MixerViewModel>()
        // Packs load only on request; KitchenViewModel below gets no load call and its result is
        // expected to fill on its own.
        mixer.loadEmojiPacks()
        // The cast gives null while no list has been posted.
        val packs = awaitValue { mixer.emojiPacks.value as List<EmojiPack>? }
        assertEquals(listOf("1", "2", "3"), packs.map { it.id })
        assertEquals("1f600", packs[0].listEmoji[0])

        val kitchen = koinGet<KitchenViewModel>()
        val ideas = awaitValue { kitchen.result.value as List<EmojiKitchenItem>? }
        assertEquals(3, ideas.size)

        val game1 = koinGet<Game1LevelViewModel>().apply { loadChallenge1Questions() }
        val questions1 = awaitValue { game1.challenge1Questions.value as List<Game1Question>? }
        // The five stub questions are numbered 1 to 5 in order.
        assertEquals(listOf(1, 2, 3, 4, 5), questions1.map { it.level })
        assertEquals("1f602", questions1[0].emojiQuestion.right)

        val game2 = koinGet<Game2LevelViewModel>().apply { loadChallenge2Questions() }
        val questions2 = awaitValue { game2.challenge2Questions.value as List<Game2Question>? }
        assertEquals(listOf("1f600", "1f431"), questions2[0].listCorrectAnswer)
    }

    @Test
    fun missingRemoteKeysGiveEmptyLists() {
        // Removing the four keys leaves each loader with nothing to parse, and each list is
        // expected to be empty rather than null.
        listOf("list_emoji_pack", "key_list_emoji_idea", "key_list_question_challenge_1", "key_list_question_challenge_2")
            .forEach { k3_2.values.remove(it) }
        val mixer = koinGet<MixerViewModel>().apply { loadEmojiPacks() }
        assertEquals(emptyList<EmojiPack>(), awaitValue { mixer.emojiPacks.value })
        val kitchen = koinGet<KitchenViewModel>()
        assertEquals(emptyList<EmojiKitchenItem>(), awaitValue { kitchen.result.value })
        val game1 = koinGet<Game1LevelViewModel>().apply { loadChallenge1Questions() }
        assertEquals(emptyList<Game1Question>(), awaitValue { game1.challenge1Questions.value })
        val game2 = koinGet<Game2LevelViewModel>().apply { loadChallenge2Questions() }
        assertEquals(emptyList<Game2Question>(), awaitValue { game2.challenge2Questions.value })
    }

    @Test
    fun pairsFileIsDownloadedOnFirstLoadAndReadByTheNextViewModel() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "emojiOutput.json")
        // The file must not exist yet, so the first mixer's download is what creates it.
        assertTrue(!file.exists())
        val first = koinGet<MixerViewModel>()
        awaitValue { file.takeIf { it.exists() } }
        // Extra settling lets the first mixer finish with the file before its json is checked.
        settle(100)
        // The first mixer leaves json null after the download; matching is checked on the next
        // mixer, which reads the file.
        assertNull(first.json)

        val next = koinGet<MixerViewModel>()
        next.findMatches("1f600")
        // Order isn't checked, so the matches compare as a set.
        assertEquals(setOf("1f602", "1f60d", "1f431", "1f438"), (next.matchedEmojis.value as List<*>).toSet())
        next.findMatches("2b50")
        // A single match comes back as a one-item list.
        assertEquals(listOf("1f382"), next.matchedEmojis.value)
        next.findMatches("1f9ff")
        // An emoji with no pairs gives null, not an empty list.
        assertNull(next.matchedEmojis.value)
    }

    @Test
    fun savedItemsComeBackAsSeparateRowsAndAPairIsSavedOnce() {
        val mixer = koinGet<MixerViewModel>()
        mixer.insertEmojiKitchenItem(EmojiKitchenItem(left = "1f436", right = "1f98a", date = "20211115"))
        mixer.insertEmojiKitchenItem(EmojiKitchenItem(left = "1f62d", right = "1f621", date = "20201001"))
        settle()
        // The same pair again, after the first write settled; the store is expected to keep it
        // once.
        mixer.insertEmojiKitchenItem(EmojiKitchenItem(left = "1f436", right = "1f98a", date = "20211115"))
        settle()

        val collection = koinGet<RefreshViewModel>()
        val rows = awaitValue { collection.result.value as List<EmojiKitchenItem>? }
        // Only the two inserted pairs are counted, so other rows in the store don't change the
        // numbers.
        val saved = rows.filter { it.left == "1f436" || it.left == "1f62d" }
        assertEquals(setOf("1f98a", "1f621"), saved.map { it.right }.toSet())
        assertEquals(2, saved.size)
        // Two distinct ids show the rows are separate entries.
        assertEquals(2, saved.map { it.id }.toSet().size)
    }

    @Test
    fun rewardThresholdsFromRemoteConfigSetTheDifficultyBands() {
        val game1 = koinGet<Game1LevelViewModel>()
        // Levels 1, 2 and 4 fall in the easy, normal and hard bands.
        assertEquals(listOf(GameLevelDifficulty.EASY, GameLevelDifficulty.NORMAL, GameLevelDifficulty.HARD),
            listOf(1, 2, 4).map { game1.getDifficulty(it) })
        // The next threshold after 2 is 3, and there is none after 6.
        assertEquals(3, game1.findNextThreshold(2))
        assertNull(game1.findNextThreshold(6))
        // The previous threshold below 2 is 1; below 1 there is none and the answer is 0.
        assertEquals(1, game1.getPreviousThreshold(2))
        assertEquals(0, game1.getPreviousThreshold(1))
    }
}
