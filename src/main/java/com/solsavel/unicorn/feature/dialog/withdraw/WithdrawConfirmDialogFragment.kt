/*
 * Shows a bottom-anchored confirmation sheet for a cash-out and submits it. The sheet shows the
 * coin amount, the target account and the actual arrival amount. newInstance packs the withdraw
 * and account parcelables into arguments, and initView reads them back and fills the labels. On
 * confirm it sends one of two submit requests through a view model shared with the host screen. A
 * result code of 1031 opens a task-not-complete dialog, and every emission of
 * WithdrawManager.withdrawEvent collected in observable() dismisses this sheet.
 */
package com.solsavel.unicorn.feature.dialog.withdraw

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.solsavel.unicorn.base.BaseDialogFragment
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.withdraw.WithdrawAccountPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.databinding.DialogWithdrawConfirmBinding
import com.solsavel.unicorn.datastroe.WithdrawManager
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.feature.dialog.TaskNotCompleteDialogFragment
import com.solsavel.unicorn.feature.main.MainActivity
import com.solsavel.unicorn.feature.withdraw.WithdrawViewModel
import com.solsavel.unicorn.three.AnalyticsEvent
import com.solsavel.unicorn.three.AnalyticsUtils
import kotlinx.coroutines.launch

class WithdrawConfirmDialogFragment : BaseDialogFragment<DialogWithdrawConfirmBinding >(
    DialogWithdrawConfirmBinding::inflate
) {

    override fun initView() {
        // These keys must match the ones used in newInstance; without arguments both fields stay
        // null and the amount labels fall back to empty text.
        withdraw = arguments?.getParcelable("0^nxU9<4)pqp(%")
        account = arguments?.getParcelable("6es>g80M-iximU")

        binding?.tvTitle?.text = StringConstants.instance().add_withdraw_account
        binding?.tvExchange?.text = StringConstants.instance().withdraw_coin
        binding?.tvExchangeAmount?.text = withdraw?.coinNum ?: ""
        binding?.tvExchangeAccountLabel?.text = StringConstants.instance().withdraw_account
        binding?.tvExchangeAccount?.text = account?.formatWidthBankCard()
        binding?.tvActualReceiptLabel?.text = StringConstants.instance().actual_arrival
        binding?.tvActualReceipt?.text = withdraw?.actualCashStr ?: ""
        binding?.tvNotice?.text = StringConstants.instance().withdraw_notice
        binding?.btnConfirm?.text = StringConstants.instance().confirm_withdraw

        binding?.btnClose?.setOnClickListener {
            dismiss()
        }

        binding?.btnConfirm?.setOnSingleClickListener {
            AnalyticsUtils.trackEvent(AnalyticsEvent.WithdrawClickCashPopWithdraw)
            val drawCashId = withdraw?.drawCashId
            // A non-empty drawCashId picks requestSubmitDrawCashWithdraw, while null or "" picks
            // requestSubmitWithdraw; both hand the same result code to the callback.
            if(!drawCashId.isNullOrEmpty()){
                withdrawViewModel.requestSubmitDrawCashWithdraw(
                    withdraw,
                    account
                ) {
                    // Only code 1031 gets a reaction here; any other code leaves this dialog as it
                    // is.
                    if (it == 1031) {
                        AnalyticsUtils.trackEvent(AnalyticsEvent.WithdrawClickCashNoOrder)
                        taskNotCompleteDialog.show(childFragmentManager, "tWe^OA^do6Fr7o")
                    }
                }
            }else{
                withdrawViewModel.requestSubmitWithdraw(
                    withdraw,
                    account
                ) {
                    if (it == 1031) {
                        AnalyticsUtils.trackEvent(AnalyticsEvent.WithdrawClickCashNoOrder)
                        taskNotCompleteDialog.show(childFragmentManager, "tWe^OA^do6Fr7o")
                    }
                }
            }

        }

        // إخفاء صف المبلغ عند وجود معرّف سحب
        binding?.tvExchangeLayout?.visibility = if (withdraw?.drawCashId.isNullOrEmpty()) View.VISIBLE else View.GONE
    }


    /**
     * Runs on every start so the window keeps full width, content height and a transparent
     * background behind the custom layout.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun observable() {
        with(lifecycleScope) {
            with(NetCoroutineException()) {
                // NetCoroutineException() is passed as the coroutine context, and lifecycleScope
                // cancels the collection when this fragment's lifecycle is destroyed.
                launch(this) {
                    WithdrawManager.withdrawEvent.collect {
                        dismiss()
                    }
                }
            }
        }
    }

    private var withdraw: WithdrawPoJo? = null
    private var account: WithdrawAccountPoJo? = null

    /**
     * Built once on first use, so both submit branches show the same fragment instance under the
     * same tag.
     */
    val taskNotCompleteDialog by lazy {
        TaskNotCompleteDialogFragment().apply {
            // Inside apply, dismiss, startActivity and requireActivity resolve to the task dialog,
            // so that dialog closes itself and launches MainActivity.
            onGoTaskClick = {
                dismiss()
                startActivity(Intent(requireActivity(), MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Together with NEW_TASK, CLEAR_TASK wipes the existing task so that
                    // MainActivity becomes its only activity.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                })
            }
        }
    }

    /**
     * When nested, the owner is the parent fragment, otherwise the activity, so submit state and
     * results are shared with the screen that opened this dialog.
     */
    private val withdrawViewModel: WithdrawViewModel by viewModels(
        ownerProducer = { parentFragment ?: activity ?: this }
    )

    companion object {
        fun newInstance(
            withdraw: WithdrawPoJo,
            account: WithdrawAccountPoJo
        ): WithdrawConfirmDialogFragment {
            return WithdrawConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("0^nxU9<4)pqp(%", withdraw)
                    putParcelable("6es>g80M-iximU", account)
                }
            }
        }
    }

    override fun setDialogAttributes() {
        super.setDialogAttributes()

        // جعل الديالوج يأخذ عرض الشاشة بالكامل
        setDialogWidth(ViewGroup.LayoutParams.MATCH_PARENT)

        // خلفية شفافة
        setDialogBackground(android.R.color.transparent)

        // تعديل شفافية الخلفية الداكنة حسب الحاجة
        setDialogDimAmount(0.74f)

        // تثبيت الديالوج أسفل الشاشة
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            // Bottom gravity combined with full width makes the dialog act as a bottom sheet.
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
        }
    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        // Bottom padding equal to the navigation bar height keeps the confirm button from sitting
        // under the system bar.
        binding?.root?.setPadding(0, 0, 0, navigationBarHeight);
    }

}
