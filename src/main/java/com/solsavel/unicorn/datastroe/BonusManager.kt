/*
 * Fetches the bonus tips list with a single post to BONUS_TIPS_LIST, parsing items as BonusTips.
 */
package com.solsavel.unicorn.datastroe

import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.data.bonusDetails.BonusTips
import com.solsavel.unicorn.data.common.BaseResponsePoJo
import com.solsavel.unicorn.extensions.ParsedData

object BonusManager {
    /**
     * 请求即将过期的奖金提示，返回原始结果（可能为 null），由调用方判断成功与否
     */
    suspend fun getBonusTipsList(): BaseResponsePoJo<ParsedData<BonusTips>>? {
        // No request parameters are passed, and nothing is cached or checked here.
        return Api.post(BonusTips::class.java, ServiceConstants.BONUS_TIPS_LIST)
    }
}
