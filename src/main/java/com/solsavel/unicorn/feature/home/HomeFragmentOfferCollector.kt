/*
 * Collects map emissions and, for each one, may trigger an offer list reload on the fragment's
 * offer ViewModel. The contents of the map are never read.
 */
package com.solsavel.unicorn.feature.home

import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.core.isNotNullEmpty
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.three.AnalyticsUtils

import kotlinx.coroutines.flow.FlowCollector

internal class HomeFragmentOfferCollector(
    private val fragment: HomeFragment
) : FlowCollector<Map<String, Any>> {
    override suspend fun emit(value: Map<String, Any>) {
        // afStatus is lowercased before the substring test, but the organic constant is not, so a
        // match needs that constant to be in lowercase already.
        if (AnalyticsUtils.afStatus.nullEmpty().lowercase().contains(ParameterConstants.organic.nullEmpty())
            .not() && UserInfoManager.instance.token.isNotNullEmpty()
        ) {
            // Non-organic users with a token reload the offer list on every change
            fragment.offerViewModel.requestOfferList()
        }
    }
}
