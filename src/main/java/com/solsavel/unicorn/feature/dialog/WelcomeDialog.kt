/*
 * Shows a full-screen, non-cancelable promotional dialog whose cover image and link come from the
 * stored user config's activity task. Tapping the card logs a click event, opens the task link
 * when one exists and dismisses. Each call to show logs a show event. The close button stays
 * hidden until a background thread has waited three seconds, and it is revealed only if the dialog
 * is still showing.
 */
package com.solsavel.unicorn.feature.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.solsavel.unicorn.core.base.BaseDialog
import com.solsavel.unicorn.databinding.DialogWelcomeBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.gotoKakaActivity
import com.solsavel.unicorn.extensions.loadImage
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.showDotWithAnimation
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils

class WelcomeDialog(context: Context) : BaseDialog<DialogWelcomeBinding, Any>(context) {

    init {
        bindView(DialogWelcomeBinding.inflate(layoutInflater))
        // -1 is MATCH_PARENT, so the content fills both width and height.
        layoutParams(ViewGroup.LayoutParams(-1, -1))
        canceledCancelable(false)
        canceledOnTouchOutside(false)
        decorViewWindowPadding(0, 0, 0, 0)
    }

    override fun init() {
        binding?.cover?.apply {
            loadImage(DataStore.userConfig?.activityTask?.pictureUrl)
        }
        binding?.card?.setOnSingleClickListener {
            AnalyticsUtils.trackEvent(AnalyticsEvent.ClickPushCoin)
            // With no config, task or link, the tap still logs the click and dismisses.
            DataStore.userConfig?.activityTask?.taskLink?.let {
                it.gotoKakaActivity()
            }
            dismiss()
        }

        // 3 秒后显示关闭按钮
        Thread {
            Thread.sleep(3000)
            // If the dialog was dismissed during the wait, nothing is posted; otherwise the view
            // change is posted to the main thread, where views must be modified.
            if (this.isShowing) {
                binding?.root?.post {
                    binding?.close?.visibility = View.VISIBLE
                    binding?.close.showDotWithAnimation()
                }
            }
        }.start()
        binding?.close?.setOnSingleClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        AnalyticsUtils.trackEvent(AnalyticsEvent.ShowPushCoin)
    }
}
