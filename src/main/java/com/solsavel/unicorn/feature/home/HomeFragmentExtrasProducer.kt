/*
 * Supplies the CreationExtras for a ViewModel lookup by picking the first source that is
 * available.
 */
package com.solsavel.unicorn.feature.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

public class HomeFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The caller's producer wins, so the lazy owner is only resolved when no producer was given;
     * next come the owner's default extras, if it has a default factory; otherwise Empty.
     */
    public override operator fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
