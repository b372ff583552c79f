/*
 * Binds picker option strings into rows and styles one row as selected, darker, larger and full
 * size, while the rest are dimmed and shrunk. onBindViewHolder runs the base binding, then
 * rewrites text and style from the adapter position wrapped by the list size; dataBinder compares
 * against selectedPosition reduced by that size. submitList keeps the selection within the new
 * list.
 */
package com.solsavel.unicorn.feature.dialog.selected

import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.core.base.BaseListAdapter
import com.solsavel.unicorn.core.base.BaseMaxSizeAdapter
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.databinding.ItemPickerOptionBinding
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.resource.R

class PickerAdapter(options: List<String>) : BaseMaxSizeAdapter<ItemPickerOptionBinding, String>(ItemPickerOptionBinding::inflate) {

    /**
     * Assigning any value, even the same one, calls notifyDataSetChanged so visible rows rebind
     * and restyle.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        submitList(options)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val size = currentList.size
        // An empty list skips everything, which also avoids a modulo by zero; holders other than
        // DataViewHolder keep only the base binding.
        if (size != 0 && holder is BaseListAdapter.BaseViewHolder.DataViewHolder<*>) {
            val binding = holder.binding as? ItemPickerOptionBinding
            // Positions repeat over the list for the endless wheel
            binding?.tvOption?.text = currentList.getOrNull(position % size).orEmpty()
            // Compares the raw position: with 5 options and selectedPosition 7, row 7 is
            // highlighted but rows 2 and 12, which show the same option, are not.
            if (position == selectedPosition) {
                binding?.tvOption?.setTextColor(R.color.text_primary_wzs_01.getColor())
                binding?.tvOption?.setTextSize(18f)
                binding?.tvOption?.setAlpha(1.0f)
                binding?.root?.setAlpha(1.0f)
                binding?.root?.scaleY = 1.0f
            } else {
                binding?.tvOption?.setTextColor(R.color.text_hint_wzs_04.getColor())
                binding?.tvOption?.setTextSize(16f)
                binding?.tvOption?.setAlpha(0.7f)
                binding?.root?.setAlpha(0.5f)
                binding?.root?.scaleY = 0.8f
            }
        }
    }

    override fun dataBinder(binding: ItemPickerOptionBinding, data: String, position: Int) {
        binding.tvOption.text = data.orEmpty()
        if (currentList.size == 0) return
        // Here the selection is wrapped: with 5 options, selectedPosition 7 becomes 2, so the row
        // at position 2 is styled as selected.
        val selectedPosition = selectedPosition % currentList.size
        "$position:$selectedPosition".log()
        if (position == selectedPosition) {
            // 选中状态：深色文字，大字体，正常透明度，正常缩放
            binding.tvOption.setTextColor(R.color.text_primary_wzs_01.getColor())
            binding.tvOption.setTextSize(18f)
            binding.tvOption.setAlpha(1.0f)
            binding.root.setAlpha(1.0f)
            binding.root.scaleY = 1.0f
        } else {
            // 非选中状态：浅色文字，小字体，半透明，缩小
            binding.tvOption.setTextColor(R.color.text_hint_wzs_04.getColor())
            binding.tvOption.setTextSize(16f)
            binding.tvOption.setAlpha(0.7f)
            binding.root.setAlpha(0.5f)
            binding.root.scaleY = 0.8f
        }
    }


    override fun submitList(list: List<String>?) {
        super.submitList(list)
        // 如果当前选中位置超出新列表大小，重置为0
        val options: List<String>? = list
        // A null or empty list leaves the selection as it is; with 3 options and selectedPosition
        // 5 it goes to 0 through the setter, which redraws.
        if (!options.isNullOrEmpty() && selectedPosition >= options.size) {
            selectedPosition = 0
        }
    }
}
