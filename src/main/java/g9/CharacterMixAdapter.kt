/*
 * Shows characters in a RecyclerView list, each as a loaded image on a background that marks
 * whether it is selected. Tapping a row reports that character to the callback passed in.
 */
package g9

import adapter.SameItemDiff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.Character
import extensions.loadImage

/** The characters to mix, the picked ones marked; a tap goes to onClick. */
class CharacterMixAdapter(private val onClick: (Character) -> Unit) :
    ListAdapter<Character, CharacterMixAdapter.Holder>(SameItemDiff()) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageCharacter)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_character, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val character = getItem(position)
        holder.image.loadImage(character.path)
        // Both branches set a background, so a recycled holder never keeps the selected look of
        // the row it showed before.
        holder.itemView.setBackgroundResource(if (character.isSelected) R.drawable.bg_category_selected else R.drawable.bg_category)
        // The listener captures the item bound now and is replaced on each rebind, so a tap always
        // reports the row's current character.
        holder.itemView.setOnClickListener { onClick(character) }
    }
}
