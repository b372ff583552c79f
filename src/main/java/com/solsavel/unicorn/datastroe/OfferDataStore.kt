/*
 * Keeps two lists of offers in memory and in shared preferences, and publishes them to observers
 * through LiveData. Each list is read back from its cached JSON string the first time it is read
 * while empty. Setting a list posts it to its LiveData. coinsDoubleTaskList fetches the
 * recommended list on an IO coroutine. It saves the raw array to preferences and then stores the
 * parsed list, which updates recommendOfferList.
 */
package com.solsavel.unicorn.datastroe

import androidx.lifecycle.MutableLiveData
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullMutableList
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.extensions.ParsedData
import com.solsavel.unicorn.extensions.getArrayByJsonData
import com.solsavel.unicorn.extensions.isSuccess
import com.solsavel.unicorn.extensions.parseListByJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

object OfferDataStore {

    /**
     * Lazy, so the first read of this LiveData reads offerPoJos, which may parse the cached JSON.
     */
    val offerList: MutableLiveData<List<OfferPoJo>?> by lazy { MutableLiveData(offerPoJos) }

    var finger by SharedPreferencesDelegate("S7Fh=4Hzn2>+(;", 0)

    var offerListPreference: String? by SharedPreferencesDelegate("HJK^(GJKH","") {
        "offer list cache success".log()
    }

    var offerPoJos: MutableList<OfferPoJo>? = null
        get() {
            // Parsing runs only while the field is null and the stored string is JSON. Once the
            // list is loaded, the cache is not read again unless the field is set back to null.
            if (field == null && offerListPreference.isJson()) {
                // Each item is built through the PoJo's JSON factory method, looked up by name
                field = offerListPreference?.parseListByJson {
                    val json = it.toString()
                    if (json.isJson()) {
                        // A fresh OfferPoJo from the no-arg constructor calls the method named by
                        // DataStore.getBasePoJoMethodName on the item's JSONObject. The safe cast
                        // turns any result that is not an OfferPoJo into null.
                        OfferPoJo::class.java
                            .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                            .invoke(OfferPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(json)) as? OfferPoJo
                    } else {
                        null
                    }
                }?.toMutableList()
            }
            return field
        }
        set(value) {

            // Only non-null lists are posted, so setting null clears the field but leaves
            // observers with their last list.
            value?.let {offerList.postValue(it) }
            field = value
        }


    val recommendOfferList: MutableLiveData<List<OfferPoJo>?> by lazy { MutableLiveData(recommendOfferPoJos) }

    var recommendOfferListPreference: String? by SharedPreferencesDelegate("TASK*&^Hjs","") {
        "reward list cache success".log()
    }

    var recommendOfferPoJos: MutableList<OfferPoJo>? = null
        get() {
            if (field == null && recommendOfferListPreference.isJson()) {
                // Each item is built through the PoJo's JSON factory method, looked up by name
                field = recommendOfferListPreference?.parseListByJson {
                    val json = it.toString()
                    if (json.isJson()) {
                        OfferPoJo::class.java
                            .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                            .invoke(OfferPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(json)) as? OfferPoJo
                    } else {
                        null
                    }
                }?.toMutableList()
            }
            return field
        }
        set(value) {
            // Unlike offerPoJos, this posts even when value is null, passing it through
            // nullMutableList first.
            recommendOfferList.postValue(value.nullMutableList())
            field = value
        }


    fun coinsDoubleTaskList(onDataListener: ((MutableList<OfferPoJo>?) -> Unit)? = null ) {
        CoroutineScope(Dispatchers.IO).launch(context = NetCoroutineException(false) {}) {

            Api.post(
                OfferPoJo::class.java,
                ServiceConstants.COINS_DOUBLE_TASK_LIST,
                resultJsonListener = { data ->
                    data.getArrayByJsonData().toString()
                    val array = data.getArrayByJsonData()
                    if(array != null && array.length() > 0) {
                        // The cache is written only for a non-empty array, so an empty reply keeps
                        // the previously cached list.
                        recommendOfferListPreference = array.toString()
                    }
                }
            ).apply {
                // On a failed code, neither the listener nor recommendOfferPoJos is touched.
                if (this?.code.isSuccess()) {
                    val list = (this?.data as? ParsedData.Multiple<*>)?.data as? MutableList<OfferPoJo>
                    // The listener runs on the IO coroutine, before the setter posts the same list
                    // to recommendOfferList.
                    onDataListener?.invoke(list)
                    recommendOfferPoJos = list
                }
            }
        }
    }

}
