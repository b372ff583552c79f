/*
 * A referral screen that shows the user's invite link and code, three share buttons, referral
 * statistics and, when AnalyticsUtils.isOrganic passes isNullTrue, a card for binding a parent
 * invite code. init sets static texts and click handlers and requests the invitation code;
 * observable requests stats and fills the views from three LiveData streams. onResume calls
 * reloadData through a SkipFirst wrapper and reapplies a stored height to the top image. A global
 * layout listener tracks the soft keyboard and resizes a bottom spacer so the code field can be
 * scrolled above it.
 */
package com.solsavel.unicorn.feature.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.solsavel.unicorn.base.AppBaseFragment
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.isNullTrue
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.databinding.FragmentInviteBinding
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.SkipFirst
import com.solsavel.unicorn.extensions.copyToClipboard
import com.solsavel.unicorn.extensions.getColor
import com.solsavel.unicorn.extensions.gotoPage
import com.solsavel.unicorn.extensions.hideKeyboard
import com.solsavel.unicorn.extensions.loadGold
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.extensions.showReward
import com.solsavel.unicorn.extensions.showToast
import com.solsavel.unicorn.feature.invite.affiliate.InviteAffiliateActivity
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils

class InviteFragment : AppBaseFragment<FragmentInviteBinding>(FragmentInviteBinding::inflate) {
    companion object {
        fun newInstance(): InviteFragment {
            return InviteFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private val inviteViewModel by viewModels<InviteViewModel>()
    /**
     * Wraps reloadData in SkipFirst; onResume invokes it.
     */
    val reloadSkipFirst by lazy { SkipFirst(::reloadData) }
    var topView: ImageView? = null
    /**
     * Holds the height passed to updateTopHeight so it can be applied once topView is bound; init
     * and onResume both reapply it.
     */
    var topHeight: Int? = 0

    override fun init() {
        // The reply fills inviteCodeLiveData, which drives the code card observed in observable.
        inviteViewModel.requestGetInvitationCode()
        initString(StringConstants.instance())
        topView = binding?.tvTopView
        updateTopHeight(topHeight)
        // This first link text is later overwritten by the invite-code observer and again by the
        // stats observer, which uses the server's link.
        binding?.tvInviteLink?.text =
            "${StringConstants.instance().link}: ${inviteViewModel.getInviteLink()}"
        // Copies through the system ClipboardManager with ParameterConstants.invite_link as the
        // clip label, while the invite-code row uses the copyToClipboard extension instead.
        binding?.btnCopy?.setOnClickListener {
            AnalyticsUtils.trackEvent(AnalyticsEvent.InviteClickCopy)
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText(
                    ParameterConstants.invite_link,
                    inviteViewModel.getInviteLink()
                )
            clipboard.setPrimaryClip(clip)
            StringConstants.instance().copy_success.showToast()
        }
        binding?.btnRule?.setOnSingleClickListener {
            inviteViewModel.gotoRule()
        }
        // Each share button logs the generic share event and then a platform-specific one before
        // passing the view model's share message to ShareManager.
        binding?.btnWhatsapp?.setOnSingleClickListener {
            AnalyticsUtils.trackEvent(AnalyticsEvent.InviteClickShare)
            AnalyticsUtils.trackEvent(AnalyticsEvent.InviteClickWaShare)
            ShareManager.toWhatsApp(inviteViewModel.getShareMessage())
        }
        binding?.btnTelegram?.setOnSingleClickListener {
            AnalyticsUtils.trackEvent(AnalyticsEvent.InviteClickShare)
            AnalyticsUtils.trackEvent(AnalyticsEvent.InviteClickTgShare)
            ShareManager.toTelegram(inviteViewModel.getShareMessage())
        }
        binding?.btnFacebook?.setOnSingleClickListener {
            AnalyticsUtils.trackEvent(AnalyticsEvent.InviteClickShare)
            AnalyticsUtils.trackEvent(AnalyticsEvent.InviteClickFbShare)
            ShareManager.toFacebook(inviteViewModel.getShareMessage())
        }
        binding?.btnDetails?.setOnSingleClickListener {
            AnalyticsUtils.trackEvent(AnalyticsEvent.inviteClickData)
            InviteAffiliateActivity::class.java.gotoPage(activity)
        }
        initInviteCode()
    }

    private fun initInviteCode() {
        // The Done key submits only while the submit button is enabled, but it returns true in
        // both cases, so the action is consumed either way.
        binding?.bindingInviteCode?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding?.bindingInviteCodeSubmit?.isEnabled == true) {
                    binding?.bindingInviteCodeSubmit?.performClick()
                }
                true
            } else {
                false
            }
        }
        binding?.bindingInviteCode?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Submit is enabled only for non-empty text: typing "A" (length 1) enables it in
                // the primary color, and clearing the field disables it in the tertiary color.
                val proceedButtonEnabled = s?.length.nullZero() > 0
                binding?.bindingInviteCodeSubmit?.setTextColor(
                    if (proceedButtonEnabled) {
                        R.color.text_primary_wzs_01.getColor()
                    } else {
                        R.color.text_tertiary_wzs_03.getColor()
                    }
                )
                binding?.bindingInviteCodeSubmit?.isEnabled = proceedButtonEnabled
            }

            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit
        })
        binding?.bindingInviteCodeSubmit?.setOnSingleClickListener {
            val input = binding?.bindingInviteCode?.text.toString().nullEmpty()
            // Views are updated through runOnUiThread, and if the fragment has no activity at that
            // point the result is dropped.
            AnalyticsUtils.reportInviteCode(input) { success, message ->
                activity?.runOnUiThread {
                    if (success) {
                        childFragmentManager.showReward(message)
                        // Requesting the code again lets the observer see the new parentInviteCode
                        // and lock the field.
                        inviteViewModel.requestGetInvitationCode()
                    } else {
                        // Clearing the field fires the TextWatcher, which disables submit again.
                        binding?.bindingInviteCode?.setText("")
                        message.showToast()
                    }
                    activity?.hideKeyboard()
                }
            }
        }
        binding?.bindingInviteCode?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The 300 ms delay gives the keyboard time to open and the bottom spacer time to
                // grow before scrolling.
                binding?.bindingInviteCode?.postDelayed(
                    {
                        scrollToBottom()
                    }, 300
                )
            }
        }
        // Clicks also scroll, because the focus listener does not fire again while the field
        // already has focus.
        binding?.bindingInviteCode?.setOnClickListener {
            binding?.bindingInviteCode?.postDelayed(
                {
                    scrollToBottom()
                }, 300
            )
        }
        binding?.inviteCodeCard?.isVisible = AnalyticsUtils.isOrganic.isNullTrue()

        setupKeyboardListener()
    }

    private fun initString(stringConstants: StringConstants) {
        binding?.tvSocialTitle?.text = stringConstants.social_media
        binding?.tvStatisticsTitle?.text = stringConstants.statistics
        // These placeholders stay until the user-config observer sets the real reward values.
        binding?.tvGold?.text = "0000"
        binding?.tvCommission?.text = "0"
        binding?.tvInvitationAvailable?.text = stringConstants.invite_reward
        binding?.tvGoldLabel?.text = stringConstants.gold_coins
        binding?.tvCommissionLabel?.text = stringConstants.commission
        binding?.descTotalCoins?.text = stringConstants.total_earned_coins
        binding?.descInviteUser?.text = stringConstants.total_invited
        binding?.descEarnedLastNDays?.text = stringConstants.earned_last_30_days
        binding?.btnRule?.text = stringConstants.rules
        binding?.btnDetails?.text = stringConstants.my_commission
        binding?.txtFacebook?.text = ShareManager.ShareApp.FACEBOOK.appName
        binding?.txtTelegram?.text = ShareManager.ShareApp.TELEGRAM.appName
        binding?.txtWhatsApp?.text = ShareManager.ShareApp.WHATSAPP.appName
        binding?.btnCopy?.text = stringConstants.copy_button
        binding?.tvUpto?.text = StringConstants.instance().common_up_to
        binding?.inviteCodeTitle?.text = StringConstants.instance().invite_code
        binding?.inviteCodeCopy?.text = StringConstants.instance().copy_button
        binding?.bindingInviteCode?.hint = StringConstants.instance().please_input_invite_code
        binding?.bindingInviteCodeSubmit?.text = StringConstants.instance().confirm
    }

    override fun observable() {
        inviteViewModel.requestStats()
        inviteViewModel.inviteCodeLiveData.observe(viewLifecycleOwner) { pojo ->
            if (pojo == null) {
                return@observe
            }
            // While no parent code is bound, the field stays editable and submit stays visible;
            // once a code is bound, it is shown read-only and submit is hidden.
            val isEmptyBindCode = pojo.parentInviteCode.isNullEmpty()
            // setText fires the TextWatcher, so submit's enabled state follows the text even while
            // it is hidden.
            binding?.bindingInviteCode?.setText(pojo.parentInviteCode.nullEmpty())
            binding?.bindingInviteCode?.isEnabled = isEmptyBindCode
            binding?.bindingInviteCodeSubmit?.isVisible = isEmptyBindCode
            binding?.inviteCode?.text = pojo.inviteCode.nullEmpty()
            // The listener is replaced on each emission so it copies the latest code.
            binding?.inviteCodeCopyRoot?.setOnSingleClickListener {
                activity.copyToClipboard(pojo.inviteCode.nullEmpty())
            }
            binding?.tvInviteLink?.text =
                "${StringConstants.instance().link}: ${inviteViewModel.getInviteLink()}"

        }
        inviteViewModel.statsLiveData.observe(viewLifecycleOwner) {
            // Each emission refreshes the three counters and the link text.
            binding?.tvTotalCoinsNum?.text = it.totalEarning.nullZero()
            binding?.inviteUserNum?.text = it.userReferred.nullZero()
            binding?.earnedLastNDays?.text = it.earningLast.nullZero()
            binding?.tvInviteLink?.text = "${StringConstants.instance().link}: ${it.link}"

        }
        UserInfoManager.instance.userConfigLiveData.observe(viewLifecycleOwner) {
            // A reward of 0 or below is shown as the placeholder "0000", the same text initString
            // sets; for example, a coin value of "0" gives coinFormat "0000".
            val coin = it?.inviteRewardCoin.nullZero()
            var coinFormat = coin
            if (coin.toInt() <= 0) {
                coinFormat = "0000"
            }
            binding?.tvGold?.loadGold(coinFormat)
            binding?.tvCommission?.text = it?.inviteRewardRate.nullEmpty()
        }
    }

    fun reloadData() {
        inviteViewModel.requestStats()
    }

    /**
     * The height is always stored, even when it cannot be applied yet; null or 0 leaves the layout
     * unchanged.
     */
    fun updateTopHeight(height: Int?) {
        topHeight = height
        if (height == null || height == 0 || topView == null) {
            return
        }
        val layoutParams: ViewGroup.LayoutParams? = topView?.layoutParams
        layoutParams?.height = height
        topView?.layoutParams = layoutParams
    }

    override fun onResume() {
        super.onResume()
        reloadSkipFirst.invoke()
        // topView is rebound here because binding may have been recreated since init.
        topView = binding?.tvTopView
        updateTopHeight(topHeight)
    }

    /**
     * Builds a text/plain ACTION_SEND limited to one package; startActivity throws when no
     * activity can handle it, which is caught, logged and shown as a toast.
     */
    private fun shareToApp(packageName: String, text: String = inviteViewModel.getShareMessage()) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            setPackage(packageName)
        }

        try {
            startActivity(shareIntent)
        } catch (e: Exception) {
            e.log()
            "App not installed".showToast()
        }
    }

    private fun setupKeyboardListener() {
        val contentView = binding?.inviteRoot
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            private var wasKeyboardOpen = false
            override fun onGlobalLayout() {
                val rect = Rect()
                // The keyboard height is the root view's height minus the bottom of the visible
                // window frame. For example, a 2000 px root with rect.bottom at 1200 gives 800,
                // which is above 300 (15%), so the keyboard counts as open.
                contentView.getWindowVisibleDisplayFrame(rect)
                val screenHeight = contentView.height
                val keyboardHeight = screenHeight - rect.bottom

                // The keyboard counts as open once it hides more than 15% of the root view
                val isKeyboardOpen = keyboardHeight > screenHeight * 0.15
                // The spacer is resized only when the open or closed state flips, not on every
                // layout pass; on closing it takes the small remaining difference, usually near 0.
                if (isKeyboardOpen != wasKeyboardOpen) {
                    wasKeyboardOpen = isKeyboardOpen
                    adjustBottomViewHeight(keyboardHeight)
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Closes the keyboard whenever the screen leaves the foreground.
        activity?.hideKeyboard()
    }

    private fun adjustBottomViewHeight(keyboardHeight: Int) {
        binding?.bottom?.apply {
            val params = layoutParams
            // Making the spacer as tall as the keyboard extends the scroll content so the code
            // card can scroll above the keyboard.
            params.height = keyboardHeight
            layoutParams = params
        }
    }

    private fun scrollToBottom() {
        binding?.nestedScrollView?.let { scrollView ->
            scrollView.post {
                scrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

}
