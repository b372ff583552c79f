/*
 * Vertical list that asks for the next page when scrolling nears the end. Every constructor turns
 * off item animations and installs a vertical LinearLayoutManager. setListMoreListener adds a
 * scroll listener that calls back once per page, held back by isMoreData and isRequesting. After
 * each load the caller must set isRequesting back to false, and must set isMoreData to false once
 * no pages remain.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class MyRecyclerView : RecyclerView {

    /** 是否可以加载数据，默认为可以 */
    var isMoreData: Boolean = true

    /** 是否正在请求数据 */
    var isRequesting: Boolean = true

    constructor(context: Context) : super(context) {
        itemAnimator = null
        layoutManager = LinearLayoutManager(context).apply {
            this.orientation = RecyclerView.VERTICAL
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        itemAnimator = null
        layoutManager = LinearLayoutManager(context).apply {
            this.orientation = RecyclerView.VERTICAL
        }

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        itemAnimator = null
        layoutManager = LinearLayoutManager(context).apply {
            this.orientation = RecyclerView.VERTICAL
        }
    }

    /**
     * 设置分页加载更多
     *
     * @param position 滑到倒数几个item时
     */
    open fun setListMoreListener(position: Int = 4, onMoreListener: () -> Unit) {
        // isRequesting starts as true, so no page request can fire until this resets it.
        isRequesting = false
        // The listener is only added when an adapter is already set, so this must be called after
        // the adapter; each call adds one more listener.
        if (adapter == null) {
            return
        }
        this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // This is the index of the last fully visible item, or -1 when no item is fully
                // shown; a layout manager that is not linear gives 99.
                val lastVisiblePosition = when (recyclerView.layoutManager) {
                    is LinearLayoutManager -> (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    is GridLayoutManager -> (recyclerView.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
                    else -> 99
                }
                val totalItemCount = recyclerView.adapter?.itemCount ?: 0
                // With position 4, 20 items and a last fully visible index of 16 give 4, so the
                // callback fires. canScrollVertically(-1) is false while the list sits at the top,
                // so a list that has not been scrolled down never triggers.
                if (totalItemCount - lastVisiblePosition <= position && isMoreData && !isRequesting && canScrollVertically(-1)) {
                    // This is set before the callback so that later scroll events skip the request
                    // until the caller clears it.
                    isRequesting = true
                    onMoreListener.invoke()
                }
            }
        })
    }
}
