/*
 * Holds further strings, each decrypted once on first read through a lazy delegate.
 */
package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.decrypt

object OtherConstants {
    val locationStep: String by lazy { "".decrypt() }
    val iAdvertisingIdService: String by lazy { "".decrypt() }
    val uk_co_aifactory_gomokufree: String by lazy { "".decrypt() }
    val org_thjh_flipcard: String by lazy {"".decrypt() }
}
