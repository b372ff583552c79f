/*
 * Reports a task step to the server on a background coroutine. On success it posts true to a
 * shared LiveData so that observers can refresh the game rewards list; otherwise the server
 * message is shown as a toast. Nothing is sent when the task is known and its finishFlag is
 * non-zero.
 */
package com.solsavel.unicorn.feature.web

import androidx.lifecycle.MutableLiveData

import com.solsavel.unicorn.constant.ConfigParameterConstants
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.BaseResponsePoJo
import com.solsavel.unicorn.data.task.TaskPoJo
import com.solsavel.unicorn.extensions.showToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ReportTaskPanel {

    /**
     * Only true is ever posted, and postValue is used because the report completes on an IO thread
     * rather than the main thread.
     */
    val updateGameRewardsListLiveData = MutableLiveData<Boolean>()

    fun reportTask(
        taskId: String,
        stepId: String,
        actualVal1: String, taskPoJo: TaskPoJo?
    ) {
        // Only tasks that are not finished yet (or unknown tasks) are reported
        if (taskPoJo != null && taskPoJo.finishFlag != 0) return
        // Each call makes a fresh scope that is not tied to any lifecycle, so a report keeps
        // running after the caller is gone, and errors go to NetCoroutineException.
        CoroutineScope(Dispatchers.IO).launch(NetCoroutineException(false) {

        }) {
            "".run {
                // The run block only yields the REPORT_TASK address, and the block before it is
                // not used.
                ServiceConstants.REPORT_TASK
            }.let { url ->
                mapOf(
                    ParameterConstants.taskId to taskId,
                    ParameterConstants.stepId to stepId,
                    ConfigParameterConstants.actualVal1 to actualVal1,
                    ConfigParameterConstants.actionType to taskPoJo?.actionType.nullZero()
                ).let { map ->
                    Api.postByDataJson(url, map) as BaseResponsePoJo<String?>?
                }
            }.let { response ->
                if (response?.isSuccess.isNullFalse()) {
                    response?.data?.toLong().nullZero()
                    // Observers receive true after every successful report, even when the response
                    // data is null.
                    updateGameRewardsListLiveData.postValue(true)
                } else {
                    // This also runs when the response itself is null, in which case the message
                    // passed to showToast is null too.
                    response?.message.showToast()
                }
            }

        }
    }

}
