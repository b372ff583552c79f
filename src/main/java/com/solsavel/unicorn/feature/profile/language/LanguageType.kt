/*
 * Lists the selectable languages, each with a short language code that LanguageViewModel matches
 * when resolving the current choice.
 */
package com.solsavel.unicorn.feature.profile.language

enum class LanguageType(val locale: String) {
    PORTUGUESE("pt"),
    INDONESIA("in"),
    FILIPINO("fil"),
    VIETNAMESE("vi"),
    THAILAND("th"),
    PAKISTAN("ur"),
    BANGLADESH("bn"),
    MEXICO("es"),
    ENGLISH("en")
}
