/*
 * Backs a RecyclerView with a ListAdapter that can add one extra row: a placeholder when the list
 * is empty, or a status row after the data. getItemCount and getItemViewType read the same two
 * hooks, onCreateViewHolder turns the view type into a holder, and onBindViewHolder hands only
 * data rows to the subclass's dataBinder. Preset holders can be assigned, and their setters
 * refresh the affected row.
 */
package com.solsavel.unicorn.core.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.solsavel.unicorn.core.R
import com.solsavel.unicorn.core.databinding.AppListEmptyBinding
import com.solsavel.unicorn.core.databinding.AppListStatusBinding
import com.solsavel.unicorn.core.inflate

abstract class BaseListAdapter<Binding : ViewBinding, Item>(
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> Binding,
    areContentsTheSame: ((oldItem: Item, newItem: Item) -> Boolean)? = null,
    areItemsTheSame: ((oldItem: Item, newItem: Item) -> Boolean)? = null
) : ListAdapter<Item, RecyclerView.ViewHolder>(DataDiffCallback(areContentsTheSame, areItemsTheSame)) {

    /**
     * Row 0 is refreshed only while the list is empty and itemCount is positive, that is, while
     * the placeholder row is on screen.
     */
    var placeholderViewBinding: BaseViewHolder.PlaceholderViewHolder<*>? = null
        set(value) {
            field = value
            if (currentList.isEmpty() && itemCount > 0) {
                notifyItemChanged(0)
            }
        }

    /**
     * Refreshes the last row, or row 0 when there are none; with 5 rows that is position 4.
     */
    var loadingBinding: BaseViewHolder.LoadingViewHolder<*>? = null
        set(value) {
            field = value
            notifyItemChanged((if (itemCount > 0) (itemCount - 1) else 0))
        }

    var isLoading = true
        set(value) {
            field = value
            notifyItemChanged((if (itemCount > 0) (itemCount - 1) else 0))
        }

    /**
     * Unknown view types fall back to a placeholder holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            AdapterState.PLACEHOLDER.ordinal -> {
                createEmptyViewHolder(parent)
            }
            AdapterState.LOADING.ordinal -> {
                createLoadingViewHolder(parent)
            }
            AdapterState.NORMAL.ordinal -> {
                createDataViewHolder(parent)
            }
            else -> {
                createEmptyViewHolder(parent)
            }
        }
    }

    /**
     * With the placeholder hook on, 0 items gives 1. With the status hook on, 3 items gives 4.
     * With only the status hook on, 0 items gives 0.
     */
    override fun getItemCount(): Int {
        return currentList.size.let { itemSize ->
            when {
                itemSize <= 0 && isShowPlaceholder() -> {
                    1
                }
                itemSize > 0 && isShowStatusItem() -> {
                    itemSize + 1
                }
                else -> {
                    itemSize
                }
            }
        }
    }

    /**
     * With 3 items and a status row, positions 0 to 2 are data and 3 is status. The placeholder
     * test comes first, so an empty list never yields a status row.
     */
    override fun getItemViewType(position: Int): Int {
        when {
            currentList.size <= 0 && isShowPlaceholder() -> {
                return AdapterState.PLACEHOLDER.ordinal
            }
            position >= (itemCount - 1) && isShowStatusItem() -> {
                return AdapterState.LOADING.ordinal
            }
            else -> {
                return AdapterState.NORMAL.ordinal
            }
        }
    }

    /**
     * Data positions index currentList directly, since any extra row is either the only row or the
     * last.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseViewHolder.PlaceholderViewHolder<*> -> {
            }
            is BaseViewHolder.LoadingViewHolder<*> -> {
                when(holder.binding){
                    is AppListStatusBinding -> {

                    }
                }
            }
            is BaseViewHolder.DataViewHolder<*> -> {
                val binding = holder.binding as Binding
                dataBinder(binding, currentList.getOrNull(position) as Item, position)
            }
        }
    }

    /**
     * The parent check keeps a preset holder from being handed out while its view already sits in
     * a parent.
     */
    private fun createLoadingViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        // A preset loadingBinding is returned while its view is not attached; otherwise a default
        // status holder is created.
        return loadingBinding?.takeIf { it.itemView.parent == null } ?: BaseViewHolder.LoadingViewHolder(AppListStatusBinding.bind(parent.inflate(R.layout.app_list_status)))
    }

    private fun createEmptyViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return placeholderViewBinding?.takeIf { it.itemView.parent == null } ?: BaseViewHolder.PlaceholderViewHolder(AppListEmptyBinding.bind(parent.inflate(R.layout.app_list_empty)))
    }

    private fun createDataViewHolder(parent: ViewGroup): BaseViewHolder<*> {
        return BaseViewHolder.DataViewHolder(bindingInflater.invoke(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Both hooks default to false, so a subclass that overrides neither shows exactly
     * currentList.size rows.
     */
    open fun isShowPlaceholder() = false

    open fun isShowStatusItem() = false

    abstract fun dataBinder(binding: Binding, data: Item, position: Int)

    inner class DataViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root)

    inner class OtherViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The private constructor limits subclasses to the three nested holders, which
     * onBindViewHolder tells apart by type.
     */
    abstract class BaseViewHolder<D : ViewBinding> private constructor(open val binding: D) : RecyclerView.ViewHolder(binding.root) {
        data class DataViewHolder<T : ViewBinding>(override val binding: T) : BaseViewHolder<T>(binding)
        data class LoadingViewHolder<L:ViewBinding>(override val binding: L):BaseViewHolder<L>(binding)
        data class PlaceholderViewHolder<E : ViewBinding>(override val binding: E) : BaseViewHolder<E>(binding)
    }

    class DataDiffCallback<D>(
        private val areContentsTheSame: ((oldItem: D, newItem: D) -> Boolean)? = null,
        private val areItemsTheSame: ((oldItem: D, newItem: D) -> Boolean)? = null
    ) : DiffUtil.ItemCallback<D>() {
        /**
         * Without a lambda, items count as the same when their hashCode values match;
         * areContentsTheSame then decides whether to rebind.
         */
        override fun areItemsTheSame(oldItem: D & Any, newItem: D & Any): Boolean {
            return areItemsTheSame?.invoke(oldItem, newItem) ?: (oldItem.hashCode() == newItem.hashCode())
        }

        override fun areContentsTheSame(oldItem: D & Any, newItem: D & Any): Boolean {
            return areContentsTheSame?.invoke(oldItem, newItem) ?: (oldItem == newItem)
        }
    }
}
