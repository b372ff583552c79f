/*
 * Holds withdrawal state. Shared flows carry account add and delete events and withdraw events,
 * and LiveData carries the lists. The payout list and the account list each keep a JSON copy in
 * SharedPreferences. Request functions write the server's raw array into that copy and then assign
 * the parsed list, which posts it to LiveData. After a restart, the getters rebuild each list from
 * the cached JSON. They do this by reflectively calling the method named by
 * DataStore.getBasePoJoMethodName on a fresh instance for each item.
 */
package com.solsavel.unicorn.datastroe

import androidx.lifecycle.MutableLiveData
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullMutableList
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.data.common.BaseResponsePoJo
import com.solsavel.unicorn.data.withdraw.WithdrawAccountPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawEvent
import com.solsavel.unicorn.data.withdraw.WithdrawInfo
import com.solsavel.unicorn.data.withdraw.WithdrawResultPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawTaskPoJo
import com.solsavel.unicorn.extensions.ParsedData
import com.solsavel.unicorn.extensions.getArrayByJsonData
import com.solsavel.unicorn.extensions.isSuccess
import com.solsavel.unicorn.extensions.parseListByJson
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject

object WithdrawManager {

    //账号删除
    val accountDelEvent = MutableSharedFlow<WithdrawAccountPoJo>()

    //账号添加
    val accountAddEvent = MutableSharedFlow<WithdrawAccountPoJo>()

    // 提款记录
    val withdrawStatusLiveData = MutableLiveData<List<WithdrawTaskPoJo>>()

    val withdrawEvent = MutableSharedFlow<WithdrawEvent>()

    /**
     * The lazy initializer reads the withdrawPoJos getter, so the first access may parse the
     * cached JSON.
     */
    val withdrawListLiveData by lazy { MutableLiveData(withdrawPoJos) }
    /**
     * 需要兑现红包列表
     */
    var withdrawPoJos: MutableList<WithdrawInfo>? = null
        get() {
            // The cache is read only while the backing field is null. Once a list is stored, later
            // reads return it and ignore the preference. If parsing yields null, the field stays
            // null and the next read parses again.
            return if (field == null && withdrawListPreference.isJson()) {
                withdrawListPreference.parseListByJson { item ->
                    val json = item.toString()
                    // 通过反射调用解析方法生成对象
                    if (json.isJson()) {
                        // getDeclaredMethod finds only methods declared on WithdrawInfo itself,
                        // not inherited ones. WithdrawInfo also needs a no-argument constructor,
                        // or reflection throws.
                        WithdrawInfo::class.java
                            .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                            .invoke(WithdrawInfo::class.java.getDeclaredConstructor().newInstance(), JSONObject(json)) as? WithdrawInfo
                    } else {
                        null
                    }
                }
                    ?.toMutableList()
                    ?.apply {
                        field = this
                    }
            } else {
                field
            }
        }
        set(value) {
            // postValue may be called from any thread. Observers receive the value later on the
            // main thread, after the field below is already set.
            withdrawListLiveData.postValue(value.nullMutableList())
            field = value
        }

    var withdrawListPreference: String by SharedPreferencesDelegate("withdrawasdf*&^Hjs", "") {
        "withdraw list cache success".log()
    }

    //红包列表
    suspend fun requestWithdrawListNew() {
        val response = Api.post(WithdrawInfo::class.java, ServiceConstants.WITHDRAWAL_ACCOUNT_LIST) {
            it.getArrayByJsonData().toString()
            it.getArrayByJsonData()?.let { data ->
                if (data.length() > 0) {
                    // An empty array leaves the previous cache in place.
                    withdrawListPreference = data.toString()
                }
            }
        }
        if (response?.code.isSuccess()) {
            // Any other ParsedData variant makes the cast produce null, which clears the list.
            withdrawPoJos = (response?.data as? ParsedData.Multiple<WithdrawInfo>)?.data as? MutableList<WithdrawInfo>
        }
    }

    // 账号配置
    val withdrawAccountListLiveData by lazy { MutableLiveData(withdrawAccountList) }
    var withdrawAccountList: MutableList<WithdrawAccountPoJo>? = null
        get() {
            return if (field == null && withdrawAccountListPreference.isJson()) {
                withdrawAccountListPreference.parseListByJson { item ->
                    val json = item.toString()
                    // 通过反射调用解析方法生成对象
                    if (json.isJson()) {
                        WithdrawAccountPoJo::class.java
                            .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                            .invoke(WithdrawAccountPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(json)) as? WithdrawAccountPoJo
                    } else {
                        null
                    }
                }
                    ?.toMutableList()
                    ?.apply { field = this }
            } else {
                field
            }
        }
        set(value) {
            // Unlike withdrawPoJos, the value is posted as is, so a null clears observers too.
            withdrawAccountListLiveData.postValue(value)
            field = value
        }

    var withdrawAccountListPreference: String by SharedPreferencesDelegate("^[h1Ems]oI?kPm", "[]") {
        "withdraw list cache success".log()
    }

    suspend fun requestWithdrawAccount() {
        // Nothing checks for success here: a null response or a failed cast assigns null, and the
        // getter then falls back to the cache.
        withdrawAccountList =
            (Api.get(WithdrawAccountPoJo::class.java, ServiceConstants.ACCOUNT) {
                // The cache is overwritten every time, even with an empty array. If
                // getArrayByJsonData returns null, the string "null" is stored.
                withdrawAccountListPreference = it.getArrayByJsonData().toString()
            }?.data as? ParsedData.Multiple<WithdrawAccountPoJo>)?.data as? MutableList<WithdrawAccountPoJo>
    }

    /**
     * The raw response goes back to the caller with nothing cached or posted.
     */
    suspend fun requestWithdrawStatusTask(): BaseResponsePoJo<ParsedData<WithdrawResultPoJo>>? {
        return Api.post(WithdrawResultPoJo::class.java, ServiceConstants.WITHDRAWAL_TASK)
    }
}
