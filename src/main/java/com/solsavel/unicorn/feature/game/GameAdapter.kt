/*
 * Binds offer records into list rows: each row shows an offer's picture, task name and task title,
 * and tapping the row opens that offer's page through gotoPage.
 */
package com.solsavel.unicorn.feature.game

import com.solsavel.unicorn.core.base.BaseListAdapter
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.databinding.ItemGameBinding
import com.solsavel.unicorn.extensions.gotoPage
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.extensions.setOnSingleClickListener

/**
 * Two records count as the same item when their taskId matches, and as unchanged only when they
 * are fully equal.
 */
class GameAdapter:BaseListAdapter<ItemGameBinding,OfferPoJo>(
    ItemGameBinding ::inflate,
    areItemsTheSame = { old, new -> old.taskId == new.taskId },
    areContentsTheSame = { old, new -> old == new }
) {
    override fun dataBinder(binding: ItemGameBinding, data: OfferPoJo, position: Int) {
        binding.apply {
            //加载图标
            icon.loadImage(data?.pictureUrl)
            //标题
            title.text = data?.taskName
            //描述
            desc.text = data?.taskTitle
            root.setOnSingleClickListener {
                data?.gotoPage()
            }
        }
    }
}
