package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.decrypt

// Lazily initialised constant strings, each read through decrypt and cached on first use.
object AfConstants {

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
}
