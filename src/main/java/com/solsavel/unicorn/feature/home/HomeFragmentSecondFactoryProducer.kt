/*
 * Chooses the ViewModelProvider.Factory for the second ViewModel lookup: the owner's default
 * factory, or else the fragment's own.
 */
package com.solsavel.unicorn.feature.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class HomeFragmentSecondFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The lazy owner is resolved here. An owner lacking HasDefaultViewModelProviderFactory falls
     * back to thisViewModels' default factory.
     */
    public override operator fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
}
