/*
 * Shows ranked merged emojis in a list, where the list comes in through ListAdapter's submitList
 * and is diffed by SameItemDiff's equality. Each row binds its place, image and count, and a row
 * tap passes that row's item to onClick.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.RemoteEmojiKitchenItem
import extensions.loadImage

/** The top merged emojis: place, merged image and how often it was made; a tap goes to onClick. */
class RankAdapter(private val onClick: (RemoteEmojiKitchenItem) -> Unit) :
    ListAdapter<RemoteEmojiKitchenItem, RankAdapter.Holder>(SameItemDiff()) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val place: TextView = view.findViewById(R.id.textRank)!!
        val image: ImageView = view.findViewById(R.id.imageEmoji)!!
        val count: TextView = view.findViewById(R.id.textCount)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_rank, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // The place is the 1-based position, not a stored rank: the item at position 0 shows 1, so
        // the order of the submitted list is the ranking.
        holder.place.text = (position + 1).toString()
        holder.image.loadImage(item.buildImageUrl())
        holder.count.text = item.count.toString()
        // The listener captures this bind's item, so a recycled row reports the item it shows now.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
