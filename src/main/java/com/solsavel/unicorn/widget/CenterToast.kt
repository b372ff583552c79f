/*
 * Shows a short text message as a window centered over the current activity and takes it down
 * after a delay. show gets the activity from BaseApplication and moves to the main thread. It then
 * removes any message still on screen and cancels that message's pending removal, and adds a new
 * FontTextView to the activity's WindowManager. The fields keep the live view, its handler and its
 * removal task between calls, so each new call replaces the previous message.
 */
package com.solsavel.unicorn.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.WindowManager.LayoutParams

import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.extensions.dip2Px
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.resource.R

import java.lang.ref.WeakReference

object CenterToast {

    private var toastViewRef: WeakReference<View>? = null
    private var handler: Handler? = null
    private var removeRunnable: Runnable? = null
    private var isShowing = false

    /**
     * duration is in milliseconds, so 2000 means two seconds. When there is no current activity
     * the call does nothing. Any exception thrown while adding or removing the window is caught
     * and ignored.
     */
    fun show(message: String, duration: Long = 2000) {
        val activity = BaseApplication.instance.currentActivity ?: return
        runOnUiThread {
            try {
                val wm = activity.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return@runOnUiThread

                // 先移除上一个居中提示，避免堆叠
                toastViewRef?.get()?.let { old ->
                    try {
                        // removeViewImmediate detaches the old view right away, before the new one
                        // is added.
                        wm.removeViewImmediate(old)
                    } catch (e: Exception) {
                    }
                }
                // Cancels the old delayed removal so it cannot run later against a view that has
                // already been removed.
                removeRunnable?.let { handler?.removeCallbacks(it) }

                // 构建 toast 视图
                val toastView = createToastView(activity, message)
                toastViewRef = WeakReference(toastView)

                // 使窗口始终居中显示
                val params = LayoutParams()
                params.width = LayoutParams.WRAP_CONTENT
                params.height = LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.CENTER
                params.format = PixelFormat.TRANSLUCENT
                params.flags = LayoutParams.FLAG_NOT_FOCUSABLE or
                        LayoutParams.FLAG_NOT_TOUCH_MODAL or
                        LayoutParams.FLAG_LAYOUT_IN_SCREEN
                // API 26 and above use TYPE_APPLICATION_ATTACHED_DIALOG. Older levels use
                // TYPE_TOAST.
                params.type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
                } else {
                    LayoutParams.TYPE_TOAST
                }
                params.windowAnimations = android.R.style.Animation_Toast

                wm.addView(toastView, params)
                isShowing = true

                handler = Handler(Looper.getMainLooper())
                removeRunnable = Runnable {
                    try {
                        wm.removeViewImmediate(toastView)
                    } catch (e: Exception) {
                    }
                    isShowing = false
                }
                // The runnable captures this toastView and this wm, so when it runs after duration
                // on the main looper it removes exactly the view added here.
                handler?.postDelayed(removeRunnable!!, duration)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 创建 Toast 的视图
     *
     * 显示配置（样式）
     */
    private fun createToastView(context: Context, message: String): View {
        return FontTextView(context).apply {
            text = message
            setTextColor(Color.WHITE)
            textSize = 13f
            setPadding(16.dip2Px(), 12.dip2Px(), 16.dip2Px(), 12.dip2Px())
            gravity = Gravity.CENTER
            ellipsize = TextUtils.TruncateAt.END
            background = GradientDrawable().apply {
                cornerRadius = 12.dip2Px().toFloat()
                setColor(R.color.color_black_80_fzs_10.getColor())
            }
        }
    }

    /**
     * Runs block at once when the caller is already on the main looper, and otherwise posts it
     * there, because window and view calls must happen on the UI thread.
     */
    private fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            Handler(Looper.getMainLooper()).post { block() }
        }
    }

}
