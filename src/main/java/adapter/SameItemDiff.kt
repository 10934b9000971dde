package adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** The lists' diff: data items compared by equality. */
class SameItemDiff<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}
