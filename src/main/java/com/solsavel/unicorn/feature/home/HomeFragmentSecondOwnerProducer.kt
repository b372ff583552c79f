/*
 * Defers the owner lookup by wrapping an owner producer and calling it afresh on every invoke.
 */
package com.solsavel.unicorn.feature.home

import androidx.lifecycle.ViewModelStoreOwner

public class HomeFragmentSecondOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    public override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
