/*
 * Chooses the factory used to build a view model: the lazily resolved owner's default factory when
 * it offers one, otherwise the fragment's own default factory.
 */
package com.solsavel.unicorn.feature.planttrees

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {


    override fun invoke(): ViewModelProvider.Factory {
        // Reading the value resolves the lazy owner on the first call.
        val owner = ownerDelegate.value

        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
