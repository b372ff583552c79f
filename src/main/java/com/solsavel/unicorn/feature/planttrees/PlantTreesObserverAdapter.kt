/*
 * Wraps a lambda as a LiveData Observer that forwards each value to it.
 */
package com.solsavel.unicorn.feature.planttrees

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class PlantTreesObserverAdapter(private val function : (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Adapters that wrap the same function are equal and have matching hash codes, so any code
     * that compares observers treats two wrappers of one lambda as the same.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
