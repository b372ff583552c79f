package com.solsavel.unicorn.core

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.core.encryption.AESUtils
import com.solsavel.unicorn.core.utils.SizeUtils

import org.json.JSONException
import org.json.JSONObject

// ==================== 加密解密扩展 ====================

/**
 * String 扩展 - 解密
 */
fun String?.baseD(key: String): String {
    // Null input, a null result and a thrown error all come back as "", so callers cannot tell a
    // failed decrypt from empty text.
    if (this == null) return ""
    return try {
        AESUtils.decrypt(this, key) ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * String 扩展 - 加密
 */
fun String?.baseE(key: String): String {
    if (this == null) return ""
    // Same contract as baseD: null input or any failure yields "" and never null.
    return try {
        AESUtils.encrypt(this, key) ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

/**
 * 日志（当前为空实现）
 */
fun String?.log(tag: String = BaseApplication.instance.appName) {
}

/**
 * Both log bodies are empty, but when no tag is passed the default is still evaluated, so
 * BaseApplication.instance is read on every call.
 */
fun Throwable?.log(tag: String = BaseApplication.instance.appName) {
}

// ==================== Map/JSON 扩展 ====================

/**
 * Map 转 JSON
 */
fun Map<String, Any>?.mapToJson(): String {
    // A null map becomes "{}" rather than "" or "null", so the result is always parseable as a
    // JSON object.
    return this?.let { JSONObject(it).toString() } ?: "{}"
}

/**
 * JSON 转 Map
 */
fun String?.jsonToMap(): Map<String, Any> {
    // HashMap does not keep the key order of the source JSON.
    val map = HashMap<String, Any>()
    // Null or empty input returns an empty map, and so does malformed JSON, because the JSONObject
    // constructor throws before any key is copied.
    if (this.isNullEmpty()) return map
    try {
        val jsonObject = JSONObject(this ?: "")
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // Nested values stay JSONObject or JSONArray, and a JSON null is stored as
            // JSONObject.NULL, not Kotlin null.
            val value = jsonObject.get(key)
            map[key] = value
        }
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return map
}

// ==================== 空值判断扩展 ====================

/**
 * 泛型扩展 - 非空执行
 */
inline fun <T : Any> T?.isNotNull(onEvent: (T) -> Unit) {
    if (this != null) {
        onEvent.invoke(this)
    }
}

/**
 * List 扩展 - 空值返回空列表
 */
fun <T> List<T>?.nullList(): List<T> {
    return this ?: emptyList()
}

/**
 * MutableList 扩展 - 空值返回空列表
 */
fun <T> MutableList<T>?.nullMutableList(): MutableList<T> {
    // On a null receiver a fresh list is returned, so anything added to it is kept nowhere else.
    return this ?: mutableListOf()
}

// ==================== 尺寸转换扩展 ====================

/**
 * Int 扩展 - dp 转 px
 */
fun Int.dip2px(): Int = SizeUtils.dp2px(this.toFloat().nullZero())

/**
 * Float 扩展 - dp 转 px
 */
fun Float.dip2px(): Int = SizeUtils.dp2px(this.nullZero())

/**
 * Int 扩展 - px 转 dp
 */
fun Int.px2dip(): Int = SizeUtils.px2dp(this.toFloat().nullZero())

/**
 * Float 扩展 - px 转 dp
 */
fun Float.px2dip(): Int = SizeUtils.px2dp(this.nullZero())

/**
 * Int 扩展 - sp 转 px
 */
fun Int.sp2px(): Int = SizeUtils.sp2px(this.toFloat().nullZero())

/**
 * Float 扩展 - sp 转 px
 */
fun Float.sp2px(): Int = SizeUtils.sp2px(this.nullZero())

/**
 * Int 扩展 - px 转 sp
 */
fun Int.px2sp(): Int = SizeUtils.px2sp(this.toFloat().nullZero())

/**
 * Float 扩展 - px 转 sp
 */
fun Float.px2sp(): Int = SizeUtils.px2sp(this.nullZero())

// ==================== 空值安全扩展 ====================

/**
 * Long 扩展 - 判空
 */
fun Long?.isNull(): Boolean = this == null || this == 0L

/**
 * Long 扩展 - 空值返回 0
 */
fun Long?.nullZero(): Long = this ?: 0L

/**
 * Float 扩展 - 空值返回 0
 */
fun Float?.nullZero(): Float = this ?: 0f

/**
 * Float 扩展 - 去零小数
 */
fun Float?.toIntegerString(): String {
    if (this == null) return "0"
    // 3.0f gives "3" and 2.5f gives "2.5"; a null receiver gives "0".
    return if (this % 1 == 0f) this.toInt().toString() else this.toString()
}

/**
 * String 扩展 - 相等判断
 */
fun String?.equal(data: String?): Boolean = TextUtils.equals(this, data)

/**
 * JSONObject 扩展 - 空值返回空字符串
 */
fun JSONObject?.nullEmpty(): String = this?.toString() ?: ""

/**
 * String 扩展 - 空值返回空字符串
 */
fun String?.nullEmpty(): String = this ?: ""

/**
 * String 扩展 - 空字符串返回 null
 */
fun String?.emptyNull(): String? = if (TextUtils.isEmpty(this)) null else this

/**
 * String 扩展 - 转整数字符串，空值或无法解析时返回 "0"
 */
fun String?.nullZero(): String = this?.toIntOrNull().nullZero().toString()

/**
 * String 扩展 - 判断为空
 */
fun String?.isNullEmpty(): Boolean = TextUtils.isEmpty(this)

/**
 * String 扩展 - 判断不为空
 */
fun String?.isNotNullEmpty(): Boolean = !TextUtils.isEmpty(this)

/**
 * String 扩展 - 判断是否为 JSON
 */
fun String?.isJson(): Boolean {
    // Only the first and last characters are checked, so "{x}" passes while " {}" with a leading
    // space fails. Null is treated as "" and fails.
    return this.nullEmpty().startsWith("{") && this.nullEmpty().endsWith("}") ||
            this.nullEmpty().startsWith("[") && this.nullEmpty().endsWith("]")
}

/**
 * Int 扩展 - 空值返回 false，否则返回原值
 */
fun Int?.isNullFalse(): Any = this ?: false

/**
 * Int 扩展 - 空值返回 true，否则返回原值
 */
fun Int?.isNullTrue(): Any = this ?: true

/**
 * Int 扩展 - 转布尔值（1 为 true）
 */
fun Int?.toBoolean(): Boolean = this.nullZero() == 1

/**
 * Int 扩展 - 空值返回 0
 */
fun Int?.nullZero(): Int = this ?: 0

/**
 * Int 扩展 - 0 返回 null
 */
fun Int?.zeroNull(): Int? {
    // Both null and 0 map to null; every other value, including negatives, is returned unchanged.
    return if (this == null || this == 0) null else this
}

/**
 * Boolean 扩展 - 空值返回 false
 */
fun Boolean?.isNullFalse(): Boolean = this ?: false

/**
 * Boolean 扩展 - 空值返回 true
 */
fun Boolean?.isNullTrue(): Boolean = this ?: true

// ==================== View 扩展 ====================

/**
 * ViewGroup 扩展 - 布局填充
 */
fun ViewGroup.inflate(layoutRes: Int, attach: Boolean = false): View {
    // With attach false the inflated view is returned unattached but sized with this group's
    // layout params. With attach true LayoutInflater returns this group instead.
    return LayoutInflater.from(context).inflate(layoutRes, this, attach)
}
