/*
 * Holds a result as nothing, one value, or a list of values.
 */
package com.solsavel.unicorn.extensions

sealed class ParsedData<out D> {
    object None : ParsedData<Nothing>()
    data class Single<D>(val data: D) : ParsedData<D>()
    data class Multiple<D>(val data: List<D>) : ParsedData<D>()
}
