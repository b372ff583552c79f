/*
 * Keeps the user's prize list in memory, backed by a JSON array cached in shared preferences, and
 * exposes it through LiveData. The first read of myPrizePoJos rebuilds the list from the cache, so
 * myPrizeLiveData starts with cached prizes. requestGetRankings posts to the prize endpoint and
 * rewrites the cache from the raw response. A list result is then assigned to myPrizePoJos, whose
 * setter pushes it to observers.
 */
package com.solsavel.unicorn.feature.profile.prize

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.getObjectByJson
import com.solsavel.unicorn.extensions.parseListByJson
import com.solsavel.unicorn.extensions.ParsedData
import kotlinx.coroutines.launch
import org.json.JSONObject

class MyPrizeViewModel : BaseObservableViewModel() {

    /**
     * Defaults to an empty JSON array when nothing has been cached yet.
     */
    var myPrizeInfoSp by SharedPreferencesDelegate(":aS:N<_BUqW4K)", "[]")

    var myPrizePoJos : MutableList<WithdrawPoJo>? = null
        get() {
            // A null field means either not loaded yet or the last load produced null, so the
            // cache is parsed again on every read until a list comes out.
            if (field == null) {
                (if (myPrizeInfoSp.isJson()) myPrizeInfoSp?.parseListByJson<WithdrawPoJo> {
                    val s = it.toString()
                    // Each item is built through the PoJo's reflective JSON parse method
                    if (s.isJson()) {
                        WithdrawPoJo::class.java
                            .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                            .invoke(WithdrawPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(s)) as? WithdrawPoJo
                    } else null
                }?.toMutableList() else null).also { field = it }
            }
            return field
        }
        set(value) {
            // Only non-null lists reach observers; assigning null clears the field without
            // notifying them.
            if (value != null) myPrizeLiveData.postValue(value)
            field = value
        }

    /**
     * Lazy, so the initial value comes from the getter on first access, which is the cached list
     * if there is one.
     */
    val myPrizeLiveData by lazy { MutableLiveData(myPrizePoJos) }

    fun requestGetRankings() {
        viewModelScope.launch(NetCoroutineException()) {
            val data = Api.post(WithdrawPoJo::class.java, ServiceConstants.MY_PRIZE, resultJsonListener = {
                myPrizeInfoSp = it.getObjectByJson()?.toString().nullEmpty()
            })
            val d = data?.data
            // Only a list result replaces the data; a single-object or null response leaves the
            // current list in place.
            if (d is ParsedData.Multiple) {
                val resultData = d.data as? MutableList<WithdrawPoJo>
                if (resultData != null) myPrizePoJos = resultData
            }
        }
    }

}
