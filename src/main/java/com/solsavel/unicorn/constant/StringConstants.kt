/*
 * Supplies the app's user-facing text as named properties of one shared StringConstants object.
 * Apart from app_name, each property hands a string resource id to result, which reads the text
 * through BaseApplication.instance and runs decrypt on it. Because the properties are lazy, that
 * work happens on the first read of each property, and the text is then kept for the life of that
 * object. Callers reach the object through instance(), which creates it on first use. reset()
 * swaps in a fresh object, so later reads through instance() fetch and decode every string again.
 */
package com.solsavel.unicorn.constant

import androidx.core.content.ContextCompat
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.resource.decrypt

/**
 * Only the companion can call the private constructor, so instance() and reset() are the only ways
 * callers obtain an object.
 */
class StringConstants private constructor() {
    companion object {
        /**
         * Holds the shared object and stays null until the first instance() or reset() call. As a
         * companion field it is one value for the whole process, not one per caller.
         */
        private var instance: StringConstants? = null

        @JvmStatic
        fun instance(): StringConstants {
            // Only the first call creates the object. Later calls skip this branch and return the
            // stored one, so each property is decoded at most once across all callers that share
            // it.
            if (instance == null) {
                instance = StringConstants()
            }
            // The elvis fallback builds an object that is never stored. If the field reads back
            // null here, the caller gets values that no later call shares.
            return instance ?: StringConstants()
        }

        /**
         * Replaces the stored object rather than clearing it. The next instance() returns an
         * object whose lazies are all unread, so every string is fetched again with the resources
         * current at that moment. Code that kept a reference to the old object keeps reading the
         * text that object already cached.
         */
        fun reset() {
            instance = StringConstants()
        }
    }

    // Loads an encrypted string resource and returns its decrypted text
    private fun result(resId: Int): String =
        BaseApplication.instance.getString(resId).decrypt()

    /**
     * Read with plain getString and no decrypt, unlike the other properties, so this resource's
     * text is used exactly as stored. Its explicit String type matches the type the others infer
     * from result.
     */
    val app_name: String by lazy { BaseApplication.instance.getString(R.string.app_name) }
    /**
     * Worked order for any property below: the first read of withdraw calls result once, which
     * does one getString and one decrypt. A second read on the same object returns the saved text
     * with no resource lookup. Kotlin's default lazy mode synchronizes the first read, so two
     * threads reading at once still run result only once per object.
     */
    val withdraw by lazy { result(R.string.c3k4CTZ4X3ZL976n61QS5iJ) }
    val step_withdrawable by lazy { result(R.string.f413NcM6A5SE7Lw43qa6oP9) }
    val play_earn by lazy { result(R.string.cdS43H6ROpS46q3N59ANo71) }

    /**
     * Blank-line groups carry no behavior. Each lazy is independent, so reordering or regrouping
     * declarations changes nothing at run time.
     */
    val withdraw_record by lazy { result(R.string.md3s7E3Fs95P6AYz4_6_1P4) }
    val withdraw_option by lazy { result(R.string.ooz5P3XzpZ7P6cW34Q461m9) }
    val withdrawing by lazy { result(R.string.aQ753ka4Vw4Zq13pr66Ls9z) }
    val withdraw_success by lazy { result(R.string.vg9aCM6453o4m76clMEx31s) }
    val withdraw_fail by lazy { result(R.string.h4to3u4D6Y571plT93SUU6_) }
    val withdraw_coin by lazy { result(R.string.yv4s16NF5ILgZG76343Cf9X) }
    val actual_arrival by lazy { result(R.string.q7Js9Ut43nX51U6idD643aw) }
    val withdraw_account by lazy { result(R.string.zQ7I6E35HQcWmv493lt64R1) }
    val click_account_to_withdraw by lazy { result(R.string.nEV6o479VCSsc31prP465h3) }
    val add_withdraw_account by lazy { result(R.string.uglja56u449w6QT733cpY1L) }
    val withdraw_notice by lazy { result(R.string.qG3BCih6456p4uvV7W3m1u9) }
    val confirm_withdraw by lazy { result(R.string.xSh4534vgqym366l97gdg1n) }
    val withdraw_account_add by lazy { result(R.string.lUi9G4yx3736I16R5y4NtCz) }
    val bank_withdraw_tip by lazy { result(R.string.u4N63cx1d59N6W3Jk_74EvN) }
    val payout_account_epay by lazy { result(R.string.w66cVqgv5473DPL39R4p1pr) }
    /**
     * Properties with matching stems but different ids, such as withdraw_account_manage and
     * withdraw_account_manage2, are separate resources. Choosing one or the other gives different
     * text, not a variant of the same text.
     */
    val withdraw_account_manage by lazy { result(R.string.wx4A4C9g631fP56B7WUyIO3) }
    val withdraw_account_manage2 by lazy { result(R.string.n9O6Q3w4byw7yhe3Q516yZ4) }
    val recommend_ways_to_earn by lazy { result(R.string.i14AGizD696Hb37M45O3OGt) }
    val withdrawal_no_tips2 by lazy { result(R.string.cjc361IL4P43hvKu57t6er9) }
    val payout_account by lazy { result(R.string.ygwwr517D64W49EF33XS6qz) }
    val exchangeing by lazy { result(R.string.dTWtL6TF4371X96d4PKP5f3) }
    val exchange_success by lazy { result(R.string.nm467f3zkZ4E6Q93XK15kNG) }
    val exchange_fail by lazy { result(R.string.h9743HV4nb1z6RZRjpu653R) }
    val withdraw_unavailable_in_country by lazy { result(R.string.f37195L6bc6E4wo3OYTFCF4) }
    val complete_task_before_withdrawal by lazy { result(R.string.u4c9s3oPwd6J4T365Zf1j7G) }
    val withdraw_limit_24h by lazy { result(R.string.aWy3U34cUY4C9e6zp751pA6) }
    val rule_daily_withdraw by lazy { result(R.string.kUgp7r536Z16wK4E39vW4Vr) }
    val withdraw_account_error by lazy { result(R.string.oa354i19s3467OReuwtf6TF) }

    /**
     * These values are plain text, not resource ids, so they cannot be passed where an id is
     * expected. A view given one shows the text decoded at that property's first read until
     * reset() is called and the property is read again.
     */
    val recommend by lazy { result(R.string.ftSeewXF4D46679LJ35ne31) }
    val get by lazy { result(R.string.j5EAX367K1GJ6r9B4iH3m4Z) }
    val in_progress by lazy { result(R.string.hs159ET74n3MJ3r6AP6I4OG) }
    val comment by lazy { result(R.string.bWTpx96oPn64po73u1b534_) }
    val download by lazy { result(R.string.jdtL36746Lf4bTzh53b91_n) }
    val reward by lazy { result(R.string.zUsB79134Yj6sp45hx6Nz3f) }
    val install_get by lazy { result(R.string.my1g_6Qho649D733QXV5Wy4) }
    val total_reward by lazy { result(R.string.v66n37M4GdIP413tyRln_59) }
    val task_offline by lazy { result(R.string.lP441g366h9W5L7gqLmS3Kw) }
    val game_task_reward by lazy { result(R.string.rGI146_xdauh3y53Ll7496b) }
    val daily_task by lazy { result(R.string.gnQmgJlYW67u13dw964453W) }
    val one_time_task by lazy { result(R.string.pV3CtEt47QV416Z3Nb_d596) }
    val refresh by lazy { result(R.string.q36mO3l14WF5Yem94Rl67AJ) }
    val task_incomplete by lazy { result(R.string.vMGly63aj9f41q4hRs3j567) }
    /**
     * result passes no format arguments to getString. Any placeholders in this or other entries
     * come back as written, and the caller formats the decoded text itself.
     */
    val bonus_percent_s_s by lazy { result(R.string.uRW3lFo675mQn39t1tS644Y) }
    val reward_already_claimed by lazy { result(R.string.z59O43q4i676hL1WzGZqO3y) }
    val my_coins by lazy { result(R.string.j456mXg47r1k3A93Ghet6PO) }
    val all by lazy { result(R.string.l9ouk36B3WNJmO14654d7ak) }
    val order_id by lazy { result(R.string.w313dP76F4u6QeWuF5Cy49E) }
    val confirm_delete by lazy { result(R.string.dr9xDgrcM6644R1ZB53F37T) }
    val please_input_info by lazy { result(R.string.k4K33xq7Zu1vd6fC4td6b95) }
    val please_select_info by lazy { result(R.string.iW6MTG49H3MP31q745X6AhM) }
    val account_type_epay by lazy { result(R.string.lXuwu4v567pk63Cee4kW319) }
    val full_name_epay by lazy { result(R.string.ySu314WU9w6Qja65I34C7Gy) }
    val id_type_epay by lazy { result(R.string.f6SWuAKE6I94u15373JNxf4) }
    val id_number_epay by lazy { result(R.string.lhR9ND743c1k3KJ6K4q5xE6) }

    /**
     * Property names are used as they appear. Renaming one means updating every caller, because
     * the name is the only link between a caller and its resource id.
     */
    val nvite_1_friend_reward by lazy { result(R.string.iCoD9p4B6xD4k1v6O3UJ735) }
    val invite_reward by lazy { result(R.string.v75D3Wm14aZy3j6ZK9k6Rm4) }
    val gold_coins by lazy { result(R.string.j6Ep9I6m7343yK5JcwGs41Q) }
    val commission by lazy { result(R.string.o9fm37zKc3Tt44656I1R_UL) }
    val social_media by lazy { result(R.string.rOQFKN3FS5Q64317ajDX946) }
    val link by lazy { result(R.string.z7L13Vc65N6whk443OxOxx9) }
    val statistics by lazy { result(R.string.f6Q4t7s6qUj1s3345s9npGG) }
    val total_earned_coins by lazy { result(R.string.h6jXX6354bxTaW7I9e13j4f) }
    val total_invited by lazy { result(R.string.xhID665714Fd49iuIr33teM) }
    val earned_last_30_days by lazy { result(R.string.cq3LAMjU75DIFf4963D1y64) }
    val rules by lazy { result(R.string.cqPC9j4ct4J17wlR6N53d36) }
    val subordinate by lazy { result(R.string.qW16y5j6U4a3nTzI794ij3X) }
    val subordinate_id by lazy { result(R.string.nESo4u5lR36L7Y319w6Ry4u) }
    val earn by lazy { result(R.string.cIt3S46GJ41oF3hc7T956Hq) }
    val my_commission by lazy { result(R.string.o9453dzCyj6n7Lw4kqe136P) }
    val login_or_register by lazy { result(R.string.b14fE6KkSw943mX536CHuy7) }
    val coinDetails by lazy { result(R.string.c67u39oruU4db53J1NHme64) }
    val contact_info by lazy { result(R.string.fV3Ge56Bmd16W79eO3eST44) }
    val privacy_policy by lazy { result(R.string.z4f96Q3X375sdu1gsEO6g4x) }
    val change_language by lazy { result(R.string.o1Nu9wR4537nNVM3l66Op4X) }
    val delete_account by lazy { result(R.string.mgD4xAaO3mk653741YKZ6J9) }
    val logout by lazy { result(R.string.mb_Fx1d6s4697TbTGS3Y435) }
    val my_rewards by lazy { result(R.string.jo4U4317pPO369yIS5MoB6X) }
    val current_version by lazy { result(R.string.om15Q344PcYNxFvn66X937x) }
    val tip by lazy { result(R.string.hAPpAwDW697I4U31O5M64f3) }
    val confirm_logout by lazy { result(R.string.b3xkq5fY6DBQK9476g134ha) }
    val yes by lazy { result(R.string.eZR6_RRpqC196743el53D4b) }
    val no by lazy { result(R.string.k36Q3m6h1459KQj4XGaW7uR) }
    val total_income by lazy { result(R.string.wez3Up6mk34H4dBFu1a9567) }
    val add by lazy { result(R.string.m6LpLOg4gmT3fvI37619e45) }
    val copy_button by lazy { result(R.string.y3nLAtS66354SR17Kl49HrF) }
    val copy_success by lazy { result(R.string.w7hV6h31494WR3RaqsM56bc) }
    val send_button by lazy { result(R.string.hZP7sx45f4S3Q6x916p3Jpd) }
    val delete_account_warning by lazy { result(R.string.dUe4k7P35X6ZmeU6C1x349L) }
    val delete_account2 by lazy { result(R.string.gd6971U43PnwWpJj56x3c4U) }
    val please_input_phone by lazy { result(R.string.xx6Z7VBWQ363QN1X44zjf59) }
    val input_otp by lazy { result(R.string.yjY4os71VdYl39t4566Jfr3) }
    val get_otp by lazy { result(R.string.p4Q1NQ4n65JR9o7d6nPs3Q3) }
    val confirm by lazy { result(R.string.ya5_m14kIg6h76Q4bzY39a3) }
    val congratulations by lazy { result(R.string.v9C346_KMT45Rnj7x16lx3h) }
    val install_app_get by lazy { result(R.string.lr5F_DH6_439sp31LQG647i) }
    val install_and_claim by lazy { result(R.string.jQdVfdAC6e5E47j9463mL31) }
    val no_thanks by lazy { result(R.string.foiY13iF3ZG5764H649mQgq) }
    val watch_ad by lazy { result(R.string.w47Fl653mxU6NW4_q3asB91) }
    val otpsend by lazy { result(R.string.z67_l94336w_Ev5PHFK14TT) }
    val withdrawal_no_tips1 by lazy { result(R.string.nQ6vu34JT16N7zP5C43lo9A) }
    val earn_coins2 by lazy { result(R.string.rYPwqO694j56713rELZ34sE) }
    val in_progress2 by lazy { result(R.string.g7wXjQ_561EM63s4FB4O9B3) }
    val network_failed by lazy { result(R.string.zE14eO63pIfKW3a5W9p674A) }
    val network_error by lazy { result(R.string.t6Hi4SMu34Hk9fvwT35617t) }
    /**
     * Language labels also go through result, so their text comes from whatever resources the
     * application holds at first read, not from a fixed list in code.
     */
    val english by lazy { result(R.string.i63N4smZ3165rdPx74fm9d_) }
    val brazilian_portuguese by lazy { result(R.string.wCd6u34q6MQ1cw3K479q5zt) }
    val language_indonesian by lazy { result(R.string.i1V46hlS6Z35c3fypS947UU) }
    val language_filipino by lazy { result(R.string.p3Do4tEu6637n9W4L5w1wPE) }
    val language_vietnamese by lazy { result(R.string.v941qCR4p3hN3x67h56ekrc) }
    val language_spanish_mex by lazy { result(R.string.nQpL63Rq94Z1YMrs5x6437e) }
    val language_bengali by lazy { result(R.string.uMR39kQ465Dcm6mt4Uw137H) }
    val language_urdu by lazy { result(R.string.z636417vnK453zcHw9PuwNH) }
    val language_thai by lazy { result(R.string.y336Gv_KVs44Mb6PNI571s9) }

    /**
     * account_type, full_name, id_type and id_number have *_epay counterparts above with their own
     * ids. The two sets are read and cached independently.
     */
    val account_type by lazy { result(R.string.p4Gz4JTRmd3G5_936d176_D) }
    val full_name by lazy { result(R.string.nMs_R4K1m73lnEu6l53p694) }
    val id_type by lazy { result(R.string.nvQUKcb3BEqd6N469415z73) }
    val id_number by lazy { result(R.string.iuR65Xa9b1mk7j6a34B4s3q) }
    val exchange_record by lazy { result(R.string.lCJ5WkH46_UZj371t43t6h9) }
    val exchange_all by lazy { result(R.string.qH7D9o41HAiY66U35E4i3rK) }
    val send_failed_retry by lazy { result(R.string.tpD4qf46N6357x93Q1vqLVo) }
    val sms_sent_successfully by lazy { result(R.string.h6KhwE4i139J6W375KOzx4T) }
    val invalid_or_expired_code by lazy { result(R.string.mB6f9561QJ7LA3r34QZ4RLf) }
    val login_failed_retry by lazy { result(R.string.n671d4954gRC_l36Od3RlqL) }
    val network_error_check_network by lazy { result(R.string.wu41XKQ963TJB543J7Gm6tC) }
    val no_data_yet by lazy { result(R.string.h3pu4167t563gcN9lIaHR4J) }

    /**
     * result has no guard of its own, so every read, here or elsewhere, depends on
     * BaseApplication.instance being usable at that moment.
     */
    val newbie_reward by lazy { result(R.string.oM47R6E5i41JCZ3UR63ekm9) }
    val complete_newbie_task_to_get by lazy { result(R.string.lL1Q6s_5n39m6NI7xqsG434) }
    val install_and_claim_reward by lazy { result(R.string.w963tylD5T76C34pea_h4k1) }

    /**
     * A resource id missing at run time makes getString throw Resources.NotFoundException at the
     * first read of that property, not when the object is created, because nothing loads earlier.
     */
    val user_agreement by lazy { result(R.string.iOHm44MnF7r93nR3665Va1e) }
    val share_stencil by lazy { result(R.string.v9466T7NqA4s3D1vWK5YnA3) }
    val account_logged_in_elsewhere by lazy { result(R.string.uHK647NxQH1Gd6F3Gf5394N) }

    val claim_and_act by lazy { result(R.string.nhH351b376K6rit44xQ9BVX) }
    val install_placeholder_to_share by lazy { result(R.string.p6H37l51oqj6A4BD4zMt93Q) }
    val tp_request_limit_exceeded by lazy { result(R.string.gp6HUQzi47431ugD9p6Aj35) }

    /**
     * These entries take the same path as the rest. Nothing in this class links them to any other
     * state, so their text stays fixed once read.
     */
    val data_error_restart_game by lazy { result(R.string.p66K19ixHK374F4yQ5Cvhq3) }
    val action_watering by lazy { result(R.string.m4pj5746pSqB9y3613VOOZu) }
    val action_do_tasks by lazy { result(R.string.f34rTwx6eZ37hLD19K54I6D) }
    val label_level_authority by lazy { result(R.string.h51lsRKZ73439oXCS6G64_C) }
    val msg_no_water_drops by lazy { result(R.string.ntOR466iJH3fe43FwA9a517) }
    val task_share_app_3 by lazy { result(R.string.m64F319lhASG4gg5ULnj763) }
    val task_complete_register by lazy { result(R.string.oU4O56kxt73Gt69fyQ314gL) }
    val task_click_order_once by lazy { result(R.string.k4UDfQ9yHSnO6453fw6H173) }
    val task_complete_two_onetime by lazy { result(R.string.fq9A33tufOU14qNn6m745c6) }
    val task_join_event_once by lazy { result(R.string.k44w9cc31NM7DZFd5K66k3e) }
    val task_get_push_permission by lazy { result(R.string.t5744396rQG1GXlBsyA6Y3i) }
    val task_invite_1_user by lazy { result(R.string.mjQO443h6Z5OdKl9Qi137o6) }
    val task_invite_2_users by lazy { result(R.string.o54r3_4N6Y71BO93TlA6IBu) }
    val task_invite_5_users by lazy { result(R.string.h36e15Pg743krA6BU49zKNa) }
    val task_invite_10_users by lazy { result(R.string.jHBB465mX9Y43e317XlU6ua) }
    val task_watch_ad by lazy { result(R.string.ep6G3m_BfU37B496vD415LL) }
    val task_click_ad by lazy { result(R.string.s3c4i9Fr16q7t4ag6D3xB5r) }
    val task_complete_order by lazy { result(R.string.g76d1633s4LGy9a4owtzl5u) }
    val task_daily_login by lazy { result(R.string.ga69Lx1jBfC354f7F3j6c4P) }
    val task_daily_harvest by lazy { result(R.string.r4m69H1Yu3A65l7Sb3CdL4g) }
    val task_daily_watering by lazy { result(R.string.lp9i6574J4N3wincM316CRG) }
    val task_daily_invite_1 by lazy { result(R.string.b61i36fRzO4d9S5ACF4z7F3) }
    val task_daily_invite_4 by lazy { result(R.string.bh4s7luBGwo3165f634sU9e) }

    /**
     * Numbers inside names such as bonus_300_title are only part of the name. The class derives no
     * value from them, and any figure shown comes from the resource text.
     */
    val bonus_300_title by lazy { result(R.string.r961p3jF5OcT7a36Gb4bhh4) }
    val bonus_300_description by lazy { result(R.string.ra4NG66317N_nQPM34Ux59j) }
    val bonus_300_button by lazy { result(R.string.d649L1e7k5_3AqC6KGkf4m3) }
    val play by lazy { result(R.string.sEz9Eq4IP16R37346olOcD5) }

    val reward_unavailable by lazy { result(R.string.sn37fMMNJ6k9Hz514k463aq) }
    val reward_not_available_now by lazy { result(R.string.uOX41it756q36U9ENE4cyd3) }

    val common_up_to by lazy { result(R.string.jObo61Tb3GqN35YN96M7W44) }

    val rule_water_required by lazy { result(R.string.qBP76SUG13hX964i43JaTP5) }

    val rule_fruit_count by lazy { result(R.string.vlM719P4LB634n536EWzaDr) }

    val rule_coin_bonus by lazy { result(R.string.j4g9P643MoK753Vs61VumLu) }

    val rule_invite_bonus by lazy { result(R.string.jmW5R3gLA9XZd6371T4ve64) }
    val account_abnormal by lazy { result(R.string.xR63bM64Orx3197KC5cuq_4) }
    val feed by lazy { result(R.string.uWzSt4393U5w46B6im17KOK) }
    val invite by lazy { result(R.string.qK637Ejv4Wxsew4R5369fN1) }
    val leaderboard by lazy { result(R.string.n31l9NCd4I6LYq4SZ356YK7) }
    val rank by lazy { result(R.string.xBVF36i4a6zU7f43JUu1R95) }
    val user by lazy { result(R.string.y1V4zZy76hG5tFs4VI933G6) }
    val valid_referrals by lazy { result(R.string.kwmpqMZ73I636K95N4b4F1b) }
    val rewards by lazy { result(R.string.uX13_56kxm37QIoY9R46Zv4) }
    val super_reward by lazy { result(R.string.m73F1b3466waCgD9RgI54GN) }
    val free_redeem by lazy { result(R.string.hM3651bA4ohXU67F4MX9M3a) }
    val go_get by lazy { result(R.string.p9Yg4IRpYbh13BK7A63645E) }
    val reward_wheel by lazy { result(R.string.ry46IKA43Lm31Xq6E7B9bl5) }

    val congrats by lazy { result(R.string.s74XC3u94jctpDme5v616e3) }
    val win_lucky by lazy { result(R.string.v7jj46UH_LyjTL3p193546t) }
    val go_redeem by lazy { result(R.string.si1_y7I6Bv33O9445q6lbOy) }
    val spin_action by lazy { result(R.string.bo3764hy6RA43V1LT9Y5UVJ) }

    /**
     * Suffixes such as _001 are part of each property name and map to distinct ids. No numbering
     * logic in this class depends on them.
     */
    val redeem_verify_method_001 by lazy { result(R.string.cz46w6393z45G7NrUXqtP1h) }

    val withdraw_confirm_fast_001 by lazy { result(R.string.lsVxpSLf154339R4766Ukpg) }
    val confirm_again_btn_001 by lazy { result(R.string.wo733FLDCY94Leh664b1US5) }

    val watch_video_btn_001 by lazy { result(R.string.g6f49OfH3p7h3hdDv1q456m) }
    val invite_friends_btn_001 by lazy { result(R.string.oU65r14_3Uq6JG4Vd937GEe) }

    val tip_message_001 by lazy { result(R.string.h6395jW4RT3dzFel4761eJv) }
    val giftcard_add_cs_001 by lazy { result(R.string.ii954PC3743cc_6f_1OquC6) }
    val add_customer_service_btn_001 by lazy { result(R.string.j7639MBO6y4HPzC3R1L5W4i) }

    /**
     * Each property costs one getString and one decrypt per object. After reset(), the next read
     * through the new object pays that cost again, so frequent resets repeat the work for every
     * property touched.
     */
    val withdraw_countdown_success by lazy { result(R.string.o7qEp64MS19G63h3ycR4__5) }
    val withdraw_final_success by lazy { result(R.string.kb9yf4g6FXVyi533GB41K67) }
    val withdraw_pix_error_tips by lazy { result(R.string.vv_LBk39e16x6IZ7H5344pZ) }
    val contact_customer_service by lazy { result(R.string.hGQ9r36aL1f753qgm6bN4B4) }
    val account_label by lazy { result(R.string.wkxfHqif4334516LR967gwG) }
    val time_label by lazy { result(R.string.zO34O3165vfjLPoqc9o746P) }
    val amazon_card_recipient_info by lazy { result(R.string.q59O1WtL34jCYK663lVb4c7) }
    val add_e_wallet_account by lazy { result(R.string.nFJ6K6cm517Ab94OQ4rb3A3) }
    val reward_after_video by lazy { result(R.string.pteu3Y769m6kxj3U5c41g4a) }
    val country_not_supported by lazy { result(R.string.nXsnH4YIqW6614c3XI73A59) }


    /**
     * Creating the object loads nothing. Only the properties a caller actually reads are ever
     * fetched, so adding entries here costs nothing until they are used.
     */
    val invite_code by lazy { result(R.string.ab46yc3K7mvuRRp6h45D139) }
    val please_input_invite_code by lazy { result(R.string.yKhs36ADs4NDZ941F35o6K7) }
    val invite_friend_success by lazy { result(R.string.gUl4Ob61G963eRu37qq45Rk) }

    val invite_friend_reward by lazy { result(R.string.ly1636sJ447n5Bf9a3gcSEB) }
    val invite_now by lazy { result(R.string.i4w37564O9lt36NS1uSFFEg) }
    val reward_claim by lazy { result(R.string.qMSN6_1733o9Uw5c4iT46BS) }
    val invite_reward_received by lazy { result(R.string.eWN31K6y4F36I5k7rQs49eN) }
    val claim by lazy { result(R.string.rBHH6z4Q9Rlq76QUG3X1534) }
    val my_coin by lazy { result(R.string.bm7416RzPPL36i3qk4bq59U) }
    val my_bonus by lazy { result(R.string.zKQ49JI3LIWg4K6WX31657W) }
    val bonus_use_priority by lazy { result(R.string.f4_km6O37b3v15WO9cSA64t) }
    val bonus_expiring by lazy { result(R.string.d65967NzRp3AT1dui4E3f4t) }
    val bonus_expire_detail by lazy { result(R.string.wV_1Ev93E4SzFrX4p65F736) }
    val bonus_expire_tip by lazy { result(R.string.d3E79on6H36SG15left4S4E) }
    val bonus_expire_notice by lazy { result(R.string.wFpQtf6h1X5lA43947O36um) }
    val view by lazy { result(R.string.kir3T647l5QV364xjiPe1V9) }
    val all_label by lazy { result(R.string.mJO3Bt167x4qYk4Fu365S9d) }
    val free_reward_available by lazy { result(R.string.r4WB6S7zO5hly31bx4D39b6) }
    val bonus_record by lazy { result(R.string.zP3KPafF19pU64XyE3k6547) }
    val bonus_detail by lazy { result(R.string.q3RZ3s6G19Wrt644v7XIoR5) }
    val bonus_expired_detail_2 by lazy { result(R.string.w63m65bM173snxE9PHr4so4) }
    val bonus_unused_expired by lazy { result(R.string.ut9k6fmm41S46nXrO5Z73G3) }
    val expire_at by lazy { result(R.string.p51ycv7MRS4tb64Eds6X933) }
    val withdraw_in_progress_click_now by lazy { result(R.string.qh4vLbk674U9D33V516JUDk) }
    val countdown_label by lazy { result(R.string.hgb41dgESwq9Y4y335Ra676) }
    val latest_label by lazy { result(R.string.mNl53IyICx9f673464rI1ld) }
    val day_label by lazy { result(R.string.r5Ed6944z16E3X7QAEfxVY3) }
    val bonus_label by lazy { result(R.string.yB5Q4y63f1x49mKcuAt673W) }

    /**
     * The input prompts at the end behave like every other entry: the first read decodes, later
     * reads reuse the text, and an object created by reset() starts over.
     */
    val input_contact_email by lazy { result(R.string.zjdIy4j19nQS66D47f3sT35) }
    val fill_phone_number by lazy { result(R.string.veu4o9CD37w4sstm1365d6t) }
    val fill_full_name by lazy { result(R.string.f9khs6g1464qe3tN75mqp3A) }
    val fill_e_wallet by lazy { result(R.string.v4azoQOK4Hd5I697k6wU313) }
    val input_last_name by lazy { result(R.string.vP66LU43tsp147Zq3Hf5_O9) }
    val input_first_name by lazy { result(R.string.zhOn9uJ446_nsBbU315G673) }

}
