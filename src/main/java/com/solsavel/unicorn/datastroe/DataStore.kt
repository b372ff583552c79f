/*
 * Keeps five data objects in memory, each paired with a JSON string stored through a
 * SharedPreferencesDelegate property. When a field is still null, its getter reads the paired
 * string and checks it with isJson(). If the check passes, it builds a fresh instance with the
 * no-argument constructor and calls the JSONObject-taking method whose name getBasePoJoMethodName
 * finds on BasePoJo. After a field is set, reads return it without reading the string again. The
 * setters only replace the in-memory value, and coinCashoutRecord also posts the new value to
 * UserInfoManager's LiveData.
 */
package com.solsavel.unicorn.datastroe

import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.data.common.ConfigPoJo
import com.solsavel.unicorn.data.common.DoubleCoinsInfoPoJo
import com.solsavel.unicorn.data.common.KeyPoJo
import com.solsavel.unicorn.data.common.UserCoinCashoutRecordPoJo
import com.solsavel.unicorn.data.common.UserConfigPoJo
import org.json.JSONObject
import kotlin.reflect.full.declaredMemberFunctions

object DataStore {

    /**
     * The five cache strings follow one pattern: a fixed preference key, an empty default, and a
     * lambda passed to the delegate that logs a message.
     */
    var keyCachePreference :String? by SharedPreferencesDelegate("LH(*&(S()&S", ""){
        "key config cache success".log()
    }

    var configCachePreference :String? by SharedPreferencesDelegate("gjhSHO*^gjh",""){
        "config cache success".log()
    }

    var userConfigCachePreference :String? by SharedPreferencesDelegate("GHJS*&^Hjs", ""){
        "user config cache success".log()
    }

    var doubleCoinsInfoCachePreference :String? by SharedPreferencesDelegate("COIN*&^Hjs", ""){
        "user config cache success".log()
    }

    var coinCashoutRecordCachePreference :String? by SharedPreferencesDelegate("KLOU*&^Hjs", ""){
        "coin cashout record cache success".log()
    }




     var key : KeyPoJo? = null
        get() {
            // The string is parsed only while field is null, so later reads reuse the restored
            // KeyPoJo even if keyCachePreference changes.
            if ((field == null && keyCachePreference?.isJson() == true)){
                val data = keyCachePreference
                field = if (data != null && data.isJson()) {
                    // getDeclaredMethod finds only methods that KeyPoJo declares itself, not
                    // inherited ones, so KeyPoJo must declare that name with exactly one
                    // JSONObject parameter. The as? cast turns any other return type into null.
                    KeyPoJo::class.java.getDeclaredMethod(getBasePoJoMethodName, JSONObject::class.java)
                        .invoke(KeyPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(data)) as? KeyPoJo
                } else null
            }
            return field
        }


    // Name of the BasePoJo method that takes a JSONObject parameter
    val getBasePoJoMethodName:String by lazy {
        var methodName = ""
        // Scans every member function declared by BasePoJo. The break exits only the inner
        // parameter loop, so when several functions take a JSONObject, the last one visited sets
        // methodName.
        BasePoJo::class.declaredMemberFunctions.forEach { function ->
            if (function.parameters.isNotEmpty()){
                for (parameter in function.parameters) {
                    // The parameter list also holds the instance receiver, whose classifier is
                    // BasePoJo, so only a real JSONObject argument matches here.
                    if (parameter.type.classifier == JSONObject::class) {
                        methodName = function.name
                        break
                    }
                }
            }
        }
        methodName
    }


    var userConfig: UserConfigPoJo? = null
        get() {
            // Uses the same lazy restore as key, reading userConfigCachePreference.
            if ((field == null && userConfigCachePreference?.isJson() == true)) {
                val data = userConfigCachePreference
                field = if (data != null && data.isJson()) {
                    UserConfigPoJo::class.java.getDeclaredMethod(getBasePoJoMethodName, JSONObject::class.java)
                        .invoke(UserConfigPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(data)) as? UserConfigPoJo
                } else null
            }
            return field
        }
        set(value) {
            field = value
        }

    var config: ConfigPoJo? = null
        get() {
            // Uses the same lazy restore, reading configCachePreference. ConfigPoJo must declare
            // the method itself for getDeclaredMethod to find it.
            if (field ==null && configCachePreference?.isJson() == true) {
                val data = configCachePreference
                field = if (data != null && data.isJson()) {
                    ConfigPoJo::class.java.getDeclaredMethod(getBasePoJoMethodName, JSONObject::class.java)
                        .invoke(ConfigPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(data)) as? ConfigPoJo
                } else null
            }
            return field
        }
        set(value) {
            field = value
        }

    var doubleCoinsInfo :DoubleCoinsInfoPoJo? = null
        get() {
            // Uses the same lazy restore, reading doubleCoinsInfoCachePreference.
            if (field == null && doubleCoinsInfoCachePreference?.isJson() == true){
                val data = doubleCoinsInfoCachePreference
                field = if (data != null && data.isJson()) {
                    DoubleCoinsInfoPoJo::class.java.getDeclaredMethod(getBasePoJoMethodName, JSONObject::class.java)
                        .invoke(DoubleCoinsInfoPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(data)) as? DoubleCoinsInfoPoJo
                } else null
            }
            return field
        }
        set(value) {
            field = value
        }


    var coinCashoutRecord : UserCoinCashoutRecordPoJo? = null
        get() {
            // Uses the same lazy restore, reading coinCashoutRecordCachePreference.
            if (field==null && coinCashoutRecordCachePreference?.isJson() == true){
                val data = coinCashoutRecordCachePreference
                field = if (data != null && data.isJson()) {
                    UserCoinCashoutRecordPoJo::class.java.getDeclaredMethod(getBasePoJoMethodName, JSONObject::class.java)
                        .invoke(UserCoinCashoutRecordPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(data)) as? UserCoinCashoutRecordPoJo
                } else null
            }
            return field
        }
        set(value) {
            field = value
            // postValue passes the new value, which may be null, to the LiveData so observers
            // receive it. The cache string is not written here.
            UserInfoManager.instance.userCoinCashoutRecordLiveData.postValue(field)
        }
}
