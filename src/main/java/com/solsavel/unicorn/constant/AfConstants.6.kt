package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.decrypt

// This file shows part 6 of 8 of the AfConstants class. It holds lazily decrypted
// string constants for newbie, home, withdraw, me, pop, invite and login events,
// together with their read-only accessors. The members below are declared in other parts
// and are used here:
// private val newbie_task_all_click_withdrawal_schedule_delegate: Lazy<String>
// private val enter_newbie_delegate: Lazy<String>
// private val closure_enter_newbie_delegate: Lazy<String>
// private val newbie_withdrawal_delegate: Lazy<String>
// private val newbie_countdown_rewards_delegate: Lazy<String>
// private val click_refresh_recommended_orders_delegate: Lazy<String>
// private val newbie_click_recommended_orders_delegate: Lazy<String>
// private val click_recommended_orders_all_delegate: Lazy<String>
// private val newbie_click_share_happyok_delegate: Lazy<String>
// private val newbie_click_big_prize_delegate: Lazy<String>
// private val newbie_click_mission_rewards_delegate: Lazy<String>
// private val newbie_click_share_rewards_delegate: Lazy<String>
// private val newbie_click_register_rewards_delegate: Lazy<String>
// private val newbie_click_install_rewards_delegate: Lazy<String>
// private val newbie_click_prize_rewards_delegate: Lazy<String>
// private val newbie_click_view_app_rewards_delegate: Lazy<String>
// private val newbie_click_all_rewards_delegate: Lazy<String>
// private val withdrawal_no_condition_delegate: Lazy<String>
// private val withdrawal_1_donot_popups_delegate: Lazy<String>
// private val withdrawal_no_condition_to_earn_delegate: Lazy<String>
// private val tab_click_recompensa_delegate: Lazy<String>
// private val recompensa_click_share_order_delegate: Lazy<String>
// private val recompensa_click_order_delegate: Lazy<String>
// private val recompensa_order_details_click_share_delegate: Lazy<String>
// private val click_ads_order_list_delegate: Lazy<String>
// private val double_ad_pop_click_order_delegate: Lazy<String>
// private val click_home_icon_ad_delegate: Lazy<String>
// private val floating_window_task_delegate: Lazy<String>
// private val interactive_ad_task_delegate: Lazy<String>
// private val click_award_delegate: Lazy<String>
// private val click_banner_web_delegate: Lazy<String>
// private val click_banner_browser_delegate: Lazy<String>
// private val first_activation_delegate: Lazy<String>
// private val open_home_page_delegate: Lazy<String>
// private val old_user_main_interstitial_request_success_delegate: Lazy<String>
// private val old_user_main_interstitial_request_failure_delegate: Lazy<String>
// private val old_user_main_interstitial_show_success_delegate: Lazy<String>
// private val old_user_main_interstitial_show_failure_delegate: Lazy<String>
// private val old_user_main_interstitial_click_delegate: Lazy<String>
// private val new_user_popup_display_delegate: Lazy<String>
// private val new_user_popup_claim_button_delegate: Lazy<String>
// private val new_user_popup_close_button_delegate: Lazy<String>
// private val new_user_popup_ad_request_success_delegate: Lazy<String>
// private val new_user_popup_ad_request_failure_delegate: Lazy<String>
// private val new_user_popup_ad_show_success_delegate: Lazy<String>
// private val new_user_popup_ad_show_failure_delegate: Lazy<String>
// private val new_user_popup_ad_click_delegate: Lazy<String>
// private val new_user_reward_success_delegate: Lazy<String>
// private val new_user_reward_failure_delegate: Lazy<String>
// private val click_home_delegate: Lazy<String>
// private val click_profile_delegate: Lazy<String>
// private val click_task_delegate: Lazy<String>
// private val click_banner_delegate: Lazy<String>
// private val enter_continue_playing_page_delegate: Lazy<String>
// private val click_continue_playing_game_delegate: Lazy<String>
// private val click_offerwall_game_delegate: Lazy<String>
// private val enter_offerwall_page_delegate: Lazy<String>
object AfConstants {

    /* ---------- Newbie: push coin ---------- */

    private val click_push_coin_delegate = lazy { "".decrypt() }
    private val show_push_coin_delegate = lazy { "".decrypt() }

    /* ---------- Newbie: newbie gift ---------- */

    private val newbie_click_newbie_gift_delegate = lazy { "".decrypt() }
    private val newbie_click_masking_layer_delegate = lazy { "".decrypt() }
    private val newbie_masking_layer_click_download_delegate =
        lazy { "".decrypt() }

    /* ---------- Newbie: tasks ---------- */

    private val newbie_task1_click_download_delegate =
        lazy { "".decrypt() }
    private val newbie_task2_click_butten_delegate = lazy { "".decrypt() }

    /* ---------- Newbie: all task ---------- */

    private val newbie_task_all_click_share_delegate =
        lazy { "".decrypt() }
    private val newbie_task_all_click_regsiter_delegate =
        lazy { "".decrypt() }
    private val newbie_task_all_click_notify_delegate =
        lazy { "".decrypt() }
    private val newbie_task_all_click_offer_delegate =
        lazy { "".decrypt() }

    /* ---------- Home ---------- */

    private val home_click_withdrawal_schedule_delegate =
        lazy { "".decrypt() }
    private val home_click_ongoing_delegate = lazy { "".decrypt() }
    private val home_click_withdrawal_delegate =
        lazy { "".decrypt() }

    /* ---------- Tab ---------- */

    private val tab_click_reward_web_delegate = lazy { "".decrypt() }

    /* ---------- Withdraw ---------- */

    private val withdraw_click_cash_pop_withdrawal_add_delegate =
        lazy { "".decrypt() }
    private val withdraw_click_cash_pop_withdraw_delegate =
        lazy { "".decrypt() }
    private val withdraw_click_cash_success_delegate =
        lazy { "".decrypt() }
    private val withdraw_click_gift_delegate = lazy { "".decrypt() }
    private val withdraw_click_amazon_delegate = lazy { "".decrypt() }
    private val withdraw_click_coin_delegate = lazy { "".decrypt() }

    /* ---------- Me ---------- */

    private val enter_me_delegate = lazy { "".decrypt() }
    private val me_click_lv_delegate = lazy { "".decrypt() }
    private val me_click_coin_delegate = lazy { "".decrypt() }
    private val me_click_withdrawal_delegate = lazy { "".decrypt() }
    private val me_click_bank_card_delegate = lazy { "".decrypt() }
    private val me_click_language_delegate = lazy { "".decrypt() }
    private val me_click_contact_delegate = lazy { "".decrypt() }
    private val me_click_cancel_account_delegate = lazy { "".decrypt() }
    private val me_click_bind_delegate = lazy { "".decrypt() }
    private val me_click_privacy_delegate = lazy { "".decrypt() }
    private val me_click_benk_add_delegate = lazy { "".decrypt() }
    private val me_click_bank_delete_delegate = lazy { "".decrypt() }

    /* ---------- Pop double coin ---------- */

    private val pop_double_coin_delegate = lazy { "".decrypt() }
    private val pop_double_coin_click_order_delegate =
        lazy { "".decrypt() }
    private val me_click_gift_check_in_delegate = lazy { "".decrypt() }

    /* ---------- Invite ---------- */

    private val invite_click_data_delegate = lazy { "".decrypt() }

    /* ---------- Login ---------- */

    private val login_enter_delegate = lazy { "".decrypt() }
    private val login_click_OTP_delegate = lazy { "".decrypt() }
    private val login_otp_success_delegate = lazy { "".decrypt() }

    /* ---------- Withdraw: record ---------- */

    private val withdraw_click_record_delegate = lazy { "".decrypt() }
    private val withdraw_click_cash_no_order_delegate =
        lazy { "".decrypt() }

    /* ---------- Home: newbie ---------- */

    private val home_newbie_mask_delegate = lazy { "".decrypt() }
    private val home_newbie_mask_click_delegate = lazy { "".decrypt() }
    private val home_newbie_show_delegate = lazy { "".decrypt() }
    private val home_newbie_click_delegate = lazy { "".decrypt() }

    /* ---------- Newbie ---------- */

    val click_push_coin: String by click_push_coin_delegate
    val show_push_coin: String by show_push_coin_delegate
    val newbie_click_newbie_gift: String by newbie_click_newbie_gift_delegate
    val newbie_click_masking_layer: String by newbie_click_masking_layer_delegate
    val newbie_masking_layer_click_download: String by newbie_masking_layer_click_download_delegate
    val newbie_task1_click_download: String by newbie_task1_click_download_delegate
    val newbie_task2_click_butten: String by newbie_task2_click_butten_delegate
    val newbie_task_all_click_share: String by newbie_task_all_click_share_delegate
    val newbie_task_all_click_regsiter: String by newbie_task_all_click_regsiter_delegate
    val newbie_task_all_click_notify: String by newbie_task_all_click_notify_delegate
    val newbie_task_all_click_offer: String by newbie_task_all_click_offer_delegate
    val newbie_task_all_click_withdrawal_schedule: String by newbie_task_all_click_withdrawal_schedule_delegate
    val home_click_withdrawal_schedule: String by home_click_withdrawal_schedule_delegate
    val home_click_ongoing: String by home_click_ongoing_delegate
    val home_click_withdrawal: String by home_click_withdrawal_delegate
    val tab_click_reward_web: String by tab_click_reward_web_delegate
    val enter_newbie: String by enter_newbie_delegate
    val closure_enter_newbie: String by closure_enter_newbie_delegate
    val newbie_withdrawal: String by newbie_withdrawal_delegate
    val newbie_countdown_rewards: String by newbie_countdown_rewards_delegate
    val click_refresh_recommended_orders: String by click_refresh_recommended_orders_delegate
    val newbie_click_recommended_orders: String by newbie_click_recommended_orders_delegate
    val click_recommended_orders_all: String by click_recommended_orders_all_delegate
    val newbie_click_share_happyok: String by newbie_click_share_happyok_delegate
    val newbie_click_big_prize: String by newbie_click_big_prize_delegate
    val newbie_click_mission_rewards: String by newbie_click_mission_rewards_delegate
    val newbie_click_share_rewards: String by newbie_click_share_rewards_delegate
    val newbie_click_register_rewards: String by newbie_click_register_rewards_delegate
    val newbie_click_install_rewards: String by newbie_click_install_rewards_delegate
    val newbie_click_prize_rewards: String by newbie_click_prize_rewards_delegate
    val newbie_click_view_app_rewards: String by newbie_click_view_app_rewards_delegate
    val newbie_click_all_rewards: String by newbie_click_all_rewards_delegate

    /* ---------- Recompensa ---------- */

    val withdrawal_no_condition: String by withdrawal_no_condition_delegate
    val withdrawal_1_donot_popups: String by withdrawal_1_donot_popups_delegate
    val withdrawal_no_condition_to_earn: String by withdrawal_no_condition_to_earn_delegate
    val tab_click_recompensa: String by tab_click_recompensa_delegate
    val recompensa_click_share_order: String by recompensa_click_share_order_delegate
    val recompensa_click_order: String by recompensa_click_order_delegate
    val recompensa_order_details_click_share: String by recompensa_order_details_click_share_delegate

    /* ---------- Offer ---------- */

    val click_ads_order_list: String by click_ads_order_list_delegate
    val double_ad_pop_click_order: String by double_ad_pop_click_order_delegate
    val click_home_icon_ad: String by click_home_icon_ad_delegate

    /* ---------- Float task ---------- */

    val floating_window_task: String by floating_window_task_delegate

    /* ---------- Interactive ad task ---------- */

    val interactive_ad_task: String by interactive_ad_task_delegate

    /* ---------- OfferWall ---------- */

    val click_award: String by click_award_delegate
    val click_banner_web: String by click_banner_web_delegate
    val click_banner_browser: String by click_banner_browser_delegate
    val first_activation: String by first_activation_delegate
    val open_home_page: String by open_home_page_delegate

    /* ---------- Old user main interstitial ---------- */

    val old_user_main_interstitial_request_success: String by old_user_main_interstitial_request_success_delegate
    val old_user_main_interstitial_request_failure: String by old_user_main_interstitial_request_failure_delegate
    val old_user_main_interstitial_show_success: String by old_user_main_interstitial_show_success_delegate
    val old_user_main_interstitial_show_failure: String by old_user_main_interstitial_show_failure_delegate
    val old_user_main_interstitial_click: String by old_user_main_interstitial_click_delegate

    /* ---------- New user popup ---------- */

    val new_user_popup_display: String by new_user_popup_display_delegate
    val new_user_popup_claim_button: String by new_user_popup_claim_button_delegate
    val new_user_popup_close_button: String by new_user_popup_close_button_delegate
    val new_user_popup_ad_request_success: String by new_user_popup_ad_request_success_delegate
    val new_user_popup_ad_request_failure: String by new_user_popup_ad_request_failure_delegate
    val new_user_popup_ad_show_success: String by new_user_popup_ad_show_success_delegate
    val new_user_popup_ad_show_failure: String by new_user_popup_ad_show_failure_delegate
    val new_user_popup_ad_click: String by new_user_popup_ad_click_delegate
    val new_user_reward_success: String by new_user_reward_success_delegate
    val new_user_reward_failure: String by new_user_reward_failure_delegate

    /* ---------- Home / navigation ---------- */

    val click_home: String by click_home_delegate
    val click_profile: String by click_profile_delegate
    val click_task: String by click_task_delegate
    val click_banner: String by click_banner_delegate

    /* ---------- Continue playing ---------- */

    val enter_continue_playing_page: String by enter_continue_playing_page_delegate
    val click_continue_playing_game: String by click_continue_playing_game_delegate


    /* ---------- OfferWall ---------- */

    val click_offerwall_game: String by click_offerwall_game_delegate
    val enter_offerwall_page: String by enter_offerwall_page_delegate


}
