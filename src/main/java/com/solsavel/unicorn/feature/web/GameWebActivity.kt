/*
 * Hosts an offer's game page in a WebView and reports progress on that offer's tasks. The task
 * list comes from the intent's "listData" extra or, when that is empty, from the view model's
 * request, whose result observable() appends to the same list. The page calls back through the
 * JavaScript interface registered under ParameterConstants.trendAd. Each call is moved to the UI
 * thread and, unless suppressed, runs two scripts on the page and reports the first unfinished
 * task for step "1" and for step "2". On destroy, step "3" is reported with the play time in whole
 * seconds, counted from init().
 */
package com.solsavel.unicorn.feature.web

import android.annotation.SuppressLint
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.base.GenericViewModelFactory
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.core.equal
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullList
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.data.task.TaskPoJo
import com.solsavel.unicorn.databinding.ActivityWebBinding
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.extensions.safeFormat
import com.solsavel.unicorn.feature.offer.detail.OfferDetailViewMode

class GameWebActivity : AppBaseActivity<ActivityWebBinding, OfferPoJo>(ActivityWebBinding::inflate) {
    /**
     * Built from this activity's OfferPoJo through the generic factory; it supplies the task list
     * only when the intent carried none.
     */
    private val tasksDetailViewModel: OfferDetailViewMode by viewModels { GenericViewModelFactory(OfferDetailViewMode::class) { OfferDetailViewMode(data) } }
    /**
     * Reset on every resume so that loadAd can drop page requests arriving in the first 3000 ms
     * afterwards.
     */
    private var oldAdTime = System.currentTimeMillis()
    private var receivedList = mutableListOf<TaskPoJo?>()
    /**
     * Set in init(); onDestroy turns the elapsed time into whole seconds, e.g. 95,400 ms gives
     * "95".
     */
    var gameStartTime = 0L
    var isAdClicked: Boolean = false

    override fun onResume() {
        super.onResume()
        oldAdTime = System.currentTimeMillis()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface")
    override fun init() {
        loadLoading(true)
        gameStartTime = System.currentTimeMillis()
        // A missing extra yields an empty list, which is what triggers the network request below.
        receivedList = intent.getParcelableArrayListExtra("listData") ?: mutableListOf()
        if (receivedList.isEmpty()) {
            tasksDetailViewModel.requestTaskList()
        }
        binding?.webView?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = false
            settings.mediaPlaybackRequiresUserGesture = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    loadLoading(false)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    binding?.progressTextView?.text = "${newProgress}%"
                }
            }
            // JavaScript interface methods run on a WebView background thread, so the callback
            // hops to the UI thread before touching the WebView or the task list.
            addJavascriptInterface(
                GameJsAdInterface { adId, type ->
                    runOnUiThread { loadAd(adId, type) }
                },
                ParameterConstants.trendAd
            )
            loadUrl(data?.taskLink.nullEmpty())
        }
    }

    private fun loadAd(adId: String, type: Int) {
        // Ignored within 3 seconds of resuming or while another screen is in front
        if (System.currentTimeMillis() - oldAdTime <= 3000) return
        if (BaseApplication.instance.currentActivity !is GameWebActivity) return
        // Type 2 formats the script with false and every other type with true; both branches run
        // the unformatted script first and report steps "1" and "2" in that order.
        if (type == 2) {
            binding?.webView?.evaluateJavascript(ServiceConstants.onAdDisplayed, null)
            binding?.webView?.evaluateJavascript(ServiceConstants.onAdDisplayed.safeFormat(false), null)
            adTask("1", "")
            adTask("2", "")
        } else {
            binding?.webView?.evaluateJavascript(ServiceConstants.onAdDisplayed, null)
            binding?.webView?.evaluateJavascript(ServiceConstants.onAdDisplayed.safeFormat(true), null)
            adTask("1", "")
            adTask("2", "")
        }
    }

    override fun observable() {
        // Daily tasks are appended before unique tasks, so for equal action types adTask finds a
        // daily task first.
        tasksDetailViewModel.taskListLiveData.observe(this) { jo ->
            jo?.dailyTasks?.let {
                receivedList.addAll(it)
            }
            jo?.uniqueTasks?.let {
                receivedList.addAll(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adTask("3", "${(System.currentTimeMillis() - gameStartTime) / 1000}")
    }

    // Reports only the first unfinished task whose action type matches the step
    fun adTask(stepId: String, actualVal1: String) {
        // Matches a task only when finishFlag resolves to 0 and actionType, as a string, equals
        // stepId; the return stops the loop, so one call reports at most one task.
        this.receivedList?.nullList()?.forEach { jo ->
            if (jo?.finishFlag.nullZero() == 0 && stepId.equal(jo?.actionType.toString())) {
                ReportTaskPanel.reportTask(jo?.taskId.nullEmpty(), jo?.id.nullEmpty(), actualVal1, jo)
                return
            }
        }
    }

    fun loadLoading(isShow: Boolean) {
        // The overlay shows the offer's icon and name while loading and is hidden from
        // onPageFinished.
        binding?.loadingRoot?.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            binding?.iconImageView.loadImage(data?.pictureUrl)
            binding?.appName?.text = data?.taskName
        }
    }

    /**
     * Only loadAd carries the annotation, so it is the one method the page can call on this
     * bridge.
     */
    class GameJsAdInterface(val onEvent: (adId: String, type: Int) -> Unit) {
        @JavascriptInterface
        fun loadAd(adId: String, type: Int) {
            onEvent(adId, type)
        }
    }
}
