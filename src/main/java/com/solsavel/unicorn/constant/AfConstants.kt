package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.decrypt

// Event names, decrypted lazily on first access.
object AfConstants {
    const val CONST_SALT = ""//盐

    /**********************************金币************************************************/
    val click_push_coin: String by lazy { "".decrypt() }
    val show_push_coin: String by lazy { "".decrypt() }

    /**********************************一键领取************************************************/
    val newbie_click_newbie_gift: String by lazy { "".decrypt() }
    val newbie_click_masking_layer: String by lazy { "".decrypt() }
    val newbie_masking_layer_click_download: String by lazy {
        "".decrypt()
    }
    val newbie_task1_click_download: String by lazy {
        "".decrypt()
    }
    val newbie_task2_click_butten: String by lazy { "".decrypt() }
    val newbie_task_all_click_share: String by lazy {
        "".decrypt()
    }
    val newbie_task_all_click_regsiter: String by lazy {
        "".decrypt()
    }
    val newbie_task_all_click_notify: String by lazy {
        "".decrypt()
    }
    val newbie_task_all_click_offer: String by lazy { "".decrypt() }
    val newbie_task_all_click_withdrawal_schedule: String by lazy {
        "".decrypt()
    }

    /**********************************完成任务************************************************/
    val home_click_withdrawal_schedule: String by lazy {
        "".decrypt()
    }
    val home_click_ongoing: String by lazy { "".decrypt() }
    val home_click_withdrawal: String by lazy { "".decrypt() }


    /*****************************************SIGN****************************************************************************/
    val tab_click_reward_web: String by lazy { "".decrypt() }
    val enter_newbie: String by lazy { "".decrypt() }
    val closure_enter_newbie: String by lazy { "".decrypt() }
    val newbie_withdrawal: String by lazy { "".decrypt() }
    val newbie_countdown_rewards: String by lazy { "".decrypt() }
    val click_refresh_recommended_orders: String by lazy {
        "".decrypt()
    }
    val newbie_click_recommended_orders: String by lazy {
        "".decrypt()
    }
    val click_recommended_orders_all: String by lazy {
        "".decrypt()
    }
    val newbie_click_share_happyok: String by lazy {
        "".decrypt()
    }
    val newbie_click_big_prize: String by lazy { "".decrypt() }
    val newbie_click_mission_rewards: String by lazy {
        "".decrypt()
    }
    val newbie_click_share_rewards: String by lazy {
        "".decrypt()
    }
    val newbie_click_register_rewards: String by lazy {
        "".decrypt()
    }
    val newbie_click_install_rewards: String by lazy {
        "".decrypt()
    }
    val newbie_click_prize_rewards: String by lazy {
        "".decrypt()
    }
    val newbie_click_view_app_rewards: String by lazy {
        "".decrypt()
    }
    val newbie_click_all_rewards: String by lazy { "".decrypt() }


    val withdrawal_no_condition: String by lazy { "".decrypt() }
    val withdrawal_1_donot_popups: String by lazy { "".decrypt() }
    val withdrawal_no_condition_to_earn: String by lazy {
        "".decrypt()
    }


    /**********************************推荐************************************************/
    val tab_click_recompensa: String by lazy { "".decrypt() }
    val recompensa_click_share_order: String by lazy {
        "".decrypt()
    }
    val recompensa_click_order: String by lazy { "".decrypt() }
    val recompensa_order_details_click_share: String by lazy {
        "".decrypt()
    }
    val click_ads_order_list: String by lazy { "".decrypt() }
    val double_ad_pop_click_order: String by lazy { "".decrypt() }
    val click_home_icon_ad: String by lazy { "".decrypt() }
    val floating_window_task: String by lazy { "".decrypt() }
    val interactive_ad_task: String by lazy { "".decrypt() }


    /************************************活跃*****************************************************************************************/
    val click_award: String by lazy { "".decrypt() }
    val click_banner_web: String by lazy { "".decrypt() }
    val click_banner_browser: String by lazy { "".decrypt() }
    val first_activation: String by lazy { "".decrypt() }
    val open_home_page: String by lazy { "".decrypt() }
    val old_user_main_interstitial_request_success: String by lazy {
        "".decrypt()
    }
    val old_user_main_interstitial_request_failure: String by lazy {
        "".decrypt()
    }
    val old_user_main_interstitial_show_success: String by lazy {
        "".decrypt()
    }
    val old_user_main_interstitial_show_failure: String by lazy {
        "".decrypt()
    }

    val old_user_main_interstitial_click: String by lazy {
        "".decrypt()
    }

    val new_user_popup_display: String by lazy {
        "".decrypt()
    }

    val new_user_popup_claim_button: String by lazy {
        "".decrypt()
    }

    val new_user_popup_close_button: String by lazy {
        "".decrypt()
    }

    val new_user_popup_ad_request_success: String by lazy {
        "".decrypt()
    }

    val new_user_popup_ad_request_failure: String by lazy {
        "".decrypt()
    }

    val new_user_popup_ad_show_success: String by lazy {
        "".decrypt()
    }

    val new_user_popup_ad_show_failure: String by lazy {
        "".decrypt()
    }

    val new_user_popup_ad_click: String by lazy {
        "".decrypt()
    }

    val new_user_reward_success: String by lazy {
        "".decrypt()
    }

    val new_user_reward_failure: String by lazy {
        "".decrypt()
    }

    val click_home: String by lazy {
        "".decrypt()
    }

    val click_profile: String by lazy {
        "".decrypt()
    }

    val click_task: String by lazy {
        "".decrypt()
    }

    val click_banner: String by lazy {
        "".decrypt()
    }

    val enter_continue_playing_page: String by lazy {
        "".decrypt()
    }
}
