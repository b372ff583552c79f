/*
 * Holds one withdrawal record and moves it in and out of the app in two ways: it is built from a
 * server JSON object whose key names come from DataStore.key, and it travels between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must stay in step, field
 * by field, in the same order. Each nullable Int is written as a presence flag and then its value.
 * equals and hashCode compare the same subset of fields, and two display helpers join the currency
 * unit to an amount.
 */
package com.solsavel.unicorn.data.withdraw

import android.os.Parcel
import android.os.Parcelable

import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.formatGoldAbbr

import org.json.JSONObject

data class WithdrawPoJo(
        val id: String? = "",
        val unit: String? = "",
        val cash: String? = "",
        var coinNum: String? = "",
        val country: String? = "",
        val userId: String? = "",
        val cycleInDay: String? = "",
        val status: Int? = 0,
        val createTime: String? = "",
        val pictureUrl: String? = "",
        var actualCash: String? = "",
        val cashOutId: Int? = 0,
        val userCheckCashId: String? = "",
        val accountType: Int? = 0,
        val title: String? = "",
        val pictureUrl2: String? = "",
        val drawCashId: String? = "",
        var type: Int? = 0
) : BasePoJo<WithdrawPoJo>() {

    /**
     * Builds a new instance rather than filling this one. A missing string key gives "" and a
     * missing or non-numeric int key gives 0.
     */
    override fun parse(jsonObject: JSONObject): WithdrawPoJo {
        return WithdrawPoJo(
                id = jsonObject.optString(DataStore.key?.id, ""),
                unit = jsonObject.optString(DataStore.key?.unit, ""),
                cash = if(!jsonObject.isNull(DataStore.key?.cash2)){
                    jsonObject.optString(DataStore.key?.cash2, "0")
                }else{
                    jsonObject.optString(DataStore.key?.cash, "0")
                },
                coinNum = jsonObject.optString(DataStore.key?.coinNum, ""),
                country = jsonObject.optString(DataStore.key?.country, ""),
                userId = jsonObject.optString(DataStore.key?.userId, ""),
                cycleInDay = jsonObject.optString(DataStore.key?.cycleInDay, ""),
                status = jsonObject.optInt(DataStore.key?.status, 0),
                createTime = jsonObject.optString(DataStore.key?.createTime, ""),
                pictureUrl = jsonObject.optString(DataStore.key?.pictureUrl, ""),
                actualCash = jsonObject.optString(DataStore.key?.actualCash, ""),
                cashOutId = jsonObject.optInt(DataStore.key?.cashOutId, 0),
                userCheckCashId = jsonObject.optString(DataStore.key?.userCheckCashId, ""),
                accountType = jsonObject.optInt(DataStore.key?.accountType, 0),
                title = jsonObject.optString(DataStore.key?.title, ""),
                pictureUrl2 = jsonObject.optString(DataStore.key?.pictureUrl2, ""),
                drawCashId = jsonObject.optString(DataStore.key?.drawCashId, ""),
                type = jsonObject.optInt(DataStore.key?.type, 0)
        )
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read onto the wrong value.
     */
    class Creator : Parcelable.Creator<WithdrawPoJo> {
        override fun createFromParcel(parcel: Parcel): WithdrawPoJo {
            return WithdrawPoJo(
                    id = parcel.readString(),
                    unit = parcel.readString(),
                    cash = parcel.readString(),
                    coinNum = parcel.readString(),
                    country = parcel.readString(),
                    userId = parcel.readString(),
                    cycleInDay = parcel.readString(),
                    status = if(parcel.readInt() == 0) null else parcel.readInt(),
                    createTime = parcel.readString(),
                    pictureUrl = parcel.readString(),
                    actualCash = parcel.readString(),
                    cashOutId = if(parcel.readInt() == 0) null else parcel.readInt(),
                    userCheckCashId = parcel.readString(),
                    accountType = if(parcel.readInt() == 0) null else parcel.readInt(),
                    title = parcel.readString(),
                    pictureUrl2 = parcel.readString(),
                    drawCashId = parcel.readString(),
                    type = if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Android uses this to size arrays when unparcelling lists. The slots start null.
         */
        override fun newArray(size: Int): Array<WithdrawPoJo?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawPoJo> = Creator()
    }

    /**
     * 0 because the record carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(unit)
        dest.writeString(cash)
        dest.writeString(coinNum)
        dest.writeString(country)
        dest.writeString(userId)
        dest.writeString(cycleInDay)
        // For example, status 3 is written as 1 then 3, and a null status as a single 0.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        dest.writeString(createTime)
        dest.writeString(pictureUrl)
        dest.writeString(actualCash)
        if (cashOutId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cashOutId)
        }
        dest.writeString(userCheckCashId)
        if (accountType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accountType)
        }
        dest.writeString(title)
        dest.writeString(pictureUrl2)
        dest.writeString(drawCashId)
        // type is a var, so it is copied into a local before the null check. A smart cast to Int
        // is allowed only on a stable value.
        val type = this.type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
    }

    /**
     * Only status, cashOutId and ten string fields are compared. id, accountType, title,
     * pictureUrl2, drawCashId and type take no part, so two records differing only in those count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WithdrawPoJo

        if (status != other.status) return false
        if (cashOutId != other.cashOutId) return false
        if (unit != other.unit) return false
        if (cash != other.cash) return false
        if (coinNum != other.coinNum) return false
        if (country != other.country) return false
        if (userId != other.userId) return false
        if (cycleInDay != other.cycleInDay) return false
        if (createTime != other.createTime) return false
        if (pictureUrl != other.pictureUrl) return false
        if (actualCash != other.actualCash) return false
        if (userCheckCashId != other.userCheckCashId) return false

        return true
    }

    /**
     * Hashes exactly the fields equals compares, keeping equal objects at equal hashes. Any change
     * to one method's field set must go into the other. A null field contributes 0 at its step.
     */
    override fun hashCode(): Int {
        var result = status ?: 0
        result = 31 * result + (cashOutId ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (cash?.hashCode() ?: 0)
        result = 31 * result + (coinNum?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (cycleInDay?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (pictureUrl?.hashCode() ?: 0)
        result = 31 * result + (actualCash?.hashCode() ?: 0)
        result = 31 * result + (userCheckCashId?.hashCode() ?: 0)
        return result
    }

    /**
     * Plain concatenation with no separator. Unit "$" and cash "5" give "$5", and a null part
     * prints as "null".
     */
    fun getMoney() = "${unit}${cash}"

    /**
     * Recomputed on every read from the current actualCash, which is a var.
     */
    val actualCashStr get() = "${unit}${actualCash.formatGoldAbbr()}"

    override fun toString(): String {
        // Lists all eighteen fields, including those that equals ignores.
        return "WithdrawPoJo(id=$id, unit=$unit, cash=$cash, coinNum=$coinNum, country=$country, userId=$userId, cycleInDay=$cycleInDay, status=$status, createTime=$createTime, pictureUrl=$pictureUrl, actualCash=$actualCash, cashOutId=$cashOutId, userCheckCashId=$userCheckCashId, accountType=$accountType, title=$title, pictureUrl2=$pictureUrl2, drawCashId=$drawCashId, type=$type)"
    }


}
