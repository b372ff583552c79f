/*
 * Runs a phone-number and one-time-code sign-in screen. init wires the title bar, agreement link,
 * area picker and the two buttons to LoginViewModel, and observable reacts to the view model's
 * send state, button label and login status. The area, phone and code fields are read back through
 * the areaText, phoneText and codeText getters, so every request uses the text shown on screen.
 * Text watchers re-run applySendCodeStatus and applySubmitStatus on each edit, which keeps button
 * state, tint and a scale pulse in step with the input. A successful login either closes the
 * screen or opens MainActivity, depending on the data the screen was opened with.
 */
package com.solsavel.unicorn.feature.login

import android.content.res.ColorStateList
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.databinding.adapters.Converters
import androidx.lifecycle.lifecycleScope
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.equal
import com.solsavel.unicorn.core.isNotNullEmpty
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.databinding.ActivityLoginBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.dip2Px
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.gotoHtml
import com.solsavel.unicorn.extensions.gotoPage
import com.solsavel.unicorn.extensions.isNotEmptyOrNull
import com.solsavel.unicorn.extensions.onTextChanged
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.startScale
import com.solsavel.unicorn.extensions.stripNonDigits
import com.solsavel.unicorn.feature.dialog.selected.BottomPickerDialog
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils
import kotlinx.coroutines.launch

/**
 * The binding is nullable, so every view access goes through safe calls and does nothing when the
 * binding is absent.
 */
class LoginActivity : AppBaseActivity<ActivityLoginBinding, Any>(ActivityLoginBinding::inflate) {

    private val loginViewModel: LoginViewModel by viewModels()

    override fun init() {
        binding?.titleInclude?.root?.setBackgroundColor(android.R.color.transparent.getColor(0))

        binding?.titleInclude?.tvTitle?.text = StringConstants.instance().login_or_register
        binding?.titleInclude?.tvTitle?.setTextColor(R.color.text_white_wzs_06.getColor())
        //标题栏返回按钮
        binding?.titleInclude?.ivBack?.imageTintList =
            Converters.convertColorToColorStateList(R.color.text_white_wzs_06.getColor())

        binding?.titleInclude?.titleRoot?.setOnSingleClickListener {
            onBackPressed()
        }
        binding?.userAgreement?.apply {
            text = StringConstants.instance().user_agreement
            setOnSingleClickListener {
                DataStore.config?.accountPolicy.gotoHtml()
            }
        }
        binding?.sendCode?.apply {
            text = StringConstants.instance().get_otp
            setOnSingleClickListener {
                AnalyticsUtils.trackEvent(AnalyticsEvent.LoginClickOTP)
                // Both values are read from the views at click time, so the request uses whatever
                // area and phone are on screen at that moment.
                loginViewModel.sendCode(areaText, phoneText)
            }
        }

        binding?.submit?.apply {
            text = StringConstants.instance().confirm
            setOnSingleClickListener {
                // applySubmitStatus enables this button only when the code has at least six
                // characters and the phone is not empty.
                loginViewModel.submit(areaText, phoneText, codeText)
            }
        }

        // The displayed label carries a plus sign, and areaText passes it through stripNonDigits
        // before use.
        binding?.area?.text = "+" + DataStore.config?.areaCode

        initEdittext()
        AnalyticsUtils.trackEvent(AnalyticsEvent.LoginEnter)
        binding?.areaRoot?.setOnSingleClickListener {
            showAccountTypeDialog()
        }
    }

    private fun showAccountTypeDialog() {
        DataStore.config?.areaCodes?.toList()?.let { options ->
            val defaultSelectedIndex = options.indexOf(areaText).takeIf { it >= 0 } ?: 0
            // The callback writes the chosen code back with a "+" prefix, the same format init
            // uses, so areaText and the next picker default read it the same way.
            val pickerDialog = BottomPickerDialog(
                this,
                StringConstants.instance().please_select_info,
                options.toTypedArray(),
                defaultSelectedIndex
            ) { item ->
                binding?.area?.text = "+$item"
            }
            pickerDialog.show()
        }
    }

    private fun initEdittext() {
        // 手机号码
        binding?.phone?.run {
            hint = StringConstants.instance().please_input_phone
            // A phone edit also re-checks submit, because submit needs a non-empty phone as well
            // as the code.
            onTextChanged {
                applySendCodeStatus(it)
                applySubmitStatus(codeText)
            }
        }
        // OTP
        binding?.code?.run {
            hint = StringConstants.instance().input_otp
            onTextChanged {
                applySubmitStatus(it)
            }
            // Only IME_ACTION_DONE is handled. Returning true consumes it even when submit is
            // disabled, while other actions return false and fall through to default handling.
            setOnEditorActionListener { v, actionId, event ->
                return@setOnEditorActionListener when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        if (binding?.submit?.isEnabled == true) binding?.submit?.performClick()
                        true
                    }

                    else -> {
                        false
                    }
                }
            }
        }
    }


    override fun observable() {
        loginViewModel.isSendingCodeEvent.observe(this) {
            applySendCodeStatus(phoneText)
        }
        loginViewModel.sendCodeValue.observe(this) {
            binding?.sendCode?.text = it
        }
        // Collection runs in lifecycleScope with NetCoroutineException added to the coroutine
        // context, so it lasts until that scope is cancelled.
        lifecycleScope.launch(NetCoroutineException()) {
            loginViewModel.loginStatus.collect {
                if (it) {
                    // requestWithdrawAccount runs before either exit path, so it fires whether or
                    // not MainActivity is opened.
                    loginViewModel.requestWithdrawAccount()
                    // When the launch data equals CALL, the screen only finishes and does not open
                    // MainActivity.
                    if (dataToString.equal(CALL)) {
                        finish()
                        return@collect
                    }
                    MainActivity::class.java.gotoPage()
                    finish()
                }
            }
        }
    }

    fun applySendCodeStatus(txt: String, isSendingCode: Boolean = false) {
        binding?.sendCode?.apply {
            // The button needs a non-empty phone and no send in progress. Because the value is
            // read with !!, isSendingCodeEvent must already hold a value.
            val enable = txt.isNotNullEmpty() && loginViewModel.isSendingCodeEvent.value!!.not()
            // This check runs before isEnabled is assigned, so the 1 → 1.1 → 1 scale pulse plays
            // only on a change from disabled to enabled, not on every keystroke.
            if (isEnabled.not() && enable) {
                startScale(floatArrayOf(1F, 1.1F, 1F))
            }
            isEnabled = enable
            setTextColor(
                when {
                    isEnabled.not() && !isSendingCode -> R.color.text_white_wzs_06.getColor(
                        50
                    )

                    else -> R.color.text_white_wzs_06.getColor()
                }
            )
            backgroundTintList = ColorStateList.valueOf(
                when {
                    isEnabled && !isSendingCode -> R.color.color_primary_zs_01.getColor()
                    else -> R.color.text_white_wzs_06.getColor(16)
                }
            )
        }
    }

    fun applySubmitStatus(codeTxt: String) {
        binding?.submit?.apply {
            // For example, the code "12345" keeps submit disabled and "123456" enables it,
            // provided the phone field is not empty.
            val enable = codeTxt.nullEmpty().length >= 6 && phoneText.isNotEmptyOrNull()
            if (isEnabled.not() && enable) {
                startScale(floatArrayOf(1F, 1.1F, 1F))
            }
            isEnabled = enable
            setTextColor(
                when {
                    isEnabled -> R.color.text_white_wzs_06.getColor()
                    else -> R.color.text_white_wzs_06.getColor(50)
                }
            )
            backgroundTintList = ColorStateList.valueOf(
                when {
                    isEnabled -> R.color.color_primary_zs_01.getColor()
                    else -> R.color.text_white_wzs_06.getColor(16)
                }
            )
        }
    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        // The top padding moves the title below the status bar, and the agreement text sits 24dp
        // above the navigation bar, so neither is covered by system bars.
        binding?.titleInclude?.titleRoot?.setPadding(0, statusBarHeight, 0, 0)
        binding?.userAgreement?.setPadding(0, 0, 0, navigationBarHeight + 24.dip2Px())

    }

    /**
     * Reads the "+"-prefixed label set by init or the picker through stripNonDigits and nullEmpty,
     * so callers get a String rather than null.
     */
    val areaText: String
        get() {
            val text = binding?.area?.text?.toString()
            return text.stripNonDigits().nullEmpty()
        }
    val phoneText: String
        get() = binding?.phone?.text?.toString().nullEmpty()

    val codeText: String
        get() = binding?.code?.text?.toString().nullEmpty()

    companion object {
        const val CALL = "312HJKSD*(&"
    }

}
