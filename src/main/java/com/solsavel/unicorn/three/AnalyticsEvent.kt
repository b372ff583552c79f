/*
 * Defines a closed set of analytics events, each pairing a fixed event name with a parameter map.
 * Parameterless events are data objects that pass only a name, so their params stay empty. Events
 * that report which item was touched are data classes. Each stores its single name argument in
 * params under the ParameterConstants.name key. Callers pick a subtype and read eventName and
 * params, and because the hierarchy is sealed, a when over AnalyticsEvent can be checked for
 * exhaustiveness.
 */
package com.solsavel.unicorn.three

import com.solsavel.unicorn.constant.AfConstants
import com.solsavel.unicorn.constant.ParameterConstants

/**
 * Subclasses can only be declared in this file, so adding an event means adding a case here. The
 * params value type is Any, so a reader of params must accept non-String values, although every
 * subclass shown stores a String.
 */
sealed class AnalyticsEvent constructor(
    val eventName: String, val params: Map<String, Any> = emptyMap()
) {

    data object FirstActivation : AnalyticsEvent(AfConstants.first_activation)

    data object OpenSplashPage : AnalyticsEvent(AfConstants.open_splash_page)

    data object OpenHomePage : AnalyticsEvent(AfConstants.open_home_page)

    data object RegisterSuccess : AnalyticsEvent(AfConstants.register_success)

    data object LoginEnter : AnalyticsEvent(AfConstants.login_enter)

    data object LoginClickOTP : AnalyticsEvent(AfConstants.login_click_OTP)
    data object LoginOtpSuccess : AnalyticsEvent(AfConstants.login_otp_success)

    data object LoginSuccess : AnalyticsEvent(AfConstants.login_success)

    data object ClickHome : AnalyticsEvent(AfConstants.click_home)

    data object ClickInvite : AnalyticsEvent(AfConstants.click_invite)

    data object ClickPushCoin : AnalyticsEvent(AfConstants.click_push_coin)

    data object EnterHome : AnalyticsEvent(AfConstants.enter_home)

    data object ShowPushCoin : AnalyticsEvent(AfConstants.show_push_coin)

    data object EnterMe : AnalyticsEvent(AfConstants.enter_me)

    data object EnterWithdraw : AnalyticsEvent(AfConstants.enter_withdraw)

    data object HomeClickInProgress : AnalyticsEvent(AfConstants.home_click_in_progress)

    /**
     * params is built once at construction from name, so HomeCommencClickOrder("abc") carries a
     * one-entry map from ParameterConstants.name to "abc". Data class equality compares only name,
     * and two instances with the same name are equal.
     */
    data class HomeCommencClickOrder(val name: String) : AnalyticsEvent(AfConstants.home_commenc_click_order, mapOf(ParameterConstants.name to name))

    data class HomeClickOrder(val name: String) : AnalyticsEvent(AfConstants.home_click_order, mapOf(
        ParameterConstants.name to name))

    data object HomeClickRecommend : AnalyticsEvent(AfConstants.home_click_recommend)

    data class HomeProgressClickOrder(val name: String) : AnalyticsEvent(AfConstants.home_progress_click_order, mapOf(ParameterConstants.name to name))

    data object HomeClickWithdraw : AnalyticsEvent(AfConstants.home_click_withdraw)

    data object HomeClickMe : AnalyticsEvent(AfConstants.home_click_me)

    data object HomeNewbieMask : AnalyticsEvent(AfConstants.home_newbie_mask)

     data object HomeNewbieMaskClick :
        AnalyticsEvent(AfConstants.home_newbie_mask_click)

    data object HomeNnewbieShow : AnalyticsEvent(AfConstants.home_newbie_show)

    data object HomeNnewbieClick : AnalyticsEvent(AfConstants.home_newbie_click)

    data object PopDoubleCoin : AnalyticsEvent(AfConstants.pop_double_coin)

    data object MeClickBind : AnalyticsEvent(AfConstants.me_click_bind)

    data object MeClickBankCard : AnalyticsEvent(AfConstants.me_click_bank_card)

    data object MeClickBenkDelete : AnalyticsEvent(AfConstants.me_click_bank_delete)

    data object MeClickBenkAdd : AnalyticsEvent(AfConstants.me_click_benk_add)

    data object MeClickCoin : AnalyticsEvent(AfConstants.me_click_coin)

    data object MeClickPrivacy : AnalyticsEvent(AfConstants.me_click_privacy)

    data object MeClickLanguage : AnalyticsEvent(AfConstants.me_click_language)

    data object MeClickContact : AnalyticsEvent(AfConstants.me_click_contact)

    data object MeClickCancelAccount :
        AnalyticsEvent(AfConstants.me_click_cancel_account)

    /**
     * Unlike every other event here, the event name is a string literal rather than an AfConstants
     * entry, so editing the constants leaves this name unchanged.
     */
    data class ClickOfferWall constructor(val name: String) : AnalyticsEvent(
        "click_offerwall",
        mapOf(ParameterConstants.name to name)
    )

    data object WithdrawClickCashNoOrder :
        AnalyticsEvent(AfConstants.withdraw_click_cash_no_order)

    data object WithdrawClickRecord : AnalyticsEvent(AfConstants.withdraw_click_record)

    data object WithdrawClickCashPopWithdrawal :
        AnalyticsEvent(AfConstants.withdraw_click_cash_pop_withdrawal)

    data object WithdrawClickCashPopWithdraw :
        AnalyticsEvent(AfConstants.withdraw_click_cash_pop_withdraw)

    data object WithdrawClickCashSuccess :
        AnalyticsEvent(AfConstants.withdraw_click_cash_success)

    /**
     * Follows the same pattern as the order events: the name argument becomes the only params
     * entry, and the rest of the withdraw events carry none.
     */
    data class WithdrawClickCash(val name: String) : AnalyticsEvent(AfConstants.withdraw_click_cash, mapOf(
        ParameterConstants.name to name))

    data object WithdrawClickCashPopWithdrawalAdd :
        AnalyticsEvent(AfConstants.withdraw_click_cash_pop_withdrawal_add)

    /**
     * This object's name starts with a lowercase letter, so callers must reference it as
     * AnalyticsEvent.inviteClickData with exactly that spelling.
     */
    data object inviteClickData: AnalyticsEvent(AfConstants.invite_click_data)

    /**
     * Each share target is its own parameterless object rather than one class with a target
     * parameter, so reports tell the targets apart only by event name.
     */
    data object InviteClickShare :
        AnalyticsEvent(AfConstants.invite_click_share)

    data object InviteClickTgShare :
        AnalyticsEvent(AfConstants.invite_click_tg_share)

    data object InviteClickWaShare :
        AnalyticsEvent(AfConstants.invite_click_wa_share)

    data object InviteClickFbShare :
        AnalyticsEvent(AfConstants.invite_click_fb_share)

    data object InviteClickCopy :
        AnalyticsEvent(AfConstants.invite_click_cpoy)
}
