/*
 * Suspend helpers that call the invitation and apple-tree endpoints through Api.post. The callback
 * versions take a single parsed item and pass it on. When the response does not report success,
 * they toast its message. invitationReward also emits a close-tips event before it hands over the
 * reward.
 */
package com.solsavel.unicorn.datastroe

import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.data.appletrees.AppleTreeInformationPoJo
import com.solsavel.unicorn.data.common.BaseResponsePoJo
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.extensions.ParsedData
import com.solsavel.unicorn.extensions.showToast
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.main.TipsManager

object PlantingTreesManager {

    suspend fun invitationReward(currentTipsType: TipsManager.TipsType?, onRewardListener: (WithdrawPoJo) -> Unit) {
        Api.post(
            WithdrawPoJo::class.java,
            ServiceConstants.USER_RELATION
        ).apply post@ {
            // The check fails when isNullFalse does not report success. Then the function shows
            // the message and returns early, so it emits no close event and calls no listener.
            if (!this@post?.isSuccess.isNullFalse()) {
                this@post?.message.showToast()
                // apply is inline, so this return leaves invitationReward itself.
                return
            }

            // Any value other than INVITE_REWARD, null included, closes the INVITE tip.
            if (currentTipsType == TipsManager.TipsType.INVITE_REWARD) {
                 MainPanel.closeTipsEvent.emit(TipsManager.TipsType.INVITE_REWARD)
            } else {
                  MainPanel.closeTipsEvent.emit(TipsManager.TipsType.INVITE)
            }
            if (this@post != null) {
                ((data as? ParsedData.Single)?.data as? WithdrawPoJo)?.let {
                    onRewardListener.invoke(it)
                }
            }
        }
    }

    suspend fun requestAppleTreeInformationData(onAppleTreeInformationListener: (AppleTreeInformationPoJo) -> Unit) {
        Api.post(
            AppleTreeInformationPoJo::class.java,
            ServiceConstants.APPLE_TREE_INFO
        ).apply post@ {
            if (this@post?.isSuccess.isNullFalse()) {
                if (this@post != null) {
                    ((data as? ParsedData.Single)?.data as? AppleTreeInformationPoJo)?.let {
                        onAppleTreeInformationListener.invoke(it)
                    }
                }
            } else {
                this@post?.message.showToast()
            }
        }
    }

    /**
     * This overload returns the raw response and shows no toast, so the caller must check success
     * itself.
     */
    suspend fun requestAppleTreeInformationData(): BaseResponsePoJo<ParsedData<AppleTreeInformationPoJo>>? {
        return Api.post(
            AppleTreeInformationPoJo::class.java,
            ServiceConstants.APPLE_TREE_INFO
        )
    }


}
