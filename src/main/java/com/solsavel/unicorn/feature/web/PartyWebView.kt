/*
 * Shows a web page in this activity, with a loading animation over it. init starts the animation,
 * sets up the WebView and its client, and then loads a URL taken from the activity's data. The
 * animation is hidden when the page finishes, when the client reports a load error, or when
 * loadUrl throws. If no non-blank URL is found, the activity finishes without loading anything.
 */
package com.solsavel.unicorn.feature.web

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.databinding.ActivityPartyWebBinding
import com.solsavel.unicorn.extensions.initLoadingLottie
import com.solsavel.unicorn.extensions.isActivityActive
import com.solsavel.unicorn.extensions.pauseAndHide
import com.solsavel.unicorn.extensions.resumeAndShow

class PartyWebView : AppBaseActivity<ActivityPartyWebBinding, String>(ActivityPartyWebBinding::inflate) {

    /**
     * The animation is started before setupWebView so that the page callbacks, which hide it,
     * always find it showing.
     */
    override fun init() {
        initLottie()
        setupWebView()
    }

    private fun initLottie() {
        binding?.lottieAnim?.let { processView ->
            processView.initLoadingLottie()
            processView.resumeAndShow()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Pages may run scripts and use DOM storage, but file and content URLs are refused, and a
        // secure page will not pull in plain http resources.
        binding?.webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true

            allowFileAccess = false
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false

            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false

            mediaPlaybackRequiresUserGesture = true

            cacheMode = WebSettings.LOAD_DEFAULT
        }

        // The client is set before loadUrlSafely runs, so the callbacks are in place for the first
        // load.
        binding?.webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The animation is only touched while isActivityActive() reports true, since this
                // callback can arrive after the screen has gone away.
                if (isActivityActive()) {
                    binding?.lottieAnim?.pauseAndHide()
                }
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                if (isActivityActive()) {
                    binding?.lottieAnim?.pauseAndHide()
                }
            }
        }

        loadUrlSafely()
    }

    private fun loadUrlSafely() {
        // dataToString is tried first and data's toString second; each is used only if it is not
        // blank, otherwise the result is an empty string.
        val url = dataToString.nullEmpty()
            .takeIf { it.isNotBlank() }
            ?: data?.toString()
                .nullEmpty()
                .takeIf { it.isNotBlank() }
            .orEmpty()

        // With nothing to load there is no page callback to hide the animation, so it is hidden
        // here before finishing.
        if (url.isBlank()) {
            binding?.lottieAnim?.pauseAndHide()
            finish()
            return
        }

        val safeUrl = prepareUrl(url)

        try {
            binding?.webView?.loadUrl(safeUrl)
        } catch (e: Exception) {
            binding?.lottieAnim?.pauseAndHide()
            e.printStackTrace()
        }
    }

    private fun prepareUrl(url: String): String {
        val clean = url.trim()

        return when {
            clean.startsWith("http://") -> clean
            clean.startsWith("https://") -> clean
            else -> "https://$clean"
        }
    }

    override fun observable() = Unit
}
