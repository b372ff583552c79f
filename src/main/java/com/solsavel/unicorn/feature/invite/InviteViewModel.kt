/*
 * Holds the invite screen's state: the user's invite code, the list of invited users, and the
 * invite stats. Each value is cached as JSON in shared preferences and exposed through LiveData.
 * Each request method launches a coroutine and posts to the service. Inside the response callback
 * it saves the raw JSON to preferences, then assigns the parsed result, whose setter posts it to
 * observers. Getters rebuild a null value from the saved JSON via parseBasePoJo, and the link,
 * rule and share helpers read the stats.
 */
package com.solsavel.unicorn.feature.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.BasePageData1
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.data.invite.InviteCodePojo
import com.solsavel.unicorn.data.invite.InviteUserPoJo
import com.solsavel.unicorn.data.invite.StatsPoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.ParsedData
import com.solsavel.unicorn.extensions.getArrayByJsonList
import com.solsavel.unicorn.extensions.getObjectByJson
import com.solsavel.unicorn.extensions.gotoHtml
import com.solsavel.unicorn.extensions.logToast
import com.solsavel.unicorn.extensions.parseListByJson
import kotlinx.coroutines.launch
import org.json.JSONObject

class InviteViewModel : BaseObservableViewModel() {
    /**
     * Saved invite-code JSON, which defaults to an empty object string.
     */
    private var inviteCodeSp by SharedPreferencesDelegate("Q]!)5xysybI%{m", "{}")
    private var inviteCodeData: InviteCodePojo? = null
        get() {
            // Parses only while nothing is held in memory and the stored text is JSON, so a value
            // saved earlier is available before any request completes.
            if (field == null && inviteCodeSp.isJson()) {
                field = parseBasePoJo<InviteCodePojo>(inviteCodeSp.nullEmpty())
            }
            return field
        }
        set(value) {
            // Assigning null clears the field without notifying observers.
            value?.let {
                inviteCodeLiveData.postValue(it)
            }
            field = value
        }
    /**
     * Lazy, so the first observer starts with whatever the getter above recovers from preferences.
     * postValue lets the setter be called from any thread.
     */
    val inviteCodeLiveData by lazy {
        MutableLiveData(inviteCodeData)
    }

    fun requestGetInvitationCode() {
        viewModelScope.launch(NetCoroutineException()) {
            val baseResponse = Api.post(
                InviteCodePojo::class.java,
                ServiceConstants.GET_INVITATION_CODE,
            ) {
                // Receives the raw response JSON, so the preference holds the server reply rather
                // than a re-serialised pojo.
                inviteCodeSp = it.getObjectByJson()?.toString().nullEmpty()
            }
            baseResponse?.data.let {
                // Only a single parsed InviteCodePojo updates state. A null response or any other
                // data shape leaves the current value untouched.
                if (it is ParsedData.Single && it.data is InviteCodePojo) {
                    inviteCodeData = it.data as InviteCodePojo
                }
            }
        }
    }

    private var inviteUserSp by SharedPreferencesDelegate("516XnO5}U:y3e1", "[]")
    private var inviteUserData: MutableList<InviteUserPoJo>? = null
        get() {
            if (field == null && inviteUserSp.isJson()) {
                field = inviteUserSp?.parseListByJson {
                    parseBasePoJo<InviteUserPoJo>(it.toString())
                }?.toMutableList()
            }
            return field
        }
        set(value) {
            value?.let {
                inviteUserLiveData.postValue(it)
            }
            field = value
        }
    val inviteUserLiveData by lazy {
        MutableLiveData(inviteUserData)
    }

    fun requestUserRelationDarnData() {
        viewModelScope.launch(NetCoroutineException()) {
            // Asks for the first page with a page size of 1000, fetching the affiliate list in one
            // call instead of paging.
            val baseResponse = Api.postList1(
                InviteUserPoJo::class.java,
                ServiceConstants.USER_RELATION_AFFILIATE,
                mapOf(ParameterConstants.pageNum to 1, ParameterConstants.pageSize to 1000)
            ) {
                // Stores the response's array JSON, which the inviteUserData getter later parses
                // item by item.
                inviteUserSp = it.getArrayByJsonList()?.toString().nullEmpty()
                "Relation: $inviteUserSp".logToast()
            }

            baseResponse?.data.let {
                // Only the list type can be checked at runtime, not its elements, so the cast
                // relies on postList1 having built InviteUserPoJo items.
                if (it is BasePageData1<*> && it.list is MutableList<*>) {
                    @Suppress("UNCHECKED_CAST")
                    inviteUserData = it.list as MutableList<InviteUserPoJo>
                }
            }
        }
    }

    private var statsSp by SharedPreferencesDelegate("c9]H!VLs9EO1?B", "{}")
    var statsData: StatsPoJo? = null
        get() {
            if (field == null && statsSp.isJson()) {
                field = parseBasePoJo<StatsPoJo>(statsSp.nullEmpty())
            }
            return field
        }
        set(value) {
            value?.let {
                statsLiveData.postValue(it)
            }
            field = value
        }
    val statsLiveData by lazy {
        // Unlike the other two LiveData objects, this one starts empty and receives values only
        // through statsData's setter.
        MutableLiveData<StatsPoJo>()
    }

    fun requestStats() {
        viewModelScope.launch(NetCoroutineException()) {
            val baseResponse = Api.post(
                StatsPoJo::class.java,
                ServiceConstants.USER_RELATION_DARN,
            ) {
                statsSp = it.getObjectByJson()?.toString().nullEmpty()
            }
            baseResponse?.data.let {
                if (it is ParsedData.Single && it.data is StatsPoJo) {
                    statsData = it.data as StatsPoJo
                }
            }
        }
    }

    /**
     * Reading statsData here may trigger the first parse of the saved stats JSON.
     */
    fun getInviteLink() = statsData?.link.nullEmpty()

    fun gotoRule() = statsData?.rule.gotoHtml()

    /**
     * Fills the {link} placeholder in the server message, e.g. "Join via {link}" becomes "Join via
     * " followed by the invite link.
     */
    fun getShareMessage() =
        statsData?.msg?.replace("{link}", getInviteLink()).nullEmpty()

    // Creates the pojo and fills it by reflectively calling its parse method (name from DataStore) with the JSON
    private inline fun <reified T : BasePoJo<T>> parseBasePoJo(json: String?): T? {
        // Null or non-JSON input returns null instead of letting JSONObject throw.
        if (json == null || !json.isJson()) return null
        // T must have a no-argument constructor. The as? cast yields null if the invoked method
        // returns something other than T.
        return T::class.java
            .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
            .invoke(T::class.java.getDeclaredConstructor().newInstance(), JSONObject(json)) as? T
    }
}
