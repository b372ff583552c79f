/*
 * Carries a reward dialog's title, coin amount, count and style between components as a
 * Parcelable, and derives display values from live user data and the stored config.
 */
package com.solsavel.unicorn.feature.dialog.reward

import android.os.Parcel
import android.os.Parcelable
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import java.math.BigDecimal
import java.math.RoundingMode

data class RewardDialogPoJo(val title: String = StringConstants.instance().earn, val coin: String = "0", val count: Int = 0, val style: Int = 0) : Parcelable {

    fun balance() = UserInfoManager.instance.coinsNumLiveData.value.nullZero().toIntOrNull().nullZero()
    fun isFirstWithdraw() = UserInfoManager.instance.userInfoLiveData.value?.withdrawal.nullZero() == 0
    fun getMoney(): String {
        val coinConvertDollar: Double = DataStore.userConfig?.coinConvertDollar?.toDoubleOrNull() ?: 1.0
        // Divides coin by the rate to three decimals, half up, then strips trailing zeros: coin
        // "1000" at rate 300 gives "≈" plus the currency symbol plus 3.333; a missing or
        // unparseable rate falls back to 1.0, and a non-numeric coin makes BigDecimal throw.
        return String.format("%s%s", "≈", DataStore.userConfig?.currencySymbol.nullEmpty() + BigDecimal(coin).divide(BigDecimal(coinConvertDollar), 3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
    }

    fun geMultiple(): String {
        return "X2"
    }

    /**
     * Field order must match createFromParcel, which reads title, coin, count, style in that
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(coin)
        parcel.writeInt(count)
        parcel.writeInt(style)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RewardDialogPoJo> {
        override fun createFromParcel(parcel: Parcel) = RewardDialogPoJo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(), parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<RewardDialogPoJo>(size)
    }
}
