/*
 * Shows the language options as a list with one checked row. The selection is kept in the adapter
 * rather than in the list items, so setSelected redraws every row and each bind compares its
 * item's type with that selection. A row click only reports the type through onItemClick, and the
 * caller must call setSelected to move the check.
 */
package com.solsavel.unicorn.feature.profile.language

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solsavel.unicorn.R
import android.view.View

class LanguageAdapter(
    private val onItemClick: (LanguageType) -> Unit
) : ListAdapter<LanguageOption, LanguageAdapter.LanguageViewHolder>(DiffCallback) {

    /**
     * This is null until setSelected runs, so no row is checked at first.
     */
    private var selectedType: LanguageType? = null

    fun setSelected(type: LanguageType) {
        selectedType = type
        // 快速重绘所有，保证单选项切换
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_language_option, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(getItem(position), selectedType)
    }

    companion object DiffCallback : DiffUtil.ItemCallback<LanguageOption>() {
        /**
         * Rows are matched by language type, so a changed displayName for the same type counts as
         * a content change, not a new item.
         */
        override fun areItemsTheSame(oldItem: LanguageOption, newItem: LanguageOption): Boolean =
            oldItem.type == newItem.type

        override fun areContentsTheSame(oldItem: LanguageOption, newItem: LanguageOption): Boolean =
            oldItem == newItem
    }

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvLanguage: TextView = itemView.findViewById(R.id.tvLanguage)
        private val cbCheck: CheckBox = itemView.findViewById(R.id.cbCheck)

        fun bind(item: LanguageOption, selected: LanguageType?) {
            tvLanguage.text = item.displayName
            // For example, with MEXICO selected only the MEXICO row is marked and checked, and
            // with null no row matches.
            val isSelected = item.type == selected
            itemView.isSelected = isSelected
            cbCheck.isChecked = isSelected
            itemView.setOnClickListener {
                onItemClick(item.type)
            }
        }
    }
}
