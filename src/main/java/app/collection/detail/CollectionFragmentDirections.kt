/*
 * Builds the navigation action from the collection screen to its detail screen.
 */
package app.collection.detail

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem

object CollectionFragmentDirections {
    /** To the collection detail of itemEmoji. */
    fun actionFragmentCollectionToDetailCollectionFragment(itemEmoji: EmojiKitchenItem): NavDirections = object : NavDirections {
        override val actionId = R.id.actionFragmentCollectionToDetailCollectionFragment
        // The item goes into the bundle under the key itemEmoji, which the detail screen must read
        // back with that same key. bundleOf accepts only types a Bundle can hold.
        override val arguments = bundleOf("itemEmoji" to itemEmoji)
    }
}
