/*
 * Loads the user's reward list page by page using a cursor, and caches the first page in shared
 * preferences as a JSON array. The cached array is parsed the first time goldDetailPoJos is read,
 * and that result becomes the initial value of goldDetailLiveData. requestList then fetches pages
 * and appends to or replaces the LiveData list. It keeps fetching while the list holds ten or
 * fewer items and each page is non-empty.
 */
package com.solsavel.unicorn.feature.profile.gold

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solsavel.unicorn.constant.ConfigParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.order.RewardInfoPoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.getArrayByJsonDataList
import com.solsavel.unicorn.extensions.parseListByJson
import kotlinx.coroutines.launch
import org.json.JSONObject

class GoldDetailViewModel : BaseObservableViewModel() {
    /**
     * Cursor returned by the last page; a null or empty value makes the next request start from
     * the first page.
     */
    private var cursorValue: String? = null

    /**
     * Cached JSON array of the first page, defaulting to an empty array.
     */
    var rewardInfoSp: String? by SharedPreferencesDelegate(":@F.U7w#V-4ulh", "[]")

    /**
     * 展示的数据
     */
    var goldDetailPoJos: MutableList<RewardInfoPoJo>? = null
        get() {
            // Parsing runs only while the field is null and the cached text is JSON, so once a
            // list is built, later reads reuse it.
            if (null == field && rewardInfoSp.isJson()) {
                field = rewardInfoSp?.let { sp ->
                    sp.parseListByJson {
                        // Build each item reflectively through the configured init method
                        val json = it.toString()
                        if (json.isJson()) {
                            RewardInfoPoJo::class.java
                                .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                                .invoke(
                                    RewardInfoPoJo::class.java.getDeclaredConstructor().newInstance(),
                                    JSONObject(json)
                                ) as? RewardInfoPoJo
                        } else {
                            null
                        }
                    }
                }?.toMutableList()
            }
            return field
        }
        set(value) {
            // Only a non-null list is posted; postValue delivers it on the main thread.
            value?.let { goldDetailLiveData.postValue(it) }
            field = value
        }

    /**
     * Created on first use from goldDetailPoJos, so the cached first page is its initial value;
     * requestList writes this LiveData directly.
     */
    val goldDetailLiveData: MutableLiveData<MutableList<RewardInfoPoJo>?> by lazy { MutableLiveData(goldDetailPoJos) }

    /**
     * 获取数据
     */
    fun requestList(isRefresh: Boolean = false, onMoreEvent: ((Boolean) -> Unit)? = null) {
        if (isRefresh) cursorValue = null
        val parameter = mutableMapOf<String, String>()
        // With no cursor the map stays empty, and the result listener below treats that as a
        // first-page request.
        if (!cursorValue.isNullEmpty()) parameter[ConfigParameterConstants.cursor] = cursorValue.nullEmpty()
        // The lambda passed with the launch context calls onMoreEvent with true.
        viewModelScope.launch(NetCoroutineException(false) {
            onMoreEvent?.invoke(true)
        }) {
            Api.getList(
                RewardInfoPoJo::class.java,
                ServiceConstants.REWARD_INFO_LIST,
                parameter,
                resultJsonListener = {
                    // Only the first page (no cursor) is cached, so a later page can't replace it.
                    if (!parameter.containsKey(ConfigParameterConstants.cursor)) rewardInfoSp = it.getArrayByJsonDataList()?.toString() ?: "[]"
                }
            )?.let {
                cursorValue = it.data?.cursor

                // Works on a copy so the list already held by the LiveData is not changed in
                // place.
                val lastList = goldDetailLiveData.value?.toMutableList() ?: mutableListOf()
                it.data?.dataList?.let { incomingList ->
                    val shouldContinue = incomingList.size > 0
                    onMoreEvent?.invoke(shouldContinue)
                    if (isRefresh) lastList.clear()
                    lastList.addAll(incomingList)
                    goldDetailLiveData.value = lastList
                    // Example: a refresh that returns 6 items leaves 6 ≤ 10 and a non-empty page,
                    // so the next page is requested with the new cursor; an empty page stops the
                    // chain.
                    if (goldDetailLiveData.value?.size.nullZero() <= 10 && shouldContinue) requestList(false, onMoreEvent)
                }
            }
        }
    }
}
