/*
 * Builds one ViewModel type for a ViewModelProvider by calling the supplied creator.
 */
package com.solsavel.unicorn.core.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.java
import kotlin.reflect.KClass

class GenericViewModelFactory<T : ViewModel>(
    private val viewModelClass: KClass<T>,
    private val creator: () -> T
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If viewModelClass can be assigned to the requested class, the creator's result is
        // returned; otherwise the call throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(viewModelClass.java)) {
            return creator() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
