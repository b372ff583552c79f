/*
 * Returns the view model store of the lazily resolved owner, which is resolved on the first call
 * only.
 */
package com.solsavel.unicorn.feature.planttrees

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ViewModelStoreProducer(private val ownerDelegate : Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
