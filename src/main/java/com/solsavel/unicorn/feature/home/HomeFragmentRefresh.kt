package com.solsavel.unicorn.feature.home

import com.solsavel.unicorn.datastroe.UserInfoManager

private suspend fun HomeFragment.refreshHomeData() {
    offerViewModel.requestOfferList()
    UserInfoManager.instance.updateUserByService()
    UserInfoManager.instance.updateUserConfigByService()
    // Reached after the three calls above return; no-op once binding is null.
    binding?.swipeRefresh?.isRefreshing = false
}
