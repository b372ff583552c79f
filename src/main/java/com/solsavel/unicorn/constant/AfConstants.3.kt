package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.decrypt

// Lazily decrypted event name constants for ad, login, push, redeem, lucky wheel and scratch card events.
object AfConstants {

    val water_ad_request_success by lazy { decrypt("") }
    val water_ad_request_failure by lazy { decrypt("") }
    val water_ad_show_success by lazy { decrypt("") }
    val water_ad_show_failure by lazy { decrypt("") }
    val water_ad_click by lazy { decrypt("") }
    val reward_water_ad_success by lazy { decrypt("") }
    val reward_water_ad_failure by lazy { decrypt("") }
    val click_double_ad_bottom by lazy { decrypt("") }
    val double_ad_request_success by lazy { decrypt("") }
    val double_ad_request_failure by lazy { decrypt("") }
    val double_ad_show_success by lazy { decrypt("") }
    val double_ad_show_failure by lazy { decrypt("") }
    val double_ad_click by lazy { decrypt("") }
    val double_ad_reward_success by lazy { decrypt("") }
    val double_ad_reward_failure by lazy { decrypt("") }
    val double_interstitial_request_success by lazy { decrypt("") }
    val double_interstitial_request_failure by lazy { decrypt("") }
    val double_interstitial_show_success by lazy { decrypt("") }
    val double_interstitial_show_failure by lazy { decrypt("") }
    val double_interstitial_click by lazy { decrypt("") }
    val click_mine_coin_details by lazy { decrypt("") }
    val click_mine_redeem by lazy { decrypt("") }
    val click_privacy_permissions by lazy { decrypt("") }
    val click_contact_us by lazy { decrypt("") }
    val click_copy_email by lazy { decrypt("") }
    val click_bind_account by lazy { decrypt("") }
    val enter_login_page by lazy { decrypt("") }
    val click_register by lazy { decrypt("") }
    val register_success by lazy { decrypt("") }
    val login_success by lazy { decrypt("") }

    val applovin_init by lazy { decrypt("") }
    val applovin_init_success by lazy { decrypt("") }
    val applovin_init_failure by lazy { decrypt("") }
    val reward_ad_total_request_success by lazy { decrypt("") }
    val reward_ad_total_request_failure by lazy { decrypt("") }
    val reward_ad_total_show_success by lazy { decrypt("") }
    val reward_ad_total_show_failure by lazy { decrypt("") }
    val reward_ad_total_click by lazy { decrypt("") }

    val mrec_ad_total_request_success by lazy { decrypt("") }
    val mrec_ad_total_request_failure by lazy { decrypt("") }
    val mrec_ad_total_show_success by lazy { decrypt("") }
    val mrec_ad_total_show_failure by lazy { decrypt("") }
    val mrec_ad_total_click by lazy { decrypt("") }

    val interstitial_ad_total_request_success by lazy { decrypt("") }
    val interstitial_ad_total_request_failure by lazy { decrypt("") }
    val interstitial_ad_total_show_success by lazy { decrypt("") }
    val interstitial_ad_total_show_failure by lazy { decrypt("") }
    val interstitial_ad_total_click by lazy { decrypt("") }

    val allow_push_permission by lazy { decrypt("") }
    val deny_push_permission by lazy { decrypt("") }
    val push_arrival_success by lazy { decrypt("") }
    val push_show_success by lazy { decrypt("") }
    val click_push_notification by lazy { decrypt("") }
    val click_redeem by lazy { decrypt("") }
    val enter_redeem_page by lazy { decrypt("") }
    val click_check_in_button by lazy { decrypt("") }
    val click_lucky_wheel_entry by lazy { decrypt("") }
    val lucky_wheel_page_show_success by lazy { decrypt("") }
    val lucky_wheel_page_show_failure by lazy { decrypt("") }
    val click_lucky_wheel_button by lazy { decrypt("") }
    val lucky_wheel_ad_request_success by lazy { decrypt("") }
    val lucky_wheel_ad_request_failure by lazy { decrypt("") }
    val lucky_wheel_ad_show_success by lazy { decrypt("") }
    val lucky_wheel_ad_show_failure by lazy { decrypt("") }
    val click_lucky_wheel_ad by lazy { decrypt("") }
    val lucky_wheel_reward_success by lazy { decrypt("") }
    val lucky_wheel_reward_failure by lazy { decrypt("") }
    val click_scratch_card_entry by lazy { decrypt("") }
    val scratch_card_page_show_success by lazy { decrypt("") }
    val scratch_card_page_show_failure by lazy { decrypt("") }
}
