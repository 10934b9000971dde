package com.ixlefen.merge.makeover.diy.mixer.funny.utils

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text with a white outline around its letters, to stand out on a coloured button. */
class StrokedTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        setShadowLayer(4f, 0f, 0f, Color.WHITE)
    }
}
