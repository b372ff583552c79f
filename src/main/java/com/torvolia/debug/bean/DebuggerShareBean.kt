/*
 * Holds optional JSON text as an immutable value with data-class equality.
 */
package com.torvolia.debug.bean

data class DebuggerShareBean(val jsonData: String?)
