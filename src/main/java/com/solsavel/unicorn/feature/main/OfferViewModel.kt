/*
 * Fetches the download-type task list as offers and caches it in OfferDataStore, both as raw JSON
 * array text and as parsed objects.
 */
package com.solsavel.unicorn.feature.main

import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.data.common.BaseResponsePoJo
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.datastroe.OfferDataStore
import com.solsavel.unicorn.extensions.getArrayByJsonData
import com.solsavel.unicorn.extensions.ParsedData

class OfferViewModel : BaseObservableViewModel() {

    val dataStore: OfferDataStore by lazy {
        OfferDataStore
    }


    /**
     * Returns the list only when the response data is a ParsedData.Multiple holding a list. A null
     * response or any other shape yields null and leaves offerPoJos unchanged.
     */
    suspend fun requestOfferList(): List<OfferPoJo>? {
        val result = Api.post(
            OfferPoJo::class.java,
            ServiceConstants.TASK_LIST,
            mutableMapOf(Pair(
                ParameterConstants.taskType,
                ParameterConstants.DOWNLOAD
            )),
        ) {
            // The raw array text is stored through this callback whether or not the typed list
            // below is extracted.
            dataStore.offerListPreference = it.getArrayByJsonData().toString()
        } as BaseResponsePoJo?
        result?.data?.let {
            // as? checks only that the data is a MutableList. Element types are erased, so the
            // OfferPoJo type of the elements is not verified.
            val offerPoJos = (it as? ParsedData.Multiple)?.data as? MutableList<OfferPoJo>
            offerPoJos?.let { list ->
                dataStore.offerPoJos = list
                // Because let is inline, this return leaves requestOfferList itself.
                return list
            }
        }
        return null
    }
}
