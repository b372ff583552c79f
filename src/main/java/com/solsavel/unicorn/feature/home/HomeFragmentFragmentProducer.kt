/*
 * Wraps a fragment as a producer that returns that same fragment on every call.
 */
package com.solsavel.unicorn.feature.home

import androidx.fragment.app.Fragment

private class HomeFragmentFragmentProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
