/*
 * Shows a vertical list of strings as a looping wheel whose visible row nearest the middle becomes
 * the selection. Row positions run far past the list length, and the real index is the position
 * modulo the option count. Each time scrolling stops, alignToCenter either scrolls the nearest row
 * onto the centre line or, once it is within 2 px, records it and calls the listener.
 * setSelectedPosition only stores dataIndex, so it must be called before setOptions to affect
 * where the wheel starts.
 */
package com.solsavel.unicorn.feature.dialog.selected

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.extensions.dip2Px
import kotlin.math.abs

/**
 * 自定义滚轮 主要用在列表滚轮选择
 *
 * 实现原理:
 * 1. 循环滚动：初始滚动到靠近Int.MAX_VALUE / 2且按数据量对齐的位置，适配器位置对数据量取余得到实际索引。
 * 2. Center Alignment：使用`GalleryItemDecoration`和自定义逻辑来精确地将选中的项目对齐到中心位置。
 *    在滚动停止后，它会计算哪个项目离中心最近，然后平滑地将其滚动到确切的中心。
 */
class WheelPickerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private lateinit var recyclerView: RecyclerView
  private lateinit var pickerAdapter: PickerAdapter

  // setOptions初始配置
  private var options: List<String> = emptyList()

  // 选择结果返回
  private var onItemSelectedListener: ((index: Int, text: String) -> Unit)? = null

  // 初始数据位置配置
  var dataIndex: Int = 0

  init {
    initView()
  }

  private fun initView() {
    recyclerView = RecyclerView(context).apply {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      // Padding is in raw pixels; with clipToPadding off, rows still draw inside it, so the first
      // and last rows can reach the middle.
      setPadding(0, 44, 0, 44)
      clipToPadding = false
    }
    recyclerView.addItemDecoration(GalleryItemDecoration(8.dip2Px()))
    addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

    pickerAdapter = PickerAdapter(emptyList())
    recyclerView.adapter = pickerAdapter

    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
      ) {
        super.onScrollStateChanged(recyclerView, newState)
        // Any fling or drag, including the smoothScrollBy issued by alignToCenter itself, ends
        // here, so centring repeats until a row lands within the 2 px tolerance.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          alignToCenter()
        }
      }
    })
  }

  // 选择item矫正在中心目标位置
  private fun alignToCenter() {
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    val centerY = recyclerView.height / 2
    var minDistance = Int.MAX_VALUE
    var targetV: View? = null

    // Only attached children are scanned, so the nearest row is picked from what is currently laid
    // out; with no children targetV stays null and nothing happens.
    for (i in 0 until recyclerView.childCount) {
      val child = recyclerView.getChildAt(i)
      val childCenterY = child.top + child.height / 2
      val distance = abs(childCenterY - centerY)
      if (distance < minDistance) {
        minDistance = distance
        targetV = child
      }
    }

    targetV?.let {
      val offset = it.top + it.height / 2 - centerY
      // A larger offset starts another scroll instead of selecting, and the selection and callback
      // wait for the next idle pass.
      if (abs(offset) > 2) {
        recyclerView.smoothScrollBy(0, offset)
      } else {
        val adapterPosition = recyclerView.getChildAdapterPosition(it)
        // Skips NO_POSITION (-1), which a child being removed or not yet bound can report.
        if (adapterPosition >= 0) {
          pickerAdapter.selectedPosition = adapterPosition
          if (options.isNotEmpty()) {
            // Maps the looping position back to the data; for example, position 1073741821 with 5
            // options gives index 1.
            val actualPosition = adapterPosition % options.size
            onItemSelectedListener?.invoke(actualPosition, options[actualPosition])
          }
        }
      }
    }
  }

  fun setOptions(options: List<String>) {
    this.options = options
    // The start position is applied in the submitList callback, so it runs after the adapter has
    // the new list; an empty list leaves the scroll position and selection untouched.
    pickerAdapter.submitList(options) {
      if (options.isNotEmpty()) {
        // 按数据量扩大余量+设置的索引
        val index = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % options.size + dataIndex - 1
        // With an offset the row goes to the top even when the wheel was laid out before the list
        // arrived (plain scrollToPosition would then put a row further on at the bottom).
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
        // Example with 5 options and dataIndex 2: 1073741823 minus (1073741823 % 5 = 3) plus 2
        // minus 1 gives 1073741821, whose remainder by 5 is 1.
        pickerAdapter.selectedPosition = index
        // Posting waits for the scroll to be laid out, so alignToCenter measures children at their
        // new positions.
        recyclerView.post {
          alignToCenter()
        }
      }
    }
  }

  fun setOnItemSelectedListener(listener: (Int, String) -> Unit) {
    onItemSelectedListener = listener
  }

  /**
   * Only stored; it takes effect the next time setOptions computes the start index.
   */
  fun setSelectedPosition(dataIndex: Int) {
    this.dataIndex = dataIndex
  }

  fun getSelectedPosition(): Int {
    if (options.isNotEmpty()) {
      // Returns the data index last recorded by alignToCenter or setOptions, or 0 when there are
      // no options.
      return pickerAdapter.selectedPosition % options.size
    }
    return 0
  }
}
