/*
 * Holds the string values the rest of the app reads by name, each produced by running decrypt on a
 * literal the first time its property is read. Every property is a Kotlin lazy delegate, so its
 * block runs on first read and the result is cached for the life of the process. The properties
 * from HTTP_SALT through one_link return the decrypt result directly. Every property from
 * SEND_CODE_BY_PHONE to the end passes that result to addDomain and caches what addDomain returns.
 * No property reads another, so they can be accessed in any order.
 */
package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.addDomain
import com.solsavel.unicorn.resource.decrypt

/**
 * Being a Kotlin object, ServiceConstants is a single instance created on first use. Creating it
 * evaluates none of the properties, because each lazy block waits until that specific property is
 * read, so touching one value never decrypts the others.
 */
object ServiceConstants {

    /**
     * Uses the default synchronized lazy mode, so if several threads read this at once, only one
     * runs decrypt and the rest wait for and share its result. If decrypt throws, nothing is
     * cached and the next read runs the block again; the same holds for every property below.
     */
    val HTTP_SALT by lazy {
        "".decrypt()
    }

    val ADS_ID by lazy {
        "".decrypt()
    }

    val ADS_APP_KEY by lazy {
        "".decrypt()
    }

    /**
     * DOMAIN_DEV and DOMAIN_RELEASE are separate properties, each with its own literal and cache,
     * and neither goes through addDomain. Nothing in this object picks between them, so that
     * choice is made by whoever reads them.
     */
    val DOMAIN_DEV by lazy {
        "".decrypt()
    }

    val DOMAIN_RELEASE by lazy {
        "".decrypt()
    }

    val MAX_REWARD_GAME_UNIT_ID by lazy {
        "".decrypt()
    }
    val MAX_UNIT_ID by lazy {
        "".decrypt()
    }

    val MAX_INSERT_UNIT_ID by lazy {
        "".decrypt()
    }
    val MAX_NATIVE_ID by lazy {
        "".decrypt()
    }

    val MAX_BANNER_ID by lazy {
        "".decrypt()
    }

    val AF_KEY by lazy {
        "".decrypt()
    }

    val YOU_MI_AID by lazy {
        "".decrypt()
    }

    /**
     * From here to one_link the properties follow the same pattern as the ones above: the cached
     * value is the plain decrypt result with no further step applied.
     */
    val onAdDisplayed by lazy {
        "".decrypt()
    }

    val onAdClosed by lazy {
        "".decrypt()
    }

    val Interstitial_onAdClosed by lazy {
        "".decrypt()
    }

    val Interstitial_onAdClicked by lazy {
        "".decrypt()
    }

    val Interstitial_onAdFailed by lazy {
        "".decrypt()
    }

    val Interstitial_onAdDisplayed by lazy {
        "".decrypt()
    }

    val Interstitial_onAdDisplayFailed by lazy {
        "".decrypt()
    }

    val RewardVideo_onAdLoaded by lazy {
        "".decrypt()
    }

    val RewardVideo_onAdClosed by lazy {
        "".decrypt()
    }

    val RewardVideo_onAdClicked by lazy {
        "".decrypt()
    }

    val RewardVideo_onAdFailed by lazy {
        "".decrypt()
    }

    val RewardVideo_onAdDisplayed by lazy {
        "".decrypt()
    }

    val RewardVideo_onAdDisplayFailed by lazy {
        "".decrypt()
    }

    val displayed_successfully by lazy {
        "".decrypt()
    }

    val display_failed by lazy {
        "".decrypt()
    }

    val guide_reward by lazy {
        "".decrypt()
    }

    val one_link by lazy {
        "".decrypt()
    }

    /**
     * Order matters here: decrypt runs first and addDomain is applied to its output, so the cached
     * value is whatever addDomain returns. Because lazy stores that result, a later change in
     * anything addDomain depends on does not reach a value that has already been read.
     */
    val SEND_CODE_BY_PHONE by lazy {
        "".decrypt().addDomain()
    }

    val NEW_SUB_TASK_LIST by lazy {
        "".decrypt().addDomain()
    }

    val CHECK_IN_REWARD_LIST by lazy {
        "".decrypt().addDomain()
    }

    val UPGRADE_AND_INFO by lazy {
        "".decrypt().addDomain()
    }

    val GET_KEY_CONFIG by lazy {
        "".decrypt().addDomain()
    }


    /**
     * The one-line form is the same lazy delegate as the multi-line ones above; only the layout
     * differs, and each property still holds its own literal and its own cached result.
     */
    val CONFIG by lazy { "".decrypt().addDomain() }

    val ACCOUNT_LOGIN_OR_REGISTER by lazy { "".decrypt().addDomain() }

    val USER_INFO by lazy { "".decrypt().addDomain() }

    val CHECK_IN_INFO by lazy { "".decrypt().addDomain() }

    val CHECK_IN by lazy { "".decrypt().addDomain() }

    val TASK_LIST by lazy { "".decrypt().addDomain() }

    val SUB_TASK_LIST by lazy { "".decrypt().addDomain() }

    val TASK_AD by lazy { "".decrypt().addDomain() }

    val USER_BALANCE by lazy { "".decrypt().addDomain() }

    val REPORT_TASK by lazy { "".decrypt().addDomain() }


    val REPORT_GET_COIN_BY_AD by lazy { "".decrypt().addDomain() }

    val REPORT_GET_COIN_BY_INSTALL by lazy { "".decrypt().addDomain() }

    val REWARD_INFO_LIST by lazy { "".decrypt().addDomain() }

    val WITHDRAW_RECORD_LIST by lazy { "".decrypt().addDomain() }

    val USER_LEVEL_INFO by lazy { "".decrypt().addDomain() }

    val REPORT_USER_LEVEL by lazy { "".decrypt().addDomain() }


    /**
     * SEND_CODE and SEND_CODE_BY_PHONE are independent properties, each decrypted from its own
     * literal and passed through addDomain on its own first read.
     */
    val SEND_CODE by lazy { "".decrypt().addDomain() }

    val CHECK_CODE by lazy { "".decrypt().addDomain() }

    val UPDATE_PASSWORD by lazy { "".decrypt().addDomain() }

    val LOGOFF by lazy { "".decrypt().addDomain() }

    val ACCOUNT by lazy { "".decrypt().addDomain() }

    val SAVE_ACCOUNT_INFORMATION by lazy { "".decrypt().addDomain() }

    /**
     * WITHDRAWAL_THRESHOLD and WITHDRAWAL_THRESHOLD_NEW do not share a cache, so reading one
     * leaves the other unevaluated until it is read itself.
     */
    val WITHDRAWAL_THRESHOLD by lazy { "".decrypt().addDomain() }

    val COIN_CASH_OUT_RECORD by lazy { "".decrypt().addDomain() }

    val WITHDRAWAL by lazy { "".decrypt().addDomain() }

    val PLAYING_LIST by lazy { "".decrypt().addDomain() }

    val HOT_TASK_LIST by lazy { "".decrypt().addDomain() }

    val REPORT_STATUS by lazy { "".decrypt().addDomain() }

    val USER_ACCOUNT by lazy { "".decrypt().addDomain() }

    val TASK_WATER_MEALRECORD by lazy { "".decrypt().addDomain() }


    val REPORT_WATER_MEALRECORD by lazy { "".decrypt().addDomain() }

    val TASK_AD_MEALRECORD by lazy { "".decrypt().addDomain() }


    val REPORT_DAILYAD_MEALRECORD by lazy { "".decrypt().addDomain() }

    val TASK_GAME_MEALRECORD by lazy { "".decrypt().addDomain() }

    val TASK_COINS_DOUBOLE by lazy { "".decrypt().addDomain() }

    val REPORT_DAILY_GAME_TASK by lazy { "".decrypt().addDomain() }


    val TEST_EXCHANGE_CARD by lazy { "".decrypt().addDomain() }

    val EXCHANGE_CARD_SUBMIT by lazy { "".decrypt().addDomain() }

    val TEST_EXCHANGE_LIST by lazy { "".decrypt().addDomain() }

    val EXCHANGE_NEWGIFT_INFO by lazy { "".decrypt().addDomain() }

    val USER_REWARD by lazy { "".decrypt().addDomain() }

    val FIREBASE_TOKEN by lazy { "".decrypt().addDomain() }

    val AF_REPORT by lazy { "".decrypt().addDomain() }

    val NEWUSER_REWARD_RECORD by lazy { "".decrypt().addDomain() }

    val NEWUSER_REWARD_RECORD_REPORT by lazy { "".decrypt().addDomain() }

    val NEW_USER_REWARD_RECORD_GUIDE by lazy { "".decrypt().addDomain() }

    val USER_TASK_REPORT by lazy { "".decrypt().addDomain() }

    val GET_DOUBLE_COINS_INFO by lazy { "".decrypt().addDomain() }

    val NOTIFICATION_LIST by lazy { "".decrypt().addDomain() }

    val USER_COIN_CASHOUT_RECORD_LIST by lazy { "".decrypt().addDomain() }

    val DELETE_BANK_CARD by lazy { "".decrypt().addDomain() }


    val USER_RELATION_DARN by lazy { "".decrypt().addDomain() }

    val USER_RELATION_DARN_DATA by lazy { "".decrypt().addDomain() }

    val USER_RELATION_AFFILIATE by lazy { "".decrypt().addDomain() }

    val ACTIVITY_PRIZE_LIST by lazy { "".decrypt().addDomain() }

    val ACTIVITY_PRIZE_INFO by lazy { "".decrypt().addDomain() }

    val ACTIVITY_WINNING_RECORD by lazy { "".decrypt().addDomain() }

    val ADDRESS_INFO by lazy { "".decrypt().addDomain() }

    val ALL_LOTTERY_TICKETS by lazy { "".decrypt().addDomain() }

    val ACTIVITY_REPORT by lazy { "".decrypt().addDomain() }

    val SAVE_ADDRESS by lazy { "".decrypt().addDomain() }

    val USER_CONFIG by lazy { "".decrypt().addDomain() }

    val INVITE_REWARD_TASKS by lazy { "".decrypt().addDomain() }

    val INVITE_REWARD_RECEIVE by lazy { "".decrypt().addDomain() }

    val USER_LEVEL_RECORD_LEVEL by lazy { "".decrypt().addDomain() }

    val INVITE_REWARD_SHARE by lazy { "".decrypt().addDomain() }

    val TASK_INVITE_LIST by lazy { "".decrypt().addDomain() }

    val TASK_INVITE_DETAILS by lazy { "".decrypt().addDomain() }

    val COINS_DOUBLE_TASK_LIST by lazy { "".decrypt().addDomain() }

    val REPORT_OFFER_CLICK by lazy { "".decrypt().addDomain() }

    val REPORT_OFFER_SHOW by lazy { "".decrypt().addDomain() }

    val RECOMMEND_TASKS_LIST by lazy { "".decrypt().addDomain() }

    val RECOMMEND_APPS_LIST by lazy { "".decrypt().addDomain() }

    val RECOMMEND_APPS_PROGRESS by lazy { "".decrypt().addDomain() }

    val RECOMMEND_TASK_SUM by lazy { "".decrypt().addDomain() }

    val RECOMMEND_TASK_SHARE by lazy { "".decrypt().addDomain() }


    val REPORT_INSTALLED_APP by lazy { "".decrypt().addDomain() }

    val CLAIM_GOLD_FOR_FIRST_OFFER by lazy { "".decrypt().addDomain() }

    val REPORT_AF_SOURCE by lazy { "".decrypt().addDomain() }

    val WITHDRAW_TASK_STEPS by lazy { "".decrypt().addDomain() }

    val WITHDRAW_TASK_STEPS_SUBMIT by lazy { "".decrypt().addDomain() }

    val BANK_INFO_SELECTION by lazy { "".decrypt().addDomain() }

    val USER_ACCOUNT_TYPE by lazy { "".decrypt().addDomain() }

    val USER_CONFIG_TASK_URL by lazy { "".decrypt().addDomain() }

    val LOGOUT by lazy { "".decrypt().addDomain() }

    val TASK_INVITE_INFO by lazy { "".decrypt().addDomain() }

    val USER_COIN_CASHOUT_RECORD by lazy { "".decrypt().addDomain() }

    val USER_CHECK_CASH_LIST by lazy { "".decrypt().addDomain() }

    val USER_CHECK_CASH_DATA by lazy { "".decrypt().addDomain() }

    /**
     * USER_COIN_CASHOUT_RECORD_WITHDRAWAL, USER_COIN_CASHOUT_RECORD and
     * USER_COIN_CASHOUT_RECORD_LIST are three separate lazy values despite the shared prefix. Each
     * one's decrypt and addDomain calls run only when that exact property is read.
     */
    val USER_COIN_CASHOUT_RECORD_WITHDRAWAL by lazy { "".decrypt().addDomain() }

    val DAILY_REWARD_TASK by lazy { "".decrypt().addDomain() }

    val GET_INVITATION_CODE by lazy { "".decrypt().addDomain() }

    val INTERNAL_MESSAGE by lazy { "".decrypt().addDomain() }

    val UPDATE_FILE by lazy { "".decrypt().addDomain() }

    val CHECK_VERSION by lazy { "".decrypt().addDomain() }

    val RELOAD_FRE_BASE_MESSAGE_TOKEN by lazy { "".decrypt().addDomain() }

    val SEND_PUSH_MESSAGE by lazy { "".decrypt().addDomain() }

    val INVITATION_RANKING by lazy { "".decrypt().addDomain() }

    val DELETE_ACCOUNT by lazy { "".decrypt().addDomain() }

    val APPLE_TREE_INFO by lazy { "".decrypt().addDomain() }

    val HARVEST_THE_FRUITS by lazy { "".decrypt().addDomain() }

    val WATERING by lazy { "".decrypt().addDomain() }

    val WATERING_DAILY_TASK_LIST by lazy { "".decrypt().addDomain() }

    val WATERING_CLAIM_COINS by lazy { "".decrypt().addDomain() }

    val COMPLETE_TASK by lazy { "".decrypt().addDomain() }

    val INVITE_CHARTS by lazy { "".decrypt().addDomain() }

    val MY_PRIZE by lazy { "".decrypt().addDomain() }

    val LOTTERY_APPLE by lazy { "".decrypt().addDomain() }

    val TASK_GUIDE by lazy { "".decrypt().addDomain() }

    val GET_DOUBLE_REWARD_TASK_INFO_BY_ID by lazy { "".decrypt().addDomain() }

    val REPORT_COMPILED_DOUBLED_STEP_TASK by lazy { "".decrypt().addDomain() }

    val WITHDRAWAL_THRESHOLD_NEW by lazy { "".decrypt().addDomain() }

    val WITHDRAWAL_TASK by lazy { "".decrypt().addDomain() }

    val WITHDRAWAL_CONFIRM by lazy { "".decrypt().addDomain() }

    val REPORT_WITHDRAWAL_TASK by lazy { "".decrypt().addDomain() }

    val COIN_CASHOUT by lazy { "".decrypt().addDomain() }

    val BONUS_LIST by lazy { "".decrypt().addDomain() }

    val USER_RELATION by lazy { "".decrypt().addDomain() }

    val BONUS_TIPS_LIST by lazy { "".decrypt().addDomain() }

    /**
     * WITHDRAWAL_ACCOUNT_LIST is the last property. Callers of the properties in this second group
     * receive addDomain's output rather than the bare decrypted text, so a value added here
     * changes what callers get depending on whether it keeps the decrypt-then-addDomain chain used
     * by its neighbours.
     */
    val WITHDRAWAL_ACCOUNT_LIST by lazy { "".decrypt().addDomain() }


}
