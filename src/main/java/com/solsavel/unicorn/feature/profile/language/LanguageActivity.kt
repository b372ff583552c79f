/*
 * Shows a list of nine language choices, marks the saved one, and switches the app language when
 * another is tapped. init reads the saved language from LanguageViewModel, fills LanguageAdapter
 * and marks that choice. The adapter's tap callback reaches onSwitchLanguage, which ignores the
 * language already in use. For any other language it lets the view model switch, then updates the
 * selection and restarts the app.
 */
package com.solsavel.unicorn.feature.profile.language

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.databinding.ActivityLanguageBinding
import com.solsavel.unicorn.extensions.setOnSingleClickListener

class LanguageActivity : AppBaseActivity<ActivityLanguageBinding, Any>({ layoutInflater ->
    ActivityLanguageBinding.inflate(layoutInflater)
}) {
    private val languageViewModel: LanguageViewModel by viewModels()
    private val languageAdapter: LanguageAdapter by lazy { LanguageAdapter(::onSwitchLanguage) }
    // Tracks the selected language; the ENGLISH default holds only until init loads the saved
    // value.
    private var currentLanguage: LanguageType = LanguageType.ENGLISH

    override fun init() {
        currentLanguage = languageViewModel.getSavedLanguage()

        binding?.titleInclude?.tvTitle?.text = StringConstants.instance().change_language
        binding?.recyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.adapter = languageAdapter
        // Build options list
        languageAdapter.submitList(
            listOf(
                LanguageOption(type = LanguageType.ENGLISH, displayName = StringConstants.instance().english),
                LanguageOption(
                    type = LanguageType.PORTUGUESE,
                    displayName = StringConstants.instance().brazilian_portuguese
                ),
                LanguageOption(
                    type = LanguageType.INDONESIA,
                    displayName = StringConstants.instance().language_indonesian
                ),
                LanguageOption(type = LanguageType.FILIPINO, displayName = StringConstants.instance().language_filipino),
                LanguageOption(
                    type = LanguageType.VIETNAMESE,
                    displayName = StringConstants.instance().language_vietnamese
                ),
                LanguageOption(type = LanguageType.THAILAND, displayName = StringConstants.instance().language_thai),
                LanguageOption(
                    type = LanguageType.PAKISTAN,
                    displayName = StringConstants.instance().language_urdu
                ),
                LanguageOption(
                    type = LanguageType.BANGLADESH,
                    displayName = StringConstants.instance().language_bengali
                ),
                LanguageOption(
                    type = LanguageType.MEXICO,
                    displayName = StringConstants.instance().language_spanish_mex
                ),
            )
        )

        // Marks the saved language that was read at the start of init.
        languageAdapter.setSelected(currentLanguage)

        // The back button in the title bar closes the screen through onBackPressed.
        binding?.titleInclude?.back?.setOnSingleClickListener { this.onBackPressed() }
    }

    override fun observable() {
    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        // Top padding equal to the status bar height keeps the title below the status bar.
        binding?.titleInclude?.titleRoot?.setPadding(0, statusBarHeight, 0, 0)
    }

    private fun onSwitchLanguage(type: LanguageType) {
        // Tapping the language already in use does nothing, so no switch or restart happens.
        if (type == currentLanguage) return
        // The selection and currentLanguage change only when switchLanguage runs this callback;
        // restartApp is called last, after both are updated.
        languageViewModel.switchLanguage(type) {
            languageAdapter.setSelected(type)
            currentLanguage = type
            restartApp()
        }
    }
}
