/*
 * Immutable menu entry pairing an icon resource and title with its action.
 */
package com.solsavel.unicorn.feature.profile

data class ProfileMenuItem(
    val iconRes: Int,
    val title: String,
    val action: ProfileAction
)
