/*
 * Backs an offer detail screen by loading the task list for the offer's task id, caching the raw
 * json in shared preferences, and exposing tasks, invite info and double-reward info through
 * LiveData, plus a shared flow for a one-off show event. Construction starts the first list
 * request, and the list LiveData is seeded from the cached json, so an earlier result can appear
 * before the network answers. Reporting a step and claiming a doubled step both show a loading
 * dialog, call the API and pass results to caller callbacks. A successful report reloads the list
 * before its callback runs.
 */
package com.solsavel.unicorn.feature.offer.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solsavel.unicorn.constant.ConfigParameterConstants
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.BaseResponsePoJo
import com.solsavel.unicorn.data.common.CoinsPoJo
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.data.invite.TaskInviteInfoPoJo
import com.solsavel.unicorn.data.task.CheckInRewardPoJo
import com.solsavel.unicorn.data.task.TaskListPoJo
import com.solsavel.unicorn.data.task.TaskPoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.extensions.ParsedData
import com.solsavel.unicorn.extensions.getObjectByJson
import com.solsavel.unicorn.extensions.hideLoadingDialog
import com.solsavel.unicorn.extensions.isSuccess
import com.solsavel.unicorn.extensions.logToast
import com.solsavel.unicorn.extensions.showLoadingDialog
import com.solsavel.unicorn.extensions.showToast
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * offerData may be null; in that case the cache key and the task id sent to the server both go
 * through nullEmpty.
 */
class OfferDetailViewMode(val offerData: OfferPoJo? = null) : BaseObservableViewModel() {

    // Cached raw task list json, stored per task id
    var taskJson by SharedPreferencesDelegate(
        "Wy52tD{_t#y7>#${offerData?.taskId.nullEmpty()}",
        "{}"
    )

    // Seeded from the cached json by invoking the parse method configured in DataStore on a fresh TaskListPoJo
    val taskListLiveData by lazy {
        // Cached text that fails isJson gives a null initial value instead of a parse attempt. The
        // parse method is looked up by the name held in DataStore and must take a JSONObject.
        MutableLiveData(taskJson?.takeIf { it.isJson() }?.let {
            TaskListPoJo::class.java
                .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                .invoke(TaskListPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(it)) as? TaskListPoJo
        })
    }
    val shareTaskLiveData by lazy { MutableLiveData<TaskInviteInfoPoJo?>() }

    val doubleRewardTaskInfoLiveData by lazy { MutableLiveData<List<CheckInRewardPoJo>?>() }

    /**
     * This flow has no replay and no buffer, so emit suspends until current collectors take the
     * value, and an event emitted while nothing collects is lost.
     */
    val checkInDoubleRewardShowEvent = MutableSharedFlow<TaskPoJo>()


    /**
     * Loading starts as soon as the view model exists, so observers see the cached list first and
     * the network result after it.
     */
    init {
        requestTaskList()
    }

    fun requestTaskList() {
        viewModelScope.launch {
            requestTaskListBySuspend()
        }
    }

    /**
     * The suspending form lets reportCompiledTaskByStepId wait for the refresh before it calls its
     * callback.
     */
    suspend fun requestTaskListBySuspend() {
        // The listener stores the raw response json, so the next view model created for this task
        // id starts from it.
        val response = Api.post<TaskListPoJo>(
            TaskListPoJo::class.java,
            url = ServiceConstants.NEW_SUB_TASK_LIST,
            params = mapOf<String, Any>(ParameterConstants.taskId to offerData?.taskId.nullEmpty()),
            resultJsonListener = {
                taskJson = it.getObjectByJson().nullEmpty()
            }
        )
        // A response that does not carry a single TaskListPoJo posts null, which replaces the list
        // currently shown.
        taskListLiveData.postValue((response?.data as? ParsedData.Single)?.data as? TaskListPoJo)

    }

    fun reportCompiledTaskByStepId(
        stepId: String,
        isExtraReward: Int = 0,
        onComplete: (CoinsPoJo) -> Unit
    ) {
        // Exceptions thrown inside the coroutine only reach this handler, which logs their
        // message.
        viewModelScope.launch(NetCoroutineException(false) {
            it.message.logToast()
        }) {
            showLoadingDialog()
            val response = Api.post<CoinsPoJo>(
                CoinsPoJo::class.java,
                url = ServiceConstants.USER_TASK_REPORT,
                params = mapOf<String, Any>(
                    ParameterConstants.stepId to stepId,
                    ConfigParameterConstants.isExtraReward to isExtraReward,
                    ParameterConstants.version to 2
                )
            )
            hideLoadingDialog()
            if (response?.isSuccess.isNullFalse()) {
                // The refresh finishes before onComplete runs, so the callback sees the list
                // already reloaded. onComplete is skipped when the data is not a CoinsPoJo.
                requestTaskListBySuspend()
                ((response?.data as? ParsedData.Single)?.data as? CoinsPoJo)?.let {
                    onComplete(it)
                }
            } else {
                response?.message.showToast()
            }
        }
    }

    fun requestTaskInviteInfo(stepId: String) {
        // The handler is empty, so a thrown error ends the request silently and nothing is posted.
        viewModelScope.launch(NetCoroutineException(false) {}) {
            val response = Api.post<TaskInviteInfoPoJo>(
                TaskInviteInfoPoJo::class.java,
                url = ServiceConstants.TASK_INVITE_INFO,
                params = mapOf<String, Any>(
                    ParameterConstants.stepId to stepId,
                )
            )
            // A failed response posts null instead of keeping the previous invite info.
            shareTaskLiveData.postValue(
                if (response.isSuccess()) {
                    (response?.data as? ParsedData.Single)?.data as? TaskInviteInfoPoJo
                } else null
            )
        }
    }

    fun claimDoubledStepTask(stepId: String, onComplete: (String) -> Unit) {
        viewModelScope.launch(NetCoroutineException(false) {
            it.message.logToast()
        }) {
            showLoadingDialog()
            // This uses the raw-data call, so data arrives as a plain string instead of a parsed
            // PoJo.
            val response = Api.postByDataJson(
                url = ServiceConstants.REPORT_COMPILED_DOUBLED_STEP_TASK,
                params = mapOf<String, Any>(
                    ParameterConstants.stepId to stepId,
                )
            )
            if (response?.isSuccess.isNullFalse()) {
                hideLoadingDialog()
                // The returned string goes through nullZero before it reaches the callback.
                onComplete(
                    (response?.data as String?).nullZero()
                )
            } else {
                hideLoadingDialog()
                response?.message.showToast()
            }
        }
    }

    fun requestDoubleRewardTaskInfo(
        data: TaskPoJo,
        notificationShowCheckIn: Boolean = false
    ) {
        viewModelScope.launch(NetCoroutineException(false)) {
            val response = Api.post<CheckInRewardPoJo>(
                CheckInRewardPoJo::class.java,
                url = ServiceConstants.GET_DOUBLE_REWARD_TASK_INFO_BY_ID,
                params = mapOf<String, Any>(
                    ParameterConstants.stepId to data.stepId.nullEmpty(),
                )
            )
            // Only a multiple-item result is accepted. Any other shape, or a failed response,
            // posts null.
            doubleRewardTaskInfoLiveData.postValue(
                if (response.isSuccess()
                ) (response?.data as? ParsedData.Multiple)?.data as? MutableList<CheckInRewardPoJo> else null
            )
            // The event is emitted after the LiveData post, so the reward info has already been
            // posted when collectors react.
            if (notificationShowCheckIn) {
                checkInDoubleRewardShowEvent.emit(data)
            }
        }
    }
}
