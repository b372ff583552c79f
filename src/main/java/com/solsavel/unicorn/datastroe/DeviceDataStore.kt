/*
 * Keeps device identifiers and a device-profile JSON in SharedPreferences through three
 * SharedPreferencesDelegate slots, with in-memory caches on top. init must run first. It fetches
 * the advertising ID through AdIdClient and stores it. On first run it also builds the profile
 * with getData and saves it as a string in deviceSp. When an ad ID is already stored, init returns
 * early. deviceInfoMap and deviceJsonByEncrypt are derived from deviceSp on first read and then
 * kept in memory.
 */
package com.solsavel.unicorn.datastroe

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import com.solsavel.unicorn.constant.DeviceParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.jsonToMap
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.core.utils.device.DeviceUtil
import com.solsavel.unicorn.resource.encrypt
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

object DeviceDataStore {
    const val SP_GA_ID = "HJK^*(GHJl"
    const val SP_UUID = "BHJKN&*^"
    const val SP_DEVICE = "HKJ*&"

    private val gAIdSpDelegate = SharedPreferencesDelegate(SP_GA_ID, "")
    private val uuidSpDelegate = SharedPreferencesDelegate(SP_UUID, "")
    private val deviceSpDelegate = SharedPreferencesDelegate(SP_DEVICE, "")
    private var gAIdSp by gAIdSpDelegate
    private var uuidSp by uuidSpDelegate
    var deviceSp by deviceSpDelegate

    private var adId = ""
    /**
     * Copies the stored ad ID into adId on the first non-empty lookup, so later reads skip
     * preferences.
     */
    private val adIdResolved: String
        get() {
            if (adId.isNullEmpty()) {
                adId = gAIdSp.nullEmpty()
            }
            return adId
        }

    /**
     * Fixed at first access, so reading it before init has stored an ID keeps the earlier value
     * for the whole process.
     */
    val gaid by lazy { adIdResolved.nullEmpty() }

    /**
     * Generated once and persisted, so the same client ID is reused across restarts while the
     * preference exists.
     */
    private val uuid by lazy {
        if (uuidSp.isNullEmpty()) {
            uuidSp = UUID.randomUUID().toString()
            uuidSp.nullEmpty()
        } else {
            uuidSp.nullEmpty()
        }
    }

    fun language(): String = Locale.getDefault().language

    /**
     * An unset or empty value falls back to the default locale's country and is then kept.
     */
    var countryCode: String? = null
        get() {
            if (field.isNullOrEmpty()) {
                field = Locale.getDefault().country
            }
            return field
        }
    private var deviceInfoMapCache: MutableMap<String, Any?>? = null
    /**
     * The first read parses deviceSp and caches the map. The setter replaces only the cache and
     * never writes deviceSp.
     */
    var deviceInfoMap: MutableMap<String, Any?>
        get() {
            return deviceInfoMapCache ?: deviceSp.jsonToMap().toMutableMap<String, Any?>()
                .apply { deviceInfoMapCache = this }
        }
        set(value) {
            deviceInfoMapCache = value
        }
    /**
     * Encrypted from deviceSp with HTTP_SALT on first non-empty read and then kept, so later
     * changes to deviceSp are not reflected.
     */
    var deviceJsonByEncrypt: String? = null
        get() {
            if (field.isNullEmpty() && !deviceSp.isNullEmpty()) {
                field = deviceSp.encrypt(ServiceConstants.HTTP_SALT)
            }
            return field
        }


    suspend fun init(context: Context) {
        // Only a missing ID leads on to profile building. A known ID returns before deviceSp and
        // deviceInfoMap are touched.
        if (adIdResolved.isNullEmpty()) {
            // Only the first component of the client's result is used. It is persisted and also
            // set on adId so adIdResolved sees it immediately.
            val gaId = AdIdClient.getAdID(context).first.nullEmpty()
            gAIdSp = gaId
            adId = gaId.nullEmpty()
        } else {
            return
        }
        // The profile is built once and reused from preferences afterwards, so later changes such
        // as a new app version are not recaptured here.
        if (deviceSp.isNullEmpty()) {
            deviceSp = getData(context).toString()
        }
        // Refreshes the in-memory map from the persisted JSON so it matches what was just stored.
        deviceInfoMap = deviceSp.jsonToMap().toMutableMap()
    }


    /**
     * putOpt skips null values, so any info the device can't supply leaves its key out instead of
     * storing null.
     */
    private fun getData(context: Context): JSONObject {
        val deviceJson = JSONObject()
        val deviceInfo: DeviceUtil = DeviceUtil.getInstance()
        // Relies on init having set adId just before. Reading uuid here creates and persists the
        // client ID on first run.
        deviceJson.putOpt(DeviceParameterConstants.ga_id, adIdResolved)
        deviceJson.putOpt(DeviceParameterConstants.client_id, uuid)
        deviceJson.putOpt(DeviceParameterConstants.mac, deviceInfo.getInfoByDeviceEvent(context,"mac"))
        deviceJson.putOpt(DeviceParameterConstants.pkg, context.packageName)
        deviceJson.putOpt(
            DeviceParameterConstants.name,
            context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        )
        deviceJson.putOpt(DeviceParameterConstants.version_code,  deviceInfo.getInfoByDeviceEvent(context,"app_version_code"))
        deviceJson.putOpt(DeviceParameterConstants.version_name,  deviceInfo.getInfoByDeviceEvent(context,"app_version_name"))
        // Formatted as language_country, for example "en_US".
        deviceJson.putOpt(DeviceParameterConstants.locale, Locale.getDefault()?.let { locale ->
            "${locale.language}_${locale.country}"
        })
        deviceJson.putOpt(
            DeviceParameterConstants.dev_mode,
            deviceInfo.isDeveloperModeEnabled(context).toString()
        )
        deviceJson.putOpt(
            DeviceParameterConstants.install_time,
            deviceInfo.getAppInstallTime(context).toString()
        )
        deviceJson.putOpt(DeviceParameterConstants.tablet, deviceInfo.isTablet(context).toString())
        deviceJson.putOpt(
            DeviceParameterConstants.emulator,
            deviceInfo.isEmulator().toString()
        )
        deviceJson.putOpt(DeviceParameterConstants.os, "1")
        deviceJson.putOpt(DeviceParameterConstants.osvn, Build.VERSION.RELEASE)
        deviceJson.putOpt(DeviceParameterConstants.osv, Build.VERSION.SDK_INT.toString())
        // Width and height are left out entirely when display metrics are null.
        val dm: DisplayMetrics? = context.resources.displayMetrics
        dm?.let {
            deviceJson.putOpt(DeviceParameterConstants.width, it.widthPixels.toString())
            deviceJson.putOpt(DeviceParameterConstants.height, it.heightPixels.toString())
        }
        deviceJson.putOpt(DeviceParameterConstants.model,  deviceInfo.getInfoByDeviceEvent(context,"equipment_model"))
        deviceJson.putOpt(DeviceParameterConstants.brand,  deviceInfo.getInfoByDeviceEvent(context,"brand"))
        deviceJson.putOpt(DeviceParameterConstants.manufacturer,  deviceInfo.getInfoByDeviceEvent(context,"manufacturer"))
        deviceJson.putOpt(DeviceParameterConstants.memory,  deviceInfo.getInfoByDeviceEvent(context,"memory"))
        deviceJson.putOpt(DeviceParameterConstants.net,  deviceInfo.getInfoByDeviceEvent(context,"network_type"))
        return deviceJson
    }
}
