/*
 * Pages through withdrawal records with a server cursor: each response's cursor is kept for the
 * next call, a refresh drops it, and the status filter persists across calls until a new one is
 * passed. Loaded pages accumulate in withdrawRecordPoJos, and each update is published on
 * withdrawRecordLiveData as a fresh list.
 */
package com.solsavel.unicorn.feature.withdraw.history.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solsavel.unicorn.constant.ConfigParameterConstants
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.WithdrawRecordPoJo
import kotlinx.coroutines.launch

class WithdrawRecordViewModel : BaseObservableViewModel() {
    private var cursorValue: String? = null

    /**
     * 状态筛选："0"全部 "1"兑换中 "3"成功 "2"失败，加载更多时沿用上次的值
     */
    private var status: String = ""

    /**
     * 已加载的数据
     */
    var withdrawRecordPoJos: MutableList<WithdrawRecordPoJo>? = null

    val withdrawRecordLiveData: MutableLiveData<MutableList<WithdrawRecordPoJo>> by lazy { MutableLiveData() }

    /**
     * 获取数据
     */
    fun requestList(isRefresh: Boolean = false, status: String? = null, onMoreEvent: ((Boolean) -> Unit)? = null) {
        // A refresh drops the cursor, so the first page is requested without one.
        if (isRefresh) cursorValue = null
        // A null status keeps the previous filter; it starts as an empty string.
        status?.let { this.status = it }
        val parameter = mutableMapOf<String, String>()
        parameter[ParameterConstants.status] = this.status
        if (!cursorValue.isNullEmpty()) parameter[ConfigParameterConstants.cursor] = cursorValue.nullEmpty()
        // If the request fails, the caller is told more data may still be loadable.
        viewModelScope.launch(NetCoroutineException(false) {
            onMoreEvent?.invoke(true)
        }) {
            // A null result leaves the list, the cursor and onMoreEvent untouched.
            Api.getList(
                WithdrawRecordPoJo::class.java,
                ServiceConstants.WITHDRAW_RECORD_LIST,
                parameter
            )?.let {
                // Taken even when the page carries no list, and a null cursor here sends the next
                // call without one.
                cursorValue = it.data?.cursor

                // Copying gives LiveData a new list instance instead of mutating the one already
                // published.
                val lastList = withdrawRecordPoJos?.toMutableList() ?: mutableListOf()
                it.data?.dataList?.let { incomingList ->
                    // An empty page reports that nothing more is available.
                    onMoreEvent?.invoke(incomingList.isNotEmpty())
                    // For example, 20 records loaded plus a 20-record page gives 40; a refresh
                    // returning 20 gives 20.
                    if (isRefresh) lastList.clear()
                    lastList.addAll(incomingList)
                    withdrawRecordPoJos = lastList
                    withdrawRecordLiveData.value = lastList
                }
            }
        }
    }
}
