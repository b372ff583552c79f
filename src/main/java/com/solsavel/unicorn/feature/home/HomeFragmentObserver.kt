/*
 * Adapts a lambda into a LiveData Observer that hands each value to it. Equality and hashCode
 * follow the wrapped function, so two wrappers of one lambda match when the other side is also a
 * FunctionAdapter Observer.
 */
package com.solsavel.unicorn.feature.home

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class HomeFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) = function.invoke(value)
}
