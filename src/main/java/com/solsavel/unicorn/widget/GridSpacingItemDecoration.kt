/*
 * Splits spacing across the columns of a grid so every gap, and with includeEdge the outer margins
 * too, comes out equal to spacing.
 */
package com.solsavel.unicorn.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表间距
 *
 * @param spanCount 列数
 * @param spacing 间距（px）
 * @param includeEdge 是否在四周边缘也留出间距
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item 位置
        if (position == RecyclerView.NO_POSITION) return
        // Assumes each item spans one column.
        val column = position % spanCount // item 所在列

        if (includeEdge) {
            // With spanCount 3 and spacing 30, lefts are 30, 20, 10 and rights are 10, 20, 30, so
            // each inner gap is 10 + 20 = 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { // 第一行顶部
                outRect.top = spacing
            }
            outRect.bottom = spacing // 底部
        } else {
            // The same grid without edges gives lefts 0, 10, 20 and rights 20, 10, 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // 非第一行顶部
            }
        }
    }
}
