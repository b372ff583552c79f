/*
 * Holds key names for device parameters. Each one comes from passing a string literal through
 * decrypt the first time it is read and is then cached by lazy. Decryption therefore runs once per
 * property, and only for properties that are actually used.
 */
package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.decrypt

object DeviceParameterConstants {
    /**
     * lazy uses its default synchronized mode, so even when several threads read at once, decrypt
     * is called only once for each property.
     */
    val imsi: String by lazy { "".decrypt() }
    val aid: String by lazy { "".decrypt() }
    val imei: String by lazy { "".decrypt() }
    val ga_id: String by lazy { "".decrypt() }
    val client_id: String by lazy { "".decrypt() }
    val mac: String by lazy { "".decrypt() }
    val pkg: String by lazy { "".decrypt() }
    val name: String by lazy { "".decrypt() }
    val version_code: String by lazy { "".decrypt() }
    val version_name: String by lazy { "".decrypt() }
    val ts: String by lazy { "".decrypt() }
    val locale: String by lazy { "".decrypt() }
    val dev_mode: String by lazy { "".decrypt() }
    val install_time: String by lazy { "".decrypt() }
    val tablet: String by lazy { "".decrypt() }
    val emulator: String by lazy { "".decrypt() }
    val os: String by lazy { "".decrypt() }
    val osvn: String by lazy { "".decrypt() }
    val osv: String by lazy { "".decrypt() }
    val width: String by lazy { "".decrypt() }
    val height: String by lazy { "".decrypt() }
    val model: String by lazy { "".decrypt() }
    val brand: String by lazy { "".decrypt() }
    val manufacturer: String by lazy { "".decrypt() }
    val memory: String by lazy { "".decrypt() }
    val net: String by lazy { "".decrypt() }
}
