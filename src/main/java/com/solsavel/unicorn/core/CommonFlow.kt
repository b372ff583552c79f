package com.solsavel.unicorn.core

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 公共 Flow 事件总线
 */
object CommonFlow {

    /** 响应码事件 */
    val responseCodeEvent = MutableSharedFlow<Int>()

    /** 跳转任务事件 */
    val jumpTaskEvent = MutableSharedFlow<Int>()
}
