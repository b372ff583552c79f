/*
 * Logs each outgoing request with the Authorization value masked, wraps any request body in
 * EncryptedRequestBody, and forwards the rebuilt request. Exceptions thrown while sending are
 * never rethrown; createErrorResponse turns them into a synthetic 500 response with a JSON body
 * carrying a numeric code. A received body is read in full, passed through baseD with the same key
 * as the request side, and replaces the original body. If the result is JSON with a code field,
 * that code is emitted on CommonFlow.responseCodeEvent from a background coroutine.
 */
package com.solsavel.unicorn.dao

import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.CommonFlow
import com.solsavel.unicorn.core.baseD
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullEmpty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONObject

class BusinessNetworkInterceptor(
private val encryptionKey: String,
) : Interceptor {

    companion object {
        const val NETWORK_SERVICE = "NetworkService"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        //接口名
        "Request URL: ${request.url}".log(NETWORK_SERVICE)
        //接口头 (credential values are masked)
        val maskedHeaders = request.headers.joinToString("\n") { (name, value) ->
            if (name.equals("Authorization", ignoreCase = true)) "$name: ***" else "$name: $value"
        }
        "Request Headers: \nAuthorization: ${if (request.header("Authorization") != null) "***" else null}\n${maskedHeaders}".log(NETWORK_SERVICE)

        val originalBody = request.body
        // A request without a body, such as a plain GET, gets no wrapper and is forwarded with its
        // original body state.
        val encryptedRequestBody = originalBody?.let { EncryptedRequestBody(it, encryptionKey) }

        // 创建新的请求对象
        val newRequestBuilder = request.newBuilder()
        // Any request that has a body is rebuilt with its original method.
        encryptedRequestBody?.let { newRequestBuilder.method(request.method, it) }
        val newRequest = newRequestBuilder.build()

        // 发送请求并获取响应
        val response = try {
            chain.proceed(newRequest)
        } catch (e: Exception) {
            // 捕获网络异常并返回自定义错误响应
            "Network exception caught: ${e.message}".log(NETWORK_SERVICE)
            e.log()

            // Both branches call createErrorResponse, so every exception, including non-IO ones,
            // reaches the caller as a response rather than a throw.
            return when (e) {
                is java.net.UnknownHostException,
                is java.net.SocketTimeoutException,
                is java.net.ConnectException,
                is java.net.SocketException,
                is javax.net.ssl.SSLHandshakeException,
                is javax.net.ssl.SSLException,
                is java.io.IOException -> createErrorResponse(request, e)
                else -> createErrorResponse(request, e)
            }
        }

        // 解密响应体
        val dBody = try {
            val responseBody = response.body
            // string() consumes the whole body, so it cannot be read again; that is why a new body
            // is built before returning.
            val encryptedResponseBody = responseBody?.string()
            "Response Body: ${encryptedResponseBody}".log(NETWORK_SERVICE)
            val decodeBody= encryptedResponseBody?.let { it.baseD(encryptionKey) }
            decodeBody.nullEmpty()
        } catch (e: Exception) {
            // Any failure while reading or decoding leaves an empty body instead of propagating
            // the exception.
            e.log()
            ""
        }
        "Response dBody: ${dBody}".log(NETWORK_SERVICE)

        try {
            if (!dBody.isNullOrEmpty()) {
                // Non-JSON text makes JSONObject throw; the catch below only logs it, so the
                // response is still returned.
                val jsonObject = JSONObject(dBody)
                if (jsonObject.has(ParameterConstants.code)) {
                    val code = jsonObject.getInt(ParameterConstants.code)
                    // Each call starts a new, unawaited coroutine, so intercept returns before or
                    // after the emit without waiting; failures there go to NetCoroutineException,
                    // which has no errorBlock here.
                    CoroutineScope(Dispatchers.IO).launch(NetCoroutineException()) {
                        CommonFlow.responseCodeEvent.emit(code)
                    }
                }
            }
        }catch (e:Exception){
            e.log(NETWORK_SERVICE)
        }

        // 创建新的响应对象
        return response.newBuilder()
            .body(ResponseBody.create(response.body?.contentType(), dBody.nullEmpty()))
            .build()
    }
    
    private fun createErrorResponse(request: Request, exception: Exception): Response {
        // Subclasses must come first: ConnectException is also a SocketException, so it maps to
        // 4003, not 4004, and SSLHandshakeException maps to 4008 before the broader SSLException
        // and IOException cases.
        val errorCode = when (exception) {
            is java.net.UnknownHostException -> 4001
            is java.net.SocketTimeoutException -> 4002
            is java.net.ConnectException -> 4003
            is java.net.SocketException -> 4004
            is javax.net.ssl.SSLHandshakeException -> 4008
            is javax.net.ssl.SSLException -> 4009
            is java.io.IOException -> when {
                // The substring test is case-sensitive and the first match wins, so an IOException
                // with the message "Connection closed" falls through to 4007.
                exception.message?.contains("unexpected end of stream") == true -> 4005
                exception.message?.contains("connection reset") == true -> 4006
                exception.message?.contains("connection closed") == true -> 4010
                else -> 4007
            }
            else -> 4000
        }
        
        val errorMessage = StringConstants.instance().network_error
        // For a timeout the body reads {"code": 4002, "message": <network_error text>, "data":
        // null}.
        val errorBody = """{"code": $errorCode, "message": "$errorMessage", "data": null}"""
        
        // The HTTP status is always 500 whatever errorCode is, and the original request, not the
        // rebuilt one, is attached.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(500)
            .message(errorMessage)
            .body(errorBody.toResponseBody("application/json; charset=utf-8".toMediaType()))
            .build()
    }
}
