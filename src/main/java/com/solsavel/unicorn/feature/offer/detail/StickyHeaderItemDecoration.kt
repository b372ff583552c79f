/*
 * Keeps the header row of the current section drawn on top of a RecyclerView, so it stays pinned
 * at the top and is pushed up when the next header scrolls into it. onDrawOver walks back from the
 * first visible position to the nearest position where isHeader is true. It builds, measures and
 * lays out a header view through createHeaderView only when that position changes. It then finds
 * the next visible header row to work out an upward offset. Only a LinearLayoutManager is handled;
 * with any other layout manager nothing is drawn.
 */
package com.solsavel.unicorn.feature.offer.detail

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderItemDecoration(
    private val adapter: RecyclerView.Adapter<*>,
    private val isHeader: (Int) -> Boolean,
    private val createHeaderView: (parent: ViewGroup, pos: Int) -> View
) : RecyclerView.ItemDecoration() {

    private var headerView: View? = null
    /**
     * Position the cached headerView was built for; -1 forces a build on the first draw.
     */
    private var lastHeaderPos = -1

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val lm = parent.layoutManager as? LinearLayoutManager ?: return
        val firstPos = lm.findFirstVisibleItemPosition()
        if (firstPos == RecyclerView.NO_POSITION) return

        // 往上找最近的选项头
        var headerPos = firstPos
        // If no header exists at or above the first visible item, nothing is pinned.
        while (headerPos >= 0 && !isHeader(headerPos)) headerPos--
        if (headerPos < 0) return

        // 重用 & 重新测量 headerView
        if (headerView == null || lastHeaderPos != headerPos) {
            headerView = createHeaderView(parent, headerPos)
            lastHeaderPos = headerPos
            // The width is forced to the parent width and the height is left unspecified, so the
            // header takes its natural height; layout at the origin gives draw() valid bounds.
            val w = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            headerView!!.measure(w, h)
            headerView!!.layout(0, 0, headerView!!.measuredWidth, headerView!!.measuredHeight)
        }

        // 计算“推走”效果：当前条目下一个 header 一接近就把 sticky 往上推
        var translateY = headerView!!.height.toFloat()
        // Children are scanned in order, and only the first header after headerPos is used.
        // Example: header height 50 and next header top 30 give nextY -20, so the pinned header is
        // drawn 20px higher.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)
            if (pos != RecyclerView.NO_POSITION && pos > headerPos && isHeader(pos)) {
                val nextY = child.top - headerView!!.height
                // When the next header is still at least one header height below the top,
                // translateY keeps the positive height and no shift happens.
                if (nextY < 0) translateY = nextY.toFloat()
                break
            }
        }

        c.save()
        // Only negative offsets move the header. For example, an offset of -10 shifts the
        // drawing up 10px; any positive value draws it at 0.
        c.translate(0f, Math.min(0f, translateY))           // 往上平移实现“推走”
        headerView!!.draw(c)
        c.restore()
    }
}
