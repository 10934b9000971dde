/*
 * Handles one of two events from the collection screen, with the constructor's type fixing which
 * one for the life of the instance. On a tap it logs an analytics event, plays a click sound and
 * navigates to the detail screen with the item as the argument. On a list change it feeds the
 * adapter and shows or hides the empty-state layout.
 */
package app.collection.detail

import android.media.MediaPlayer
import androidx.core.view.isVisible
import analytics.core.SoundHolder
import answer.game.EmojiKitchenAdapter
import extensions.logEvent
import extensions.navigate
import media.MediaPlayerUtils
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.collection.CollectionFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

internal class CollectionLambda(
    private val fragment: CollectionFragment,
    private val type: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    // type 0 handles an item click, any other type handles a list update
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val item = arg as EmojiKitchenItem
                fragment.logEvent("collection_click_emoji", null)
                // The new player is stored in SoundHolder before the null check, so a failed
                // create clears any earlier player there and the start call below does nothing.
                val player = MediaPlayer.create(MainApplication.instance!!, R.raw.sound_click_emoji)
                SoundHolder.player = player
                if (player != null) {
                    MediaPlayerUtils.configure(12, player)
                }
                SoundHolder.player?.start()
                val action = CollectionFragmentDirections.actionFragmentCollectionToDetailCollectionFragment(item)
                fragment.navigate(R.id.detailCollectionFragment, action.arguments)
            }
            else -> {
                val list = arg as List<EmojiKitchenItem>?
                val adapter = fragment.adapter
                adapter.submitList(list)
                // A null or empty list shows the empty-state layout, and a list with at least one
                // item hides it.
                fragment.binding.layoutEmptyState.isVisible = list.isNullOrEmpty()
            }
        }
    }
}
