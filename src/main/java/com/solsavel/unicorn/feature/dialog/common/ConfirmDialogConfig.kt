/*
 * Holds the settings that CommonConfirmDialog reads, and is Parcelable through @Parcelize so it
 * can travel in a Bundle.
 */
package com.solsavel.unicorn.feature.dialog.common

import android.os.Parcelable
import com.solsavel.unicorn.constant.StringConstants
import kotlinx.parcelize.Parcelize

/**
 * Default texts are looked up from StringConstants each time an instance is built without them.
 */
@Parcelize
data class ConfirmDialogConfig(val title: String? = StringConstants.instance().tip,
                               val content: String = "",
                               val cancelText: String? = StringConstants.instance().no,
                               val confirmText: String? = StringConstants.instance().yes,
                               val isShowCancelBtn: Boolean = true,
                               val isTouchClose: Boolean = true): Parcelable
