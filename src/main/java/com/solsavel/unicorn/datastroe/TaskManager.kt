/*
 * Forwards task clicks to collectors and reports finished tasks to the server. onClickTask emits
 * on its own IO coroutine, so the caller never suspends. completeTask posts the task type and
 * passes the response data, as a string, to the optional listener.
 */
package com.solsavel.unicorn.datastroe

import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.task.TaskPoJo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object TaskManager {

    /**
     * Built with default settings, so there is no replay and no buffer: emit waits until every
     * current collector has taken the click, and a click emitted with no collector is lost.
     */
    val clickTaskEvent = MutableSharedFlow<TaskPoJo>()

    fun onClickTask(taskPoJo: TaskPoJo) {
        CoroutineScope(Dispatchers.IO).launch(NetCoroutineException(false)) {
            clickTaskEvent.emit(taskPoJo)
        }
    }

    fun completeTask(task: Int, listener: ((String) -> Unit)? = null) {
        GlobalScope.launch(NetCoroutineException()) {
            val param = mapOf(ParameterConstants.taskType to task.toString())
            val tmp = Api.postByDataJson(ServiceConstants.COMPLETE_TASK, param)
            // A null response, or isSuccess not being true, skips the listener, so callers get no
            // failure callback.
            if (tmp?.isSuccess.isNullFalse()) listener?.invoke(tmp?.data.toString())
        }
    }

}
