/*
 * Yields the ViewModelStore of a lazily resolved owner. The owner is created on the first invoke,
 * not at construction.
 */
package com.solsavel.unicorn.feature.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class HomeFragmentStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    public override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
