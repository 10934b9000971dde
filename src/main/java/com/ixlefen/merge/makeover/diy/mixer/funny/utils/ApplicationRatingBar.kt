package com.ixlefen.merge.makeover.diy.mixer.funny.utils

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ixlefen.merge.makeover.diy.mixer.funny.R


import rating.RatingGroupBinder
import rating.RatingSource

/**
 * Star rating view built from R.layout.star_group; rating starts at 0.
 */
class ApplicationRatingBar
    constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0),
    RatingSource {
        override var rating: Float = 0f

        override var onRateListener: ((Float) -> Unit)? = null

        init {
            inflate(context, R.layout.star_group, this)
            val llCustomRating = findViewById<ViewGroup>(R.id.llCustomRating)

            // The binder drives the star views in llCustomRating. listener points it back at this
            // view, which exposes rating and onRateListener through RatingSource.
            RatingGroupBinder(llCustomRating, 2).listener = this@ApplicationRatingBar
        }
    }
