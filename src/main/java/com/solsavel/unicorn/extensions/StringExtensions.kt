package com.solsavel.unicorn.extensions

import android.util.Base64
import android.util.Patterns
import com.solsavel.unicorn.core.nullEmpty
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * 只保留数字
 * @param isTrim 是否去除首尾空格
 * @receiver String?
 * @return String?
 */
fun String?.stripNonDigits(isTrim: Boolean = true): String? {
    val onlyDigit = this?.filter { char ->
        char.isDigit()
    }
    return if (isTrim) onlyDigit?.trim().nullEmpty() else onlyDigit.nullEmpty()
}

/**
 * 判断字符串是否为null或空字符串
 * @receiver String?
 * @return Boolean
 */
fun String?.isEmptyOrNull(): Boolean {
    return this == null || this.isEmpty()
}

/**
 * 判断字符串是否不为null且不为空字符串
 * @receiver String?
 * @return Boolean
 */
fun String?.isNotEmptyOrNull(): Boolean {
    return !this.isEmptyOrNull()
}

/**
 * 判断字符串是否为null或空白字符串
 * @receiver String?
 * @return Boolean
 */
fun String?.isBlankOrNull(): Boolean {
    return this == null || this.isBlank()
}

/**
 * 判断字符串是否不为null且不为空白字符串
 * @receiver String?
 * @return Boolean
 */
fun String?.isNotBlankOrNull(): Boolean {
    return !this.isBlankOrNull()
}

/**
 * 验证邮箱格式是否有效
 * @receiver String
 * @return Boolean
 */
fun String.isValidEmail(): Boolean {
    return !this.isEmptyOrNull() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * 验证手机号格式是否有效（中国大陆）
 * @receiver String
 * @return Boolean
 */
fun String.isValidPhoneNumber(): Boolean {
    // This requires 11 digits starting with 1, with a second digit of 3–9, for example
    // "13800138000".
    return !this.isEmptyOrNull() && this.matches(Regex("^1[3-9]\\d{9}$"))
}

/**
 * 验证身份证号格式是否有效（中国大陆）
 * @receiver String
 * @return Boolean
 */
fun String.isValidIdCard(): Boolean {
    // This checks layout only: 18 characters with a region code not starting with 0, a year from
    // 1800 to 2099, month 01–12, a day pattern, three digits and a final digit or X/x. The final
    // character is not compared with the other digits.
    return !this.isEmptyOrNull() && this.matches(Regex("^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$"))
}

/**
 * 判断字符串是否为URL，返回Bool。
 * @receiver String
 * @return Boolean
 */
fun String.isValidUrl(): Boolean {
    return !this.isEmptyOrNull() && Patterns.WEB_URL.matcher(this).matches()
}

/**
 * 验证IP地址格式是否有效
 * @receiver String
 * @return Boolean
 */
fun String.isValidIpAddress(): Boolean {
    return !this.isEmptyOrNull() && Patterns.IP_ADDRESS.matcher(this).matches()
}

/**
 * 验证密码强度是否符合要求
 * @receiver String
 * @return Boolean
 */
fun String.isValidPassword(): Boolean {
    // matches() tests the whole string, so each check is wrapped in .* to find a letter or digit
    // anywhere. Only ASCII letters count.
    return !this.isEmptyOrNull() &&
           this.length >= 8 && // 至少8个字符
           this.matches(Regex(".*[a-zA-Z].*")) && // 包含字母
           this.matches(Regex(".*\\d.*")) // 包含数字
}

/**
 * String 的首字母大写
 * 
 */
fun String.capitalizeFirst(): String {
    return if (this.isNotEmpty()) {
        this[0].uppercase() + this.substring(1)
    } else {
        this
    }
}

/**
 * String 的首字母小写
 * 
 */
fun String.decapitalizeFirst(): String {
    return if (this.isNotEmpty()) {
        this[0].lowercase() + this.substring(1)
    } else {
        this
    }
}

/**
 * 将驼峰命名转换为下划线命名
 * 
 * @return 转换后的下划线命名字符串
 */
fun String.camelToSnakeCase(): String {
    // An underscore is inserted only where a lowercase letter is followed by an uppercase one.
    // "userId" becomes "user_id", but "item2Name" becomes "item2name" and "HTTPServer" becomes
    // "httpserver".
    return this.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()
}

/**
 * 将下划线命名转换为驼峰命名
 * @return 转换后的驼峰命名字符串
 */
fun String.snakeToCamelCase(): String {
    return this.split("_").joinToString("") { it.capitalizeFirst() }.decapitalizeFirst()
}

/**
 * 将PascalCase转换为camelCase
 * @return 转换后的camelCase字符串
 */
fun String.pascalToCamelCase(): String {
    return this.decapitalizeFirst()
}

/**
 * 将camelCase转换为PascalCase
 * @return 转换后的PascalCase字符串
 */
fun String.camelToPascalCase(): String {
    return this.capitalizeFirst()
}

/**
 * 安全转换为Int，失败时返回null
 * @return Int? 转换结果
 */
fun String.toIntOrNull(): Int? {
    return try {
        this.toInt()
    } catch (e: NumberFormatException) {
        null
    }
}

/**
 * 安全转换为Long，失败时返回null
 * @return Long? 转换结果
 */
fun String.toLongOrNull(): Long? {
    return try {
        this.toLong()
    } catch (e: NumberFormatException) {
        null
    }
}

/**
 * 安全转换为Double，失败时返回null
 * @return Double? 转换结果
 */
fun String.toDoubleOrNull(): Double? {
    return try {
        this.toDouble()
    } catch (e: NumberFormatException) {
        null
    }
}

/**
 * 安全转换为Float，失败时返回null
 * @return Float? 转换结果
 */
fun String.toFloatOrNull(): Float? {
    return try {
        this.toFloat()
    } catch (e: NumberFormatException) {
        null
    }
}

/**
 * 判断字符串是否为数字
 * @return Boolean
 */
fun String.isNumeric(): Boolean {
    return !this.isEmptyOrNull() && this.matches(Regex("^\\d+$"))
}

/**
 * 判断字符串是否为小数
 * @return Boolean
 */
fun String.isDecimal(): Boolean {
    // Digits are required on both sides of the point: "1.5" passes, while ".5", "1." and "-1.5"
    // fail.
    return !this.isEmptyOrNull() && this.matches(Regex("^\\d+\\.\\d+$"))
}

/**
 * 转换为日期
 * @param pattern 日期格式
 * @return Date?
 */
fun String.toDate(pattern: String): Date? {
    return try {
        // A new formatter is built on every call, so no SimpleDateFormat instance is ever shared
        // between threads. Any parse failure gives null.
        SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * 按ISO格式（yyyy-MM-dd'T'HH:mm:ss.SSS'Z'）转换为日期
 * @return Date?
 */
fun String.toDateFromISO(): Date? {
    // The Z is matched as a quoted literal, and the time is read in UTC.
    return try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * 转换为日期
 * @return Date?
 */
fun String.toDateFromStandard(): Date? {
    return this.toDate("yyyy-MM-dd HH:mm:ss")
}

/**
 * 转换为日期
 * @return Date?
 */
fun String.toDateFromSimple(): Date? {
    return this.toDate("yyyy-MM-dd")
}

/**
 * 安全截取字符串，避免越界异常
 * @param startIndex 开始位置
 * @param endIndex 结束位置
 * @return String 截取的字符串
 */
fun String.safeSubstring(startIndex: Int, endIndex: Int): String {
    // Out-of-range or reversed indices return "" instead of throwing.
    return if (startIndex >= 0 && endIndex <= this.length && startIndex <= endIndex) {
        this.substring(startIndex, endIndex)
    } else {
        ""
    }
}

/**
 * 带省略号的截取
 * @param maxLength 最大长度
 * @param suffix 后缀，默认为"..."
 * @return String 截取后的字符串
 */
fun String.truncate(maxLength: Int, suffix: String = "..."): String {
    return if (this.length <= maxLength) {
        this
    } else {
        // When maxLength is at least the suffix length, the result is exactly maxLength characters,
        // suffix included: "abcdefghij".truncate(6) gives "abc...".
        this.substring(0, (maxLength - suffix.length).coerceAtLeast(0)) + suffix
    }
}

/**
 * 带省略号的截取（不包含后缀长度）
 * @param maxLength 最大长度
 * @return String 截取后的字符串
 */
fun String.truncateWithoutSuffix(maxLength: Int): String {
    return if (this.length <= maxLength) {
        this
    } else {
        this.substring(0, maxLength)
    }
}

/**
 * 替换多个字符
 * @param pairs 替换映射
 * @return String 替换后的字符串
 */
fun String.replaceMultiple(vararg pairs: Pair<String, String>): String {
    // Pairs are applied in order, and each one sees the output of the previous one. ("a" to "b",
    // "b" to "c") turns "a" into "c".
    var result = this
    pairs.forEach { (old, new) ->
        result = result.replace(old, new)
    }
    return result
}

/**
 * 移除指定字符
 * @param chars 要移除的字符
 * @return String 移除后的字符串
 */
fun String.remove(vararg chars: Char): String {
    return this.filter { it !in chars }
}

/**
 * 移除指定字符串
 * @param strings 要移除的字符串
 * @return String 移除后的字符串
 */
fun String.remove(vararg strings: String): String {
    var result = this
    strings.forEach { part ->
        result = result.replace(part, "")
    }
    return result
}

/**
 * 移除HTML标签
 * @return String 移除HTML标签后的字符串
 */
fun String.removeHtmlTags(): String {
    return this.replace(Regex("<[^>]*>"), "")
}

/**
 * 移除多余空格
 * @return String 移除多余空格后的字符串
 */
fun String.removeExtraSpaces(): String {
    return this.replace(Regex("\\s+"), " ").trim()
}

/**
 * URL编码
 * @return String URL编码后的字符串
 */
fun String.urlEncode(): String {
    return try {
        // This is form encoding, so a space becomes "+".
        URLEncoder.encode(this, "UTF-8")
    } catch (e: Exception) {
        this
    }
}

/**
 * URL解码
 * @return String URL解码后的字符串
 */
fun String.urlDecode(): String {
    return try {
        URLDecoder.decode(this, "UTF-8")
    } catch (e: Exception) {
        this
    }
}

/**
 * Base64编码
 * @return String Base64编码后的字符串
 */
fun String.toBase64(): String {
    return try {
        // Base64.DEFAULT inserts line breaks into the output and adds a trailing newline.
        Base64.encodeToString(this.toByteArray(), Base64.DEFAULT)
    } catch (e: Exception) {
        ""
    }
}

/**
 * Base64解码
 * @return String Base64解码后的字符串
 */
fun String.fromBase64(): String {
    return try {
        String(Base64.decode(this, Base64.DEFAULT))
    } catch (e: Exception) {
        ""
    }
}

/**
 * 反转字符串
 * @return String 反转后的字符串
 */
fun String.reverse(): String {
    return this.reversed()
}

/**
 * 判断字符串是否包含数字
 * @return Boolean
 */
fun String.containsDigit(): Boolean {
    return this.matches(Regex(".*\\d.*"))
}

/**
 * 判断字符串是否包含字母
 * @return Boolean
 */
fun String.containsLetter(): Boolean {
    return this.matches(Regex(".*[a-zA-Z].*"))
}

/**
 * 判断字符串是否包含特殊字符
 * @return Boolean
 */
fun String.containsSpecialChar(): Boolean {
    return this.matches(Regex(".*[!@#\$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>/?].*"))
}

/**
 * 提取所有数字
 * @return String 只包含数字的字符串
 */
fun String.extractDigits(): String {
    return this.filter { it.isDigit() }
}

/**
 * 提取所有字母
 * @return String 只包含字母的字符串
 */
fun String.extractLetters(): String {
    return this.filter { it.isLetter() }
}

/**
 * 统计字符出现次数
 * @param char 要统计的字符
 * @return Int 字符出现次数
 */
fun String.countChar(char: Char): Int {
    return this.count { it == char }
}

/**
 * 统计字符串出现次数
 * @param substring 要统计的字符串
 * @return Int 字符串出现次数
 */
fun String.countString(substring: String): Int {
    // Matches are counted without overlap: "aaaa".countString("aa") gives 2.
    return this.split(substring).size - 1
}

/**
 * 判断是否为回文
 * @return Boolean 是否为回文
 */
fun String.isPalindrome(): Boolean {
    val cleanStr = this.lowercase().filter { it.isLetterOrDigit() }
    return cleanStr == cleanStr.reversed()
}

/**
 * 随机生成字符串
 * @param length 长度
 * @param chars 字符集，默认为字母数字
 * @return String 随机生成的字符串
 */
fun String.Companion.random(
    length: Int,
    chars: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
): String {
    return (1..length)
        .map { chars.random() }
        .joinToString("")
}

/**
 * 生成UUID
 * @return String UUID字符串
 */
fun String.Companion.uuid(): String {
    return UUID.randomUUID().toString()
}

/**
 * 将金额字符串（可带逗号）格式化为如 1.23B、45.60M、7.89k 的缩写格式。
 * 规则：
 * - >= 10亿：以B为单位
 * - >= 100万：以M为单位
 * - >= 1000：以k为单位
 * - < 1000：保留两位小数
 * 无法解析为数字时返回原值，null 返回空字符串。
 *
 * 例如 "30,378,375,082.65" -> "30.38B"
 */
fun String?.formatGoldAbbr(): String {
    // Commas are removed before parsing. If the value still does not parse, control falls through
    // and the original string is returned.
    this?.replace(",", "")?.toDoubleOrNull()?.let { value ->
        return when {
            // String.format uses the default locale, so the decimal separator may be a comma,
            // which is why trimTrailingZeros also strips ','. For example, "30,378,375,082.65"
            // becomes 30.378… then "30.38" and then "30.38B", and 1000 becomes "1.00" then "1k".
            value >= 1_000_000_000 || "%.2f".format(value / 1_000_000).trimTrailingZeros() == "1000" -> "%.2f".format(value / 1_000_000_000).trimTrailingZeros() + "B"
            value >= 1_000_000 || "%.2f".format(value / 1_000).trimTrailingZeros() == "1000" -> "%.2f".format(value / 1_000_000).trimTrailingZeros() + "M"
            value >= 1_000 || "%.2f".format(value).trimTrailingZeros() == "1000" -> "%.2f".format(value / 1_000).trimTrailingZeros() + "k"
            else -> "%.2f".format(value).trimTrailingZeros()
        }
    }
    return this ?: ""
}

/**
 * 去除字符串尾部无意义的零和小数点。
 * 例如：1.230000 -> 1.23，2.000000 -> 2，3,000000 -> 3
 */
private fun String.trimTrailingZeros(): String {
    // Strings with no separator are returned unchanged, so the zeros in "100" survive. Otherwise
    // "2.00" becomes "2." and then "2", and "1,50" becomes "1,5".
    if (!this.contains(".") && !this.contains(",")) return this

    // 先去除末尾所有零
    val trimmed = this.trimEnd('0')

    // 如果以小数点或逗号结尾，继续去除
    return trimmed.trimEnd('.').trimEnd(',')
}

/**
 *   格式化黄金金额数据
 */
fun String?.formatGold(): String {
    if (this.isNullOrEmpty()) {
        return "0"
    }

    return try {
        // toLong rejects decimals and commas, so "1234.5" and "1,234" both give "0". 1234567 gives
        // "1,234,567", with the grouping symbol taken from the default locale.
        val number = this.toLong()

        // 使用DecimalFormat来格式化数字
        val decimalFormat = DecimalFormat("#,###")
        decimalFormat.format(number)
    } catch (e: Exception) {
        "0"
    }
}
