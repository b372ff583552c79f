/*
 * Binds invitee rows, treating two rows as the same item when their ids match through equal(),
 * with each text field passed through nullEmpty() before display.
 */
package com.solsavel.unicorn.feature.invite.affiliate

import com.solsavel.unicorn.core.base.BaseListAdapter
import com.solsavel.unicorn.core.equal
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.invite.InviteUserPoJo
import com.solsavel.unicorn.databinding.ItemInviteDetailBinding
import com.solsavel.unicorn.extensions.loadImage

/**
 * 下级列表：头像、用户名、收益、佣金
 */
class InviteAffiliateAdapter : BaseListAdapter<ItemInviteDetailBinding, InviteUserPoJo>(
    ItemInviteDetailBinding::inflate, areItemsTheSame = { oldItem, newItem ->
        oldItem.id.equal(newItem.id)
    }
) {
    override fun dataBinder(binding: ItemInviteDetailBinding, data: InviteUserPoJo, position: Int) {
        // The avatar goes through loadImage; the commission column shows coinNum.
        binding.ivAvatar.loadImage(data.userHeadUrl)
        binding.tvUsername.text = data.userName.nullEmpty()
        // tvEarn takes earn as given, with no formatting here.
        binding.tvEarn.text = data.earn.nullEmpty()
        binding.tvCommission.text = data.coinNum.nullEmpty()
    }
}
