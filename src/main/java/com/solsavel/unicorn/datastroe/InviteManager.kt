/*
 * Fetches an invitation code by posting to GET_INVITATION_CODE through Api, with InviteCodePojo as
 * the expected payload type. The suspend call may return null.
 */
package com.solsavel.unicorn.datastroe

import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.data.common.BaseResponsePoJo
import com.solsavel.unicorn.data.invite.InviteCodePojo
import com.solsavel.unicorn.extensions.ParsedData

object InviteManager {
    suspend fun requestGetInvitationCode(): BaseResponsePoJo<ParsedData<InviteCodePojo>>? {
        return Api.post(InviteCodePojo::class.java, ServiceConstants.GET_INVITATION_CODE)
    }
}
