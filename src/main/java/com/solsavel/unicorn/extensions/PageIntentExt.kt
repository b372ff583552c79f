package com.solsavel.unicorn.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.solsavel.unicorn.core.equal
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.data.common.WithdrawRecordPoJo
import com.solsavel.unicorn.data.task.TaskPoJo
import com.solsavel.unicorn.datastroe.TaskManager
import com.solsavel.unicorn.feature.invite.rule.HtmlActivity
import com.solsavel.unicorn.feature.main.CustomerServiceActivity
import com.solsavel.unicorn.feature.offer.detail.OfferDetailActivity
import com.solsavel.unicorn.feature.profile.contact.ContactActivity
import com.solsavel.unicorn.feature.profile.gold.GoldDetailActivity
import com.solsavel.unicorn.feature.profile.language.LanguageActivity
import com.solsavel.unicorn.feature.web.GameWebActivity
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils

/**
 * to handle key task type, goto kaka page
 * 处理key任务时候，需要跳转的kaka page
 *
 * A non-"0" jump_type opens the link on the web, otherwise it is shown as html.
 */
fun String?.gotoKakaActivity() {
    this ?: return
    // Only a jump_type that is present and not "0" opens the web. A missing value, "0" or a parse
    // exception all fall through to the html page.
    val toWeb = try {
        val jmType = Uri.parse(this).getQueryParameter("jump_type")
        jmType != null && jmType.equal("0").not()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
    if (toWeb) {
        this.jumpWeb()
        return
    }
    gotoHtml()
}


/**
 * 跳转到html page
 */
fun String?.gotoHtml() {
    if (this.isNullEmpty()) return
    HtmlActivity::class.java.getIntentByParcelable(this).gotoPage()
}

/**
 *  to kaka page of Gold details
 *  到我的-》金额详情界面
 */
fun Context?.gotoGoldDetail() {
    AnalyticsUtils.trackEvent(AnalyticsEvent.MeClickCoin)
    (this ?: BaseApplication.instance.currentActivity)?.run {
        startActivity(GoldDetailActivity::class.java.getIntent())
    }
}

/**
 *  to kaka page of contact us
 *  到我的-》联系我们界面
 */
fun Context?.gotoContact() {
    AnalyticsUtils.trackEvent(AnalyticsEvent.MeClickContact)
    (this ?: BaseApplication.instance.currentActivity)?.run {
        startActivity(ContactActivity::class.java.getIntent())
    }
}

/**
 *  to kaka page of language
 */
fun Context?.gotoLanguage() {
    AnalyticsUtils.trackEvent(AnalyticsEvent.MeClickLanguage)
    (this ?: BaseApplication.instance.currentActivity)?.run {
        startActivity(LanguageActivity::class.java.getIntent())
    }
}

/**
 * different type kaka pages
 *
 * we assume that we have different receivers here
 */
fun Intent.gotoPage(content: Context? = null) {
    (content ?: BaseApplication.instance.currentActivity)?.startActivity(this)
}

fun Class<*>.gotoPage(content: Context? = null) {
    (content ?: BaseApplication.instance.currentActivity)?.startActivity(this.getIntent())
}

fun Class<*>.gotoPage(content: Context? = null, block: (Intent.() -> Unit)? = null) {
    // With no context available it returns before block runs, so the caller's intent setup is
    // skipped.
    val target = content ?: (BaseApplication.instance.currentActivity ?: return)
    val intent = Intent(target, this)
    block?.invoke(intent)
    target.startActivity(intent)
}


/**
 *  客服界面
 *  kaka page with feedback detail, data from WithdrawRecordPoJo
 *  kaka页面已反馈详情页
 */
fun WithdrawRecordPoJo?.gotoPage(content: Context? = null) {
    (content ?: BaseApplication.instance.currentActivity)?.let {
        CustomerServiceActivity::class.java.getIntentByParcelable(this).gotoPage(it)
    }
}

fun OfferPoJo?.gotoPage() {
    if (this == null) {
        "error".showToast()
        return
    }
    // Task 3 is completed on every non-null offer click, before either branch runs.
    TaskManager.completeTask(3)

    // once or multi-clicking is limited
    // 有details且只能点击一次的产品，只能任务列表点击这里要去detail页
    var isOrderClicked by SharedPreferencesDelegate("2lIB>&mdAt^RW5$taskId", false)
    // The flag key includes taskId, so each offer keeps its own flag. An offer with details opens
    // its detail page only once a click has been recorded; the first click goes through
    // clickButton.
    if (isDetails && isOrderClicked.isNullFalse()) {
        // 跳转页面
        BaseApplication.instance.currentActivity?.startActivity(
            OfferDetailActivity::class.java.getIntentByParcelable(this)
        )
    } else {
        clickButton()
        // Set whatever clickButton returned, so a failed launch still counts as clicked.
        isOrderClicked = true
        "2lIB>&mdAt^RW5$taskId: $isOrderClicked".logToast()
    }
}

/**
 * clicking button status of offerPoJo, for inner page
 *
 * offerPoJo的点击按钮，如果是内页及进入内页逻辑
 */
fun OfferPoJo?.clickButton(taskPoJos: List<TaskPoJo>? = null): Boolean {
    if (this == null) {
        "error".showToast()
        return false
    }
    // 我们认为这里任务还是正在处理状态了，那么就去入口
    when (taskType.nullEmpty()) {
        // 直接出现开始按钮的任务，可能为链接或APP方式，任务列表没有details按钮
        "" -> {
            // An empty or null taskType tries the app by package first, then taskLink on the web.
            // An exception from jumpWeb ends in the final false.
            if (pkg.startAppByPkg(this)) return true
            try {
                return taskLink.jumpWeb()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // inner page type
        "3", "4" -> {
            // Needs getCustomActivity(). When it is null nothing starts and the result is false.
            return getCustomActivity()?.let { mContext ->
                Intent(mContext, GameWebActivity::class.java).also {
                    it.putExtra("data", this)
                    // Copied because putParcelableArrayListExtra requires an ArrayList.
                    taskPoJos?.let { list -> it.putParcelableArrayListExtra("listData", ArrayList(list)) }
                }.let { mContext.startActivity(it) }
                true
            }.isNullFalse()
        }
        // key type
        "5" -> {
            if (pkg.startAppByPkg(this)) return true
            try {
                return taskLink.jumpWeb()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        "6" -> {
            // Reports success even when taskLink is null and nothing opens.
            taskLink.gotoKakaActivity()
            return true
        }
    }
    // Unknown task types and failed fallbacks end here.
    return false
}
