/*
 * Wraps the fragment's reloadData as a no-argument callback.
 */
package com.solsavel.unicorn.feature.home

private class HomeFragmentReloader(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.reloadData()
    }
}
