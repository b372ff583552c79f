/*
 * Extension helpers used across the app. They look up the current activity and application through
 * BaseApplication and build intents. They open web pages, games and other apps, and format card
 * numbers, coin amounts, times, dates and counts. They show toasts and parse server JSON into
 * BaseResponsePoJo, using keys from ParameterConstants and DataStore. Many helpers take nullable
 * receivers and fall back to an empty string, null, false or a default value. Lookups without an
 * explicit activity use the application's currentActivity, so launches and toasts depend on that
 * field being set.
 */
package com.solsavel.unicorn.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.net.Uri
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.equal
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.core.utils.SizeUtils
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.data.common.BaseResponsePoJo
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.resource.R
import com.solsavel.unicorn.resource.decrypt
import com.solsavel.unicorn.widget.CenterToast

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Resolves a color resource id, or Color.BLACK when the id is null. With the default alphaPercent
 * of -1 the resolved color is returned unchanged. A percent above 100 is logged and clamped to
 * 100. Alpha uses integer math, so 50 gives 255 * 50 / 100 = 127.
 */
fun Int?.getColor(alphaPercent: Int = -1): Int {
    if (alphaPercent <= -1) return this?.let { ContextCompat.getColor(BaseApplication.instance, it) } ?: Color.BLACK
    val percent = if (alphaPercent < 0 || alphaPercent >= 101) {
        "alphaPercent($alphaPercent) error 0 - 100".log()
        100
    } else alphaPercent
    val alpha = 255 * percent / 100
    val colorView = this?.let { ContextCompat.getColor(BaseApplication.instance, it) } ?: Color.BLACK
    return ColorUtils.setAlphaComponent(colorView, alpha)
}

/**
 * 获取当前activity
 */
fun getCustomActivity(): Activity? {
    return getCustomApplication().currentActivity
}

/**
 * 判断Activity是否存活
 */
fun Activity?.isActivityActive():Boolean{
    // True only for a non-null activity that is neither finishing nor destroyed.
    return this!=null && !this.isFinishing && !this.isDestroyed
}

/**
 * 获取当前activity 优先使用输入的activity
 */
fun Activity?.getCustomActivity():Activity? {
    // The given activity wins, and the application's current activity is only the fallback.
    return this ?: getCustomApplication().currentActivity
}

fun View?.getCustomActivity(): Activity? {
    // Only a context that is itself an Activity is used. Any other context, or a null view, falls
    // back to the current activity.
    return this?.context as? Activity ?: getCustomApplication().currentActivity
}

fun Context?.getCustomActivity(): Activity? {
    return this as? Activity ?: getCustomApplication().currentActivity
}

/**
 * 获取当前application
 */
fun getCustomApplication():BaseApplication{
    return BaseApplication.instance
}

/**
 * The intent is built from the current activity as its context, so it reflects whichever activity
 * is in front at call time.
 */
fun <ACTIVITY> Class<ACTIVITY>.getIntent(): Intent {
    return Intent(getCustomActivity(), this)
}

/**
 * The payload goes under the key "data". The plain cast to Parcelable throws unless the object
 * implements Parcelable.
 */
fun <BEAN,ACTIVITY> Class<ACTIVITY>.getIntentByParcelable(any: BasePoJo<BEAN>?): Intent {
    return Intent(getCustomActivity(), this).apply {
        putExtra("data", any as Parcelable?)
    }
}

fun <BEAN: String, ACTIVITY> Class<ACTIVITY>.getIntentByParcelable(any: BEAN?): Intent {
    return Intent(getCustomActivity(), this).apply {
        putExtra("data", any)
    }
}

/**
 * The resource string is passed through decrypt() before any formatting, and the targets fill its
 * format specifiers in order. A null id yields the nullEmpty fallback.
 */
internal fun Int?.getString(vararg targetContent: String): String? {
    return this?.let {
        val sourceStr = getCustomApplication().getString(it).decrypt()
        if (targetContent.isNotEmpty()) String.format(sourceStr, *targetContent)
        else sourceStr
    }.nullEmpty()
}

/**
 * 安全格式化
 */
internal fun String?.safeFormat(vararg args: Any? = arrayOf()): String {
    return try {
        // Formatting happens only when a format specifier exists and args were passed. Any format
        // error falls back to the raw string.
        if (this.nullEmpty().contains("%(\\d+\\$)?[-#+ 0,(<]*\\d*(\\.\\d+)?[a-zA-Z]".toRegex()) && args.isNotEmpty()) {
            String.format(this.nullEmpty(), *args)
        } else this.nullEmpty()
    }catch (e:Exception){
        this.nullEmpty()
    }.nullEmpty()
}

/**
 * 银行卡脱敏
 */
internal fun String?.formatBankCard(): String {
    return if (this!=null) {
        // Spaces are stripped first, so input that is already grouped is regrouped. A 16-digit
        // number such as 6222021234567890 becomes "6222 **** **** 7890".
        val raw = this.replace(" ", "")
        if (raw.length <= 8) {
            // Eight characters or fewer are only grouped, never masked, so "12345678" becomes
            // "1234 5678".
            raw.chunked(4).joinToString(" ")
        } else {
            val head = raw.take(4)
            val tail = raw.takeLast(4)
            val maskedLen = raw.length - 8
            val masked = head + "*".repeat(maskedLen) + tail
            masked.chunked(4).joinToString(" ")
        }
    } else ""
}

/**
 *
 * 输入：8888999966661566 →输出:8888 **** 1566
 *
 */
internal fun String?.formatWidthBankCard(): String {
    if (this==null || this.isBlank()) return  ""
    // Only outer whitespace is trimmed. Inner spaces stay, and they count toward the length
    // checks.
    val xxx = this.trim()
    if (xxx.length < 8) return xxx
    val head = xxx.take(4)
    val tail = xxx.takeLast(4)
    return "$head **** $tail"
}

/**
 * 按4位分组，第2、3组替换为****
 */
internal fun String?.toBankCard():String{
    // Text under 10 characters is returned unchanged. Longer text is split into groups of four,
    // and groups 2 and 3 are masked, so 1234567812345678 becomes "1234 **** **** 5678".
    if (this.nullEmpty().length < 10) return this.nullEmpty()
    return this.nullEmpty().chunked(4).mapIndexed { index, s ->
        if (index in 1..2) "****" else s
    }.joinToString(" ")
}

/**
 * 金币转换货币
 */
internal fun String?.getMoney(): String{
    // With no user config the rate is 1.0 and the symbol is "$", so coins are shown one-to-one.
    val rate = DataStore.userConfig?.coinConvertDollar?.toDouble() ?: 1.0
    val symbol = DataStore.userConfig?.currencySymbol ?: "$"
    val moneyText = try {
        // Coins are divided by the rate to two decimals, rounding half up. For example, "150" at a
        // rate of 100 gives 1.50, shown as "$1.50". A zero rate raises ArithmeticException, which
        // yields "0.00".
        if ("0" == this.nullZero()) "0.00"
        else BigDecimal(this.nullZero()).divide(
            BigDecimal(rate),
            2,
            RoundingMode.HALF_UP
        ).toString()
    } catch (e: ArithmeticException) {
        e.printStackTrace()
        "0.00"
    }
    return String.format("%s%s",symbol, moneyText)
}

internal fun Any?.isNull():Boolean{
    return this == null
}

/**
 * 毫秒格式化为 分:秒
 * 输入：30000 →输出:00:30
 * 输入：null 或 <= 0 →输出:空字符串
 * 输入：3小时30分钟59秒对应的毫秒数 →输出:210:59    （210分钟+59秒）
 */
internal fun Long?.formatMillisToTime(): String {
    if (this.isNull() || this.nullZero() <= 0) return ""
    // Integer division drops leftover milliseconds, so 59999 gives "00:59".
    val totalSeconds = this.nullZero() / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return String.format("%02d:%02d", minutes, seconds)
}


/**
 * 跳转web
 */
internal fun String?.jumpWeb():Boolean{
    val urlLink = this.nullEmpty().let {
        if (!it.startsWith("http://") && !it.startsWith("https://")) "http://$it" else it
    }
    return try {
        Intent(Intent.ACTION_VIEW, Uri.parse(urlLink)).apply {
            // Chrome is tried first. If it is missing, the ActivityNotFoundException branch
            // retries with the same intent but no package, so any handler for ACTION_VIEW can open
            // it.
            setPackage("com.android.chrome")
        }.also { getCustomApplication().currentActivity?.startActivity(it) }
        true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(urlLink)).also { getCustomApplication().currentActivity?.startActivity(it); }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    } catch (e:Exception){
        e.printStackTrace()
        false
    }
}

/**
 * 跳转游戏
 */
fun String?.startGame(): Boolean {
    val urlStr = this.nullEmpty()
    // Blank or null input returns false without attempting a launch.
    if (urlStr.isBlank()) return false
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(urlStr)
        // NEW_TASK is added so the intent can start even when it is launched outside an activity
        // stack.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return try {
        getCustomActivity()?.startActivity(intent)
        true
    } catch (e: Exception) {
        e.log()
        false
    }
}

/**
 * 根据Pkg跳转app
 */
fun String?.startAppByPkg(data: OfferPoJo? = null): Boolean {
    return try {
        // The receiver takes precedence over data.pkg. An empty result throws, and the catch turns
        // that into false.
        val pkg = (this ?: data?.pkg.nullEmpty()).nullEmpty()
        if (TextUtils.isEmpty(pkg)) throw Exception("pkg is null")
        // Every version launches through the launch intent, and a null intent fails with false.
        val launchIntent = getCustomApplication().packageManager.getLaunchIntentForPackage(pkg)
        if (launchIntent == null) throw IntentSender.SendIntentException("launch app failed")
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getCustomActivity()?.startActivity(launchIntent)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 局部字体变色
 */
internal fun String?.textPaintColor(integer: Int? = null, vararg targetContent: String): SpannableStringBuilder? {
    return this?.let { builder ->
        SpannableStringBuilder(builder.nullEmpty()).apply {
            targetContent.forEach {
                val end = it.length.nullZero()
                // Only the first occurrence of each target is colored. Targets that are not found
                // are skipped.
                val startIndex = builder.indexOf(it)
                if (startIndex != -1) this.setSpan(
                    ForegroundColorSpan(
                        integer ?: getCustomApplication().getColor(R.color.color_accent_pink_fzs_02)
                    ), startIndex, startIndex + end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}

/**
 * 预加载图片
 */
internal fun String?.preload(){
    if (this.isNullEmpty()) return
    // Fetches into Glide's caches with no view target, caching both source and transformed data on
    // disk.
    Glide.with(getCustomApplication()).load(this)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .preload()
}

fun Int?.isSuccess(isShowToast: Boolean = false): Boolean{
    // Only the exact code 200 counts as success.
    return this.nullZero() == 200
}

fun <Data> BaseResponsePoJo<Data>?.isSuccess(): Boolean{
    return this?.code.isSuccess()
}

/**
 * 毫秒转分钟
 */
internal fun Long?.ms2Minutes():String{
    // The divide keeps the dividend's scale, which is zero, and rounds half even. So 90000 ms
    // (1.5) gives 2, 150000 ms (2.5) gives 2, and 30000 ms (0.5) gives 0, which the next step
    // shows as "1".
    val ms2Mu = this.nullZero().toBigDecimal().divide(BigDecimal(60 * 1000),RoundingMode.HALF_EVEN)
    return ms2Mu.toPlainString().replace(".0","").let {
        if (it.equal("0")) "1" else it
    }
}

/**
 * 调试提示入口，当前不做任何处理
 */
internal fun String?.logToast(tag:String = StringConstants.instance().app_name, duration:Int = Toast.LENGTH_SHORT){
}

private fun logToastDeveloper(getCustomActivity:Activity, logToast: String, duration: Int) {
    Toast.makeText(getCustomActivity, "developer: $logToast",duration).show()
}

fun String?.toast(duration:Int = Toast.LENGTH_LONG){
    Toast.makeText(getCustomApplication(),toString(),duration).show()
}

/**
 * 显示居中toast
 */
fun String?.showToast(duration:Long = 2000L){
    val activity = getCustomActivity()
    // Nothing is shown for empty text or when no activity is current. The duration is in
    // milliseconds.
    if (!this.isNullOrEmpty() && activity != null) {
        CenterToast.show(this, duration)
    }
}

fun Int?.dip2Px(): Int {
    return SizeUtils.dp2px(nullZero())
}

/**
 * Null and empty input both return null rather than an empty list. Elements that are not objects,
 * and those the parser maps to null, are dropped. Malformed JSON throws JSONException from the
 * JSONArray constructor.
 */
internal fun <D>String?.parseListByJson(parseData:(JSONObject) -> D?): List<D>? {
    if (this == null) return null
    if (this.isEmpty()) return null
    val array = JSONArray(this)
    val list = ArrayList<D>()
    for (index in 0 until array.length()) {
        val data = array.optJSONObject(index)?.let { parseData(it) }
        if (data == null) continue
        list.add(data)
    }
    return list
}

/**
 * 解析列表
 */
internal fun String?.getArrayByJsonList(): JSONArray?{
    if (this == null) return null
    if (this.isEmpty()) return null
    // The array key comes from DataStore.key, so this depends on that configuration being loaded.
    return JSONObject(this).optJSONObject(ParameterConstants.data)?.optJSONArray(DataStore.key?.list)
}

/**
 * 解析dataList
 */
internal fun String?.getArrayByJsonDataList(): JSONArray?{
    if (this == null) return null
    if (this.isEmpty()) return null
    return JSONObject(this).optJSONObject(ParameterConstants.data)?.optJSONArray(DataStore.key?.dataList)
}

/**
 * 解析data列表
 */
internal fun String?.getArrayByJsonData(): JSONArray? {
    if (this == null) return null
    if (this.isEmpty()) return null
    // Returns null when data is absent or is an object rather than an array.
    return JSONObject(this).opt(ParameterConstants.data).let { if (it is JSONArray) it else null }
}

/**
 * 解析data对象
 */
internal fun String?.getObjectByJson(): JSONObject? {
    if (this == null) return null
    if (this.isEmpty()) return null
    return JSONObject(this).opt(ParameterConstants.data).let { if (it is JSONObject) it else null }
}

inline fun <reified T> BaseResponsePoJo<*>?.getSingle(): T? {
    // Returns null unless data was parsed as a Single whose value is an instance of T. Generic
    // arguments of T are not checked at runtime.
    return this?.data.let { it as? ParsedData.Single<*> }?.data as? T
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> BaseResponsePoJo<*>?.getMultiple(): T? {
    // Reads the list held by a Multiple, typically from a response built by parseResponsePoJo.
    return (this?.data as? ParsedData.Multiple<*>)?.data as? T
}

@Suppress("UNCHECKED_CAST")
internal fun <D> String.parseResponseData(): BaseResponsePoJo<D> {
    if (this.isNullEmpty()) return BaseResponsePoJo(0, null, "service error")
    val json = JSONObject(this)
    val code = json.optInt(ParameterConstants.code)
    val msg = json.optString(ParameterConstants.message)
    // Data is read as its string text, which is an empty string when the key is absent, and is
    // handed on as D without conversion.
    val data = json.optString(ParameterConstants.data)
    return BaseResponsePoJo(code, data as? D, msg)
}

internal fun <D> String.parseResponsePoJo(parseData:(JSONObject) -> D?): BaseResponsePoJo<ParsedData<D>> {
    if (this.isNullEmpty()) return BaseResponsePoJo(0, null, "service error")
    val json = JSONObject(this)
    val code = json.optInt(ParameterConstants.code)
    val msg = json.optString(ParameterConstants.message)

    // An object becomes Single when the parser returns non-null. An array keeps only the elements
    // that are objects and parse to non-null, so [{..}, 5, {..}] with both objects accepted yields
    // Multiple of two. Empty results and any other type become None.
    val parsedData = when (val data = json.opt(ParameterConstants.data)) {
        is JSONObject -> parseData(data)?.let { ParsedData.Single(it) } ?: ParsedData.None
        is JSONArray -> {
            val list = mutableListOf<D>().apply {
                for (index in 0 until data.length()) {
                    data.optJSONObject(index)?.let(parseData)?.let(::add)
                }
            }
            if (list.isNotEmpty()) ParsedData.Multiple(list) else ParsedData.None
        }
        else -> ParsedData.None
    }
    return BaseResponsePoJo(code, parsedData, msg)
}

internal fun <D> String.parseResponseNone(parseData:(JSONObject?) -> D): BaseResponsePoJo<D> {
    if (this.isNullEmpty()) return BaseResponsePoJo(0,null,"service error")
    val json = JSONObject(this)
    val code = json.optInt(ParameterConstants.code)
    val msg = json.optString(ParameterConstants.message)
    // The parser is always called, and it receives null when data is missing or is not an object.
    val data = parseData(json.optJSONObject(ParameterConstants.data))
    return BaseResponsePoJo(code, data, msg)
}

/**
 * 动态获取对应 data 字符串
 */
internal fun String.getDataByJson(): String? {
    // An explicit JSON null comes back as the text "null", while a missing key gives null.
    return JSONObject(this).opt(ParameterConstants.data)?.toString()
}

/**
 * 转换时间格式
 */
internal fun String?.convertDateFormat(): String{
    if (TextUtils.isEmpty(this.nullEmpty())) return ""
    val original = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val target = SimpleDateFormat("yyyy.M.d", Locale.getDefault())
    return try {
        // Month and day lose their leading zeros in the output, so a month written "03" becomes
        // "3". Unparseable text returns an empty string.
        val date = original.parse(this.nullEmpty())
        date.let { if (it != null) target.format(it) ?: "" else "" }
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

internal fun String?.formatNumber(): String {
    // Always groups with US commas, so "1234567" gives "1,234,567". Text that is not a valid Int,
    // including values out of Int range, is shown as "0".
    return NumberFormat.getNumberInstance(Locale.US).format(this?.toIntOrNull().nullZero())
}

internal fun Context?.copyToClipboard(text: String?) {
    try {
        val mContext = this
        // A null context makes this cast throw, which lands in the catch and toasts the exception
        // message.
        val clipboard = mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val appName = mContext?.resources?.getString(R.string.app_name)
        val clip = ClipData.newPlainText(
            if (TextUtils.isEmpty(appName)) StringConstants.instance().app_name else appName, text
        )
        clipboard.setPrimaryClip(clip)
        StringConstants.instance().copy_success.showToast()
    } catch (e: Exception) {
        e.message.showToast()
    }
}

/**
 * 截取后四位
 */
internal fun String?.substringFour():String? {
    if (TextUtils.isEmpty(this)) return ""
    // Text of four characters or fewer is returned whole. Otherwise the last four are kept, so
    // "12345678" gives "5678".
    if (this?.length.nullZero() <= 4) return this
    return this?.substring(this.length - 4)
}
