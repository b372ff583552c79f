/*
 * Loads the page address carried in the activity's data string into a WebView, and hides the title
 * bar when that address has a "screen=1" query parameter. A WebViewClient routes each navigation:
 * mailto links go to an email app, http and https links stay in the WebView, links whose scheme
 * equals the lowercased app name act as close or open commands, and any other link is handed to an
 * outside activity. The same lowercased name is the JavaScript namespace for WebActionBridge. That
 * bridge lets page script close the screen, track events, read the system bar heights stored by
 * onSystemBarsChanged, open pages or a browser, and save a base64 image as a PNG in Downloads.
 */
package com.solsavel.unicorn.feature.invite.rule

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.equal
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.databinding.ActivityRuleBinding
import com.solsavel.unicorn.extensions.gotoHtml
import com.solsavel.unicorn.extensions.logToast
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.three.AnalyticsUtils
import java.io.OutputStream
import java.util.Locale

class HtmlActivity : AppBaseActivity<ActivityRuleBinding, Any>(ActivityRuleBinding::inflate) {
    /**
     * Latest status bar height in pixels from onSystemBarsChanged; it stays 0 until the first
     * callback and is what statusHeight returns to page script.
     */
    var statusBarHeight = 0
    var navigationBarHeight = 0

    /**
     * Holds at most MAX_LOG_LINES messages, oldest first, for the log overlay.
     */
    private val webLogs = ArrayDeque<String>()

    override fun init() {
        binding?.logToggle?.isGone = true
        // Only the title bar's visibility depends on this parse; a parse failure leaves the title
        // bar as laid out.
        if (dataToString != null) {
            try {
                val screen = Uri.parse(dataToString).getQueryParameter("screen")
                // Only a "screen" value of "1" hides the title bar; any other value shows it.
                binding?.titleInclude?.root?.isGone = screen.equal("1")
            } catch (_: Exception) {}
        }

        binding?.titleInclude?.back?.setOnSingleClickListener {
            onBackPressed()
        }
        binding?.logToggle?.setOnSingleClickListener { toggleLogOverlay() }
        // With no address, only the back and log buttons are wired: no bridge is added and nothing
        // is loaded.
        if (dataToString.isNullEmpty()) return
        binding?.webView ?: return
        val bridgeNamespace = StringConstants.instance().app_name.nullEmpty().lowercase()

        if (bridgeNamespace.isNotEmpty()) {
            // Expose the bridge to page scripts under the app-name namespace
            binding?.webView?.addJavascriptInterface(WebActionBridge(), bridgeNamespace)
        }
        binding?.webView?.addJavascriptInterface(WebActionBridge(), bridgeNamespace)

        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning false for a null URL lets the WebView handle the navigation itself.
                url ?: return false
                val activity = this@HtmlActivity

                // Parsed once up front and null if parsing throws; in that case the last branch
                // parses again inside its own try.
                val parsedUri = runCatching { url.toUri() }.getOrNull()

                // A mailto link is always consumed, even when no app takes it. A failing fallback
                // start is caught and logged.
                if (url.startsWith("mailto:")) {
                    try {
                        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = url.toUri()
                        }

                        if (emailIntent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivity(emailIntent)
                        } else {
                            val fallbackIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                            activity.startActivity(fallbackIntent)
                        }
                    } catch (e: Exception) {
                        e.log()
                    }
                    return true
                }

                // Loading the link here and returning true keeps web pages inside this WebView
                // instead of an outside browser.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view?.loadUrl(url)
                    return true
                }

                if (parsedUri != null && bridgeNamespace.isNotEmpty() && parsedUri.scheme?.equals(bridgeNamespace, ignoreCase = false) == true) {
                    val host = parsedUri.host?.lowercase(Locale.getDefault())
                    return when (host) {
                        "close" -> {
                            activity.finish()
                            true
                        }
                        "open" -> {
                            activity.runOnUiThread {
                                parsedUri.getQueryParameter("url")?.let { it.gotoHtml() }
                            }
                            true
                        }
                        else -> false
                    }
                }

                // Other schemes are offered to outside apps in a new task. When no activity
                // resolves, this returns false so the WebView handles the link.
                return try {
                    val intentToUse = parsedUri ?: url.toUri()
                    val intent = Intent(Intent.ACTION_VIEW, intentToUse)
                    val addFlags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(addFlags)
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                        true
                    } else {
                        false
                    }
                } catch (e: Throwable) {
                    e.log()
                    false
                }
            }
        }
        binding?.webView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Each title the page reports replaces the title bar text.
                binding?.titleInclude?.tvTitle?.setText(title)
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }
        }
        // These settings are applied before loadUrl, so the first page already runs with
        // JavaScript and DOM storage on and with file and content access off.
        binding?.webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mediaPlaybackRequiresUserGesture = true
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        val url = dataToString ?: return
        binding?.webView?.loadUrl(url)
        url.logToast()
    }

    override fun observable() {
    }

    /**
     * Stores both heights for the bridge getters, pads the title bar by the status bar height and
     * pads the bottom view by the navigation bar height.
     */
    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        this.statusBarHeight = statusBarHeight
        this.navigationBarHeight = navigationBarHeight
        binding?.titleInclude?.titleRoot?.setPadding(0, statusBarHeight, 0, 0)
        binding?.bottom?.setPadding(0, navigationBarHeight, 0, 0)
    }

    /**
     * When 200 lines are held, a new message evicts the oldest, so the size stays at 200. The
     * whole buffer is re-rendered, and the scroll is posted so it runs after the new text is laid
     * out.
     */
    private fun appendWebLog(message: String) {
        if (webLogs.size >= MAX_LOG_LINES) {
            webLogs.removeFirst()
        }
        webLogs.addLast(message)
        binding?.logContent?.text = webLogs.joinToString("\n")
        binding?.logOverlay?.post {
            binding?.logOverlay?.fullScroll(View.FOCUS_DOWN)
        }
    }

    private fun toggleLogOverlay() {
        val overlay = binding?.logOverlay ?: return
        // The button label names the next action: after the overlay is hidden it reads "Show Log".
        val showing = overlay.visibility == View.VISIBLE
        overlay.isVisible = !showing
        binding?.logToggle?.text = if (showing) "Show Log" else "Hide Log"
    }

    override fun onBackPressed() {
        // Back walks the WebView history first; the activity closes only when there is no page to
        // return to.
        if (binding?.webView?.canGoBack() == true) {
            binding?.webView?.goBack()
            return
        }
        super.onBackPressed()
    }

    companion object {
        private const val MAX_LOG_LINES = 200
    }

    private inner class WebActionBridge {
        @JavascriptInterface
        fun close() {
            runOnUiThread { this@HtmlActivity.finish() }
        }

        @JavascriptInterface
        fun event(key: String) {
            // The page's key is tracked as an event with no extra parameters.
            AnalyticsUtils.trackEvent(key, emptyMap())
        }

        @JavascriptInterface
        fun statusHeight(): Int {
            return statusBarHeight
        }

        @JavascriptInterface
        fun navHeight(): Int {
            return navigationBarHeight
        }

        @JavascriptInterface
        fun openWebview(url: String?) {
            runOnUiThread { url.gotoHtml() }
        }

        @JavascriptInterface
        fun openBrowser(url: String) {
            try {
                // Addresses starting with "intent" are parsed as intent URIs; all others become a
                // plain view intent.
                val intent = if (url.startsWith("intent")) {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } else {
                    Intent(Intent.ACTION_VIEW, url.toUri())
                }
                intent?.let {
                    // The browser package is pinned only when the manufacturer check matches.
                    if (isHw()) {
                        it.setPackage(getDefaultBrowser())
                    }
                    // Adding BROWSABLE and clearing the component and selector means a parsed
                    // intent URI can reach only browsable activities, not a component it names.
                    // Any failure, such as a bad URI or no handler, is silently ignored.
                    it.addCategory(Intent.CATEGORY_BROWSABLE);
                    it.setComponent(null);
                    it.setSelector(null);
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                }
                this@HtmlActivity.startActivity(intent)

            } catch (_: Exception) {

            }

        }


        /**
         * Compares Build.MANUFACTURER, ignoring case, with one fixed manufacturer name.
         */
        fun isHw(): Boolean {
            return "huawei".equals(Build.MANUFACTURER, ignoreCase = true)
        }

        /**
         * Resolves the handler of a bare https view intent. A concrete package is returned
         * directly, while "android", the chooser placeholder, means no default is set.
         */
        fun getDefaultBrowser(): String? {
            val browserList: MutableList<String?> = ArrayList<String?>()

            val context: Context = BaseApplication.instance;
            val intent = Intent("android.intent.action.VIEW", "https://".toUri())
            val resolveInfo = context.packageManager.resolveActivity(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )

            val defaultBrowser = resolveInfo?.activityInfo?.packageName
            if (defaultBrowser != null && defaultBrowser != "android") {
                return defaultBrowser
            }

            // With no default, all handlers are scanned. One fixed package wins if it is among the
            // non-system handlers; otherwise the last non-system handler wins, then the last
            // system one. For example, handlers [system S, B, C] give C.
            val list = context.packageManager.queryIntentActivities(intent, 0)

            var systemBrowser: String? = null
            var otherBrowser: String? = null
            for (info in list) {
                if ((info.activityInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                    systemBrowser = info.activityInfo.packageName
                } else {
                    otherBrowser = info.activityInfo.packageName
                    browserList.add(otherBrowser)
                }
            }

            if (browserList.contains("com.android.chrome")) {
                return "com.android.chrome"
            }

            var defaultResult: String? = defaultBrowser
            if (systemBrowser != null) {
                defaultResult = systemBrowser
            }
            if (otherBrowser != null) {
                defaultResult = otherBrowser
            }

            return defaultResult
        }

        @JavascriptInterface
        fun saveBase64Image(base64: String, filename: String): Boolean {
            return try {
                // Drops a data-URL prefix up to the first comma; a string without a comma is
                // decoded whole.
                val pureBase64 = base64.substringAfter(",")
                // Malformed base64 throws, and the catch below turns that into false.
                val decodedBytes = android.util.Base64.decode(pureBase64, android.util.Base64.DEFAULT)
                val bitmap = android.graphics.BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                    ?: return false

                // "chart" becomes "chart.png". The check is case-sensitive, so "a.PNG" becomes
                // "a.PNG.png".
                val name = if (filename.endsWith(".png")) filename else "$filename.png"

                // Android 10 (Q) 及更高版本使用 MediaStore
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    val resolver = contentResolver
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                        // IS_PENDING set to 1 keeps the new Downloads row hidden from other apps
                        // until the bytes are written and the flag is reset to 0.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                    // A null URI from insert makes the method return false.
                    val uri = resolver.insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)

                    uri?.let {
                        resolver.openOutputStream(it)?.use { stream: OutputStream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        }
                        contentValues.clear()
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        resolver.update(it, contentValues, null, null)
                        true
                    } ?: false
                } else {
                    // Android 9 及更早版本
                    val downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    if (!downloadPath.exists()) downloadPath.mkdirs()
                    val file = java.io.File(downloadPath, name)
                    // Rejects names that resolve outside Downloads: "../x" makes the canonical
                    // path leave the folder, so the method returns false.
                    if (!file.canonicalPath.startsWith(downloadPath.canonicalPath + java.io.File.separator)) {
                        return false
                    }

                    java.io.FileOutputStream(file).use { stream: OutputStream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    }

                    // 更新系统相册/下载扫描器
                    MediaScannerConnection.scanFile(this@HtmlActivity, arrayOf(file.absolutePath), null, null)
                    true
                }
            } catch (e: Exception) {
                // Any write or decode error reports false to the page.
                e.printStackTrace()
                false
            }
        }
    }
}
