/*
 * Resolves the app's current language and hands switching off to MainPanel. getSavedLanguage first
 * reads the code stored in MainPanel.languageSP. If that is null or empty, it falls back to the
 * device locale's language. Both paths map the same codes used by LanguageType and return English
 * for anything unknown.
 */
package com.solsavel.unicorn.feature.profile.language

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.solsavel.unicorn.feature.MainPanel
import java.util.Locale

class LanguageViewModel(application: Application) : AndroidViewModel(application) {

    // 获取当前保存的语言（依赖 MainPanel 全局变量和系统默认语言）
    fun getSavedLanguage(): LanguageType {
        val languageSP = MainPanel.languageSP
        if (!languageSP.isNullOrEmpty()) {
            // Any stored code not listed here, such as "de", resolves to ENGLISH.
            return when (languageSP) {
                "pt" -> LanguageType.PORTUGUESE
                "in" -> LanguageType.INDONESIA
                "fil" -> LanguageType.FILIPINO
                "vi" -> LanguageType.VIETNAMESE
                "th" -> LanguageType.THAILAND
                "ur" -> LanguageType.PAKISTAN
                "bn" -> LanguageType.BANGLADESH
                "es" -> LanguageType.MEXICO
                else -> LanguageType.ENGLISH
            }
        } else {
            // For example, a device set to Vietnamese gives "vi" and so VIETNAMESE. Nothing is
            // saved at this point.
            val systemLang = Locale.getDefault().language
            return when (systemLang) {
                "pt" -> LanguageType.PORTUGUESE
                "in" -> LanguageType.INDONESIA
                "fil" -> LanguageType.FILIPINO
                "vi" -> LanguageType.VIETNAMESE
                "th" -> LanguageType.THAILAND
                "ur" -> LanguageType.PAKISTAN
                "bn" -> LanguageType.BANGLADESH
                "es" -> LanguageType.MEXICO
                "en" -> LanguageType.ENGLISH
                else -> LanguageType.ENGLISH // 默认英语
            }
        }
    }

    // 切换语言（调用全局方法）
    fun switchLanguage(type: LanguageType, onComplete: () -> Unit) {
        MainPanel.switchLanguage(type, onComplete)
    }
}
