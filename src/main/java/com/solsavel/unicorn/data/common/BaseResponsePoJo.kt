/*
 * Holds a server reply as a status code, an optional payload and a message, with isSuccess derived
 * from the code.
 */
package com.solsavel.unicorn.data.common

import com.solsavel.unicorn.extensions.isSuccess

import java.io.Serializable

data class BaseResponsePoJo<D>(
        val code: Int = 500000,
        var data: D? = null,
        val message: String = ""
) : Serializable {
    /**
     * 根据 code 来判断请求是否成功
     */
    val isSuccess get() = code.isSuccess()
}
