/*
 * Handles every callback of the merge screen in one callable class, choosing its work from the
 * mode fixed at construction: category clicks, emoji clicks, merge-button styling, the two preview
 * icons, refreshing the emoji list, and rebuilding the categories. Each branch reads and writes
 * state kept on the fragment and its view model, such as currentCategory, currentSide,
 * isFirstSelection, the two adapters and the left and right emoji values. Click branches first
 * play a sound through SoundHolder, then change that state. List branches build new selector
 * objects and pass them to the adapters with submitList.
 */
package app.emoji.ui

import android.media.MediaPlayer
import androidx.core.content.ContextCompat
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.adapter.CategoryEmojiSelector
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiPack
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiSelector
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge.MergeFragment
import extensions.AppExtensions
import media.MediaPlayerUtils
import analytics.core.SoundHolder

/**
 * The meaning of the argument depends on mode, and each branch casts it unchecked, so passing the
 * wrong type for a mode throws ClassCastException.
 */
class MergeFragmentAction(val fragment: MergeFragment, val mode: Int) : (Any?) -> Unit {
    /**
     * These are plain vals rather than constants, and when compares mode to them by equality; any
     * mode outside 0 to 5 falls into the else branch.
     */
    companion object {
        val clickCategory = 0
        val clickEmoji = 1
        val updateMergeButton = 2
        val updateCategoryEmojiList = 3
        val loadFirstIcon = 4
        val loadSecondIcon = 5
    }

    override fun invoke(p1: Any?) {
        when (mode) {
            clickCategory -> {

                val emojiPack = p1 as CategoryEmojiSelector
                AppExtensions.logEvent(
                    fragment,
                    "merge_click_category",
                    mapOf("index" to emojiPack.emojiPack.id)
                )
                // A new player is created on every click and stored in SoundHolder. If create
                // returns null, the holder is cleared, configure is skipped and start does
                // nothing.
                val player = MediaPlayer.create(MainApplication.instance!!, R.raw.sound_click_button)
                SoundHolder.player = player
                if (player != null) {
                    MediaPlayerUtils.configure(12, player)
                }
                SoundHolder.player?.start()
                // This must be set before the mapping below, because both the category selection
                // flags and the emoji lookup read currentCategory.
                fragment.currentCategory = emojiPack.emojiPack.id

                // Update UI for category adapter
                val newCategorySelectorList =
                    fragment.categoryAdapter.currentList.map { categoryEmojiSelector ->
                        categoryEmojiSelector.copy(isSelected = categoryEmojiSelector.emojiPack.id == fragment.currentCategory)
                    }
                fragment.categoryAdapter.submitList(newCategorySelectorList)

                // Falls back to an empty list when the packs are not loaded or no pack has the id,
                // which empties the emoji grid. An emoji counts as available when matchedEmojis is
                // null or contains it.
                val emojiList =
                    (fragment.viewModel.emojiPacks.value as List<EmojiPack>?)
                        ?.find { it.id == fragment.currentCategory }?.listEmoji ?: emptyList()

                // Update emoji adapter
                val listItem =
                    emojiList.map { s ->
                        EmojiSelector(
                            emoji = s,
                            isAvailable = (fragment.viewModel.matchedEmojis.value as List<*>?)?.contains(s) ?: true
                        )
                    }
                fragment.emojiAdapter.submitList(listItem)
            }

            clickEmoji -> {
                val selector = p1 as EmojiSelector
                // Logs only the text before the first hyphen, so "1f600-1f601" is logged as
                // "1f600".
                AppExtensions.logEvent(
                    fragment,
                    "merge_click_emoji",
                    mapOf("emoji" to selector.emoji.split("-")[0])
                )
                // Unavailable emoji are still logged but otherwise change nothing.
                if (selector.isAvailable) {
                    val player = MediaPlayer.create(MainApplication.instance!!, R.raw.sound_click_emoji)
                    SoundHolder.player = player
                    if (player != null) {
                        MediaPlayerUtils.configure(12, player)
                    }
                    SoundHolder.player?.start()
                    val emoji = selector.emoji
                    // currentSide decides which of the two view-model slots the emoji fills.
                    if (fragment.currentSide == BackgroundSide.LEFT) {
                        fragment.viewModel.leftEmoji.value = emoji
                    } else {
                        fragment.viewModel.rightEmoji.value = emoji
                    }
                    // After the first pick, move on to the right side
                    if (fragment.isFirstSelection) {
                        fragment.isFirstSelection = false
                        fragment.updateSide(BackgroundSide.RIGHT)
                    }
                }
            }

            updateMergeButton -> {
                val isReady = p1 as Boolean
                // A ready state gets a green background, black text and a running shimmer;
                // otherwise the button is gray and the shimmer stops.
                if (isReady) {
                    fragment.binding.mergeButton.setBackgroundResource(R.drawable.bg_green_button)
                    fragment.binding.mergeButton.setTextColor(
                        ContextCompat.getColor(
                            MainApplication.instance!!,
                            R.color.black
                        )
                    )
                    fragment.binding.shimmerLayout.startShimmer()
                } else {
                    fragment.binding.mergeButton.setBackgroundResource(R.drawable.bg_gray_button)
                    fragment.binding.mergeButton.setTextColor(
                        ContextCompat.getColor(
                            MainApplication.instance!!,
                            R.color.gray_5f5f5f
                        )
                    )
                    fragment.binding.shimmerLayout.stopShimmer()
                }
            }

            loadFirstIcon -> {
                val emoji = p1 as String?
                if (!emoji.isNullOrEmpty()) {
                    // Hyphens become underscores in the path, so "1f600-1f601" becomes
                    // "1f600_1f601". A null or empty emoji skips loading, and the icon keeps its
                    // previous image.
                    AppExtensions.loadSvg(
                        "https://fonts.gstatic.com/s/e/notoemoji/latest/${emoji.replace("-", "_")}/emoji.svg",
                        fragment.binding.icon1
                    )
                }
            }

            loadSecondIcon -> {
                val emoji = p1 as String?
                if (!emoji.isNullOrEmpty()) {
                    AppExtensions.loadSvg(
                        "https://fonts.gstatic.com/s/e/notoemoji/latest/${emoji.replace("-", "_")}/emoji.svg",
                        fragment.binding.icon2
                    )
                }
            }

            updateCategoryEmojiList -> {
                val newListEmoji = (p1 as List<*>?)
                val emojiList = (fragment.viewModel.emojiPacks.value as List<EmojiPack>?)
                    ?.find { it.id == fragment.currentCategory }?.listEmoji

                // If the current category is not found, null is submitted to the adapter. A null
                // argument marks every emoji available, because the comparison is != false.
                val list = emojiList?.map { s ->
                    EmojiSelector(
                        emoji = s,
                        isAvailable = newListEmoji?.contains(s) != false
                    )
                }

                // Update emoji adapter
                fragment.emojiAdapter.submitList(list)
            }

            else -> {
                // Rebuild the categories and show the emoji of the first pack
                val newListEmoji = p1 as List<EmojiPack>

                // Images are picked by position modulo the image count, so 5 packs with 3 images
                // give the fourth pack image 0. An empty image list throws ArithmeticException.
                fragment.categoryAdapter.submitList(
                    newListEmoji.map { emojiPack ->
                        CategoryEmojiSelector(
                            emojiPack,
                            fragment.currentCategory == emojiPack.id,
                            fragment.categoryImages[newListEmoji.indexOf(emojiPack) % fragment.categoryImages.size],
                            fragment.selectedCategoryImages[newListEmoji.indexOf(emojiPack) % fragment.selectedCategoryImages.size]
                        )
                    }
                )

                // first() throws NoSuchElementException on an empty list. The grid shows the first
                // pack whatever currentCategory is.
                val firstEmoji = newListEmoji.first()
                fragment.emojiAdapter.submitList(firstEmoji.listEmoji.map {
                    EmojiSelector(it)
                })
            }
        }
    }

}
