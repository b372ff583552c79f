/*
 * Describes a withdrawal destination (bank details, contact fields, account type, card title and
 * failure reason), parsed from JSON with field names taken from DataStore.key and passed between
 * Android components as a Parcelable. Helper methods pass bankNumber and accountBankNumber to
 * formatting extensions. writeToParcel and CREATOR.createFromParcel share a fixed field order,
 * including a flag-then-value encoding for the nullable accountType, so any added or moved field
 * must be changed in both.
 */
package com.solsavel.unicorn.data.withdraw

import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.formatBankCard
import com.solsavel.unicorn.extensions.formatWidthBankCard

import org.json.JSONObject

data class WithdrawAccountPoJo(
    val accountId: String? = "",
    val bankHolderName: String? = "",
    val bankNumber: String? = "",
    val bankIfscCode: String? = "",
    val accountPhoneNumber: String? = "",
    val accountBankNumber: String? = "",
    val accountEmail: String? = "",
    val accountType: Int? = 0,
    val accountFirstName: String? = "",
    val accountLastName: String? = "",
    val cardTitle: String? = "",
    val failureReason: String? = "",
    val pictureUrl: String? = ""
) : BasePoJo<WithdrawAccountPoJo>() {

    /**
     * Reads the key set once, so every field name comes from the same object. Each missing field
     * becomes an empty string and accountType becomes 0, so a parsed instance never has a null
     * accountType.
     */
    override fun parse(jsonObject: JSONObject): WithdrawAccountPoJo {
        val key = DataStore.key
        return WithdrawAccountPoJo(
            jsonObject.optString(key?.accountId, ""),
            jsonObject.optString(key?.bankHolderName, ""),
            jsonObject.optString(key?.bankNumber, ""),
            jsonObject.optString(key?.bankIfscCode, ""),
            jsonObject.optString(key?.accountPhoneNumber, ""),
            jsonObject.optString(key?.accountBankNumber, ""),
            jsonObject.optString(key?.accountEmail, ""),
            jsonObject.optInt(key?.accountType, 0),
            jsonObject.optString(key?.accountFirstName, ""),
            jsonObject.optString(key?.accountLastName, ""),
            jsonObject.optString(key?.cardTitle, ""),
            jsonObject.optString(key?.failureReason, ""),
            jsonObject.optString(key?.pictureUrl, "")
        )
    }

    /**
     * bankNumber is nullable here, so the formatBankCard and formatWidthBankCard extensions must
     * accept a nullable String receiver.
     */
    fun bankCard(): String {
        return bankNumber.formatBankCard()
    }

    fun formatWidthBankCard(): String {
        return bankNumber.formatWidthBankCard()
    }

    /**
     * Has the same name as the accountBankNumber property; Kotlin tells them apart because this
     * one is called with parentheses.
     */
    fun accountBankNumber(): String {
        return accountBankNumber.formatBankCard()
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(bankHolderName)
        parcel.writeString(bankNumber)
        parcel.writeString(bankIfscCode)
        parcel.writeString(accountPhoneNumber)
        parcel.writeString(accountBankNumber)
        parcel.writeString(accountEmail)
        // Nullable int: a presence flag, followed by the value when present
        if (accountType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, accountType 2 is written as 1 then 2, and null as a single 0.
            parcel.writeInt(accountType)
        }
        parcel.writeString(accountFirstName)
        parcel.writeString(accountLastName)
        parcel.writeString(cardTitle)
        parcel.writeString(failureReason)
        parcel.writeString(pictureUrl)
    }

    companion object CREATOR : Parcelable.Creator<WithdrawAccountPoJo> {
        /**
         * Arguments are evaluated left to right, so the flag read happens between the seventh and
         * eighth strings, and so does the value read when the flag is non-zero. This matches the
         * order used by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): WithdrawAccountPoJo {
            return WithdrawAccountPoJo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<WithdrawAccountPoJo?> {
            return arrayOfNulls(size)
        }
    }
}
