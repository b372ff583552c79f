/*
 * Adapts a lambda into a Function0 that returns the view model store owner and calls the lambda on
 * every invoke.
 */
package com.solsavel.unicorn.feature.planttrees

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
