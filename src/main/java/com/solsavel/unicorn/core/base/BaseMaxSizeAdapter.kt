/*
 * Makes a RecyclerView repeat a list endlessly: getItemCount reports Int.MAX_VALUE for any
 * non-empty list, and onBindViewHolder maps each position back into the list. Every row uses one
 * data holder built by bindingInflater, and diffing reuses BaseListAdapter's DataDiffCallback.
 */
package com.solsavel.unicorn.core.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseMaxSizeAdapter<Binding : ViewBinding, Item>(
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> Binding,
    areContentsTheSame: ((oldItem: Item, newItem: Item) -> Boolean)? = null,
    areItemsTheSame: ((oldItem: Item, newItem: Item) -> Boolean)? = null
) : ListAdapter<Item, RecyclerView.ViewHolder>(BaseListAdapter.DataDiffCallback(areContentsTheSame, areItemsTheSame)) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The guard avoids a modulo by zero; with 3 items, position 7 binds item 1.
        if (currentList.size == 0) return
        // Positions wrap around the list so it repeats endlessly
        val pos = position % currentList.size
        when (holder) {
            is BaseListAdapter.BaseViewHolder.DataViewHolder<*> -> {
                val binding = holder.binding as Binding
                dataBinder(binding, currentList[pos], pos)
            }
        }
    }

    override fun getItemCount(): Int {
        return if (currentList.isEmpty()) 0 else Int.MAX_VALUE
    }

    abstract fun dataBinder(binding: Binding, data: Item, position: Int)

    /**
     * Each call submits a fresh copy, so a list that was mutated and resubmitted still gets
     * diffed, since ListAdapter ignores a list instance it already holds.
     */
    override fun submitList(list: List<Item>?) {
        val copyList = list?.toMutableList()
        super.submitList(copyList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BaseListAdapter.BaseViewHolder.DataViewHolder(bindingInflater.invoke(LayoutInflater.from(parent.context), parent, false))
    }
}
