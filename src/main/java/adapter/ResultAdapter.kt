/*
 * Shows a character mix's variants as images and keeps the selection in its own list of copies. A
 * tap rebuilds that list with only the tapped path marked, redraws every row, then passes the
 * tapped result on.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.CharacterResult
import extensions.loadImage

/** A character mix's results; a tap marks the result and goes to onClick. */
class ResultAdapter(private val onClick: (CharacterResult) -> Unit) : RecyclerView.Adapter<ResultAdapter.Holder>() {
    private var items: List<CharacterResult> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.imageResult)!!
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<CharacterResult>?) {
        // A null list shows nothing rather than failing.
        items = list.orEmpty()
        // Redraws every row, because no diff is computed for the new list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_result_variant, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val result = items[position]
        holder.image.loadImage(result.path)
        holder.image.setBackgroundResource(if (result.isSelected) R.drawable.bg_category_selected else R.drawable.bg_category)
        holder.image.setOnClickListener {
            // Marking goes by path, so every result sharing the tapped path shows as selected. The
            // result handed to onClick is the one bound earlier, whose isSelected still holds its
            // old value.
            setItems(items.map { it.copy(isSelected = it.path == result.path) })
            onClick(result)
        }
    }

    override fun getItemCount() = items.size
}
