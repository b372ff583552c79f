/*
 * Holds one rankings object, backed by a JSON object cached in shared preferences, and exposes it
 * through LiveData. The first read rebuilds the object from the cache. requestGetRankings posts to
 * the invitation ranking endpoint and stores the raw response in the cache. A single-object result
 * is assigned to rankingsData, whose setter posts it to observers.
 */
package com.solsavel.unicorn.feature.rankings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.rankings.RankingsPojo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.getObjectByJson
import com.solsavel.unicorn.extensions.ParsedData
import kotlinx.coroutines.launch
import org.json.JSONObject

class RankingsViewModel : BaseObservableViewModel() {

    /**
     * Defaults to an empty JSON object when nothing has been cached.
     */
    private var rankingSp by SharedPreferencesDelegate("5#R)O3t)s4m1L%", "{}")

    private var rankingsData: RankingsPojo? = null
        get() {
            // Parsing happens only while nothing is loaded and the cached text is JSON; otherwise
            // the current field, possibly null, is returned.
            if (field == null && rankingSp.isJson()) {
                val s = rankingSp.nullEmpty()
                // Built through the PoJo's reflective JSON parse method
                (if (s != null && s.isJson()) {
                    RankingsPojo::class.java
                        .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                        .invoke(RankingsPojo::class.java.getDeclaredConstructor().newInstance(), JSONObject(s)) as? RankingsPojo
                } else null).also { field = it }
            }
            return field
        }
        set(value) {
            // Null assignments update the field without notifying observers.
            if (value != null) rankingsLiveData.postValue(value)
            field = value
        }

    /**
     * Lazy, so the first observer receives whatever the cache produced, before the network answer
     * arrives.
     */
    val rankingsLiveData by lazy { MutableLiveData(rankingsData) }

    fun requestGetRankings() {
        viewModelScope.launch(NetCoroutineException()) {
            val data = Api.post(RankingsPojo::class.java, ServiceConstants.INVITATION_RANKING, resultJsonListener = {
                rankingSp = it.getObjectByJson()?.toString().nullEmpty()
            })
            val d = data?.data
            // Only a single-object result replaces the data; any other result keeps the previous
            // rankings.
            if (d is ParsedData.Single) {
                val resultData = d.data as? RankingsPojo
                if (resultData != null) rankingsData = resultData
            }
        }
    }

}
