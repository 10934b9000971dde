package rating

import android.view.ViewGroup
import androidx.core.view.children

/**
 * Turns taps on the items of a rating row (its children, in order) into a rating of 1 to the item
 * count. mode 1 selects every item up to the tapped one (stars); any other mode selects the tapped
 * one only (emoji faces).
 */
class RatingGroupBinder(private val group: ViewGroup?, private val mode: Int) {
    var listener: RatingSource? = null

    init {
        group?.children?.forEachIndexed { index, item ->
            item.setOnClickListener { select(index) }
        }
    }

    private fun select(index: Int) {
        group?.children?.forEachIndexed { i, item -> item.isSelected = if (mode == 1) i <= index else i == index }
        val rating = (index + 1).toFloat()
        listener?.let {
            it.rating = rating
            it.onRateListener?.invoke(rating)
        }
    }
}
