/*
 * Holds one task offer's fields and turns them into display values. parse builds a new instance
 * from a JSONObject whose key names come from DataStore.key rather than from literals.
 * writeToParcel and Creator.createFromParcel carry the instance between Android components. The
 * parcel layout is purely positional, so both sides must list the same 43 values in the same order
 * with the same encodings, and a new constructor field needs a matching write and read at the same
 * position. The small helpers turn numeric strings and 0/1 ints into flags and text, and getMoney
 * also reads the coin rate and currency symbol from DataStore.userConfig.
 */
package com.solsavel.unicorn.data.common

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.core.toBoolean
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.formatGoldAbbr
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Counts are kept as text (coinNum, totalCoinNum, totalNum, taskNum) and several Int fields act as
 * 0/1 flags. equals, hashCode and toString are written out below, but the generated copy and
 * componentN functions still cover every field, status included.
 */
data class OfferPoJo(
    val taskId: String = "",
    var taskName: String = "",
    var taskTitle: String = "",
    val pkg: String = "",
    val taskNum: String = "0",
    var taskSteps: String = "",
    var taskCover: String = "",
    val pictureUrl: String = "",
    val taskLink: String = "",

    //用户的任务状态
    val userTaskStatus: Boolean = false,
    val coinNum: String = "0",
    val taskType: String = "",
    val isDetails: Boolean = false,
    val isPop: Boolean = true,

    var iconRes: Int? = null,
    var bgRes: Int? = null,

    var recommend: String? = "0",
    val totalCoinNum: String = "0",
    val totalNum: String = "0",

    val style: Int = STYLE_NORMAL,

    /**
     *置顶 热门 1 是 0否
     */
    val isTop: Int = 0,
    var title: String? = "",
    var taskFlag: Int = 0,
    var finishFlag: Int = 0,//是否已完成 1是 0否
    val tastType: Int = 0,
    val type: Int = 0,
    var reward: String = "",
    var downloads: String = "",
    var fileSize: String = "",
    var star: String = "",
    var isAd: Int = 0,
    var id: String? = "",
    var condition1: String? = "",
    var actualVal1: String? = "",
    var actionType: String? = "",
    var shortUrl: String? = "",
    var pictureUrl2: String? = "",
    var isLuckyReward: Int = 0,
    var isLocks: Boolean = false,
    var stepId: String? = "",
    var eventName: String? = null,
    var isRun: Boolean = false,
    val status: Int = 0
) : BasePoJo<OfferPoJo>() {

    companion object {

        /**
         * These are the values for style, but nothing in this class limits style to them, because
         * parse stores whatever int customOptInt returns.
         */
        const val STYLE_NORMAL = 0
        const val STYLE_SMALL = 1
        const val STYLE_LARGE = 2
        const val STYLE_IMAGE = 3
        const val EMPTY_DATA = 1005


        const val NEWBIE_INSTALL = 1
        const val NEWBIE_RECEIVE = 2

        @JvmField
        val CREATOR: Parcelable.Creator<OfferPoJo> = OfferPoJo.Creator()
    }

    // Reads the fields in the same order as writeToParcel writes them
    class Creator : Parcelable.Creator<OfferPoJo> {
        /**
         * Each readString()!! matches a non-null String field, so a null at that position throws
         * NullPointerException; nullable fields such as recommend, title and id use a plain
         * readString(). Each nullable Int takes one read when its presence flag is 0 and two when
         * it is 1.
         */
        override fun createFromParcel(parcel: Parcel): OfferPoJo =
            OfferPoJo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<OfferPoJo?> = arrayOfNulls(size)
    }

    /**
     * Builds a fresh instance and never reads the receiver's own fields. Where a key is missing,
     * the fallbacks can differ from the constructor defaults: taskNum becomes "" here but defaults
     * to "0", and eventName becomes "" rather than null.
     */
    override fun parse(jsonObject: JSONObject): OfferPoJo {
        // The customOpt* calls receive the key straight from DataStore.key, which is null-safe
        // accessed and so may itself be null.
        val isTop = jsonObject.customOptInt(DataStore.key?.isTop)
        val title = jsonObject.customOptString(DataStore.key?.title)
        val taskFlag = jsonObject.customOptInt(DataStore.key?.taskFlag)
        val finishFlag = jsonObject.customOptInt(DataStore.key?.finishFlag)
        val tastType = jsonObject.customOptInt(DataStore.key?.tastType)
        val isAd = jsonObject.customOptInt(DataStore.key?.isAd)

        // Unlike the customOpt* calls, these keys pass through nullEmpty() before the lookup.
        val taskId = jsonObject.optString(DataStore.key?.taskId.nullEmpty(), "")
        val taskName = jsonObject.optString(DataStore.key?.taskName.nullEmpty(), "")
        val taskTitle = jsonObject.optString(DataStore.key?.taskTitle.nullEmpty(), "")
        val pkg = jsonObject.optString(DataStore.key?.pkgName.nullEmpty(), "")
        val taskNum = jsonObject.optString(DataStore.key?.taskNum.nullEmpty(), "")
        val taskSteps = jsonObject.optString(DataStore.key?.taskSteps.nullEmpty(), "")
        val taskCover = jsonObject.optString(DataStore.key?.taskCover.nullEmpty(), "")
        val pictureUrl = jsonObject.optString(DataStore.key?.pictureUrl.nullEmpty(), "")
        val taskLink = jsonObject.optString(DataStore.key?.taskLink.nullEmpty(), "")
        val userTaskStatus = jsonObject.optBoolean(DataStore.key?.userTaskStatus.nullEmpty(), false)
        // coinNum, totalCoinNum and totalNum go through nullZero() after optString, which is the
        // same helper coinNumString applies when the value is read.
        val coinNum = jsonObject.optString(DataStore.key?.coinNum.nullEmpty(), "0").nullZero()
        // This is the one customOptString call with an explicit fallback, "0", which matches the
        // constructor default for recommend.
        val recommend = jsonObject.customOptString(DataStore.key?.recommend,"0")
        val totalCoinNum = jsonObject.optString(DataStore.key?.totalCoinNum.nullEmpty(), "0").nullZero()
        val totalNum = jsonObject.optString(DataStore.key?.totalNum.nullEmpty(), "0").nullZero()
        val taskType = jsonObject.optString(DataStore.key?.taskType.nullEmpty(), "")
        // The flag arrives as an int and only exactly 1 counts as true, so 2 or -1 give false.
        val isDetails = jsonObject.optInt(DataStore.key?.isDetailsStr.nullEmpty(), 0) == 1

        val reward = jsonObject.customOptString(DataStore.key?.reward)
        val downloads = jsonObject.customOptString(DataStore.key?.downloads)
        val fileSize = jsonObject.customOptString(DataStore.key?.fileSize)
        val id = jsonObject.customOptString(DataStore.key?.id)
        val condition1 = jsonObject.customOptString(DataStore.key?.condition1)
        val actualVal1 = jsonObject.customOptString(DataStore.key?.actualVal1)
        val actionType = jsonObject.customOptString(DataStore.key?.actionType)
        val shortUrl = jsonObject.customOptString(DataStore.key?.shortUrl)
        val star = jsonObject.customOptString(DataStore.key?.star)
        val style = jsonObject.customOptInt(DataStore.key?.style)
        // Unlike the other booleans read here, isPop falls back to true when the key is absent,
        // which agrees with the constructor default.
        val isPop = jsonObject.optBoolean(DataStore.key?.isPop.nullEmpty(),true)
        val pictureUrl2 = jsonObject.optString( DataStore.key?.pictureUrl2.nullEmpty(), "")
        val isLuckyReward = jsonObject.customOptInt(DataStore.key?.isLuckyReward)
        val type = jsonObject.optInt(DataStore.key?.type, 0)
        // From here on the keys are passed without nullEmpty(), and optString without a fallback
        // yields an empty string for a missing key.
        val stepId = jsonObject.optString(DataStore.key?.stepId)
        val eventName = jsonObject.optString(DataStore.key?.eventName)
        val isRun = jsonObject.optBoolean(DataStore.key?.isRun, false)
        val status = jsonObject.optInt(DataStore.key?.status, 0)

        // The first fourteen arguments are positional and must stay in constructor order, while
        // the rest are named. iconRes, bgRes and isLocks are not passed, so they keep null, null
        // and false until a caller sets them.
        return OfferPoJo(
            taskId,
            taskName,
            taskTitle,
            pkg,
            taskNum,
            taskSteps,
            taskCover,
            pictureUrl,
            taskLink,
            userTaskStatus,
            coinNum,
            taskType,
            isDetails,
            isPop,
            recommend = recommend,
            totalCoinNum = totalCoinNum,
            totalNum = totalNum,
            style = style,
            isTop = isTop,
            title = title,
            taskFlag = taskFlag,
            finishFlag = finishFlag,
            tastType = tastType,
            type = type,
            reward = reward,
            downloads = downloads,
            fileSize = fileSize,
            star = star,
            isAd = isAd,
            id = id,
            condition1 = condition1,
            actualVal1 = actualVal1,
            actionType = actionType,
            shortUrl = shortUrl,
            pictureUrl2 = pictureUrl2,
            isLuckyReward = isLuckyReward,
            stepId = stepId,
            eventName = eventName,
            isRun = isRun,
            status = status
        )
    }

    /**
     * Applies nullZero at read time, which also covers instances built by the constructor or by
     * Creator rather than by parse.
     */
    fun coinNumString(): String = coinNum.nullZero()

    /**
     * Returns true only when finishFlag is exactly 1.
     */
    fun taskShareBgColor():Boolean = finishFlag == 1

    /**
     * An empty coinNum short-circuits to false before parsing. Otherwise toInt truncates toward
     * zero, so "0.9" gives 0 and returns false while "1.2" returns true. Any other non-numeric
     * text makes toBigDecimal throw NumberFormatException.
     */
    fun isShowGoldButton() = !TextUtils.isEmpty(coinNum) && coinNum.toBigDecimal().toInt() > 0

    fun formatNumberWithCommas() = coinNum.formatGoldAbbr()

    /**
     * Returns true only when isAd is exactly 1, so any other value counts as not an ad.
     */
    fun isAdBoolean() = isAd == 1

    /**
     * Returns the same play_earn string for every offer, because no field of the instance is used.
     */
    fun stepButton() = StringConstants.instance().play_earn

    fun isLuckReward() = isLuckyReward.toBoolean()

    fun isRecommendOffer() = isTop.toBoolean()

    /**
     * Only status 1 counts as closed. status is the one field left out of equals, hashCode and
     * toString, so two offers that differ only here compare equal.
     */
    fun isCloseOffer() = status == 1

    /**
     * Divides coinNum by the rate from userConfig, falling back to 1.0 when the config or the
     * field is missing or does not parse as a double. The result is rounded to three decimals
     * HALF_UP and trailing zeros are stripped. With rate "1000", coinNum "1500" gives 1.500,
     * stripped to 1.5, so "≈$1.5" when the symbol is "$". coinNum "100000" gives 1E+2 after
     * stripping, and toPlainString prints it as "100". A rate of 0 makes divide throw
     * ArithmeticException.
     */
    fun getMoney(): String {
        val currencyConvert = DataStore.userConfig?.coinConvertDollar?.toDoubleOrNull() ?: 1.0
        val format = String.format("%s%s", "≈",DataStore.userConfig?.currencySymbol.nullEmpty() + coinNum.toBigDecimal().
        divide(BigDecimal(currencyConvert), 3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString())
        return format
    }

    /**
     * Compares every constructor field except status, including the caller-set vars iconRes, bgRes
     * and isLocks. This field list must stay in step with hashCode so that equal objects keep
     * equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null, other?.javaClass is null, so this check also returns false for null.
        if (javaClass != other?.javaClass) return false

        other as OfferPoJo

        if (taskId != other.taskId) return false
        if (taskName != other.taskName) return false
        if (taskTitle != other.taskTitle) return false
        if (pkg != other.pkg) return false
        if (taskNum != other.taskNum) return false
        if (taskSteps != other.taskSteps) return false
        if (taskCover != other.taskCover) return false
        if (pictureUrl != other.pictureUrl) return false
        if (taskLink != other.taskLink) return false
        if (userTaskStatus != other.userTaskStatus) return false
        if (coinNum != other.coinNum) return false
        if (taskType != other.taskType) return false
        if (isDetails != other.isDetails) return false
        if (isPop != other.isPop) return false
        if (iconRes != other.iconRes) return false
        if (bgRes != other.bgRes) return false
        if (recommend != other.recommend) return false
        if (totalCoinNum != other.totalCoinNum) return false
        if (totalNum != other.totalNum) return false
        if (style != other.style) return false
        if (isTop != other.isTop) return false
        if (title != other.title) return false
        if (taskFlag != other.taskFlag) return false
        if (finishFlag != other.finishFlag) return false
        if (tastType != other.tastType) return false
        if (type != other.type) return false
        if (reward != other.reward) return false
        if (downloads != other.downloads) return false
        if (fileSize != other.fileSize) return false
        if (star != other.star) return false
        if (isAd != other.isAd) return false
        if (id != other.id) return false
        if (condition1 != other.condition1) return false
        if (actualVal1 != other.actualVal1) return false
        if (actionType != other.actionType) return false
        if (shortUrl != other.shortUrl) return false
        if (pictureUrl2 != other.pictureUrl2) return false
        if (isLuckyReward != other.isLuckyReward) return false
        if (isLocks != other.isLocks) return false
        if (stepId != other.stepId) return false
        if (eventName != other.eventName) return false
        if (isRun != other.isRun) return false

        return true
    }

    /**
     * Folds in the same fields that equals compares, primitives first and then strings,
     * multiplying by 31 at each step. Nullable Strings use Kotlin's Any?.hashCode(), which gives 0
     * for null, and iconRes and bgRes fall back to 0 explicitly. Because many fields are vars,
     * changing one changes the hash, so an instance must not be mutated while it sits in a
     * hash-based set or map key.
     */
    override fun hashCode(): Int {
        var result = userTaskStatus.hashCode()
        result = 31 * result + isDetails.hashCode()
        result = 31 * result + isPop.hashCode()
        result = 31 * result + (iconRes ?: 0)
        result = 31 * result + (bgRes ?: 0)
        result = 31 * result + style
        result = 31 * result + isTop.hashCode()
        result = 31 * result + taskFlag
        result = 31 * result + finishFlag
        result = 31 * result + tastType
        result = 31 * result + type
        result = 31 * result + isAd.hashCode()
        result = 31 * result + isLuckyReward
        result = 31 * result + isLocks.hashCode()
        result = 31 * result + isRun.hashCode()
        result = 31 * result + taskId.hashCode()
        result = 31 * result + taskName.hashCode()
        result = 31 * result + taskTitle.hashCode()
        result = 31 * result + pkg.hashCode()
        result = 31 * result + taskNum.hashCode()
        result = 31 * result + taskSteps.hashCode()
        result = 31 * result + taskCover.hashCode()
        result = 31 * result + pictureUrl.hashCode()
        result = 31 * result + taskLink.hashCode()
        result = 31 * result + coinNum.hashCode()
        result = 31 * result + taskType.hashCode()
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + totalCoinNum.hashCode()
        result = 31 * result + totalNum.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + reward.hashCode()
        result = 31 * result + downloads.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + star.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + condition1.hashCode()
        result = 31 * result + actualVal1.hashCode()
        result = 31 * result + actionType.hashCode()
        result = 31 * result + shortUrl.hashCode()
        result = 31 * result + pictureUrl2.hashCode()
        result = 31 * result + stepId.hashCode()
        result = 31 * result + eventName.hashCode()
        return result
    }

    /**
     * Prints the same fields that equals compares, so status never appears in the output.
     */
    override fun toString(): String {
        return "OfferPoJo(taskId='$taskId', taskName='$taskName', taskTitle='$taskTitle', pkg='$pkg', taskNum='$taskNum', taskSteps='$taskSteps', taskCover='$taskCover', pictureUrl='$pictureUrl', taskLink='$taskLink', userTaskStatus=$userTaskStatus, coinNum='$coinNum', taskType='$taskType', isDetails=$isDetails, isPop=$isPop, iconRes=$iconRes, bgRes=$bgRes, recommend=$recommend, totalCoinNum='$totalCoinNum', totalNum='$totalNum', style=$style, isTop=$isTop, title=$title, taskFlag=$taskFlag, finishFlag=$finishFlag, tastType=$tastType, type=$type, reward='$reward', downloads='$downloads', fileSize='$fileSize', star='$star', isAd=$isAd, id=$id, condition1=$condition1, actualVal1=$actualVal1, actionType=$actionType, shortUrl=$shortUrl, pictureUrl2=$pictureUrl2, isLuckyReward=$isLuckyReward, isLocks=$isLocks, stepId=$stepId, eventName=$eventName, isRun=$isRun)"
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1/0 ints, and nullable Strings rely on writeString accepting null.
     * Any change to the order here must be mirrored in Creator.createFromParcel, or every later
     * field is read from the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskId)
        dest.writeString(taskName)
        dest.writeString(taskTitle)
        dest.writeString(pkg)
        dest.writeString(taskNum)
        dest.writeString(taskSteps)
        dest.writeString(taskCover)
        dest.writeString(pictureUrl)
        dest.writeString(taskLink)
        dest.writeInt(if (userTaskStatus) 1 else 0)
        dest.writeString(coinNum)
        dest.writeString(taskType)
        dest.writeInt(if (isDetails) 1 else 0)
        dest.writeInt(if (isPop) 1 else 0)
        // The inner writeInt(1) runs while the argument is evaluated, before the outer call. A
        // non-null iconRes therefore produces 1 followed by the value, and a null one produces a
        // single 0, which is the one-or-two-int shape the reader expects.
        dest.writeInt(if (iconRes == null) {
            0
        } else {
            dest.writeInt(1)
            iconRes!!
        })
        dest.writeInt(if (bgRes == null) {
            0
        } else {
            dest.writeInt(1)
            bgRes!!
        })
        // recommend, title and the later nullable Strings may be written as null here, which is
        // why their reads in Creator carry no !!.
        dest.writeString(recommend)
        dest.writeString(totalCoinNum)
        dest.writeString(totalNum)
        dest.writeInt(style)
        dest.writeInt(isTop)
        dest.writeString(title)
        dest.writeInt(taskFlag)
        dest.writeInt(finishFlag)
        dest.writeInt(tastType)
        dest.writeInt(type)
        dest.writeString(reward)
        dest.writeString(downloads)
        dest.writeString(fileSize)
        dest.writeString(star)
        dest.writeInt(isAd)
        dest.writeString(id)
        dest.writeString(condition1)
        dest.writeString(actualVal1)
        dest.writeString(actionType)
        dest.writeString(shortUrl)
        dest.writeString(pictureUrl2)
        dest.writeInt(isLuckyReward)
        dest.writeInt(if (isLocks) 1 else 0)
        dest.writeString(stepId)
        dest.writeString(eventName)
        dest.writeInt(if (isRun) 1 else 0)
        // status is written last and read last, as the 43rd value, even though equals and hashCode
        // ignore it.
        dest.writeInt(status)
    }

}
