package com.solsavel.unicorn.feature.home

import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solsavel.unicorn.feature.offer.OfferFragment

class HomeOfferPagerAdapter(fragment: HomeFragment, private val fragments: List<OfferFragment>): FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = fragments.size
    /**
     * Returns the given instances as-is, so each position maps to one fixed fragment.
     */
    override fun createFragment(position: Int): OfferFragment = fragments[position]
}
