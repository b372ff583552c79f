package com.solsavel.unicorn.constant

import com.solsavel.unicorn.resource.decrypt

object DeviceParameterConstants {
    val imsi: String by lazy { "".decrypt() as String }
    val aid: String by lazy { "".decrypt() as String }
    val imei: String by lazy { "".decrypt() as String }
    val ga_id: String by lazy { "".decrypt() as String }
    val client_id: String by lazy { "".decrypt() as String }
    val mac: String by lazy { "".decrypt() as String }
    val pkg: String by lazy { "".decrypt() as String }
    val name: String by lazy { "".decrypt() as String }
    val version_code: String by lazy { "".decrypt() as String }
    val version_name: String by lazy { "".decrypt() as String }
    val ts: String by lazy { "".decrypt() as String }
    val locale: String by lazy { "".decrypt() as String }
    val dev_mode: String by lazy { "".decrypt() as String }
    val install_time: String by lazy { "".decrypt() as String }
    val tablet: String by lazy { "".decrypt() as String }
    val emulator: String by lazy { "".decrypt() as String }
    val os: String by lazy { "".decrypt() as String }
    val osvn: String by lazy { "".decrypt() as String }
    val osv: String by lazy { "".decrypt() as String }
    val width: String by lazy { "".decrypt() as String }
    val height: String by lazy { "".decrypt() as String }
    val model: String by lazy { "".decrypt() as String }
    val brand: String by lazy { "".decrypt() as String }
    val manufacturer: String by lazy { "".decrypt() as String }
    val memory: String by lazy { "".decrypt() as String }
    val net: String by lazy { "".decrypt() as String }
}
