/*
 * Carries a withdrawal outcome as a success flag and message, plus a record that build fills from
 * a withdraw and an account. build returns this same event through apply, so it can be chained
 * right after construction.
 */
package com.solsavel.unicorn.data.withdraw

import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.data.common.WithdrawRecordPoJo

data class WithdrawEvent(
    val isSuccess: Boolean = false,
    val message: String,
    var data: WithdrawRecordPoJo = WithdrawRecordPoJo()
) {
    fun build(
        withdraw: WithdrawPoJo?,
        account: WithdrawAccountPoJo?
    ) = apply {
        val cardNumber = account?.accountPhoneNumber.nullEmpty()
        var bankNo = account?.accountBankNumber.nullEmpty()
        // The account's own bank number is preferred; bankNumber is used only when isNullEmpty
        // reports that first value as missing.
        if (bankNo.isNullEmpty()) {
            bankNo = account?.bankNumber.nullEmpty()
        }
        val accountType = account?.accountType.nullZero()
        val unit = withdraw?.unit.nullEmpty()
        val amount = withdraw?.cash.nullEmpty()
        val dateTime = System.currentTimeMillis()
        // Replaces data wholesale on each call; createTime is the time build runs, and outUnit
        // takes the withdraw unit.
        data = WithdrawRecordPoJo(
            outCash = amount,
            createTime = dateTime,
            accountBankNumber = bankNo,
            accountType = accountType,
            outUnit = unit,
            accountPhoneNumber = cardNumber
        )
    }
}
