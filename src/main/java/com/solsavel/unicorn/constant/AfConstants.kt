/*
 * Supplies a fixed set of named values through one Kotlin object: every public member except
 * CONST_SALT is produced by handing a string literal to decrypt the first time that member is
 * read. Touching the object for the first time builds all of its Lazy holders, but no decrypt call
 * happens until a particular member is read. After that, the member's result is cached for the
 * life of the process, and reading one member never decrypts another. Two call shapes,
 * literal.decrypt() and decrypt(literal), both resolve through the single decrypt import. A late
 * block reads through private Lazy fields rather than inline lazy blocks, which Kotlin callers
 * cannot tell apart.
 */
package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.decrypt

// Event names, decrypted lazily on first access.
object AfConstants {

    /**
     * As a const val this is a compile-time constant, so its value is copied into each use site
     * when that code is compiled, and changing it requires recompiling the users. Java sees it as
     * the static field AfConstants.CONST_SALT rather than a getter. It is the only member here
     * that never goes through decrypt.
     */
    const val CONST_SALT = ""//盐

    /**********************************金币************************************************/
    val click_push_coin: String by lazy { "".decrypt() }

    /**
     * This lazy uses the default synchronized mode, so if several threads read the member at the
     * same moment, only one runs decrypt and the others receive the same stored result. For
     * example, the first read of show_push_coin runs decrypt and stores its output, and a second
     * read returns that stored output with no further decrypt call.
     */
    val show_push_coin: String by lazy { "".decrypt() }

    /**********************************一键领取************************************************/
    val newbie_click_newbie_gift: String by lazy { "".decrypt() }

    /**
     * If decrypt throws inside a lazy block, nothing is stored and the exception reaches whoever
     * read the member. The next read runs decrypt again, so a failure is not remembered.
     */
    val newbie_click_masking_layer: String by lazy { "".decrypt() }

    /**
     * A lazy block's last expression is the cached value. Any other statement added inside these
     * braces would also run only once, on the first read of this member, and not when the object
     * is created.
     */
    val newbie_masking_layer_click_download: String by lazy {
        "".decrypt()
    }

    val newbie_task1_click_download: String by lazy {
        "".decrypt()
    }

    /**
     * Java code reaches these members through the object's INSTANCE field and generated getters,
     * so this one is AfConstants.INSTANCE.getNewbie_task2_click_butten(), while Kotlin code writes
     * AfConstants.newbie_task2_click_butten.
     */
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

    /**
     * Only the literal inside the braces reaches decrypt and the property name is never passed.
     * Renaming a member therefore changes the Kotlin and Java names callers use, but not the value
     * the member yields.
     */
    val newbie_task_all_click_offer: String by lazy { "".decrypt() }

    val newbie_task_all_click_withdrawal_schedule: String by lazy {
        "".decrypt()
    }

    /**********************************完成任务************************************************/
    val home_click_withdrawal_schedule: String by lazy {
        "".decrypt()
    }

    /**
     * Being a val backed by a lazy delegate, each member has no setter, so callers can read the
     * value but never replace it, and the Lazy interface offers no way to clear the cached result.
     */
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

    /**
     * The explicit String type on these members means decrypt must return a String or a subtype
     * here. If its return type changed, these declarations would stop compiling instead of quietly
     * taking a new type.
     */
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

    /**
     * The object itself is initialized by the JVM once, under its class-initialization lock.
     * Concurrent first touches of different members therefore still share one set of Lazy holders.
     */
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

    /**
     * This is the last member in the opening run declared with an explicit String type. From the
     * next member onward types are left out, and each member's type is inferred from what its
     * decrypt call returns.
     */
    val enter_continue_playing_page: String by lazy {
        "".decrypt()
    }

    // 主页 —点击继续游戏按钮
    val click_continue_playing_game by lazy { decrypt("") }

    // offerwall点击游戏
    val click_offerwall_game by lazy { decrypt("") }

    // 进入offerwall页面
    val enter_offerwall_page by lazy { decrypt("") }

    // 点击offerwall页面的“Offerwall”按钮
    val click_offerwall_page_button by lazy { decrypt("") }

    // offerwall游戏广告展示成功
    val offerwall_game_show_success by lazy { decrypt("") }

    // offerwall游戏广告展示失败
    val offerwall_game_show_failure by lazy { decrypt("") }

    // offerwall游戏广告奖励成功
    val offerwall_game_reward_success by lazy { decrypt("") }

    // offerwall游戏广告奖励失败
    val offerwall_game_reward_failure by lazy { decrypt("") }

    // 首页的播报信息点击进入兑换页面
    val home_redeem_entry by lazy { decrypt("") }

    // 任务— 点击联系客服输入兑换申述
    val reward_redeem_entry by lazy { decrypt("") }

    // 礼品卡弹窗展示
    val gift_card_popup_show by lazy { decrypt("") }

    // 礼品卡弹窗点击领取
    val gift_card_popup_claim by lazy { decrypt("") }

    // 礼品卡领取成功
    val gift_card_claim_success by lazy { decrypt("") }

    // 礼品卡领取失败
    val gift_card_claim_failure by lazy { decrypt("") }

    // 礼品卡弹窗关闭
    val gift_card_popup_close by lazy { decrypt("") }

    // 兑换页面 进入（默认）兑换申述
    val enter_redeem_apply by lazy { decrypt("") }

    // 兑换页面 点击Email Address 提交兑换申述
    val click_redeem_apply_button by lazy { decrypt("") }

    // 兑换页面 进入补充信息页面
    val enter_redeem_update by lazy { decrypt("") }

    // 兑换页面 点击提交补充信息
    val click_redeem_update_button by lazy { decrypt("") }

    // 兑换页面 提交申述
    val redeem_processing by lazy { decrypt("") }

    // 兑换页面 进入兑换页面
    val enter_redeem_exchange by lazy { decrypt("") }

    // 点击兑换按钮
    val click_redeem_exchange_button by lazy { decrypt("") }

    // 兑换页面 兑换成功
    val redeem_success by lazy { decrypt("") }

    // 兑换页面 金币不足提示框展示
    val insufficient_coins_popup_display by lazy { decrypt("") }

    // 兑换页面 金币不足点击去做任务
    val insufficient_coins_popup_earn_more by lazy { decrypt("") }

    // 兑换页面 点击兑换广告请求成功
    val redeem_ad_request_success by lazy { decrypt("") }

    // 兑换页面 点击兑换广告请求失败
    val redeem_ad_request_failure by lazy { decrypt("") }

    // 兑换页面 点击兑换广告展示成功
    val redeem_ad_show_success by lazy { decrypt("") }

    // 兑换页面 点击兑换广告展示失败
    val redeem_ad_show_failure by lazy { decrypt("") }

    // 兑换页面 兑换广告的点击
    val redeem_ad_click by lazy { decrypt("") }

    // 兑换页面 点击赚取更多金币
    val redeem_page_earn_coins by lazy { decrypt("") }

    // 兑换页面 点击兑换历史
    val click_redeem_history by lazy { decrypt("") }

    // 兑换页面 点击提交兑换码
    val click_redeem_code_entry by lazy { decrypt("") }

    // 兑换页面 提交兑换码到服务器
    val submit_redeem_code by lazy { decrypt("") }

    // 兑换页面 兑换插屏广告请求成功
    val redeem_interstitial_request_success by lazy { decrypt("") }

    // 兑换页面 兑换插屏广告请求失败
    val redeem_interstitial_request_failure by lazy { decrypt("") }

    // 兑换页面 兑换插屏广告展示成功
    val redeem_interstitial_show_success by lazy { decrypt("") }

    // 兑换页面 兑换插屏广告展示失败
    val redeem_interstitial_show_failure by lazy { decrypt("") }

    // 兑换页面 兑换插屏广告点击
    val redeem_interstitial_click by lazy { decrypt("") }

    // 任务页面 进入赚取更多金币查看详情
    val task_coins_details by lazy { decrypt("") }

    // 点击签到领取按钮成功
    val check_in_reward_success by lazy { decrypt("") }

    // 签到广告请求成功
    val check_in_ad_request_success by lazy { decrypt("") }

    // 签到广告请求失败
    val check_in_ad_request_failure by lazy { decrypt("") }

    // 签到广告展示成功
    val check_in_ad_show_success by lazy { decrypt("") }

    // 签到广告展示失败
    val check_in_ad_show_failure by lazy { decrypt("") }

    // 签到广告点击
    val check_in_ad_click by lazy { decrypt("") }

    // 留存任务进入游戏
    val click_play_game_button by lazy { decrypt("") }

    // 点击玩游戏领取金币按钮成功
    val game_reward_success by lazy { decrypt("") }

    // 点击观看广告按钮
    val watch_ad_button by lazy { decrypt("") }

    // 点击广告
    val click_ad_button by lazy { decrypt("") }

    // 观看广告请求（奖励）成功通知
    val daily_ad_request_success by lazy { decrypt("") }

    // 观看广告请求（奖励）失败通知
    val daily_ad_request_failure by lazy { decrypt("") }

    // 观看广告展示（奖励）成功通知
    val daily_ad_show_success by lazy { decrypt("") }

    // 观看广告展示（奖励）失败通知
    val daily_ad_show_failure by lazy { decrypt("") }

    // 观看广告点击（奖励）通知
    val daily_ad_click by lazy { decrypt("") }

    // 观看广告领取金币按钮成功
    val daily_reward_success by lazy { decrypt("") }

    // 观看广告领取金币按钮失败
    val daily_reward_failure by lazy { decrypt("") }

    //点击领取早金币任务
    val click_breakfast_task by lazy { decrypt("") }

    //点击领取中金币任务
    val click_lunch_task by lazy { decrypt("") }

    //点击领取晚金币任务
    val click_dinner_task by lazy { decrypt("") }

    //点击领取加餐金币任务
    val click_snack_task by lazy { decrypt("") }

    // 限时餐点广告请求
    val meal_ad_request_success by lazy { decrypt("") }

    /**
     * Members without a declared type, like this one, change type silently if decrypt's return
     * type changes. Code that reads them and expects a String would then be the first place to
     * fail to compile.
     */
    val meal_ad_request_failureure by lazy { decrypt("") }

    //限时餐点广告展示
    val meal_ad_show_success by lazy { decrypt("") }

    val meal_ad_show_failure by lazy { decrypt("") }

    val meal_ad_click by lazy { decrypt("") }

    //限时餐点广告奖励
    val reward_meal_ad_success by lazy { decrypt("") }

    val reward_meal_ad_failure by lazy { decrypt("") }

    //点击领取早上喝水任务
    val click_water_morning_task by lazy { decrypt("") }

    //点击领取中午喝水任务
    val click_water_noon_task by lazy { decrypt("") }

    //点击领取下午喝水任务
    val click_water_afternoon_task by lazy { decrypt("") }

    //点击领取晚上喝水任务
    val click_water_evening_task by lazy { decrypt("") }

    /**
     * Each member owns its own Lazy holder, so reading this one does not decrypt its neighbours,
     * and the order in which different members are first read makes no difference to their values.
     */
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

    /**
     * From here the receiver shape literal.decrypt() returns after the run of decrypt(literal)
     * calls. Kotlin resolves the receiver form to a String extension and the argument form to a
     * function taking the literal, both named decrypt in the imported package, so the two forms
     * need not be the same declaration.
     */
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

    /**
     * Home and Mine are properties, not types, despite the capital first letter. Java reaches them
     * as getHome() and getMine() on the INSTANCE field.
     */
    val Home by lazy { "".decrypt() }

    val Mine by lazy { "".decrypt() }

    /**
     * A property called name does not clash with anything this object inherits, because Any
     * declares only equals, hashCode and toString. Java sees it as getName().
     */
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

    //兑付广告流程弹出页点CONFIRM
    val redeem_ad_account_pix_confirm by lazy {
        "".decrypt()
    }

    //通知栏开通知权限
    val push_open_1 by lazy {
        "".decrypt()
    }

    //通知栏关通知权限
    val push_not_open_1 by lazy {
        "".decrypt()
    }

    val withdrawal_history by lazy {
        "".decrypt()
    }

    /*首页下拉刷新*/
    val home_pull_down_refresh by lazy {
        "".decrypt()
    }

    /*首页上滑加载*/
    val home_Upper_slip_load by lazy {
        "".decrypt()
    }

    /*我的页-点银行卡*/
    val  click_mine_click_bank by lazy {
        "".decrypt();
    }

    /*复制*/
    val  task_share_copy by lazy {
        "".decrypt();
    }

    /*点击whatsapp*/
    val  task_share_click_whatsapp by lazy {
        "".decrypt();
    }

    /*点击Telegtam*/
    val  task_share_click_telegtam by lazy {
        "".decrypt();
    }

    /*点击faceboo*/
    val  task_share_click_facebook by lazy {
        "".decrypt();
    }

    /*点击data*/
    val  task_share_click_data by lazy {
        "".decrypt();
    }

    /*点击daily*/
    val  task_share_data_click_daily by lazy {
        "".decrypt();
    }

    /*点击affiliate*/
    val  task_share_data_click_affiliate by lazy {
        "".decrypt();
    }

    //首页安装弹窗
    val  home_Install_pop_up
            by lazy {
                "".decrypt();
            }

    //首页安装弹窗的install点击
    val  home_Install_pop_up_install
            by lazy {
                "".decrypt();
            }

    /*点击大奖Who's Who*/
    val  redeem_click_big_prize by
    lazy {
        "".decrypt();
    }

    /**
     * The by keyword and the lazy call may sit on different lines; the delegate is still the lazy
     * block that follows, and this layout has no effect on when decrypt runs.
     */
    val  redeem_big_prize_details_page by
    lazy {
        "".decrypt();
    }

    val  redeem_big_prize_details_page_prize_tickets by
    lazy {
        "".decrypt();
    }

    val  redeem_big_prize_details_page_prize_tickets_ads by
    lazy {
        "".decrypt();
    }

    val  redeem_big_prize_details_page_prize_tickets_no by
    lazy {
        "".decrypt();
    }

    val  redeem_big_prize_details_page_ads by
    lazy {
        "".decrypt();
    }

    /*顶部右边的History标签给点击了*/
    val  redeem_big_prize_details_page_history by
    lazy {
        "".decrypt();
    }

    /*点击奖品View Prizes*/
    val  redeem_big_prize_details_page_view_prizes by
    lazy {
        "".decrypt();
    }

    val  redeem_big_prize_details_page_delivery_address by
    lazy {
        "".decrypt();
    }

    /*点击兑付地址Delivery address点击finish*/
    val  redeem_big_prize_details_page_delivery_address_finish by
    lazy {
        "".decrypt();
    }

    val  redeem_big_prize_ads_watch by
    lazy {
        "".decrypt();
    }

    val  game_Task_share_pop_up by
    lazy {
        "".decrypt();
    }

    val  game_Task_share_pop_up_wa by
    lazy {
        "".decrypt();
    }

    /*Telegtam*/
    val  game_Task_share_pop_up_tg by
    lazy {
        "".decrypt();
    }

    /*facebook*/
    val  game_Task_share_pop_up_fb by
    lazy {
        "".decrypt();
    }

    /*复制*/
    val  game_Task_share_pop_up_copy by
    lazy {
        "".decrypt();
    }

    /*点击任务View Prizes*/
    val  task_share_click_task by
    lazy {
        "".decrypt();
    }

    /*在任务中领取的按钮*/
    val  task_share_click_task_receive by
    lazy {
        "".decrypt();
    }

    /*返佣领取*/
    val  return_commission_pop_up by
    lazy {
        "".decrypt();
    }

    /*返佣领取*/
    val  return_commission_pop_up_ads by
    lazy {
        "".decrypt();
    }

    /*返佣领取*/
    val  return_commission_pop_up_no by
    lazy {
        "".decrypt();
    }

    /*LV*/
    val click_lv by
    lazy {
        "".decrypt();
    }

    /*LV:cutover lv*/
    val click_lv_detail_cutover_lv by
    lazy {
        "".decrypt();
    }

    /*LV:Upgrade benefits*/
    val  click_lv_detail_receive_upgrade by
    lazy {
        "".decrypt();
    }

    /*LV:Weekly benefits*/
    val  click_lv_detail_receive_weekly by
    lazy {
        "".decrypt();
    }

//进入开屏页
    val open_splash_page
            by lazy {
                "".decrypt()
            }

//首页
    val click_invite
            by lazy {
                "".decrypt();
            }

/*进入首页*/
    val enter_home
            by lazy {
             "".decrypt();
            }

    /**
     * Kotlin treats the trailing semicolon inside these blocks as a separator. The decrypt call is
     * still the block's last expression, so its result is both the cached value and the source of
     * the inferred type.
     */
    val home_click_me by lazy {
        "".decrypt();
    }

    val home_click_withdraw by lazy {
        "".decrypt();
    }

    val home_click_in_progress by lazy {
        "".decrypt();
    }

    val home_progress_click_order by lazy {
        "".decrypt();
    }

    val home_click_recommend by lazy {
        "".decrypt();
    }

    val home_commenc_click_order by lazy {
        "".decrypt();
    }

    val home_icon_show by lazy {
        "".decrypt();
    }

    val home_icon_show_click by lazy {
        "".decrypt();
    }

    //任务
    val task_icon_show by lazy {
        "".decrypt();
    }

    val task_icon_show_click by lazy {
        "".decrypt();
    }

    val home_click_order by lazy {
        "".decrypt();
    }

/*邀请页*/
    val enter_invite by lazy {
        "".decrypt();
    }

    val invite_click_share by lazy {
             "".decrypt();
    }

    val invite_click_wa_share by lazy {
        "".decrypt();
    }

    val invite_click_fb_share by lazy {
        "".decrypt();
    }

    val invite_click_tg_share by lazy {
        "".decrypt();
    }

    val invite_click_cpoy by lazy {
        "".decrypt();
    }

/*任务中心*/
    val enter_task by lazy {
        "".decrypt();
    }

    /*签到点击*/
    val task_click_check_in by lazy {
        "".decrypt();
    }

    //click newbe新手任务按钮
    val task_click_newbe_butten
            by lazy {
                "".decrypt();
            }

    //新手任务弹窗出现
    val task_pop_newbe_popup
            by lazy {
                "".decrypt();
            }

    //新手任务弹窗的ads点击
    val task_newbe_popup_click
            by lazy {
                "".decrypt();
            }

    //新手任务弹窗的x
    val task_newbe_popup_close
            by lazy {
                "".decrypt();
            }

    val enter_withdraw by lazy {
        "".decrypt();
    }

    val withdraw_click_cash by lazy { "".decrypt() }  /*  弹出提现对话弹窗*/

    val withdraw_click_cash_pop_withdrawal
            by lazy { "".decrypt() }

    /**
     * From here on, each Lazy is kept in its own private field, and a public property further down
     * delegates to it by name. Holding the Lazy as a field lets code inside this object call
     * isInitialized() on it to learn whether decrypt has run without triggering it. Outside
     * callers only see the public property.
     */
    private val withdraw_click_cash_pop_withdrawal_add_delegate =
        lazy { "".decrypt() }

    private val withdraw_click_cash_pop_withdraw_delegate =
        lazy { "".decrypt() }

    private val withdraw_click_cash_success_delegate =
        lazy { "".decrypt() }

    /**
     * Object fields are initialized top to bottom, so these delegate fields already exist when the
     * properties below store their by targets. Keep each field above the property that reads it.
     */
    private val withdraw_click_gift_delegate = lazy { "".decrypt() }

    private val withdraw_click_amazon_delegate = lazy { "".decrypt() }

    private val withdraw_click_coin_delegate = lazy { "".decrypt() }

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

    private val pop_double_coin_delegate = lazy { "".decrypt() }

    private val pop_double_coin_click_order_delegate =
        lazy { "".decrypt() }

    private val me_click_gift_check_in_delegate = lazy { "".decrypt() }

    private val invite_click_data_delegate = lazy { "".decrypt() }

    private val login_enter_delegate = lazy { "".decrypt() }

    private val login_click_OTP_delegate = lazy { "".decrypt() }

    private val login_otp_success_delegate = lazy { "".decrypt() }

    private val withdraw_click_record_delegate = lazy { "".decrypt() }

    private val withdraw_click_cash_no_order_delegate =
        lazy { "".decrypt() }

    private val home_newbie_mask_delegate = lazy { "".decrypt() }

    private val home_newbie_mask_click_delegate = lazy { "".decrypt() }

    private val home_newbie_show_delegate = lazy { "".decrypt() }

    /**
     * A delegate field runs its decrypt only when the public property that delegates to it is
     * read; a field left with no such property would never run it.
     */
    private val home_newbie_click_delegate = lazy { "".decrypt() }

    /**
     * Reading this property calls getValue on the delegate field, which returns Lazy.value: the
     * first read runs that field's decrypt, and later reads return the stored string. The String
     * type here also requires that field's Lazy to yield a String, or the declaration fails to
     * compile.
     */
    val withdraw_click_cash_pop_withdrawal_add: String by withdraw_click_cash_pop_withdrawal_add_delegate

    val withdraw_click_cash_pop_withdraw: String by withdraw_click_cash_pop_withdraw_delegate

    val withdraw_click_cash_success: String by withdraw_click_cash_success_delegate

    val withdraw_click_gift: String by withdraw_click_gift_delegate

    val withdraw_click_amazon: String by withdraw_click_amazon_delegate

    val withdraw_click_coin: String by withdraw_click_coin_delegate

    /**
     * In this block the public name and its _delegate field are separate identifiers, tied
     * together only by the by reference. Renaming one leaves the other unchanged, so both must be
     * edited together.
     */
    val enter_me: String by enter_me_delegate

    val me_click_lv: String by me_click_lv_delegate

    val me_click_coin: String by me_click_coin_delegate

    val me_click_withdrawal: String by me_click_withdrawal_delegate

    val me_click_bank_card: String by me_click_bank_card_delegate

    val me_click_language: String by me_click_language_delegate

    val me_click_contact: String by me_click_contact_delegate

    val me_click_cancel_account: String by me_click_cancel_account_delegate

    val me_click_bind: String by me_click_bind_delegate

    val me_click_privacy: String by me_click_privacy_delegate

    val me_click_benk_add: String by me_click_benk_add_delegate

    val me_click_bank_delete: String by me_click_bank_delete_delegate

    val pop_double_coin: String by pop_double_coin_delegate

    val pop_double_coin_click_order: String by pop_double_coin_click_order_delegate

    val me_click_gift_check_in: String by me_click_gift_check_in_delegate

    val invite_click_data: String by invite_click_data_delegate

    val login_enter: String by login_enter_delegate

    val login_click_OTP: String by login_click_OTP_delegate

    val login_otp_success: String by login_otp_success_delegate

    val withdraw_click_record: String by withdraw_click_record_delegate

    val withdraw_click_cash_no_order: String by withdraw_click_cash_no_order_delegate

    /**
     * Java reaches these as AfConstants.INSTANCE.getHome_newbie_mask() and so on. The private
     * _delegate fields behind them get no generated getter and cannot be reached from outside the
     * object.
     */
    val home_newbie_mask: String by home_newbie_mask_delegate

    val home_newbie_mask_click: String by home_newbie_mask_click_delegate

    val home_newbie_show: String by home_newbie_show_delegate

    val home_newbie_click: String by home_newbie_click_delegate
}
