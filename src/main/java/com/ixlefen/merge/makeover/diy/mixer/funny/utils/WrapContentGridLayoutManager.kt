/*
 * Provides a recycler grid layout manager with a span count fixed at construction; only the layout
 * pass differs from the base class.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [GridLayoutManager] that ignores [IndexOutOfBoundsException] thrown while laying out its children.
 */
class WrapContentGridLayoutManager(context: Context?, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
    ) {
        // When super throws partway, that pass simply stops there; nothing here retries it or
        // reports it beyond the printed trace.
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
