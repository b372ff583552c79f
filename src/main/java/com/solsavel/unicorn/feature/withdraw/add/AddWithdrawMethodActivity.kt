/*
 * Lets the user enter a withdrawal account, shows or hides fields according to the integer account
 * type passed in the intent extra "ACCOUNTTYPE", and submits the entries through
 * WithdrawViewModel. init reads that type first, because initString, setupUI, setupWebView and
 * isFormValid all branch on reqAccountType. Every text change and every picker selection calls
 * updateConfirmButton, which reruns isFormValid to enable or disable the confirm button. The click
 * handler checks the form again before it builds a WithdrawAccountSubmitPoJo. The screen closes
 * only when observable's collector sees WithdrawManager.accountAddEvent emit, not when
 * requestAddAccount returns.
 */
package com.solsavel.unicorn.feature.withdraw.add

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.databinding.ActivityAddWithdrawMethodBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.WithdrawManager
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.showToast
import com.solsavel.unicorn.feature.dialog.selected.BottomPickerDialog
import com.solsavel.unicorn.feature.withdraw.WithdrawViewModel
import com.solsavel.unicorn.feature.withdraw.add.data.WithdrawAccountSubmitPoJo
import com.solsavel.unicorn.resource.R
import kotlinx.coroutines.launch

class AddWithdrawMethodActivity :
    AppBaseActivity<ActivityAddWithdrawMethodBinding, Any>(ActivityAddWithdrawMethodBinding::inflate) {

    /**
     * Activity-scoped through the viewModels delegate, so the same instance survives configuration
     * changes; it is only used to send the add-account request from the confirm button.
     */
    val withdrawViewModel by viewModels<WithdrawViewModel>()

    /**
     * Set only by the account-type picker, so it stays null for types whose picker row is hidden;
     * it is then submitted as an empty string through orEmpty.
     */
    private var accountType: String? = null
    private var idType: String? = null
    /**
     * Holds the intent extra, and every layout and validation branch compares against it; it is
     * also sent as text, so type 7 goes out as "7".
     */
    private var reqAccountType: Int? = null

    override fun init() {
        // A missing extra yields 0, so the screen then takes the type-0 layout and the five-field
        // validation.
        reqAccountType = intent.getIntExtra("ACCOUNTTYPE", 0)
        initString()
        setupUI()
        setupWebView()
        binding?.faq?.setOnSingleClickListener {
            // Scrolls so the WebView's top edge reaches the top of the ScrollView; nullZero is
            // applied because binding may be null.
            val scrollY = binding?.webViewPixRules?.top.nullZero()
            binding?.scrollView?.smoothScrollTo(0, scrollY)
        }
    }

    private fun initString() {
        binding?.tvBigTitle?.setText(StringConstants.instance().add_withdraw_account)

        // Types 20, 4, 11 and 12 form one group here, in the visibility block below and in
        // isFormValid; a new type must be added to all three checks or its fields and validation
        // will disagree.
        if (reqAccountType == 20 || reqAccountType == 4 || reqAccountType == 11 || reqAccountType == 12) {
            if (reqAccountType == 20) {
                binding?.tvSubTitle?.setText(StringConstants.instance().amazon_card_recipient_info)
            } else {
                binding?.tvSubTitle?.setText(StringConstants.instance().add_e_wallet_account)
            }
        } else {
            binding?.tvSubTitle?.setText(StringConstants.instance().bank_withdraw_tip)
        }
        binding?.etAccount?.setHint(StringConstants.instance().payout_account_epay)
        binding?.etFirstName?.setHint(StringConstants.instance().input_first_name)
        binding?.etLastName?.setHint(StringConstants.instance().input_last_name)
        binding?.etIdNumber?.setHint(StringConstants.instance().id_number_epay)
        binding?.tvAccountType?.setText(StringConstants.instance().account_type_epay)
        binding?.tvIdType?.setText(StringConstants.instance().id_type_epay)

        binding?.btnConfirm?.setText(StringConstants.instance().confirm)
        binding?.etEmail?.setHint(StringConstants.instance().input_contact_email)
        binding?.etPhoneNumber?.setHint(StringConstants.instance().please_input_phone)

        // isVoucherType is true only for type 0.
        val isVoucherType = reqAccountType == 0
        if (reqAccountType == 20 || reqAccountType == 4 || reqAccountType == 11 || reqAccountType == 12) {
            binding?.layoutIdTypeCardView?.isVisible = false
            binding?.layoutAccountTypeCardView?.isVisible = false
            binding?.etIdNumber?.isVisible = false
        } else {
            // Type 0 shows phone and email and hides the ID fields; every other type outside the
            // group does the reverse.
            binding?.etIdNumber?.isVisible = !isVoucherType
            binding?.layoutIdTypeCardView?.isVisible = !isVoucherType
            binding?.layoutAccountTypeCardView?.isVisible = !isVoucherType
            binding?.etPhoneNumber?.isVisible = isVoucherType
            binding?.etEmail?.isVisible = isVoucherType
        }
    }

    override fun observable() {
        // The collector runs in lifecycleScope with NetCoroutineException as extra context, so it
        // stops when the activity is destroyed; every emission finishes the screen.
        lifecycleScope.launch(NetCoroutineException()) {
            WithdrawManager.accountAddEvent.collect {
                finish()
            }
        }
    }

    private fun setupUI() {

        binding?.layoutTitle?.back?.setOnClickListener { finish() }
        binding?.layoutTitle?.tvTitle?.setText(StringConstants.instance().add_withdraw_account)
        // Setup Dialogs
        binding?.layoutAccountType?.setOnClickListener { showAccountTypeDialog() }
        binding?.layoutIdType?.setOnClickListener { showIdTypeDialog() }

        // Text Watchers for validation
        val validator = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateConfirmButton()
            }
        }

        binding?.etAccount?.addTextChangedListener(validator)
        binding?.etFirstName?.addTextChangedListener(validator)
        binding?.etLastName?.addTextChangedListener(validator)
        binding?.etIdNumber?.addTextChangedListener(validator)
        binding?.etPhoneNumber?.addTextChangedListener(validator)
        binding?.etEmail?.addTextChangedListener(validator)

        // Pressing Done on the ID-number keyboard goes through performClick, so it runs the same
        // checks as tapping the button, even if the button is disabled.
        binding?.etIdNumber?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding?.btnConfirm?.performClick()
                true
            } else {
                false
            }
        }

        binding?.btnConfirm?.setOnClickListener {
            // For types 2 and 10 only, the account, first name, last name and ID number are
            // scanned case-insensitively for the two literals; for example, "myPix01" in the
            // account field shows the error toast and returns before validation.
            if (reqAccountType == 2 || reqAccountType == 10) {
                val accountText = listOfNotNull(
                    binding?.etAccount?.text?.toString(),
                    binding?.etFirstName?.text?.toString(),
                    binding?.etLastName?.text?.toString(),
                    binding?.etIdNumber?.text?.toString()
                )
                if (accountText.any {
                        it.contains("pix", ignoreCase = true) || it.contains(
                            "pagbank",
                            ignoreCase = true
                        )
                    }) {
                    StringConstants.instance().withdraw_pix_error_tips.showToast()
                    return@setOnClickListener
                }
            }
            // Validation repeats here because the IME Done action can trigger this handler even
            // while the button is disabled.
            if (isFormValid()) {
                // Fields hidden for the current type are still sent as empty strings, in the
                // constructor's positional order, so the argument order must match
                // WithdrawAccountSubmitPoJo.
                val submitPoJo = WithdrawAccountSubmitPoJo(
                    binding?.etAccount?.text?.toString().orEmpty(),
                    accountType.orEmpty(),
                    binding?.etFirstName?.text?.toString().orEmpty(),
                    binding?.etLastName?.text?.toString().orEmpty(),
                    idType.orEmpty(),
                    binding?.etIdNumber?.text?.toString().orEmpty(),
                    reqAccountType.toString(),
                    binding?.etPhoneNumber?.text?.toString().orEmpty(),
                    binding?.etEmail?.text?.toString().orEmpty()
                )
                withdrawViewModel.requestAddAccount(submitPoJo)
            }
        }
        // Runs once after the listeners are attached, so the button starts disabled with the
        // inactive tint until the required fields are filled.
        updateConfirmButton()
    }

    private fun showAccountTypeDialog() {
        val options = arrayOf(
            ParameterConstants.CPF,
            ParameterConstants.CNPJ,
            ParameterConstants.EMAIL,
            ParameterConstants.PHONE
        )
        // indexOf gives -1 when nothing is chosen yet or the value is not among the four options;
        // it is clamped to 0 so the first option is preselected.
        var idx = options.indexOf(accountType)
        if (idx < 0) idx = 0
        BottomPickerDialog(this, StringConstants.instance().please_select_info, options, idx) { selected ->
            accountType = selected
            binding?.tvAccountType?.setText(selected)
            binding?.tvAccountType?.setTextColor(R.color.text_primary_wzs_01.getColor())
            updateConfirmButton()
        }.show()
    }

    private fun showIdTypeDialog() {
        // Offers only two options, so an idType outside them again falls back to index 0.
        val options = arrayOf(ParameterConstants.CPF, ParameterConstants.CNPJ)
        var idx = options.indexOf(idType)
        if (idx < 0) idx = 0
        BottomPickerDialog(this, StringConstants.instance().please_select_info, options, idx) { selected ->
            idType = selected
            binding?.tvIdType?.setText(selected)
            binding?.tvIdType?.setTextColor(R.color.text_primary_wzs_01.getColor())
            updateConfirmButton()
        }.show()
    }

    /**
     * Returns true only if every required field for the current type is non-empty; whitespace
     * counts as content because only emptiness is checked.
     */
    private fun isFormValid(): Boolean {
        // This group needs just the account and first name, because its ID and type pickers are
        // hidden.
        if (reqAccountType == 20 || reqAccountType == 4 || reqAccountType == 11 || reqAccountType == 12) {
            return binding?.etAccount?.text.isNullOrEmpty().not()
                    && binding?.etFirstName?.text.isNullOrEmpty().not()
        }

        // Type 0 needs account, first name, last name, phone and email.
        if (reqAccountType == 0) {
            return binding?.etAccount?.text.isNullOrEmpty().not()
                    && binding?.etFirstName?.text.isNullOrEmpty().not()
                    && binding?.etLastName?.text.isNullOrEmpty().not()
                    && binding?.etPhoneNumber?.text.isNullOrEmpty().not()
                    && binding?.etEmail?.text.isNullOrEmpty().not()
        } else {
            // All other types need the three text fields plus both picker values and the ID
            // number, so the button stays disabled until both dialogs have been used.
            return binding?.etAccount?.text.isNullOrEmpty().not()
                    && accountType.isNullOrEmpty().not()
                    && binding?.etFirstName?.text.isNullOrEmpty().not()
                    && binding?.etLastName?.text.isNullOrEmpty().not()
                    && idType.isNullOrEmpty().not()
                    && binding?.etIdNumber?.text.isNullOrEmpty().not()
        }
    }

    private fun updateConfirmButton() {
        val enabled = isFormValid()
        binding?.btnConfirm?.isEnabled = enabled
        // The tint follows the enabled state, while the text colour is set to the same white in
        // both states.
        binding?.btnConfirm?.backgroundTintList = ContextCompat.getColorStateList(
            this, if (enabled) R.color.color_primary_zs_01 else R.color.color_accent_orange_fzs_03_10
        )
        binding?.btnConfirm?.setTextColor(R.color.text_white_wzs_06.getColor())
    }

    private fun setupWebView() {
        // The FAQ button and the rules WebView are shown only for types 2 and 10, the same types
        // that get the substring check on confirm.
        val securyRulesVisible = reqAccountType == 2 || reqAccountType == 10
        // 设置FAQ按钮的可见性
        binding?.faq?.isVisible = securyRulesVisible
        // The URL comes from DataStore.config.accountHelpUrl; ifEmpty turns an empty value into
        // null, so both a missing and an empty value fall back to the bundled asset page.
        if (securyRulesVisible) {
            // 显示WebView
            binding?.webViewPixRules?.isVisible = true
            // 配置WebView设置
            binding?.webViewPixRules?.settings?.apply {
                // 关闭JavaScript和DOM存储
                javaScriptEnabled = false
                // With JavaScript and DOM storage off, the help page renders as static content
                // only.
                domStorageEnabled = false
                // 禁止文件访问
                allowFileAccess = false
                allowContentAccess = false
                allowFileAccessFromFileURLs = false
                // These four flags block file and content-provider access, including from pages
                // loaded by file URL, which the fallback asset page is.
                allowUniversalAccessFromFileURLs = false

                // 禁止混合内容
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                // 适配屏幕并禁用缩放
                loadWithOverviewMode = true
                // Wide viewport plus overview mode fits the page to the view width, and zoom is
                // off so the page cannot be scaled inside the scrolling form.
                useWideViewPort = true
                setSupportZoom(false)
                builtInZoomControls = false
                displayZoomControls = false

                // 单列布局
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

                // 不使用缓存
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            // 不作为滚动容器
            binding?.webViewPixRules?.isScrollContainer = false

            // 设置WebViewClient
            binding?.webViewPixRules?.webViewClient = object : WebViewClient() {}

            // 获取accountHelpUrl作为WebView的URL，如果没有则使用默认帮助页面
            val helpUrl = DataStore.config?.accountHelpUrl?.ifEmpty { null } ?: "file:///android_asset/help/account_help.html"

            // 加载帮助页面
            binding?.webViewPixRules?.loadUrl(helpUrl)
        } else {
            // 隐藏WebView
            binding?.webViewPixRules?.isVisible = false
        }
    }

    /**
     * Only forwards to AppBaseActivity, so any inset handling comes from the base class.
     */
    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
    }
}
