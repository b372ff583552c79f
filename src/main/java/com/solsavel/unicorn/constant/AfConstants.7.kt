package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.decrypt

// The *_delegate lazies read by the getters below are declared elsewhere in AfConstants.
object AfConstants {

    val click_offerwall_page_button by lazy { "".decrypt() }
    val offerwall_game_show_success by lazy { "".decrypt() }
    val offerwall_game_show_failure by lazy { "".decrypt() }
    val offerwall_game_reward_success by lazy { "".decrypt() }
    val offerwall_game_reward_failure by lazy { "".decrypt() }
    val home_redeem_entry by lazy { "".decrypt() }
    val reward_redeem_entry by lazy { "".decrypt() }
    val gift_card_popup_show by lazy { "".decrypt() }
    val gift_card_popup_claim by lazy { "".decrypt() }
    val gift_card_claim_success by lazy { "".decrypt() }
    val gift_card_claim_failure by lazy { "".decrypt() }
    val gift_card_popup_close by lazy { "".decrypt() }

    val enter_redeem_apply by lazy { "".decrypt() }
    val click_redeem_apply_button by lazy { "".decrypt() }
    val enter_redeem_update by lazy { "".decrypt() }
    val click_redeem_update_button: String get() = click_redeem_update_button_delegate.value
    val redeem_processing: String get() = redeem_processing_delegate.value
    val enter_redeem_exchange: String get() = enter_redeem_exchange_delegate.value
    val click_redeem_exchange_button: String get() = click_redeem_exchange_button_delegate.value
    val redeem_success: String get() = redeem_success_delegate.value
    val insufficient_coins_popup_display: String get() = insufficient_coins_popup_display_delegate.value
    val insufficient_coins_popup_earn_more: String get() = insufficient_coins_popup_earn_more_delegate.value
    val redeem_ad_request_success: String get() = redeem_ad_request_success_delegate.value
    val redeem_ad_request_failure: String get() = redeem_ad_request_failure_delegate.value
    val redeem_ad_show_success: String get() = redeem_ad_show_success_delegate.value
    val redeem_ad_show_failure: String get() = redeem_ad_show_failure_delegate.value
    val redeem_ad_click: String get() = redeem_ad_click_delegate.value
    val redeem_page_earn_coins: String get() = redeem_page_earn_coins_delegate.value

    val click_redeem_history: String get() = click_redeem_history_delegate.value
    val click_redeem_code_entry: String get() = click_redeem_code_entry_delegate.value
    val submit_redeem_code: String get() = submit_redeem_code_delegate.value
    val redeem_interstitial_request_success: String get() = redeem_interstitial_request_success_delegate.value
    val redeem_interstitial_request_failure: String get() = redeem_interstitial_request_failure_delegate.value
    val redeem_interstitial_show_success: String get() = redeem_interstitial_show_success_delegate.value
    val redeem_interstitial_show_failure: String get() = redeem_interstitial_show_failure_delegate.value
    val redeem_interstitial_click: String get() = redeem_interstitial_click_delegate.value

    val task_coins_details: String get() = task_coins_details_delegate.value
    val check_in_reward_success: String get() = check_in_reward_success_delegate.value
    val check_in_ad_request_success: String get() = check_in_ad_request_success_delegate.value
    val check_in_ad_request_failure: String get() = check_in_ad_request_failure_delegate.value
    val check_in_ad_show_success: String get() = check_in_ad_show_success_delegate.value
    val check_in_ad_show_failure: String get() = check_in_ad_show_failure_delegate.value
    val check_in_ad_click: String get() = check_in_ad_click_delegate.value
    val click_play_game_button: String get() = click_play_game_button_delegate.value
    val game_reward_success: String get() = game_reward_success_delegate.value
    val watch_ad_button: String get() = watch_ad_button_delegate.value
    val click_ad_button: String get() = click_ad_button_delegate.value

    val daily_ad_request_success: String get() = daily_ad_request_success_delegate.value
    val daily_ad_request_failure: String get() = daily_ad_request_failure_delegate.value
    val daily_ad_show_success: String get() = daily_ad_show_success_delegate.value
    val daily_ad_show_failure: String get() = daily_ad_show_failure_delegate.value
    val daily_ad_click: String get() = daily_ad_click_delegate.value
    val daily_reward_success: String get() = daily_reward_success_delegate.value
    val daily_reward_failure: String get() = daily_reward_failure_delegate.value

    val click_breakfast_task: String get() = click_breakfast_task_delegate.value
    val click_lunch_task: String get() = click_lunch_task_delegate.value
    val click_dinner_task: String get() = click_dinner_task_delegate.value
    val click_snack_task: String get() = click_snack_task_delegate.value
    val meal_ad_request_success: String get() = meal_ad_request_success_delegate.value
    val meal_ad_request_failureure: String get() = meal_ad_request_failureure_delegate.value
    val meal_ad_show_success: String get() = meal_ad_show_success_delegate.value
    val meal_ad_show_failure: String get() = meal_ad_show_failure_delegate.value
    val meal_ad_click: String get() = meal_ad_click_delegate.value
    val reward_meal_ad_success: String get() = reward_meal_ad_success_delegate.value
    val reward_meal_ad_failure: String get() = reward_meal_ad_failure_delegate.value

    val click_water_morning_task: String get() = click_water_morning_task_delegate.value
    val click_water_noon_task: String get() = click_water_noon_task_delegate.value
    val click_water_afternoon_task: String get() = click_water_afternoon_task_delegate.value
    val click_water_evening_task: String get() = click_water_evening_task_delegate.value
    val water_ad_request_success: String get() = water_ad_request_success_delegate.value
    val water_ad_request_failure: String get() = water_ad_request_failure_delegate.value
    val water_ad_show_success: String get() = water_ad_show_success_delegate.value
    val water_ad_show_failure: String get() = water_ad_show_failure_delegate.value
    val water_ad_click: String get() = water_ad_click_delegate.value
    val reward_water_ad_success: String get() = reward_water_ad_success_delegate.value
    val reward_water_ad_failure: String get() = reward_water_ad_failure_delegate.value

    val click_double_ad_bottom: String get() = click_double_ad_bottom_delegate.value
    val double_ad_request_success: String get() = double_ad_request_success_delegate.value
    val double_ad_request_failure: String get() = double_ad_request_failure_delegate.value
    val double_ad_show_success: String get() = double_ad_show_success_delegate.value
    val double_ad_show_failure: String get() = double_ad_show_failure_delegate.value
    val double_ad_click: String get() = double_ad_click_delegate.value
    val double_ad_reward_success: String get() = double_ad_reward_success_delegate.value
    val double_ad_reward_failure: String get() = double_ad_reward_failure_delegate.value
    val double_interstitial_request_success: String get() = double_interstitial_request_success_delegate.value
    val double_interstitial_request_failure: String get() = double_interstitial_request_failure_delegate.value
    val double_interstitial_show_success: String get() = double_interstitial_show_success_delegate.value
    val double_interstitial_show_failure: String get() = double_interstitial_show_failure_delegate.value
    val double_interstitial_click: String get() = double_interstitial_click_delegate.value

    val click_mine_coin_details: String get() = click_mine_coin_details_delegate.value
    val click_mine_redeem: String get() = click_mine_redeem_delegate.value
    val click_privacy_permissions: String get() = click_privacy_permissions_delegate.value
    val click_contact_us: String get() = click_contact_us_delegate.value
    val click_copy_email: String get() = click_copy_email_delegate.value
    val click_bind_account: String get() = click_bind_account_delegate.value

    val enter_login_page: String get() = enter_login_page_delegate.value
    val click_register: String get() = click_register_delegate.value
    val register_success: String get() = register_success_delegate.value
    val login_success: String get() = login_success_delegate.value

    val applovin_init: String get() = applovin_init_delegate.value
    val applovin_init_success: String get() = applovin_init_success_delegate.value
    val applovin_init_failure: String get() = applovin_init_failure_delegate.value
    val reward_ad_total_request_success: String get() = reward_ad_total_request_success_delegate.value
    val reward_ad_total_request_failure: String get() = reward_ad_total_request_failure_delegate.value
    val reward_ad_total_show_success: String get() = reward_ad_total_show_success_delegate.value
    val reward_ad_total_show_failure: String get() = reward_ad_total_show_failure_delegate.value
    val reward_ad_total_click: String get() = reward_ad_total_click_delegate.value

    val mrec_ad_total_request_success: String get() = mrec_ad_total_request_success_delegate.value
    val mrec_ad_total_request_failure: String get() = mrec_ad_total_request_failure_delegate.value
    val mrec_ad_total_show_success: String get() = mrec_ad_total_show_success_delegate.value
    val mrec_ad_total_show_failure: String get() = mrec_ad_total_show_failure_delegate.value
    val mrec_ad_total_click: String get() = mrec_ad_total_click_delegate.value

    val interstitial_ad_total_request_success: String get() = interstitial_ad_total_request_success_delegate.value
    val interstitial_ad_total_request_failure: String get() = interstitial_ad_total_request_failure_delegate.value
    val interstitial_ad_total_show_success: String get() = interstitial_ad_total_show_success_delegate.value
    val interstitial_ad_total_show_failure: String get() = interstitial_ad_total_show_failure_delegate.value
    val interstitial_ad_total_click: String get() = interstitial_ad_total_click_delegate.value

    val allow_push_permission: String get() = allow_push_permission_delegate.value
    val deny_push_permission: String get() = deny_push_permission_delegate.value
    val push_arrival_success: String get() = push_arrival_success_delegate.value
    val push_show_success: String get() = push_show_success_delegate.value
    val click_push_notification: String get() = click_push_notification_delegate.value

    val click_redeem: String get() = click_redeem_delegate.value
    val enter_redeem_page: String get() = enter_redeem_page_delegate.value
    val click_check_in_button: String get() = click_check_in_button_delegate.value

    val click_lucky_wheel_entry: String get() = click_lucky_wheel_entry_delegate.value
    val lucky_wheel_page_show_success: String get() = lucky_wheel_page_show_success_delegate.value
    val lucky_wheel_page_show_failure: String get() = lucky_wheel_page_show_failure_delegate.value
    val click_lucky_wheel_button: String get() = click_lucky_wheel_button_delegate.value
    val lucky_wheel_ad_request_success: String get() = lucky_wheel_ad_request_success_delegate.value
    val lucky_wheel_ad_request_failure: String get() = lucky_wheel_ad_request_failure_delegate.value
    val lucky_wheel_ad_show_success: String get() = lucky_wheel_ad_show_success_delegate.value
    val lucky_wheel_ad_show_failure: String get() = lucky_wheel_ad_show_failure_delegate.value
    val click_lucky_wheel_ad: String get() = click_lucky_wheel_ad_delegate.value
    val lucky_wheel_reward_success: String get() = lucky_wheel_reward_success_delegate.value
    val lucky_wheel_reward_failure: String get() = lucky_wheel_reward_failure_delegate.value

    val click_scratch_card_entry: String get() = click_scratch_card_entry_delegate.value
    val scratch_card_page_show_success: String get() = scratch_card_page_show_success_delegate.value
    val scratch_card_page_show_failure: String get() = scratch_card_page_show_failure_delegate.value
    val click_scratch_card_button: String get() = click_scratch_card_button_delegate.value
    val scratch_card_popup_show_success: String get() = scratch_card_popup_show_success_delegate.value
    val scratch_card_popup_show_failure: String get() = scratch_card_popup_show_failure_delegate.value
    val click_scratch_card_popup_claim: String get() = click_scratch_card_popup_claim_delegate.value
    val scratch_card_ad_request_success: String get() = scratch_card_ad_request_success_delegate.value
    val scratch_card_ad_request_failure: String get() = scratch_card_ad_request_failure_delegate.value
    val scratch_card_ad_show_success: String get() = scratch_card_ad_show_success_delegate.value
    val scratch_card_ad_show_failure: String get() = scratch_card_ad_show_failure_delegate.value
    val click_scratch_card_ad: String get() = click_scratch_card_ad_delegate.value
    val scratch_card_reward_success: String get() = scratch_card_reward_success_delegate.value
    val scratch_card_reward_failure: String get() = scratch_card_reward_failure_delegate.value
    val click_scratch_card_popup_close: String get() = click_scratch_card_popup_close_delegate.value
    val scratch_card_interstitial_request_success: String get() = scratch_card_interstitial_request_success_delegate.value
    val scratch_card_interstitial_request_failure: String get() = scratch_card_interstitial_request_failure_delegate.value
    val scratch_card_interstitial_show_success: String get() = scratch_card_interstitial_show_success_delegate.value
    val scratch_card_interstitial_show_failure: String get() = scratch_card_interstitial_show_failure_delegate.value
    val click_scratch_card_interstitial: String get() = click_scratch_card_interstitial_delegate.value

    val click_invite_entry: String get() = click_invite_entry_delegate.value
}
