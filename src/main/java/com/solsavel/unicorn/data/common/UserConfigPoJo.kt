/*
 * Holds the user configuration that arrives as JSON, turns it into typed fields, and carries it
 * between Android components as a Parcelable. parse reads each field from a JSONObject under a key
 * name taken from DataStore.key. It also keeps the whole object text in dataJsonStr and builds the
 * two nested offers through a reflective call on OfferPoJo. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order, because the parcel holds values without
 * names. The small helpers turn string and int fields into ints or flags for callers.
 */
package com.solsavel.unicorn.data.common

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.datastroe.DataStore
import org.json.JSONObject

/**
 * Every one of the twenty-two parameters has a default, so parse can pass fields by name, while
 * createFromParcel passes all of them by position and so depends on this declaration order.
 */
data class UserConfigPoJo(
    var dataJsonStr: String = "",      //data字段的内容，用户待缓存
    var iconAdTask: OfferPoJo? = null,    //首页广告
    var activityTask: OfferPoJo? = null,    //首页广告
    var backendCoin: String = "",   // 原价金币，用作划掉金币（用作缓存使用）
    var taskShare: String = "",     // 下载链接（app用作分享信息）
    var expRatio: String = "1",     // 经验比例，如果一单有3经验，用户获得3*expRatio

    var coinConvertDollar: String = "",  // 金币兑换美元
    var cash: String = "",              // 用户余额
    var orderTaskNum: Int = 0,          // 用户的开放的活跃任务数量
    var rewardUrl: String = "",         // 首页右上角金币广告跳转的url
    var newUserRewardAmount: Long = 0,  // 新用户默认余额
    var newUserRewardCoin: Long = 0,    // 新用户默认金币
    var newUserCurrency: String = "",   // 新用户默认的货币
    var currencySymbol: String = "$",   // 货币符号
    var isReviewMode: Int = 0,          // 1 是评审模板，0是正常模板
    var isTaskLock: Int = 0,            // 是否处于锁定状态
    var orderTaskId: Int = 0,             // int, 0表示该用户无活跃任务；>0表示该用户有活跃任务
    var inviteRewardCoin: String = "0",
    var inviteRewardRate: String = "0",
    var withdrawalIsRead:Int = 1,       // 提现是否是红点 1 不显示
    var awardIsRead:Int = 0,            //奖励是否是显示红点 1 显示
    var newUserCoinDay: String = "",    //新用户默认金币，day格式
) : BasePoJo<UserConfigPoJo>() {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserConfigPoJo> {
            override fun createFromParcel(parcel: Parcel): UserConfigPoJo {
                // Reads values back in exactly the order writeToParcel wrote them. Each nested
                // offer is preceded by an int flag: 0 means null, and any other value means an
                // OfferPoJo body follows. A new field needs its read placed here at the same
                // position as its write.
                return UserConfigPoJo(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else OfferPoJo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) OfferPoJo.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                )
            }

            // Supplies the typed array used when unparceling arrays of this class; every slot
            // starts as null.
            override fun newArray(size: Int): Array<UserConfigPoJo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds a new instance rather than filling this one. Missing keys fall back to the given
     * values, so coinConvertDollar and cash become "0" here, though the constructor default is "".
     * inviteRewardCoin and inviteRewardRate use optString with no fallback, which yields an empty
     * string rather than the constructor's "0", and orderTaskId falls back to 0.
     */
    override fun parse(jsonObject: JSONObject) = UserConfigPoJo(

        currencySymbol = jsonObject.optString(DataStore.key?.currencySymbol, "$"),
        dataJsonStr = jsonObject.toString(),
        backendCoin = jsonObject.optString(DataStore.key?.backendCoin, ""),
        isReviewMode = jsonObject.customOptInt(DataStore.key?.isReviewMode),
        taskShare = jsonObject.optString(DataStore.key?.taskShare, ""),
        expRatio = jsonObject.optString(DataStore.key?.expRatio, "1"),
        orderTaskNum = jsonObject.optInt(DataStore.key?.orderTaskNum, 0),
        coinConvertDollar = jsonObject.optString(DataStore.key?.coinConvertDollar, "0"),
        cash = jsonObject.optString(DataStore.key?.cash, "0"),
        iconAdTask = jsonObject.optJSONObject(DataStore.key?.iconAd)?.let { parseOfferPoJo(it.toString()) },
        activityTask = jsonObject.optJSONObject(DataStore.key?.activityTask)?.let { parseOfferPoJo(it.toString()) },
        rewardUrl = jsonObject.optString(DataStore.key?.rewardUrl, ""),
        newUserRewardAmount = jsonObject.optLong(DataStore.key?.newUserRewardAmount, 0),
        newUserRewardCoin = jsonObject.optLong(DataStore.key?.newUserRewardCoin, 0),
        newUserCurrency = jsonObject.optString(DataStore.key?.newUserCurrency, ""),
        isTaskLock = jsonObject.customOptInt(DataStore.key?.isTaskLock),
        orderTaskId = jsonObject.optInt(DataStore.key?.orderTaskId),
        inviteRewardCoin = jsonObject.optString(DataStore.key?.inviteRewardCoin),
        inviteRewardRate = jsonObject.optString(DataStore.key?.inviteRewardRate),
        withdrawalIsRead = jsonObject.optInt(DataStore.key?.withdrawalIsRead,1),
        awardIsRead = jsonObject.optInt(DataStore.key?.awardIsRead,0),
        newUserCoinDay = jsonObject.optString(DataStore.key?.newUserCoinDay,""),
    )

    /**
     * Builds an OfferPoJo through the parse method whose name is configured in DataStore
     */
    private fun parseOfferPoJo(jsonStr: String?): OfferPoJo? {
        // Null text, or text that isJson rejects, returns null, so an absent or malformed offer
        // leaves the field null.
        if (jsonStr == null || !jsonStr.isJson()) return null
        // Finds a method on OfferPoJo by the name held in DataStore.getBasePoJoMethodName that
        // takes one JSONObject, and invokes it on a new instance built with the no-argument
        // constructor. If that method or constructor is absent, the exception is thrown from here
        // rather than turned into null.
        val result = OfferPoJo::class.java
            .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
            .invoke(OfferPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(jsonStr))
        // Any result that is not an OfferPoJo becomes null through the safe cast.
        return result as? OfferPoJo
    }

    /**
     * For cash "30" this gives 30. Decimal text such as "12.5" makes toIntOrNull return null,
     * which is then passed through nullZero.
     */
    fun cashInt(): Int = cash.nullZero().toIntOrNull().nullZero()

    /**
     * 金币兑换美金的比例
     */
    fun coinConvertDollarInt(): Int = coinConvertDollar.nullZero().toIntOrNull().nullZero()

    /**
     * 用户是否有活跃任务
     */
    fun getOrderTaskId_2(): Boolean = orderTaskId > 0
    /**
     * An empty backendCoin returns 0 without parsing. Otherwise text such as "99" gives 99, and
     * non-integer text gives null from toIntOrNull before nullZero is applied.
     */
    fun getBackendCoin_2(): Int {
        return try {
            if (!TextUtils.isEmpty(backendCoin)) backendCoin.toIntOrNull().nullZero() else 0
        } catch (e: NumberFormatException) {
            e.log()
            0
        }
    }


    /**
     * Compares only dataJsonStr, iconAdTask and the fields from backendCoin through isTaskLock.
     * Two instances that differ only in activityTask, orderTaskId, the invite values, the two read
     * flags or newUserCoinDay compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserConfigPoJo

        if (dataJsonStr != other.dataJsonStr) return false
        if (iconAdTask != other.iconAdTask) return false
        if (backendCoin != other.backendCoin) return false
        if (taskShare != other.taskShare) return false
        if (expRatio != other.expRatio) return false
        if (coinConvertDollar != other.coinConvertDollar) return false
        if (cash != other.cash) return false
        if (orderTaskNum != other.orderTaskNum) return false
        if (rewardUrl != other.rewardUrl) return false
        if (newUserRewardAmount != other.newUserRewardAmount) return false
        if (newUserRewardCoin != other.newUserRewardCoin) return false
        if (newUserCurrency != other.newUserCurrency) return false
        if (currencySymbol != other.currencySymbol) return false
        if (isReviewMode != other.isReviewMode) return false
        if (isTaskLock != other.isTaskLock) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, folding each one in with the factor 31, so
     * equal instances get equal hashes. A field added to equals must also be added here.
     */
    override fun hashCode(): Int {
        var result = dataJsonStr.hashCode()
        result = 31 * result + (iconAdTask?.hashCode() ?: 0)
        result = 31 * result + backendCoin.hashCode()
        result = 31 * result + taskShare.hashCode()
        result = 31 * result + expRatio.hashCode()
        result = 31 * result + coinConvertDollar.hashCode()
        result = 31 * result + cash.hashCode()
        result = 31 * result + orderTaskNum
        result = 31 * result + rewardUrl.hashCode()
        result = 31 * result + newUserRewardAmount.hashCode()
        result = 31 * result + newUserRewardCoin.hashCode()
        result = 31 * result + newUserCurrency.hashCode()
        result = 31 * result + currencySymbol.hashCode()
        result = 31 * result + isReviewMode
        result = 31 * result + isTaskLock
        return result
    }

    /**
     * Prints the same fields that equals compares, including the full raw JSON held in
     * dataJsonStr.
     */
    override fun toString(): String {

        return "UserConfigPoJo(dataJsonStr='$dataJsonStr', iconAdTask=$iconAdTask, backendCoin='$backendCoin', taskShare='$taskShare', expRatio='$expRatio', coinConvertDollar='$coinConvertDollar', cash='$cash', orderTaskNum=$orderTaskNum, rewardUrl='$rewardUrl', newUserRewardAmount=$newUserRewardAmount, newUserRewardCoin=$newUserRewardCoin, newUserCurrency='$newUserCurrency', currencySymbol='$currencySymbol', isReviewMode=$isReviewMode, isTaskLock=$isTaskLock)"
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the constructor order that createFromParcel reads them. Each nullable
     * offer gets an int presence flag: 1 followed by the offer's own parcel data, or 0 on its own.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dataJsonStr)
        if (iconAdTask == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            iconAdTask!!.writeToParcel(dest, flags)
        }
        if (activityTask == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activityTask!!.writeToParcel(dest, flags)
        }
        dest.writeString(backendCoin)
        dest.writeString(taskShare)
        dest.writeString(expRatio)
        dest.writeString(coinConvertDollar)
        dest.writeString(cash)
        dest.writeInt(orderTaskNum)
        dest.writeString(rewardUrl)
        dest.writeLong(newUserRewardAmount)
        dest.writeLong(newUserRewardCoin)
        dest.writeString(newUserCurrency)
        dest.writeString(currencySymbol)
        dest.writeInt(isReviewMode)
        dest.writeInt(isTaskLock)
        // These fields are written after isTaskLock, and createFromParcel reads them in this same
        // position; moving any of them shifts every value read after it.
        dest.writeInt(orderTaskId)
        dest.writeString(inviteRewardCoin)
        dest.writeString(inviteRewardRate)
        dest.writeInt(withdrawalIsRead)
        dest.writeInt(awardIsRead)
        dest.writeString(newUserCoinDay)
    }
}
