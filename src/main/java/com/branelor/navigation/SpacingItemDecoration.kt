package com.branelor.navigation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Pixel offsets around each item: horizontal on both sides, top above and bottom below. */
class SpacingItemDecoration(
    private val horizontal: Int,
    private val top: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item gets the same offsets, so the gap between neighbours is twice horizontal.
        outRect.set(horizontal, top, horizontal, bottom)
    }
}
