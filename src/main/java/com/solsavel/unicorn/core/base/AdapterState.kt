/*
 * Enumerates three adapter display modes: normal, loading and placeholder.
 */
package com.solsavel.unicorn.core.base

enum class AdapterState {
    NORMAL,
    LOADING,
    PLACEHOLDER
}
