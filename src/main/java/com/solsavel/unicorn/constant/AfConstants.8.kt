package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.decrypt

// Event names, each decrypted lazily on first access and held in a Lazy holder.
object AfConstants{
    // 邀請頁面成功
    private val invite_page_show_success_delegate = lazy { decrypt("")}
    val invite_page_show_success: String by invite_page_show_success_delegate

    // 邀請頁面失敗
    private val invite_page_show_failure_delegate = lazy { decrypt("")}
    val invite_page_show_failure: String by invite_page_show_failure_delegate

    // 邀請按鈕（APP分享）
    private val click_invite_button_delegate = lazy { decrypt("")}
    val click_invite_button: String by click_invite_button_delegate

    // 邀請碼複製
    private val click_invite_code_copy_delegate = lazy { decrypt("")}
    val click_invite_code_copy: String by click_invite_code_copy_delegate

    // 輸入/綁定邀請碼入口
    private val click_invite_code_bind_entry_delegate = lazy { decrypt("")}
    val click_invite_code_bind_entry: String by click_invite_code_bind_entry_delegate

    // 邀請碼綁定成功
    private val invite_code_bind_success_delegate = lazy { decrypt("")}
    val invite_code_bind_success: String by invite_code_bind_success_delegate

    // 領取獎勵成功
    private val invite_reward_success_delegate = lazy { decrypt("")}
    val invite_reward_success: String by invite_reward_success_delegate

    // 領取獎勵失敗/沒資格
    private val invite_reward_failure_delegate = lazy { decrypt("")}
    val invite_reward_failure: String by invite_reward_failure_delegate

    // 雙倍彈窗成功
    private val double_ad_pop_success_delegate = lazy { decrypt("")}
    val double_ad_pop_success: String by double_ad_pop_success_delegate

    // 任務首頁
    private val Home_delegate = lazy { decrypt("")}
    val Home: String by Home_delegate

    // Mine（会员）
    private val Mine_delegate = lazy { decrypt("")}
    val Mine: String by Mine_delegate

    // Name
    private val name_delegate = lazy { decrypt("")}
    val name: String by name_delegate

    // 點擊【任務公共推廣web】
    private val click_task_public_web_delegate = lazy { decrypt("")}
    val click_task_public_web: String by click_task_public_web_delegate

    // 點擊【任務私信推廣web】
    private val click_task_private_web_delegate = lazy { decrypt("")}
    val click_task_private_web: String by click_task_private_web_delegate

    // 完成【任務公共推廣web】
    private val complete_task_public_web_delegate = lazy { decrypt("")}
    val complete_task_public_web: String by complete_task_public_web_delegate

    // 完成【任務私信推廣】web
    private val complete_task_private_web_delegate = lazy { decrypt("")}
    val complete_task_private_web: String by complete_task_private_web_delegate

    // Click 打开任务action
    private val clickAction_delegate = lazy { decrypt("")}
    val clickAction: String by clickAction_delegate

    // 游戏任务--点击奖励
    private val game_Task_rewards_delegate = lazy { decrypt("")}
    val game_Task_rewards: String by game_Task_rewards_delegate

    // 游戏任务--点击奖励
    private val game_Task_rewards_click_delegate = lazy { decrypt("")}
    val game_Task_rewards_click: String by game_Task_rewards_click_delegate

    // 游戏任务--广告到账
    private val game_Task_rewards_ads_delegate = lazy { decrypt("")}
    val game_Task_rewards_ads: String by game_Task_rewards_ads_delegate

    // 游戏任务--广告到账(点击)
    private val game_Task_rewards_ads_click_delegate = lazy { decrypt("")}
    val game_Task_rewards_ads_click: String by game_Task_rewards_ads_click_delegate

    // 游戏任务--广告到账（关闭)
    private val game_Task_rewards_ads_closure_delegate = lazy { decrypt("")}
    val game_Task_rewards_ads_closure: String by game_Task_rewards_ads_closure_delegate

    // Check in popup
    private val popup_check_in_delegate = lazy { decrypt("")}
    val popup_check_in: String by popup_check_in_delegate

    // Click Check in popup
    private val popup_check_in_click_delegate = lazy { decrypt("")}
    val popup_check_in_click: String by popup_check_in_click_delegate

    // Check in popup（关闭)
    private val popup_check_in_click_closure_delegate = lazy { decrypt("")}
    val popup_check_in_click_closure: String by popup_check_in_click_closure_delegate

    // 新手引导流程-点击新手引导浮窗
    private val click_Newbie_floating_window_delegate = lazy { decrypt("")}
    val click_Newbie_floating_window: String by click_Newbie_floating_window_delegate

    // Click Get
    private val click_Newbie_floating_window_Get_delegate = lazy { decrypt("")}
    val click_Newbie_floating_window_Get: String by click_Newbie_floating_window_Get_delegate

    // Click Goto Amazon!
    private val click_Amazon_delegate = lazy { decrypt("")}
    val click_Amazon: String by click_Amazon_delegate

    // 新手引导层开始
    private val Newbie_masking_layer_start_delegate = lazy { decrypt("")}
    val Newbie_masking_layer_start: String by Newbie_masking_layer_start_delegate

    // 引导层1（抢单）
    private val Newbie_masking_layer_1_delegate = lazy { decrypt("")}
    val Newbie_masking_layer_1: String by Newbie_masking_layer_1_delegate

    // 引导层2:个人头像引导
    private val Newbie_masking_layer_2_delegate = lazy { decrypt("")}
    val Newbie_masking_layer_2: String by Newbie_masking_layer_2_delegate

    // 未登录前layer2
    private val Newbie_masking_layer_2_1_delegate = lazy { decrypt("")}
    val Newbie_masking_layer_2_1: String by Newbie_masking_layer_2_1_delegate

    // 登录后layer2
    private val Newbie_masking_layer_2_2_delegate = lazy { decrypt("")}
    val Newbie_masking_layer_2_2: String by Newbie_masking_layer_2_2_delegate

    // 引导层2-3
    private val Newbie_masking_layer_2_3_delegate = lazy { decrypt("")}
    val Newbie_masking_layer_2_3: String by Newbie_masking_layer_2_3_delegate

    // 引导层3
    private val Newbie_masking_layer_3_delegate = lazy { decrypt("")}
    val Newbie_masking_layer_3: String by Newbie_masking_layer_3_delegate

    // 引导层3-1
    private val Newbie_masking_layer_3_1_delegate = lazy { decrypt("")}
    val Newbie_masking_layer_3_1: String by Newbie_masking_layer_3_1_delegate

    // 引导层4
    private val Newbie_masking_layer_4_delegate = lazy { decrypt("")}
    val Newbie_masking_layer_4: String by Newbie_masking_layer_4_delegate

    // Layer4展示
    private val Newbie_masking_layer_4_1_delegate = lazy { decrypt("")}
    val Newbie_masking_layer_4_1: String by Newbie_masking_layer_4_1_delegate

    // Layer4 点击skip
    private val Newbie_masking_layer_4_2_delegate = lazy { decrypt("")}
    val Newbie_masking_layer_4_2: String by Newbie_masking_layer_4_2_delegate

    // 成功进入提现页面
    private val redeem_enter_success_delegate = lazy { decrypt("")}
    val redeem_enter_success: String by redeem_enter_success_delegate

    // 点击Cash
    private val redeem_click_cash_delegate = lazy { decrypt("")}
    val redeem_click_cash: String by redeem_click_cash_delegate

    // 提现弹窗
    private val redeem_withdrawal_Pop_ups_delegate = lazy { decrypt("")}
    val redeem_withdrawal_Pop_ups: String by redeem_withdrawal_Pop_ups_delegate

    // 提现弹窗-没绑定账户的情况点击add ad account
    private val redeem_withdrawal_Pop_ups_ad_account_delegate = lazy { decrypt("")}
    val redeem_withdrawal_Pop_ups_ad_account: String by redeem_withdrawal_Pop_ups_ad_account_delegate

    // 提现弹窗-点击select payment
    private val redeem_withdrawal_Pop_ups_select_account_delegate = lazy { decrypt("")}
    val redeem_withdrawal_Pop_ups_select_account: String by redeem_withdrawal_Pop_ups_select_account_delegate

    // 提现弹窗-点击提现confirm
    private val redeem_withdrawal_Pop_ups_confirm_delegate = lazy { decrypt("")}
    val redeem_withdrawal_Pop_ups_confirm: String by redeem_withdrawal_Pop_ups_confirm_delegate

    // 提现弹窗-confirm-二次确认弹窗
    private val redeem_withdrawal_Pop_ups_second_confirm_delegate = lazy { decrypt("")}
    val redeem_withdrawal_Pop_ups_second_confirm: String by redeem_withdrawal_Pop_ups_second_confirm_delegate

    // 提现弹窗-confirm-二次确认弹窗—confirm
    private val redeem_withdrawal_Pop_ups_second_confirm_click_delegate = lazy { decrypt("")}
    val redeem_withdrawal_Pop_ups_second_confirm_click: String by redeem_withdrawal_Pop_ups_second_confirm_click_delegate

    // 提现弹窗-confirm-二次确认弹窗—cancel
    private val redeem_withdrawal_Pop_ups_second_confirm_Cancel_delegate = lazy { decrypt("")}
    val redeem_withdrawal_Pop_ups_second_confirm_Cancel: String by redeem_withdrawal_Pop_ups_second_confirm_Cancel_delegate

    // 提现弹窗-confirm-二次弹窗-提现（Initiate）
    private val redeem_withdrawal_Pop_ups_Initiate_delegate = lazy { decrypt("")}
    val redeem_withdrawal_Pop_ups_Initiate: String by redeem_withdrawal_Pop_ups_Initiate_delegate

    // 添加pix账户
    private val redeem_ad_account_pix_delegate = lazy { decrypt("")}
    val redeem_ad_account_pix: String by redeem_ad_account_pix_delegate

    // 点击绑定 pix按钮
    private val redeem_ad_account_pix_confirm_delegate = lazy { decrypt("")}
    val redeem_ad_account_pix_confirm: String by redeem_ad_account_pix_confirm_delegate

    // 开启推送通知（已开启）
    private val push_open_1_delegate = lazy { decrypt("")}
    val push_open_1: String by push_open_1_delegate

    // 开启推送通知（未开启）
    private val push_not_open_1_delegate = lazy { decrypt("")}
    val push_not_open_1: String by push_not_open_1_delegate

    // withdrawal_history
    private val withdrawal_history_delegate = lazy { decrypt("")}
    val withdrawal_history: String by withdrawal_history_delegate

    // “home_订单完成下拉刷新”
    private val home_pull_down_refresh_delegate = lazy { decrypt("")}
    val home_pull_down_refresh: String by home_pull_down_refresh_delegate

    // home_订单完成上滑加载
    private val home_Upper_slip_load_delegate = lazy { decrypt("")}
    val home_Upper_slip_load: String by home_Upper_slip_load_delegate

    // 绑定银行卡
    private val click_mine_click_bank_delegate = lazy { decrypt("")}
    val click_mine_click_bank: String by click_mine_click_bank_delegate

    // 分享弹窗—复制链接

    private val task_share_copy_delegate = lazy { decrypt("")}
    val task_share_copy: String by task_share_copy_delegate

    // 分享弹窗–whatsapp

    private val task_share_click_whatsapp_delegate = lazy { decrypt("")}
    val task_share_click_whatsapp: String by task_share_click_whatsapp_delegate

    // 分享弹窗–telegtam

    private val task_share_click_telegtam_delegate = lazy { decrypt("")}
    val task_share_click_telegtam: String by task_share_click_telegtam_delegate

    // 分享弹窗–Facebook

    private val task_share_click_facebook_delegate = lazy { decrypt("")}
    val task_share_click_facebook: String by task_share_click_facebook_delegate

    // 邀请页面-查看数据

    private val task_share_click_data_delegate = lazy { decrypt("")}
    val task_share_click_data: String by task_share_click_data_delegate

    // 数据页-每日明细

    private val task_share_data_click_daily_delegate = lazy { decrypt("")}
    val task_share_data_click_daily: String by task_share_data_click_daily_delegate

    // 数据页-affiliate

    private val task_share_data_click_affiliate_delegate = lazy { decrypt("")}
    val task_share_data_click_affiliate: String by task_share_data_click_affiliate_delegate

    // 落地页install弹窗
    private val home_Install_pop_up_delegate = lazy { decrypt("")}
    val home_Install_pop_up: String by home_Install_pop_up_delegate

    // 落地页install弹窗下载
    private val home_Install_pop_up_install_delegate = lazy { decrypt("")}
    val home_Install_pop_up_install: String by home_Install_pop_up_install_delegate

    // 点击大奖区
    private val redeem_click_big_prize_delegate = lazy { decrypt("")}
    val redeem_click_big_prize: String by redeem_click_big_prize_delegate

    // 大奖详情页
    private val redeem_big_prize_details_page_delegate = lazy { decrypt("")}
    val redeem_big_prize_details_page: String by redeem_big_prize_details_page_delegate

    // 奖券页面-奖券足够
    private val redeem_big_prize_details_page_prize_tickets_delegate = lazy { decrypt("")}
    val redeem_big_prize_details_page_prize_tickets: String by redeem_big_prize_details_page_prize_tickets_delegate

    // 奖券页面-奖券不足（看广告）
    private val redeem_big_prize_details_page_prize_tickets_ads_delegate = lazy { decrypt("")}
    val redeem_big_prize_details_page_prize_tickets_ads: String by redeem_big_prize_details_page_prize_tickets_ads_delegate

    // 奖券页面-奖券不足（不看广告）
    private val redeem_big_prize_details_page_prize_tickets_no_delegate = lazy { decrypt("")}
    val redeem_big_prize_details_page_prize_tickets_no: String by redeem_big_prize_details_page_prize_tickets_no_delegate

    // 大奖详情页-看广告
    private val redeem_big_prize_details_page_ads_delegate = lazy { decrypt("")}
    val redeem_big_prize_details_page_ads: String by redeem_big_prize_details_page_ads_delegate

    // 大奖详情页-兑换历史
    private val redeem_big_prize_details_page_history_delegate = lazy { decrypt("")}
    val redeem_big_prize_details_page_history: String by redeem_big_prize_details_page_history_delegate

    // 兑换奖励页面-点击查看大奖
    private val redeem_big_prize_details_page_view_prizes_delegate = lazy { decrypt("")}
    val redeem_big_prize_details_page_view_prizes: String by redeem_big_prize_details_page_view_prizes_delegate

    // 兑换奖励页面-提交-输入/地址信息
    private val redeem_big_prize_details_page_delivery_address_delegate = lazy { decrypt("")}
    val redeem_big_prize_details_page_delivery_address: String by redeem_big_prize_details_page_delivery_address_delegate

    // 兑换奖励提交成功页面
    private val redeem_big_prize_details_page_delivery_address_finish_delegate = lazy { decrypt("")}
    val redeem_big_prize_details_page_delivery_address_finish: String by redeem_big_prize_details_page_delivery_address_finish_delegate

    // 大奖领取——看广告
    private val redeem_big_prize_ads_watch_delegate = lazy { decrypt("")}
    val redeem_big_prize_ads_watch: String by redeem_big_prize_ads_watch_delegate

    // 游戏任务--分享
    private val game_Task_share_pop_up_delegate = lazy { decrypt("")}
    val game_Task_share_pop_up: String by game_Task_share_pop_up_delegate

    // 游戏任务--分享WA
    private val game_Task_share_pop_up_wa_delegate = lazy { decrypt("")}
    val game_Task_share_pop_up_wa: String by game_Task_share_pop_up_wa_delegate

    // 游戏任务--分享TG  
    private val game_Task_share_pop_up_tg_delegate = lazy { decrypt("")}
    val game_Task_share_pop_up_tg: String by game_Task_share_pop_up_tg_delegate

    // 游戏任务--分享FB  
    private val game_Task_share_pop_up_fb_delegate = lazy { decrypt("")}
    val game_Task_share_pop_up_fb: String by game_Task_share_pop_up_fb_delegate

    // 游戏任务--分享copy  
    private val game_Task_share_pop_up_copy_delegate = lazy { decrypt("")}
    val game_Task_share_pop_up_copy: String by game_Task_share_pop_up_copy_delegate

    // TaskShare

    private val task_share_click_task_delegate = lazy { decrypt("")}
    val task_share_click_task: String by task_share_click_task_delegate

    //  TaskShare(click)

    private val task_share_click_task_receive_delegate = lazy { decrypt("")}
    val task_share_click_task_receive: String by task_share_click_task_receive_delegate

    // 有返佣弹窗
    private val return_commission_pop_up_delegate = lazy { decrypt("")}
    val return_commission_pop_up: String by return_commission_pop_up_delegate

    // 有返佣弹窗-看广告
    private val return_commission_pop_up_ads_delegate = lazy { decrypt("")}
    val return_commission_pop_up_ads: String by return_commission_pop_up_ads_delegate

    // 有返佣弹窗-No
    private val return_commission_pop_up_no_delegate = lazy { decrypt("")}
    val return_commission_pop_up_no: String by return_commission_pop_up_no_delegate

    // 点击lv
    private val click_lv_delegate = lazy { decrypt("")}
    val click_lv: String by click_lv_delegate

    // lv详情页-切换lv
    private val click_lv_detail_cutover_lv_delegate = lazy { decrypt("")}
    val click_lv_detail_cutover_lv: String by click_lv_detail_cutover_lv_delegate

    // lv详情页-升级领取奖励
    private val click_lv_detail_receive_upgrade_delegate = lazy { decrypt("")}
    val click_lv_detail_receive_upgrade: String by click_lv_detail_receive_upgrade_delegate

    // lv详情页-点击每周领取奖励
    private val click_lv_detail_receive_weekly_delegate = lazy { decrypt("")}
    val click_lv_detail_receive_weekly: String by click_lv_detail_receive_weekly_delegate

    //启动页
    private val open_splash_page_delegate = lazy { decrypt("")}
    val open_splash_page: String by open_splash_page_delegate

    //点击邀请好友入口
    private val click_invite_delegate = lazy { decrypt("") }
    val click_invite: String by click_invite_delegate

    //成功进入首页
    private val enter_home_delegate = lazy { decrypt("") }
    val enter_home: String by enter_home_delegate

    //点击进入我的界面
    private val home_click_me_delegate = lazy { decrypt("") }
    val home_click_me: String by home_click_me_delegate

    //点击提现按钮
    private val home_click_withdraw_delegate = lazy { decrypt("") }
    val home_click_withdraw: String by home_click_withdraw_delegate

    //点击进行中
    private val home_click_in_progress_delegate = lazy { decrypt("") }
    val home_click_in_progress: String by home_click_in_progress_delegate

    //进行中点击订单
    private val home_progress_click_order_delegate = lazy { decrypt("") }
    val home_progress_click_order: String by home_progress_click_order_delegate

    //点击推荐
    private val home_click_recommend_delegate = lazy { decrypt("") }
    val home_click_recommend: String by home_click_recommend_delegate

    //入门点击订单
    private val home_commenc_click_order_delegate = lazy { decrypt("") }
    val home_commenc_click_order: String by home_commenc_click_order_delegate

    //首页icon曝光
    private val home_icon_show_delegate = lazy { decrypt("") }
    val home_icon_show: String by home_icon_show_delegate

    //点击首页icon
    private val home_icon_show_click_delegate = lazy { decrypt("") }
    val home_icon_show_click: String by home_icon_show_click_delegate

    //任务页icon曝光
    private val task_icon_show_delegate = lazy { decrypt("") }
    val task_icon_show: String by task_icon_show_delegate

    //点击任务页icon
    private val task_icon_show_click_delegate = lazy { decrypt("") }
    val task_icon_show_click: String by task_icon_show_click_delegate

    //首页点击订单
    private val home_click_order_delegate = lazy { decrypt("") }
    val home_click_order: String by home_click_order_delegate

    //成功进入邀请页面
    private val enter_invite_delegate = lazy { decrypt("") }
    val enter_invite: String by enter_invite_delegate

    //点击链接分享
    private val invite_click_share_delegate = lazy { decrypt("") }
    val invite_click_share: String by invite_click_share_delegate

    //邀请页Whatsapp
    private val invite_click_wa_share_delegate = lazy { decrypt("") }
    val invite_click_wa_share: String by invite_click_wa_share_delegate

    //邀请页Facebook
    private val invite_click_fb_share_delegate = lazy { decrypt("") }
    val invite_click_fb_share: String by invite_click_fb_share_delegate

    //邀请页Telegram
    private val invite_click_tg_share_delegate = lazy { decrypt("") }
    val invite_click_tg_share: String by invite_click_tg_share_delegate

    //邀请页面复制
    private val invite_click_cpoy_delegate = lazy { decrypt("") }
    val invite_click_cpoy: String by invite_click_cpoy_delegate

    //成功进入任务页面
    private val enter_task_delegate = lazy { decrypt("") }
    val enter_task: String by enter_task_delegate

    //任务--点击 Check in
    private val task_click_check_in_delegate = lazy { decrypt("") }
    val task_click_check_in: String by task_click_check_in_delegate

    //新手引导任务页按钮点击
    private val task_click_newbe_butten_delegate = lazy { decrypt("") }
    val task_click_newbe_butten: String by task_click_newbe_butten_delegate

    //任务页-弹出新手引导弹窗
    private val task_pop_newbe_popup_delegate = lazy { decrypt("") }
    val task_pop_newbe_popup: String by task_pop_newbe_popup_delegate

    //任务-新手引导弹窗-点击Get
    private val task_newbe_popup_click_delegate = lazy { decrypt("") }
    val task_newbe_popup_click: String by task_newbe_popup_click_delegate

    //任务-新手引导弹窗-点击Close
    private val task_newbe_popup_close_delegate = lazy { decrypt("") }
    val task_newbe_popup_close: String by task_newbe_popup_close_delegate

    //成功进入提现页面
    private val enter_withdraw_delegate = lazy { decrypt("") }
    val enter_withdraw: String by enter_withdraw_delegate

    //提现—点击cash
    private val withdraw_click_cash_delegate = lazy { decrypt("") }
    val withdraw_click_cash: String by withdraw_click_cash_delegate

    //提现--点击cash—弹出 Withdrawal
    private val withdraw_click_cash_pop_withdrawal_delegate = lazy { decrypt("") }
    val withdraw_click_cash_pop_withdrawal: String by withdraw_click_cash_pop_withdrawal_delegate

    //提现--点击cash—点击Withdrawal方式绑定
    private val withdraw_click_cash_pop_withdrawal_add_delegate = lazy { decrypt("") }
    val withdraw_click_cash_pop_withdrawal_add: String by withdraw_click_cash_pop_withdrawal_add_delegate

    //提现--点击cash—点击Withdraw
    private val withdraw_click_cash_pop_withdraw_delegate = lazy { decrypt("") }
    val withdraw_click_cash_pop_withdraw: String by withdraw_click_cash_pop_withdraw_delegate

    //提现成功
    private val withdraw_click_cash_success_delegate = lazy { decrypt("") }
    val withdraw_click_cash_success: String by withdraw_click_cash_success_delegate

    //提现—点击gift
    private val withdraw_click_gift_delegate = lazy { decrypt("") }
    val withdraw_click_gift: String by withdraw_click_gift_delegate

    //提现--点击Amazon
    private val withdraw_click_amazon_delegate = lazy { decrypt("") }
    val withdraw_click_amazon: String by withdraw_click_amazon_delegate

    // 提现—幸运币
    private val withdraw_click_coin_delegate = lazy { decrypt("") }
    val withdraw_click_coin: String by withdraw_click_coin_delegate

    //成功进入我的页面
    private val enter_me_delegate = lazy { decrypt("") }
    val enter_me: String by enter_me_delegate

    //我的--点击Lv
    private val me_click_lv_delegate = lazy { decrypt("") }
    val me_click_lv: String by me_click_lv_delegate

    //我的--点击 Coins
    private val me_click_coin_delegate = lazy { decrypt("") }
    val me_click_coin: String by me_click_coin_delegate

    //我的--点击 Withdrawal
    private val me_click_withdrawal_delegate = lazy { decrypt("") }
    val me_click_withdrawal: String by me_click_withdrawal_delegate

    //我的--点击 Bank Card
    private val me_click_bank_card_delegate = lazy { decrypt("") }
    val me_click_bank_card: String by me_click_bank_card_delegate

    //我的--点击 Language
    private val me_click_language_delegate = lazy { decrypt("") }
    val me_click_language: String by me_click_language_delegate

    //我的--点击 Contact Us
    private val me_click_contact_delegate = lazy { decrypt("") }
    val me_click_contact: String by me_click_contact_delegate

    //我的--点击 Cancel Account
    private val me_click_cancel_account_delegate = lazy { decrypt("") }
    val me_click_cancel_account: String by me_click_cancel_account_delegate

    //我的--点击 Bind
    private val me_click_bind_delegate = lazy { decrypt("") }
    val me_click_bind: String by me_click_bind_delegate

    //我的--点击 Privacy Policy
    private val me_click_privacy_delegate = lazy { decrypt("") }
    val me_click_privacy: String by me_click_privacy_delegate

    //我的--点击 Add Bank Account
    private val me_click_benk_add_delegate = lazy { decrypt("") }
    val me_click_benk_add: String by me_click_benk_add_delegate

    //我的--点击删除
    private val me_click_bank_delete_delegate = lazy { decrypt("") }
    val me_click_bank_delete: String by me_click_bank_delete_delegate

    //订单翻倍
    private val pop_double_coin_delegate = lazy { decrypt("") }
    val pop_double_coin: String by pop_double_coin_delegate

    //订单翻倍点击订单
    private val pop_double_coin_click_order_delegate = lazy { decrypt("") }
    val pop_double_coin_click_order: String by pop_double_coin_click_order_delegate

    //我的--check in
    private val me_click_gift_check_in_delegate = lazy { decrypt("") }
    val me_click_gift_check_in: String by me_click_gift_check_in_delegate

    //邀请页面--查看数据
    private val invite_click_data_delegate = lazy { decrypt("") }
    val invite_click_data: String by invite_click_data_delegate

    //进入登录页
    private val login_enter_delegate = lazy { decrypt("") }
    val login_enter: String by login_enter_delegate

    //点击 OTP
    private val login_click_OTP_delegate = lazy { decrypt("") }
    val login_click_OTP: String by login_click_OTP_delegate

    //验证OTP成功
    private val login_otp_success_delegate = lazy { decrypt("") }
    val login_otp_success: String by login_otp_success_delegate

    //提现-点击 Cash—记录
    private val withdraw_click_record_delegate = lazy { decrypt("") }
    val withdraw_click_record: String by withdraw_click_record_delegate

    //提现—点击 Cash （无订单）
    private val withdraw_click_cash_no_order_delegate = lazy { decrypt("") }
    val withdraw_click_cash_no_order: String by withdraw_click_cash_no_order_delegate

    //新手引导任务页蒙屏
    private val home_newbie_mask_delegate = lazy { decrypt("") }
    val home_newbie_mask: String by home_newbie_mask_delegate

    //新手引导任务页蒙屏点击
    private val home_newbie_mask_click_delegate = lazy { decrypt("") }
    val home_newbie_mask_click: String by home_newbie_mask_click_delegate

    //新手引导任务页弹窗
    private val home_newbie_show_delegate = lazy { decrypt("") }
    val home_newbie_show: String by home_newbie_show_delegate

    //新手引导任务页弹窗点击
    private val home_newbie_click_delegate = lazy { decrypt("") }
    val home_newbie_click: String by home_newbie_click_delegate

}
