/*
 * Runs the offer, user and user-config refreshes in this order, then stops the swipe spinner if
 * the binding still exists.
 */
package com.solsavel.unicorn.feature.home

import com.solsavel.unicorn.datastroe.UserInfoManager

internal suspend fun HomeFragment.requestOfferListForInit() {
    offerViewModel.requestOfferList()
    UserInfoManager.instance.updateUserByService()
    UserInfoManager.instance.updateUserConfigByService()
    binding?.swipeRefresh?.isRefreshing = false
}
