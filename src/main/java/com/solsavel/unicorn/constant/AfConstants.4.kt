package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.decrypt

// Lazily decrypted event-name constants covering scratch cards, invites, tasks, check-ins,
// newbie guidance and redeem flows.
object AfConstants {

    val click_scratch_card_button by lazy { "".decrypt() }

    val scratch_card_popup_show_success by lazy { "".decrypt() }

    val scratch_card_popup_show_failure by lazy { "".decrypt() }

    val click_scratch_card_popup_claim by lazy { "".decrypt() }

    val scratch_card_ad_request_success by lazy { "".decrypt() }

    val scratch_card_ad_request_failure by lazy { "".decrypt() }

    val scratch_card_ad_show_success by lazy { "".decrypt() }

    val scratch_card_ad_show_failure by lazy { "".decrypt() }

    val click_scratch_card_ad by lazy { "".decrypt() }

    val scratch_card_reward_success by lazy { "".decrypt() }

    val scratch_card_reward_failure by lazy { "".decrypt() }

    val click_scratch_card_popup_close by lazy { "".decrypt() }

    val scratch_card_interstitial_request_success by lazy { "".decrypt() }

    val scratch_card_interstitial_request_failure by lazy { "".decrypt() }

    val scratch_card_interstitial_show_success by lazy { "".decrypt() }

    val scratch_card_interstitial_show_failure by lazy { "".decrypt() }

    val click_scratch_card_interstitial by lazy { "".decrypt() }

    val click_invite_entry by lazy { "".decrypt() }

    val invite_page_show_success by lazy { "".decrypt() }

    val invite_page_show_failure by lazy { "".decrypt() }

    val click_invite_button by lazy { "".decrypt() }

    val click_invite_code_copy by lazy { "".decrypt() }

    val click_invite_code_bind_entry by lazy { "".decrypt() }

    val invite_code_bind_success by lazy { "".decrypt() }

    val invite_reward_success by lazy { "".decrypt() }

    val invite_reward_failure by lazy { "".decrypt() }

    val double_ad_pop_success by lazy { "".decrypt() }

    val Home by lazy { "".decrypt() }

    val Mine by lazy { "".decrypt() }

    val name by lazy { "".decrypt() }

    val click_task_public_web by lazy { "".decrypt() }

    val click_task_private_web by lazy { "".decrypt() }

    val complete_task_public_web by lazy { "".decrypt() }

    val complete_task_private_web by lazy { "".decrypt() }

    val clickAction by lazy { "".decrypt() }

    val game_Task_rewards by lazy { "".decrypt() }

    val game_Task_rewards_click by lazy { "".decrypt() }

    val game_Task_rewards_ads by lazy { "".decrypt() }

    val game_Task_rewards_ads_click by lazy { "".decrypt() }

    val game_Task_rewards_ads_closure by lazy { "".decrypt() }

    val popup_check_in by lazy { "".decrypt() }

    val popup_check_in_click by lazy { "".decrypt() }

    val popup_check_in_click_closure by lazy { "".decrypt() }

    val click_Newbie_floating_window by lazy { "".decrypt() }

    val click_Newbie_floating_window_Get by lazy { "".decrypt() }

    val click_Amazon by lazy { "".decrypt() }

    val Newbie_masking_layer_start by lazy { "".decrypt() }

    val Newbie_masking_layer_1 by lazy { "".decrypt() }

    val Newbie_masking_layer_2 by lazy { "".decrypt() }

    val Newbie_masking_layer_2_1 by lazy { "".decrypt() }

    val Newbie_masking_layer_2_2 by lazy { "".decrypt() }

    val Newbie_masking_layer_2_3 by lazy { "".decrypt() }

    val Newbie_masking_layer_3 by lazy { "".decrypt() }


    val Newbie_masking_layer_3_1 by lazy { "".decrypt() }


    val Newbie_masking_layer_4 by lazy { "".decrypt() }


    val Newbie_masking_layer_4_1 by lazy { "".decrypt() }


    val Newbie_masking_layer_4_2 by lazy { "".decrypt() }

    val redeem_enter_success by lazy { "".decrypt() }

    val redeem_click_cash by lazy { "".decrypt() }

    val redeem_withdrawal_Pop_ups by lazy { "".decrypt() }
    val redeem_withdrawal_Pop_ups_ad_account by lazy { "".decrypt() }
    val redeem_withdrawal_Pop_ups_select_account by lazy { "".decrypt() }
    val redeem_withdrawal_Pop_ups_confirm by lazy { "".decrypt() }
    val redeem_withdrawal_Pop_ups_second_confirm by lazy { "".decrypt() }
    val redeem_withdrawal_Pop_ups_second_confirm_click by lazy { "".decrypt() }
    val redeem_withdrawal_Pop_ups_second_confirm_Cancel by lazy { "".decrypt() }
    val redeem_withdrawal_Pop_ups_Initiate by lazy { "".decrypt() }

    val redeem_ad_account_pix by lazy { "".decrypt() }

}
