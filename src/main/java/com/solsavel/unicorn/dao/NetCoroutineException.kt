/*
 * Handles exceptions from coroutines launched with this handler by passing them to an optional
 * errorBlock and then printing the stack trace. Common connection failures, and IOExceptions whose
 * message contains "unexpected end of stream" or "connection reset", reach errorBlock as a new
 * Exception carrying the network_error text. Other exceptions reach it unchanged. With no
 * errorBlock, only the stack trace is printed.
 */
package com.solsavel.unicorn.dao

import com.solsavel.unicorn.constant.StringConstants

import java.io.IOException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

open class NetCoroutineException(
private val showToast: Boolean = true,
private val errorBlock: ((Throwable) -> Unit)? = null
) : CoroutineExceptionHandler {

    /**
     * Returning CoroutineExceptionHandler.Key is what lets a coroutine context use this object as
     * its exception handler.
     */
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler.Key

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // 捕获网络异常
        when (exception) {
            is java.net.UnknownHostException,
            is java.net.SocketTimeoutException,
            is java.net.ConnectException,
            is java.net.SocketException -> errorBlock?.invoke(Exception(StringConstants.instance().network_error))
            is java.io.IOException -> {
                // For example, IOException("broken pipe") matches neither phrase and reaches
                // errorBlock as is.
                if (
                    (exception !is IOException || exception.message?.contains("unexpected end of stream") != true) &&
                    (exception !is IOException || exception.message?.contains("connection reset") != true)) {
                    errorBlock?.invoke(exception)
                } else {
                    errorBlock?.invoke(Exception(StringConstants.instance().network_error))
                }
            }
            else -> errorBlock?.invoke(exception)
        }
        exception.printStackTrace()
    }
}
