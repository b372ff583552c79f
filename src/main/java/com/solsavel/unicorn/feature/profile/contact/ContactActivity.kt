/*
 * Shows a contact screen with two reused rows, one for the email and one for the Telegram value
 * from DataStore.config, each hidden when its value is empty. The email button copies the row's
 * displayed text to the clipboard. The Telegram button passes the row's displayed text to
 * ShareManager.openTelegramChannel. observable is empty because nothing here changes after init.
 */
package com.solsavel.unicorn.feature.profile.contact

import androidx.core.view.isVisible
import com.solsavel.unicorn.base.AppBaseActivity
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.databinding.ActivityContactBinding
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.copyToClipboard
import com.solsavel.unicorn.extensions.setImageRes
import com.solsavel.unicorn.extensions.setOnSingleClickListener
import com.solsavel.unicorn.feature.invite.ShareManager
import com.solsavel.unicorn.resource.R

class ContactActivity :
    AppBaseActivity<ActivityContactBinding, Any>(ActivityContactBinding::inflate) {

    override fun init() {
        binding?.titleInclude?.back?.setOnSingleClickListener {
            onBackPressed()
        }
        binding?.titleInclude?.tvTitle?.text = StringConstants.instance().contact_info

        val emailMsg = DataStore.config?.email.nullEmpty()
        binding?.emailContent?.apply {
            name.text = emailMsg
            tvLanguage.setImageRes(R.drawable.icon_lxfs_yx)
            submit.text = StringConstants.instance().copy_button
            submit.setOnSingleClickListener {
                // Reads the text back from the email row rather than using emailMsg, so what is
                // copied always matches what the row shows.
                this@ContactActivity.copyToClipboard(
                    this@ContactActivity.binding?.emailContent?.name?.text?.toString().nullEmpty()
                )
            }
            // Visibility is set after the listener is attached, so the button is wired even when
            // an empty email hides the whole row.
            root.isVisible = !emailMsg.isNullEmpty()
        }

        val telegramMsg = DataStore.config?.tg.nullEmpty()
        binding?.tgContent?.apply {
            name.text = telegramMsg
            tvLanguage.setImageRes(R.drawable.icon_lxfs_gf)
            submit.text = StringConstants.instance().send_button
            submit.setOnSingleClickListener {
                ShareManager.openTelegramChannel(name.text?.toString().nullEmpty())
            }
            // An empty Telegram value hides this row, so openTelegramChannel is reachable only
            // when the row shows some text.
            root.isVisible = !telegramMsg.isNullEmpty()
        }
    }

    override fun observable() {

    }

    override fun onSystemBarsChanged(statusBarHeight: Int, navigationBarHeight: Int) {
        super.onSystemBarsChanged(statusBarHeight, navigationBarHeight)
        // Top padding equals statusBarHeight so the title bar sits below the status bar, and the
        // other three sides are set to zero.
        binding?.titleInclude?.titleRoot?.setPadding(0, statusBarHeight, 0, 0)
    }
}
