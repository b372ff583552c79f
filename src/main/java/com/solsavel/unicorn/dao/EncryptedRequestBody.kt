/*
 * Wraps another RequestBody and, on each write, serializes it into an in-memory buffer, reads that
 * as UTF-8 text, logs it, transforms it with baseE using the given key, and writes the result to
 * the sink as UTF-8. The content type is taken from the wrapped body.
 */
package com.solsavel.unicorn.dao

import com.solsavel.unicorn.core.baseE
import com.solsavel.unicorn.core.log

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

class EncryptedRequestBody(
private val originalBody: RequestBody,
private val encryptionKey: String
) : RequestBody() {

    override fun contentType(): MediaType? {
        return originalBody.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        // 将请求体写入到一个缓冲区中
        val buffer = okio.Buffer()
        originalBody.writeTo(buffer)

        // 从缓冲区中读取请求体数据
        val requestBodyString = buffer.readString(Charset.forName(StandardCharsets.UTF_8.name()))
        "Request Body: ${requestBodyString}".log("NetworkService")

        // 执行加密操作
        val encryptedBody = requestBodyString.baseE(encryptionKey)
        "Request encode Body: ${encryptedBody}".log("NetworkService")

        // 将加密后的请求体写入到sink中
        sink.writeUtf8(encryptedBody)
    }
}
