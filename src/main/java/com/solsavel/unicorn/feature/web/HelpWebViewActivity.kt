/*
 * Shows a help page, taken from the "url" intent extra, in a restricted WebView under a title bar
 * that starts transparent and turns white as the page scrolls. init() clears the title background,
 * wires the back button and then calls setupWebView, which applies the settings, sets a
 * WebViewClient, attaches the scroll listener and finally loads the URL. onSystemBarsChanged pads
 * the title below the status bar and the content above the navigation bar.
 */
package com.solsavel.unicorn.feature.web

import android.annotation.SuppressLint
import android.graphics.Color
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.databinding.ActivityHelpWebBinding
import com.solsavel.unicorn.extensions.setOnSingleClickListener

class HelpWebViewActivity : AppBaseActivity<ActivityHelpWebBinding, Any>(ActivityHelpWebBinding::inflate) {
    /**
     * Vertical scroll distance, in pixels, at which the title bar becomes fully opaque.
     */
    private val fadeThreshold = 200f

    override fun init() {
        binding?.titleInclude?.titleRoot?.setBackgroundResource(android.R.color.transparent)
        binding?.titleInclude?.back?.setOnSingleClickListener {
            onBackPressed()
        }
        setupWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Turns off file, content and mixed-content access, zoom and caching, and fits the page to
        // the screen width in a single column.
        binding?.webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = false
            allowFileAccess = false
            allowContentAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            layoutAlgorithm = android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
        }
        // Setting any WebViewClient makes links open inside this WebView instead of being handed
        // to another app.
        binding?.webView?.webViewClient = object : android.webkit.WebViewClient() {
        }
        setupScrollListener()
        val url = intent.getStringExtra("url").orEmpty()
        binding?.webView?.loadUrl(url)
    }

    private fun setupScrollListener() {
        binding?.webView?.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            updateTitleBackgroundAlpha(scrollY)
        }
    }

    // Fades the title bar from transparent to white over the first fadeThreshold pixels of scroll
    private fun updateTitleBackgroundAlpha(scrollY: Int) {
        // A scrollY of 50 gives 0.25 and alpha 63; a scrollY of 300 is clamped to 1 and gives 255.
        val ratio = if (scrollY <= 0) 0f else (scrollY / fadeThreshold).coerceIn(0f, 1f)
        val color = Color.argb((255 * ratio).toInt(), Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE))
        binding?.titleInclude?.titleRoot?.setBackgroundColor(color)
    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        // Only the top padding is replaced with the inset, so repeated calls do not add up; the
        // root gets the navigation bar height as bottom padding in the same way.
        binding?.titleInclude?.root?.apply { setPadding(paddingStart, statusBarHeight, paddingEnd, paddingBottom) }
        binding?.root?.apply { setPadding(paddingStart, paddingTop, paddingEnd, navigationBarHeight) }
    }

    override fun observable() {}
}
