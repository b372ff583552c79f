/*
 * Forwards a possibly null offer list to the fragment's loadNewAccountTaskData, so it can be
 * passed as a callback.
 */
package com.solsavel.unicorn.feature.home

import com.solsavel.unicorn.data.common.OfferPoJo

private class HomeFragmentNewAccountTaskLoader(
    private val fragment: HomeFragment
) : (List<OfferPoJo>?) -> Unit {
    override fun invoke(list: List<OfferPoJo>?) {
        fragment.loadNewAccountTaskData(data = list)
    }
}
