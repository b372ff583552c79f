/*
 * Gathers the app's string constants into one singleton object. Apart from the compile-time
 * CONST_SALT, each property is a String made by passing a literal to the decrypt extension from
 * the resource package, inside a lazy delegate. No property is computed until it is first read.
 * Later reads return the cached result, so decrypt runs at most once for each property whose first
 * call succeeds.
 */
package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.decrypt

object ParameterConstants {

    /**
     * Being const, this value is inlined at each use site when compiling and never passes through
     * decrypt, unlike the lazy properties below.
     */
    const val CONST_SALT = ""

    /**
     * lazy uses its default synchronized mode here, so concurrent first reads from several threads
     * run decrypt once and share the result. If decrypt throws, nothing is cached and the next
     * read tries again.
     */
    val name by lazy { "".decrypt() }

    val organic by lazy { "".decrypt() }

    val af_status by lazy { "".decrypt() }

    val invite_link by lazy { "".decrypt() }

    //支付类型
    val PIX by lazy { "".decrypt() }

    //身份认证常量
    val identifyNum by lazy { "".decrypt() }

    /**
     * Reading one property decrypts only that property. Neighbours such as identifyNum stay
     * uncomputed until they are read themselves.
     */
    val identifyType by lazy { "".decrypt() }

    val accountPhoneNumber by lazy { "".decrypt() }

    val accountEmail by lazy { "".decrypt() }

    val CPF by lazy { "".decrypt() }

    val CNPJ by lazy { "".decrypt() }

    val EMAIL by lazy { "".decrypt() }

    val PHONE by lazy { "".decrypt() }

    val PHONE_CODE by lazy { "".decrypt() }

    val phone by lazy { "".decrypt() }

    val loginType by lazy { "".decrypt() }

    val phoneCode by lazy { "".decrypt() }

    val areaCode by lazy { "".decrypt() }

    val share by lazy { "".decrypt() }

    val trendAd by lazy { "".decrypt() }

    val notice_title by lazy { "".decrypt() }

    val notice_desc by lazy { "".decrypt() }

    val notice_force by lazy { "".decrypt() }

    val notice_enabled by lazy { "".decrypt() }

    val show_announcement by lazy { "".decrypt() }

    val af_ID by lazy { "".decrypt() }

    val appsflyer_id by lazy { "".decrypt() }

    val version by lazy { "".decrypt() }

    val af_data by lazy { "".decrypt() }

    val media_source by lazy { "".decrypt() }

    val ids by lazy { "".decrypt() }

    val CustomCountryCode by lazy { "".decrypt() }

    /**
     * Each of these adjacent properties is a separate lazy value; nothing in this object ties one
     * to the next.
     */
    val com_whatsapp by lazy { "".decrypt() }

    val WhatsApp by lazy { "".decrypt() }

    val com_whatsapp_w4b by lazy { "".decrypt() }

    val WhatsApp_Business by lazy { "".decrypt() }

    val org_telegram_messenger by lazy { "".decrypt() }

    val Telegram by lazy { "".decrypt() }

    val org_telegram_messenger_web by lazy { "".decrypt() }

    val Telegram_Web by lazy { "".decrypt() }

    val com_facebook_katana by lazy { "".decrypt() }

    val Facebook by lazy { "".decrypt() }

    val com_facebook_lite by lazy { "".decrypt() }

    val Facebook_Lite by lazy { "".decrypt() }

    val inflate by lazy { "".decrypt() }

    val accountId by lazy { "".decrypt() }

    val pageNum by lazy { "".decrypt() }

    val pageSize by lazy { "".decrypt() }

    val emailCode by lazy { "".decrypt() }

    val password by lazy { "".decrypt() }

    val verifyType  by lazy { "".decrypt() }

    val hxhtad  by lazy { "".decrypt() }

    val accept_Language by lazy { "".decrypt() }

    val channels by lazy { "".decrypt() }

    /**
     * These are plain lazy vals like the rest. Their names are used as they stand, and each one
     * gets its own decrypt call.
     */
    val DOU_HAO by lazy { "".decrypt() }

    val MHDF_F by lazy { "".decrypt() }

    val FEN_GE by lazy { "".decrypt() }

    val VISITOR by lazy { "".decrypt() }

    val DOWNLOAD by lazy { "".decrypt() }

    val AD by lazy { "".decrypt() }

    val isNewUser by lazy { "".decrypt() }

    val isVisitor by lazy { "".decrypt() }

    /**
     * Because every lazy-backed property is a val, none can be reassigned at runtime. Changing a
     * value means changing the literal passed to decrypt.
     */
    val token by lazy { "".decrypt() }

    val userId by lazy { "".decrypt() }

    val userHeadUrl by lazy { "".decrypt() }

    val userName by lazy { "".decrypt() }

    val userLevel by lazy { "".decrypt() }

    val coinNum by lazy { "".decrypt() }

    val code by lazy { "".decrypt() }

    val message by lazy { "".decrypt() }

    val data by lazy { "".decrypt() }

    val authorization by lazy { "".decrypt() }

    val bearer by lazy { "".decrypt() }

    val http by lazy { "".decrypt() }

    val googleUserId by lazy { "".decrypt() }

    val userEmail by lazy { "".decrypt() }

    val googleUserHeadImg by lazy { "".decrypt() }

    val hasPaypal by lazy { "".decrypt() }

    val userCheckCashId by lazy { "".decrypt() }

    val hasBank by lazy { "".decrypt() }

    val bankHolderName by lazy { "".decrypt() }

    val bankNumber by lazy { "".decrypt() }

    val bankIfscCode by lazy { "".decrypt() }

    /**
     * The first access to ParameterConstants only creates the lazy holders. The decrypt work is
     * deferred until each property is read for the first time.
     */
    val id by lazy { "".decrypt() }

    val amount by lazy { "".decrypt() }

    val status by lazy { "".decrypt() }

    val type by lazy { "".decrypt() }

    val unit by lazy { "".decrypt() }

    val firebaseToken by lazy { "".decrypt() }

    val stage by lazy { "".decrypt() }

    val invite_code by lazy { "".decrypt() }

    val bindCode by lazy { "".decrypt() }

    val invite_friend by lazy { "".decrypt() }

    val taskName by lazy { "".decrypt() }

    val lucky_wheel by lazy { "".decrypt() }

    val stepId by lazy { "".decrypt() }

    val scratch_card by lazy { "".decrypt() }

    val other by lazy { "".decrypt() }

    val cashType by lazy { "".decrypt() }

    val PrizeList by lazy { "".decrypt() }

    val activityId by lazy { "".decrypt() }

    val linkName by lazy { "".decrypt() }

    val detailedAddress by lazy { "".decrypt() }

    val streetAddress by lazy { "".decrypt() }

    val province by lazy { "".decrypt() }

    val country by lazy { "".decrypt() }

    val postalCode by lazy { "".decrypt() }

    val phoneNumber by lazy { "".decrypt() }

    val goodsBigPic by lazy { "".decrypt() }

    val level by lazy { "".decrypt() }

    val task_invite_list by lazy { "".decrypt() }

    val taskId by lazy { "".decrypt() }

    val userAccountType by lazy { "".decrypt() }

    val internalMessageData by lazy { "".decrypt() }

    val withdrawalIsLogin by lazy { "".decrypt() }

    val withdrawalMoneyInfoPojo by lazy { "".decrypt() }

    val taskType by lazy { "".decrypt() }

    /**
     * The first read of any property runs decrypt on the calling thread, so whichever thread reads
     * first bears that cost.
     */
    val cashOutId by lazy { "".decrypt() }

}
