/*
 * Logs the splash-open event, waits one second, then hands the launching intent's data and extras
 * to MainActivity and finishes itself.
 */
package com.solsavel.unicorn.feature.main

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.databinding.ActivitySplashBinding
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 启动页：只显示 Logo，短暂停留后进入 MainActivity（初始化都在 MainActivity 里做）
 */
class SplashActivity : AppBaseActivity<ActivitySplashBinding, Any>(ActivitySplashBinding::inflate) {

    override fun init() {
        AnalyticsUtils.trackEvent(AnalyticsEvent.OpenSplashPage)
    }

    override fun observable() {
        // lifecycleScope cancels the job when this activity is destroyed, so leaving within the
        // second skips the handoff.
        lifecycleScope.launch(NetCoroutineException()) {
            delay(1000)
            // 深链接（intent.data）和 extras 原样交给 MainActivity 处理
            val intent = Intent(this@SplashActivity, MainActivity::class.java).apply {
                // Inside apply the receiver is the new Intent, so the qualified intent reads the
                // one that started this activity.
                data = this@SplashActivity.intent?.data
                this@SplashActivity.intent?.extras?.let { putExtras(it) }
            }
            startActivity(intent)
            finish()
        }
    }
}
