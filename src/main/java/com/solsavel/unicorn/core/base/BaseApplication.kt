/*
 * Base application that, in onCreate, publishes itself as the static instance, opens a private
 * SharedPreferences file named from the app label, and then calls initMain, so that hook can use
 * both. It also holds a main activity and a weakly referenced resumed activity, exposed through
 * currentActivity.
 */
package com.solsavel.unicorn.core.base

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

abstract class BaseApplication() : Application() {

    companion object {
        /**
         * Reading instance before onCreate assigns it throws IllegalStateException from the
         * notNull delegate.
         */
        @JvmStatic
        var instance by Delegates.notNull<BaseApplication>()
            private set
        lateinit var prefs: SharedPreferences
            private set
    }

    // ~ ------------------------------------------------------------------------- ~
    // ~                                 Getters
    // ~ ------------------------------------------------------------------------- ~

    val appName by lazy { applicationInfo.loadLabel(packageManager).toString() }

    var mainActivity: AppCompatActivity? = null
    protected var resumedActivity: WeakReference<Activity>? = null

    /**
     * Null when unset or once the activity has been garbage collected.
     */
    val currentActivity get() = resumedActivity?.get()
    // ~ ------------------------------------------------------------------------- ~
    // ~                            Method Lifecycle
    // ~ ------------------------------------------------------------------------- ~

    override fun onCreate() {
        super.onCreate()
        instance = this
        // For example, a label of "Unicorn" gives the file name "Unicorn_false".
        prefs = getSharedPreferences("${appName}_false", MODE_PRIVATE)
        initMain()
    }

    // ~ ------------------------------------------------------------------------- ~
    // ~                            Method Abstract
    // ~ ------------------------------------------------------------------------- ~

    abstract fun initMain()
}
