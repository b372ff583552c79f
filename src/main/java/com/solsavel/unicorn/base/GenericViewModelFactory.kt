/*
 * Builds one ViewModel type through a supplied lambda, so a ViewModelProvider can create view
 * models whose constructors take arguments.
 */
package com.solsavel.unicorn.base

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
        // A request for viewModelClass or any supertype of it passes, and creator is called again
        // for each accepted request.
        return if (modelClass.isAssignableFrom(viewModelClass.java)) {
            creator() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
