/*
 * Sets up the app process: it stores itself as a static instance, starts analytics, tracks
 * activities through lifecycle callbacks, starts the device data store on a background coroutine
 * and creates the ad manager. The rewarded-video methods only forward to that ad manager, so
 * calling them before initMain has run throws on the lateinit field. getContext likewise needs
 * initMain to have set instance first.
 */
package com.solsavel.unicorn.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.datastroe.DeviceDataStore
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.resource.AdManager
import com.solsavel.unicorn.three.AnalyticsUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NovaApplication :
    BaseApplication() {
    private lateinit var adManager: AdManager

    override fun initMain() {
        instance = this
        AnalyticsUtils.init()
        onLifecycleCallbacks()
        // Launched without being awaited, so initAdSystem and the rest of startup carry on before
        // DeviceDataStore.init has finished.
        CoroutineScope(Dispatchers.Default + NetCoroutineException(false)).launch {//耗时操作放后台线程
            DeviceDataStore.init(this@NovaApplication)
        }
        initAdSystem()
    }

    private fun initAdSystem() {
        adManager = AdManager()
        adManager.initSDK(this)
    }

    fun loadRewardedVideoAd() {
        adManager.loadRewardedVideoAd()
    }

    fun isReady(): Boolean {
        return adManager.isReady()
    }
    fun showRewardedVideoAd(activity: Activity) {
        adManager.showRewardedVideoAd(activity)
    }

    fun setStatusUpdateCallback(statusUpdateCallback: AdManager.StatusUpdateCallback) {
        adManager.setStatusUpdateCallback(statusUpdateCallback)
    }

    fun resetCallback() {
        adManager.resetCallback()
    }

    companion object {
        fun getInstance() = instance
        /**
         * Set in initMain; reading it before then throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: NovaApplication

        fun getContext(): Context {
            return getInstance().applicationContext
        }
    }

    private fun onLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Both creation and resumption overwrite resumedActivity, so it holds the last
                // activity to reach either state, and the weak reference lets that activity be
                // collected after it is destroyed.
                resumedActivity = WeakReference(activity)
                if (activity is MainActivity) {
                    mainActivity = activity
                }
            }

            override fun onActivityResumed(activity: Activity) {
                resumedActivity = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }
            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }
        })
    }
}
