/*
 * Wraps a block so its first invocation is skipped; later calls run it until reset() skips again.
 */
package com.solsavel.unicorn.extensions

/**
 * 跳过第一次执行
 */
class SkipFirst(private val block: () -> Unit) {
    private var first = true

    operator fun invoke() {
        if (first) {
            first = false
            return
        }
        block.invoke()
    }

    fun reset() {
        first = true
    }

    fun hasExecuted() = first.not()
}
