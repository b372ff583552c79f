/*
 * String helpers around the server domain and string encoding: decrypt passes text through
 * unchanged, encrypt forwards to baseE, and addDomain prefixes a saved or build-dependent domain.
 */
package com.solsavel.unicorn.resource

import com.solsavel.unicorn.BuildConfig
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.constant.SharedPreferencesConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.core.baseE

/**
 * 隐藏字符串的读取入口：原样返回（本工程不带解码）
 */
fun String.decrypt(): String = this

/**
 * Both top-level decrypt functions compile to a static method taking one String, so JvmName gives
 * this one a separate JVM name; addDomain does the same.
 */
@JvmName("decryptValue")
fun decrypt(value: String): String = value.decrypt()

/**
 * 协议编码：用 key 做 AES-GCM 加密（与 baseD 对应）
 */
fun String.encrypt(key: String): String = baseE(key)

/**
 * 给相对路径加上服务器域名：优先取 SP 里的 SP_DOMAIN，否则按构建类型取正式/测试域名
 */
fun String.addDomain(): String {
    val saved = BaseApplication.prefs.getString(SharedPreferencesConstants.SP_DOMAIN, "")
    val domain = if (!saved.isNullOrEmpty()) saved
    else if (BuildConfig.DEBUG) ServiceConstants.DOMAIN_DEV else ServiceConstants.DOMAIN_RELEASE
    return domain + this
}

@JvmName("addDomainToPath")
fun addDomain(path: String): String = path.addDomain()

/**
 * 图片地址：完整地址原样返回，相对路径加域名
 */
fun getImageUrl(url: String): String =
    if (url.isEmpty() || url.contains("://")) url else url.addDomain()
