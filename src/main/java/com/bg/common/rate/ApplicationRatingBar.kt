/*
 * A LinearLayout that inflates the star layout into itself and passes the layout's llCustomRating
 * group to a RatingGroupBinder, with the bar set as the binder's listener through RatingSource.
 */
package com.bg.common.rate

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import rating.RatingGroupBinder
import rating.RatingSource

class ApplicationRatingBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0),
    RatingSource {

    /**
     * Starts at 0; this class only declares it and never changes it.
     */
    override var rating = 0f
    override var onRateListener: ((Float) -> Unit)? = null

    init {
        inflate(context, R.layout.star_group, this)
        val layoutTopBar = findViewById<ViewGroup>(R.id.llCustomRating)
        // The binder gets 1 here; EmojiRatingBar passes 0 for its own layout.
        RatingGroupBinder(layoutTopBar, 1).listener = this
    }
}
