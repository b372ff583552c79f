package com.solsavel.unicorn.dao

import okhttp3.OkHttpClient

/**
 * 网络请求基类：子类提供加密密钥、域名和默认 header，请求统一走 client
 */
abstract class NetworkService {

    /**
     * Built on first use, so encryptionKey() is read once; every call shares this client, and the
     * interceptor encrypts request bodies and decrypts response bodies with that key.
     */
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(BusinessNetworkInterceptor(encryptionKey()))
            .build()
    }

    /**
     * 请求体/响应体加解密的密钥
     */
    abstract fun encryptionKey(): String

    /**
     * 请求的域名
     */
    abstract fun domain(): String

    /**
     * 默认请求携带的header
     */
    abstract fun getHeaders(): MutableMap<String, Any?>
}
