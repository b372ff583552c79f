/*
 * Pads every row by half of space above and below.
 */
package com.solsavel.unicorn.feature.dialog.selected

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 滚轮行间距：每行上下各留一半间距，相邻两行之间正好是 space
 */
class GalleryItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division: an odd space of 5 gives 2 + 2 = 4 between rows.
        outRect.top = space / 2
        outRect.bottom = space / 2
    }
}
