/*
 * Lists the profile menu entries that ProfileActivity dispatches on tap.
 */
package com.solsavel.unicorn.feature.profile

enum class ProfileAction {
    GOLD_COIN_DETAILS,
    WITHDRAWAL_ACCOUNT,
    CONTACT_DETAILS,
    PRIVACY_POLICY,
    LANGUAGE_CHANGES,
    CANCEL_ACCOUNT, // 注销账户
    MY_PRIZE
}
