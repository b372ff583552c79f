/*
 * Holds one withdrawal task and the display strings built from it, and carries it through JSON and
 * Parcels. parse builds a task from JSON using field names from DataStore.key, falling back to
 * literal names when that key is null. It always leaves type as TYPE_WITHDRAWING, and a caller may
 * overwrite type afterwards. writeToParcel and Creator.createFromParcel move the eleven
 * constructor fields in one fixed order, and equals and hashCode both use all eleven.
 */
package com.solsavel.unicorn.data.withdraw

import android.os.Parcel
import android.os.Parcelable
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.formatBankCard
import org.json.JSONObject
import java.util.concurrent.TimeUnit

data class WithdrawTaskPoJo(
        var id: String = "",
        var type: Int = TYPE_WITHDRAWING,
        val outCash: String? = "",
        val outUnit: String? = "",
        val accountBankNumber: String? = "",
        val orderNo: String? = "",
        var timestamp: Long = 0L,
        val adsTime: Int = 0,
        val adsTotalNum: Int = 0,
        val adsNum: Int = 0,
        val inviteTime: Int = 0
) : BasePoJo<WithdrawTaskPoJo>() {
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawTaskPoJo> = Creator()
        
        // 出账结果类型 : 1:需要再次确认 2:正在提现中
        const val TYPE_CONFIRM_AGAIN: Int = 1
        const val TYPE_WITHDRAWING: Int = 2
    }
    
    class Creator : Parcelable.Creator<WithdrawTaskPoJo> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them; id is written from a
         * non-null String, so the non-null assertion holds only while both sides stay in step.
         */
        override fun createFromParcel(parcel: Parcel) = WithdrawTaskPoJo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
        )
        
        override fun newArray(size: Int) = arrayOfNulls<WithdrawTaskPoJo>(size)
    }
    
    /**
     * Each value falls back to an empty string or zero when its key is absent from the JSON.
     */
    override fun parse(jsonObject: JSONObject): WithdrawTaskPoJo = WithdrawTaskPoJo(
            id = jsonObject.optString(DataStore.key?.id ?: "id", ""),
        type = TYPE_WITHDRAWING,
            outCash = jsonObject.optString(DataStore.key?.outCash ?: "outCash", ""),
            outUnit = jsonObject.optString(DataStore.key?.outUnit ?: "outUnit", ""),
            accountBankNumber = jsonObject.optString(DataStore.key?.accountBankNumber ?: "accountBankNumber", ""),
            orderNo = jsonObject.optString(DataStore.key?.orderNo ?: "orderNo", ""),
            timestamp = jsonObject.optLong(DataStore.key?.timestamp ?: "timestamp", 0L),
            adsTime = jsonObject.optInt(DataStore.key?.adsTime ?: "adsTime", 0),
            adsTotalNum = jsonObject.optInt(DataStore.key?.adsTotalNum ?: "adsTotalNum", 0),
            adsNum = jsonObject.optInt(DataStore.key?.adsNum ?: "adsNum", 0),
            inviteTime = jsonObject.optInt(DataStore.key?.inviteTime ?: "inviteTime", 0)
    )
    
    /**
     * Unit comes before amount, and a null part becomes empty: outUnit "$" with outCash "10" gives
     * "$10".
     */
    val amountText get() = "${outUnit.orEmpty()}${outCash.orEmpty()}"
    val withdrawIdText get() = orderNo.orEmpty()
    
    val accountNumberText get() = accountBankNumber.formatBankCard()
    
    /**
     * For example, adsNum 2 and adsTotalNum 5 give "(2/5)Ads-30min".
     */
    val adsProgressText get() = "(${adsNum}/${adsTotalNum})Ads-30min"
    
    /**
     * Requiring adsTotalNum above zero keeps a task with no ads to watch from counting as
     * complete, since 0 >= 0 alone would be true.
     */
    val isAdsCompleted get() = adsNum >= adsTotalNum && adsTotalNum > 0
    
    /**
     * Appends " -" and inviteTime followed by h to the label, so inviteTime 24 gives the label
     * followed by " -24h".
     */
    val inviteText get() = "${StringConstants.instance().invite_friends_btn_001} -${inviteTime}h"
    
    val isConfirmAgain get() = type == TYPE_CONFIRM_AGAIN
    
    val isWithdrawing get() = type == TYPE_WITHDRAWING
    
    // 计算剩余时间
    val remainingTimeText: String
        get() = when {
            // A zero or negative timestamp shows nothing rather than 00:00:00.
            timestamp <= 0L -> ""
            else -> {
                // 将秒转换为 HH:MM:SS 格式
                val hours = TimeUnit.SECONDS.toHours(timestamp)
                // timestamp is taken as a count of seconds; minutes and seconds wrap at 60 while
                // hours do not, so 3725 gives 01:02:05 and 90000 gives 25:00:00.
                val minutes = TimeUnit.SECONDS.toMinutes(timestamp) % 60
                val seconds = timestamp % 60
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }
        }
    
    /**
     * Compares the same eleven fields that hashCode mixes, so equal tasks always hash the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WithdrawTaskPoJo
        if (type != other.type) return false
        if (timestamp != other.timestamp) return false
        if (adsTime != other.adsTime) return false
        if (adsTotalNum != other.adsTotalNum) return false
        if (adsNum != other.adsNum) return false
        if (inviteTime != other.inviteTime) return false
        if (id != other.id) return false
        if (outCash != other.outCash) return false
        if (outUnit != other.outUnit) return false
        if (accountBankNumber != other.accountBankNumber) return false
        if (orderNo != other.orderNo) return false
        return true
    }
    
    override fun hashCode(): Int {
        // Starts from type and folds in each field with the factor 31; null strings contribute 0.
        var result = type
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + adsTime
        result = 31 * result + adsTotalNum
        result = 31 * result + adsNum
        result = 31 * result + inviteTime
        result = 31 * result + id.hashCode()
        result = 31 * result + (outCash?.hashCode() ?: 0)
        result = 31 * result + (outUnit?.hashCode() ?: 0)
        result = 31 * result + (accountBankNumber?.hashCode() ?: 0)
        result = 31 * result + (orderNo?.hashCode() ?: 0)
        return result
    }
    
    override fun describeContents() = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is the read order in Creator.createFromParcel, so adding or moving
        // a field requires changing both.
        dest.writeString(id)
        dest.writeInt(type)
        dest.writeString(outCash)
        dest.writeString(outUnit)
        dest.writeString(accountBankNumber)
        dest.writeString(orderNo)
        dest.writeLong(timestamp)
        dest.writeInt(adsTime)
        dest.writeInt(adsTotalNum)
        dest.writeInt(adsNum)
        dest.writeInt(inviteTime)
    }
}
