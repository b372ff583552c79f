package com.solsavel.unicorn.feature.withdraw.add.data

/**
 * Every field defaults to an empty string, so partial instances never hold null.
 */
data class WithdrawAccountSubmitPoJo(
    val bankNumber: String = "",
    //账户类型
    val accountCategory: String = "",
    //账户名 名
    val accountFirstName: String = "",
    //账户名字 姓
    val accountLastName: String = "",
    //身份证类型
    val identifyType: String = "",
    //身份证号码
    val identifyNum: String = "",
    //账户类型
    val accountType: String = "",
    //账户电话
    val accountPhoneNumber: String = "",
    //账户邮箱
    val accountEmail: String = ""
)
