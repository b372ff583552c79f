/*
 * Pairs a language type with the text shown for it in the list.
 */
package com.solsavel.unicorn.feature.profile.language

data class LanguageOption(
    val type: LanguageType,
    val displayName: String
)
