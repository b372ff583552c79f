package com.solsavel.unicorn.data.common

import android.os.Parcel
import android.os.Parcelable
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.datastroe.DataStore
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONObject

/**
 * Holds one user's account data as read from a server-style JSON payload; keys are looked up
 * through DataStore.key, coin and bonusNum stay as decimal strings, and the object can be turned
 * back into JSON or sent through a Parcel.
 */
data class UserPoJo(
    val isNewUser: Boolean = false,
    val isVisitor: Boolean = false,
    var userId: String = "",
    var token: String = "",
    val avatar: String = "",
    val name: String = "",
    val email: String = "",
    val level: Int = 0,
    val levelPictureUrl: String = "",
    val coin: String = "0",
    var bonusNum: String = "0",
    val newUserGift: Int = 1,
    val newGiftCard: Int = 1,
    var withdrawal: Int = 0,
    var withdrawalTaskStatus: Int = 0,
    var isLogin: Int = 0,
    var json: String = "{}" ,
) : BasePoJo<UserPoJo>() {
    /**
     * json解析转换
     * @param jsonObject JSONObject
     * @return UserPoJo
     */
    override fun parse(jsonObject: JSONObject): UserPoJo {
        // Stores the payload on the receiver as well as passing it to the new object, so calling
        // parse also overwrites this instance's json.
        json = jsonObject.toString()
        // These two fields go through customOptInt, while the other integer fields use plain
        // optInt.
        val withdrawalTaskStatus = jsonObject.customOptInt(DataStore.key?.withdrawalTaskStatus)
        val withdrawal = jsonObject.customOptInt(DataStore.key?.isWithdrawal)
        //用户是否是新人
        val isNewUser = jsonObject.optBoolean(DataStore.key?.isNewUser)
        //是否是游客
        val isVisitor = jsonObject.optBoolean(DataStore.key?.isVisitor)
        //用于记录用户userId
        val userId = jsonObject.optString(DataStore.key?.userId)
        val token = jsonObject.optString(DataStore.key?.token)
        //用于记录用户avatar
        val avatar = jsonObject.optString(DataStore.key?.userHeadUrl)
        //用于记录用户nick
        val name = jsonObject.optString(DataStore.key?.userName)
        //用户邮箱
        val email = jsonObject.optString(DataStore.key?.userEmail)
        //用户当前等级
        val level = jsonObject.optInt(DataStore.key?.userLevel)
        //用户当前金币
        val coin = jsonObject.optString(DataStore.key?.coinNum, "0")
        //用户等级图片
        val levelPictureUrl = jsonObject.optString(DataStore.key?.levelPictureUrl)
        // optInt yields 0 when the key is missing or not numeric, so a payload without these keys
        // gives 0 here, not the constructor default of 1.
        val newUserGift = jsonObject.optInt(DataStore.key?.newUserGift)
        val newGiftCard = jsonObject.optInt(DataStore.key?.newGiftCard)
        val isLogin: Int = jsonObject.optInt(DataStore.key?.isLogin)
        // The "0" fallback keeps a missing bonus numeric, so totalGold and getMoney can still
        // parse it.
        val bonusNum: String = jsonObject.optString(DataStore.key?.bonusNum, "0")
        // Arguments are positional and must follow the constructor order; json is passed last, so
        // the new object keeps the raw payload.
        return UserPoJo(
            isNewUser,
            isVisitor,
            userId,
            token,
            avatar,
            name,
            email,
            level,
            levelPictureUrl,
            coin,
            bonusNum,
            newUserGift,
            newGiftCard,
            withdrawal,
            withdrawalTaskStatus,
            isLogin,
            json
        )
    }


    /**
     * Writes the same keys that parse reads, so a parse of this result restores every field except
     * json. putOpt skips an entry whose key is null, which happens for every key when
     * DataStore.key is null.
     */
    fun toJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.putOpt(DataStore.key?.withdrawalTaskStatus,withdrawalTaskStatus )
        jsonObject.putOpt(DataStore.key?.isWithdrawal,withdrawal )
        jsonObject.putOpt(DataStore.key?.isNewUser,isNewUser )
        jsonObject.putOpt(DataStore.key?.isVisitor,isVisitor )
        jsonObject.putOpt(DataStore.key?.userId,userId )
        jsonObject.putOpt(DataStore.key?.token, token)
        jsonObject.putOpt(DataStore.key?.userHeadUrl, avatar)
        jsonObject.putOpt(DataStore.key?.userName, name)
        jsonObject.putOpt(DataStore.key?.userEmail, email)
        jsonObject.putOpt(DataStore.key?.userLevel, level)
        jsonObject.putOpt(DataStore.key?.coinNum, coin)
        jsonObject.putOpt(DataStore.key?.levelPictureUrl, levelPictureUrl)
        jsonObject.putOpt(DataStore.key?.newUserGift, newUserGift)
        jsonObject.putOpt(DataStore.key?.newGiftCard, newGiftCard)
        jsonObject.putOpt(DataStore.key?.isLogin, isLogin)
        jsonObject.putOpt(DataStore.key?.bonusNum, bonusNum)
        return jsonObject
    }

    /**
     * Sums exactly in BigDecimal, for example coin "120" and bonus "30.5" give "150.5". A
     * non-numeric coin or bonusNum throws NumberFormatException here.
     */
    fun totalGold(): String {
        val coinBd = BigDecimal(coin)
        val bonus = BigDecimal(bonusNum)
        return coinBd.add(bonus).toString()
    }

    fun getMoney():String{
        val coinConvertDollar = DataStore.userConfig?.coinConvertDollar?.toDoubleOrNull() ?: 1.0
        val value = if (coinConvertDollar<=0.0) 1.0 else coinConvertDollar
        // An unparsable coin counts as 1.0, not 0.
        val coinBd = BigDecimal(coin.toDoubleOrNull() ?: 1.0)
        val bonusBd =  BigDecimal(bonusNum.nullZero())
        // Example with coin "250", bonus "0", rate 100 and symbol "$": 250 / 100 = 2.500 at scale
        // 3, stripped to 2.5, giving "$2.5". toPlainString keeps stripped whole numbers such as
        // 1000 from printing as 1E+3.
        val money ="${DataStore.userConfig?.currencySymbol.nullEmpty()}${coinBd.add(bonusBd).divide(BigDecimal(value) ,3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()}"
        // Prefixes "≈" because the amount is rounded to three decimals.
        return  String.format("%s%s", "≈", if (value <= 0.0) "0" else money)
    }

    /**
     * Returns 0 because the parcel carries only primitives and strings, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel field for field. Changing one
     * without the other shifts every later value. Booleans are written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isNewUser) 1 else 0)
        dest.writeInt(if (isVisitor) 1 else 0)
        dest.writeString(userId)
        dest.writeString(token)
        dest.writeString(avatar)
        dest.writeString(name)
        dest.writeString(email)
        dest.writeInt(level)
        dest.writeString(levelPictureUrl)
        dest.writeString(coin)
        dest.writeString(bonusNum)
        dest.writeInt(newUserGift)
        dest.writeInt(newGiftCard)
        dest.writeInt(withdrawal)
        dest.writeInt(withdrawalTaskStatus)
        dest.writeInt(isLogin)
        dest.writeString(json)
    }

    /**
     * The companion is named CREATOR so Android can find it when rebuilding a UserPoJo from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserPoJo> {
        override fun createFromParcel(parcel: Parcel): UserPoJo {
            // Reads in the same order as writeToParcel. Each readString()!! throws if a null
            // string comes back, which the non-null fields written above do not produce.
            return UserPoJo(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Used by Android for typed arrays of parcelled users. The slots start as null.
         */
        override fun newArray(size: Int): Array<UserPoJo?> {
            return arrayOfNulls(size)
        }
    }


}
