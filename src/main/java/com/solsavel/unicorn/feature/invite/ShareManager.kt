/*
 * Sends plain-text messages to named chat apps through ACTION_SEND intents, and opens a configured
 * Telegram link, launching from the application's current activity. Each per-app method records a
 * task through TaskManager. It then tries a primary and a fallback package through shareToPackage,
 * and shows an install prompt toast when neither resolves. The generic share method names no
 * package and lets the system chooser offer any handler. openTelegramChannel tries ACTION_VIEW in
 * order: Telegram, then Telegram Web, then any handler for the link.
 */
package com.solsavel.unicorn.feature.invite

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.TaskManager
import com.solsavel.unicorn.extensions.safeFormat
import com.solsavel.unicorn.extensions.showToast
import java.lang.ref.WeakReference

object ShareManager {

    /**
     * Returns true only after a chooser was started. It returns false when there is no current
     * activity, when that activity is finishing or destroyed, or when nothing in the target
     * package accepts the intent, so callers can try the next package.
     */
    fun shareToPackage(shareApp: ShareApp, msg: String?): Boolean {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        // Null or empty text adds no EXTRA_TEXT, but the intent is still sent.
        if (!TextUtils.isEmpty(msg)) share.putExtra(Intent.EXTRA_TEXT, msg)
        share.setPackage(shareApp.packageName)
        // The weak reference is read at once, so this yields currentActivity as it is now; null
        // ends the attempt with false.
        val activity = WeakReference(BaseApplication.instance.currentActivity).get() ?: return false
        // Resolving the package-restricted intent checks that the named app is installed and
        // accepts text/plain before anything is started.
        return if (!activity.isFinishing && !activity.isDestroyed && share.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(Intent.createChooser(share, "Share to " + shareApp.appName))
            true
        } else {
            false
        }
    }

    fun toWhatsApp(msg: String?): Boolean {
        // The task is completed before any share attempt, so it is recorded even when neither app
        // is installed or an exception is caught.
        TaskManager.completeTask(1)
        try {
            if (shareToPackage(ShareApp.WHATSAPP, msg)) {
                return true
            }
            if (shareToPackage(ShareApp.WHATSAPP_BUSINESS, msg)) {
                return true
            }
            // Reached only when both packages failed to resolve; the toast names the primary
            // entry's appName even though the fallback was also tried.
            StringConstants.instance().install_placeholder_to_share.safeFormat(ShareApp.WHATSAPP.appName).showToast()
        } catch (e: Exception) {
            e.log()
        }
        return false
    }

    /**
     * Same flow as toWhatsApp, with Telegram first and Telegram Web second.
     */
    fun toTelegram(msg: String?): Boolean {
        TaskManager.completeTask(1)
        try {
            if (shareToPackage(ShareApp.TELEGRAM, msg)) {
                return true
            }
            if (shareToPackage(ShareApp.TELEGRAM_WEB, msg)) {
                return true
            }
            StringConstants.instance().install_placeholder_to_share.safeFormat(ShareApp.TELEGRAM.appName).showToast()
        } catch (e: Exception) {
            e.log()
        }
        return false
    }

    /**
     * Same flow as toWhatsApp, with Facebook first and Facebook Lite second.
     */
    fun toFacebook(msg: String?): Boolean {
        TaskManager.completeTask(1)
        try {
            if (shareToPackage(ShareApp.FACEBOOK, msg)) {
                return true
            }
            if (shareToPackage(ShareApp.FACEBOOK_LITE, msg)) {
                return true
            }
            StringConstants.instance().install_placeholder_to_share.safeFormat(ShareApp.FACEBOOK.appName).showToast()
        } catch (e: Exception) {
            e.log()
        }
        return false
    }

    /**
     * Unlike shareToPackage, this has no target package, no text check and no resolve check;
     * nothing happens if there is no current activity.
     */
    fun share(msg: String?) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, msg)
        BaseApplication.instance.currentActivity?.startActivity(Intent.createChooser(share, ParameterConstants.share))
    }

    /**
     * Pairs each target package name with the display name used in chooser titles and install
     * toasts.
     */
    enum class ShareApp(val packageName: String, val appName: String) {
        WHATSAPP(ParameterConstants.com_whatsapp, ParameterConstants.WhatsApp),
        WHATSAPP_BUSINESS(ParameterConstants.com_whatsapp_w4b, ParameterConstants.WhatsApp_Business),
        TELEGRAM(ParameterConstants.org_telegram_messenger, ParameterConstants.Telegram),
        TELEGRAM_WEB(ParameterConstants.org_telegram_messenger_web, ParameterConstants.Telegram_Web),
        FACEBOOK(ParameterConstants.com_facebook_katana, ParameterConstants.Facebook),
        FACEBOOK_LITE(ParameterConstants.com_facebook_lite, ParameterConstants.Facebook_Lite)
    }

    /**
     * An empty link shows a network error toast and returns without touching any activity.
     */
    fun openTelegramChannel(telegramLink: String = "${DataStore.config?.tg}".nullEmpty()) {
        if (telegramLink.isNullEmpty()) {
            StringConstants.instance().network_error.showToast()
            return
        }

        // Try Telegram, then Telegram Web, then any app that can open the link
        BaseApplication.instance.currentActivity?.let { activity ->
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink))
                intent.setPackage(ShareApp.TELEGRAM.packageName)
                
                // A null resolve result falls through to the next attempt; the return exits the
                // whole function, so later attempts are skipped.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                    return
                }
            } catch (e: Exception) {
                e.log()
            }

            try {
                val telegramWebIntent = Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink))
                telegramWebIntent.setPackage(ShareApp.TELEGRAM_WEB.packageName)
                
                if (telegramWebIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(telegramWebIntent)
                    return
                }
            } catch (e: Exception) {
                e.log()
            }

            // This last attempt names no package, so any app that can open the link may handle it.
            // A failed resolve or an exception shows the install toast with "browser".
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(telegramLink))
                if (browserIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(browserIntent)
                } else {
                    StringConstants.instance().install_placeholder_to_share.safeFormat("browser").showToast()
                }
            } catch (e: Exception) {
                e.log()
                StringConstants.instance().install_placeholder_to_share.safeFormat("browser").showToast()
            }
        }
    }
}
