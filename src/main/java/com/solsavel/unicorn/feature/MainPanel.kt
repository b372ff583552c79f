/*
 * Holds app-wide language state and UI events as a singleton. The chosen locale tag is saved
 * through a preferences delegate, and shared flows let screens react to page switches, closed
 * tips, init success and language changes. switchLanguage saves the tag, applies it to the default
 * locale and to the application's resources, resets StringConstants, emits a language-change event
 * and then calls back. attachBaseContext reads the saved tag, so contexts created later use the
 * same locale. Each notify method emits from a new coroutine on the default dispatcher, so callers
 * need not suspend.
 */
package com.solsavel.unicorn.feature

import android.content.Context
import android.content.res.Configuration
import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.feature.main.MainPageState
import com.solsavel.unicorn.feature.main.TipsManager
import com.solsavel.unicorn.feature.profile.language.LanguageType
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object MainPanel {

    /**
     * Preferences key under which the chosen locale tag is stored.
     */
    private const val KEY_LANGUAGE = "UrzSM=RO)C<B0M"

    var languageSP: String by SharedPreferencesDelegate(KEY_LANGUAGE, "")

    /**
     * No replay and no buffer, so an emission made while nobody is collecting is not delivered to
     * later subscribers.
     */
    private val _languageChanged = MutableSharedFlow<Boolean>()

    val languageChanged: SharedFlow<Boolean> = _languageChanged.asSharedFlow()

    /**
     * Replay of 1 with no extra buffer, so a screen that subscribes late still gets the most
     * recent page state.
     */
    val switchMainPageEvent = MutableSharedFlow<MainPageState>(
        1, 0
    )

    val closeTipsEvent = MutableSharedFlow<TipsManager.TipsType>()

    val onInitSuccessEvent = MutableSharedFlow<Unit>()

    fun notifySwitchMainPage(state: MainPageState) {
        // A fresh scope lets a non-suspending caller emit, but the scope is not tied to any
        // lifecycle.
        CoroutineScope(Dispatchers.Default).launch(NetCoroutineException(false)) {
            switchMainPageEvent.emit(state)
        }
    }

    fun notifyLanguageChanged() {
        CoroutineScope(Dispatchers.Default).launch(NetCoroutineException(false)) {
            _languageChanged.emit(true)
        }
    }

    fun resetLanguageChanged() {
        CoroutineScope(Dispatchers.Default).launch(NetCoroutineException(false)) {
            _languageChanged.emit(false)
        }
    }

    // 切换语言
    fun switchLanguage(type: LanguageType, onComplete: () -> Unit) {
        // Saved first, so attachBaseContext in activities created after this call picks up the
        // same tag.
        languageSP = type.locale
        val locale = Locale(type.locale)
        Locale.setDefault(locale)
        BaseApplication.instance.apply {
            val config = resources.configuration
            config.setLocale(locale)
            createConfigurationContext(config)
            resources.updateConfiguration(config, resources.displayMetrics)
            // appcompat 1.3 has no setApplicationLocales: on API 33+ set the per-app locale on LocaleManager, as it does
            if (Build.VERSION.SDK_INT >= 33) getSystemService(LocaleManager::class.java).applicationLocales = LocaleList.forLanguageTags(type.locale)
        }
        // Runs after resources are updated and before the change event, so listeners reacting to
        // the event see the reset state.
        StringConstants.reset()
        notifyLanguageChanged()
        // Called right after the emit is launched, so it may run before collectors have received
        // the event.
        onComplete.invoke()
    }

    // APP语言
    fun attachBaseContext(newBase: Context): Context {
        val currentLocale = languageSP
        val desiredLocale = Locale(currentLocale)
        // apply changes newBase's own configuration object in place, then builds a new context
        // from it.
        val conf: Configuration = newBase.resources.configuration.apply {
            setLocale(desiredLocale)
        }
        return newBase.createConfigurationContext(conf)
    }
}
