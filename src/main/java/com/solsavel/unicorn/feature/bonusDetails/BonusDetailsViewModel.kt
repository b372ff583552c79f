/*
 * Holds the expiring-bonus data for the bonus details screen. The initial value comes from a JSON
 * string kept through SharedPreferencesDelegate, and a later value comes from the network. The
 * first read of bonusDetailsData parses the stored string into a BonusExpiringSoon.
 * bonusDetailsLiveData starts from that value, and getBonusList assigns a fetched result whose
 * setter posts it to observers.
 */
package com.solsavel.unicorn.feature.bonusDetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.bonusDetails.BonusExpiringSoon
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.ParsedData
import kotlinx.coroutines.launch
import org.json.JSONObject

class BonusDetailsViewModel : BaseObservableViewModel() {
    /**
     * When nothing has been stored yet, the delegate returns "{}".
     */
    private var bonusDetailsSp: String by SharedPreferencesDelegate("pM_Q0?EEbO8.Pj", "{}")
    /**
     * Because this is lazy, the getter below runs on first access, so any stored data shows before
     * a fetch completes.
     */
    val bonusDetailsLiveData: MutableLiveData<BonusExpiringSoon?> by lazy { MutableLiveData(bonusDetailsData) }
    var bonusDetailsData: BonusExpiringSoon? = null
        get() {
            // Parsing happens only while field is null. After a value is set, the stored string is
            // no longer read. A failed parse leaves null, so the parse is tried again on the next
            // read.
            if (field == null && bonusDetailsSp.isJson()) {
                val json = bonusDetailsSp.nullEmpty()
                field = if (json != null && json.isJson()) {
                    // Parsed through the method whose name DataStore provides
                    BonusExpiringSoon::class.java
                        .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                        .invoke(BonusExpiringSoon::class.java.getDeclaredConstructor().newInstance(), JSONObject(json)) as? BonusExpiringSoon
                } else {
                    null
                }
            }
            return field
        }
        set(value) {
            // postValue lets the setter run off the main thread. Assigning null changes the field
            // but not the LiveData, so observers keep the last non-null value.
            value?.let { bonusDetailsLiveData.postValue(it) }
            field = value
        }

    fun getBonusList() {
        viewModelScope.launch(NetCoroutineException()) {
            val bonusList = Api.post<BonusExpiringSoon>(BonusExpiringSoon::class.java, ServiceConstants.BONUS_LIST) { }
            ((bonusList?.data as? ParsedData.Single )?.data as? BonusExpiringSoon)?.let {
                bonusDetailsData = it
            }
        }
    }
}
