/*
 * Binds RewardInfoPoJo items to gold-detail rows, and treats two items with equal id as the same
 * item when the list diffs updates.
 */
package com.solsavel.unicorn.feature.profile.gold

import com.solsavel.unicorn.core.base.BaseListAdapter
import com.solsavel.unicorn.core.equal
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.order.RewardInfoPoJo
import com.solsavel.unicorn.databinding.ItemGoldDetailBinding
import com.solsavel.unicorn.extensions.loadImage

class GoldDetailAdapter : BaseListAdapter<ItemGoldDetailBinding, RewardInfoPoJo>(
    ItemGoldDetailBinding::inflate, { oldItem, newItem ->
        oldItem.id.equal(newItem.id)
    }
) {
    override fun dataBinder(binding: ItemGoldDetailBinding, data: RewardInfoPoJo, position: Int) {
        binding.icon.loadImage(data?.url)
        binding.name.text = data?.actionType.nullEmpty()
        binding.gold.text = data?.coinContent()
        // The text color is set only when coinColor() returns non-null, and otherwise the view
        // keeps its current color.
        data?.coinColor()?.let {
            binding.gold.setTextColor(it)
        }
    }

    // Turns on the adapter's status item, whose loading state GoldDetailActivity sets through
    // isLoading.
    override fun isShowStatusItem() = true
}
