package com.solsavel.unicorn.feature.home

import android.os.Bundle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solsavel.unicorn.feature.offer.OfferFragment

class HomeOfferPagerAdapter(fragment: HomeFragment, private val fragments: List<OfferFragment>): FragmentStateAdapter(fragment) {
    private val fragmentFactory = fragment.childFragmentManager.fragmentFactory

    override fun getItemCount(): Int = fragments.size
    /**
     * Returns a new instance built from the given fragment at each position, carrying over its arguments.
     */
    override fun createFragment(position: Int): OfferFragment {
        val source = fragments[position]
        return (fragmentFactory.instantiate(source.javaClass.classLoader!!, source.javaClass.name) as OfferFragment).apply {
            arguments = source.arguments?.let { Bundle(it) }
        }
    }
}
