package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.decrypt

// Lazily decrypted string constants for the event names used across the app's
// screens, such as home, task, invite, withdraw and redeem flows.
object AfConstants {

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


    //withdrawal history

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
    /*大奖Who's Who页面*/

    val  redeem_big_prize_details_page by
    lazy {
        "".decrypt();
    }
    /*弹窗中：Use prize tickets to redeem big prizes*/

    val  redeem_big_prize_details_page_prize_tickets by
    lazy {
        "".decrypt();
    }
    /*兑换奖池中的VIEWADS*/

    val  redeem_big_prize_details_page_prize_tickets_ads by
    lazy {
        "".decrypt();
    }
    /*兑换奖池中的No, thanks*/

    val  redeem_big_prize_details_page_prize_tickets_no by
    lazy {
        "".decrypt();
    }
    /*顶部右边的ADs标签给点击了*/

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
    /*点击兑付地址Delivery address点击返回*/

    val  redeem_big_prize_details_page_delivery_address by
    lazy {
        "".decrypt();
    }
    /*点击兑付地址Delivery address点击finish*/
    val  redeem_big_prize_details_page_delivery_address_finish by
    lazy {
        "".decrypt();
    }
    /*兑换奖池中的VIEWADS*/

    val  redeem_big_prize_ads_watch by
    lazy {
        "".decrypt();
    }
    /*以下为滑块游戏的副任务分享事件*/
    /*点击首页的领取按钮*/

    val  game_Task_share_pop_up by
    lazy {
        "".decrypt();
    }
    /*whatsapp*/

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
}
