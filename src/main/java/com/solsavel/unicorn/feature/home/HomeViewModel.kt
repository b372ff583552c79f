/*
 * Runs the home screen's auto-rotating guide banner and loads the new-account withdrawal tasks.
 * One coroutine in viewModelScope moves currentPage forward every five seconds while bannerData
 * holds more than one item. updateBannerData, pauseCountdown, resumeCountdown and onCleared start
 * or cancel that job. taskGuide fetches the guide items and passes them to updateBannerData.
 * withdrawTaskSubmit posts one task step and then reloads the task list through
 * requestNewAccountData, and results reach the screen through LiveData and optional callbacks.
 */
package com.solsavel.unicorn.feature.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solsavel.unicorn.constant.ConfigParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullMutableList
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.data.task.TaskGuidePoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.ParsedData
import com.solsavel.unicorn.extensions.hideLoadingDialog
import com.solsavel.unicorn.extensions.showLoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class HomeViewModel : BaseObservableViewModel() {

    /**
     * Holds the single rotation loop, and startCountdown cancels it before launching a new one so
     * two loops never advance the page together.
     */
    private var countdownJob: Job? = null

    val newAccountTaskByOffer = MutableLiveData<List<OfferPoJo>>()

    // 倒计时状态
    enum class CountdownState { RUNNING, PAUSED }

    private val _countdownState = MutableLiveData<CountdownState>()
    val countdownState: LiveData<CountdownState> = _countdownState

    // 当前轮播索引
    private val _currentPage = MutableLiveData(0)
    val currentPage: LiveData<Int> = _currentPage

    var guideList: List<TaskGuidePoJo> = arrayListOf()
    // 轮播数据
    private val _bannerData = MutableLiveData<List<TaskGuidePoJo>>()
    val bannerData: LiveData<List<TaskGuidePoJo>> = _bannerData

    // 核心功能：启动/重启倒计时
    fun startCountdown() {
        // 取消已存在的任务
        countdownJob?.cancel()

        // With zero or one banner item there is nothing to rotate, so the state is set to PAUSED
        // and no job is launched.
        if ((_bannerData.value?.size ?: 0) <= 1) {
            _countdownState.value = CountdownState.PAUSED
            return
        }

        // 启动新任务
        countdownJob = viewModelScope.launch {
            while (isActive) {
                _countdownState.value = CountdownState.RUNNING
                delay(5000)  // 5秒延迟

                // 页面自动切换
                if (isActive) {
                    val page = _currentPage.value ?: 0
                    // The size is read again after the delay because bannerData may have been
                    // replaced during the wait; null counts as 1, which pauses and ends the loop.
                    val size = _bannerData.value?.size ?: 1
                    if (size <= 1) {
                        // 数据不足以轮播时暂停
                        _countdownState.value = CountdownState.PAUSED
                        return@launch
                    }
                    // Wraps around to the start, so with 3 items page 2 becomes (2 + 1) % 3 = 0.
                    _currentPage.value = (page + 1) % size
                }
            }
        }
    }

    // 暂停/中断倒计时
    fun pauseCountdown() {
        countdownJob?.cancel()
        _countdownState.value = CountdownState.PAUSED
    }

    // 恢复倒计时
    fun resumeCountdown() {
        startCountdown()  // 重新启动任务
    }

    // 手动设置页码
    fun setCurrentPage(page: Int) {
        // The loop reads currentPage on each tick, so the next automatic step continues from this
        // page, but a delay already running is not restarted.
        _currentPage.value = page
    }

    // 更新轮播数据
    fun updateBannerData(data: List<TaskGuidePoJo>) {
        _bannerData.value = data
        // Replacing the data restarts the five-second timer from zero when there are at least two
        // items and stops rotation otherwise.
        if (data.size > 1) startCountdown() else pauseCountdown()
    }

    override fun onCleared() {
        super.onCleared()
        countdownJob?.cancel()
    }

    fun requestNewAccountData(onUnitListener: ((List<OfferPoJo>?) -> Unit)? = null) {
        val userInfoManager = UserInfoManager.instance.userInfoLiveData.value
        // A withdrawalTaskStatus of 4 skips the request, so neither the callback nor
        // newAccountTaskByOffer gets a new value.
        if (userInfoManager?.withdrawalTaskStatus.nullZero() == 4) {
            "compiled new account task".log()
            return
        }

        viewModelScope.launch(NetCoroutineException()) {
            val data = Api.post<OfferPoJo>(clazz = OfferPoJo::class.java, url = ServiceConstants.WITHDRAW_TASK_STEPS) { }
            if (data?.isSuccess.isNullFalse()) {
                // Only a ParsedData.Multiple result gives a list; any other shape passes null to
                // both the callback and the LiveData.
                val responseList = (data?.data as? ParsedData.Multiple<OfferPoJo>)?.data as? MutableList<OfferPoJo>
                onUnitListener?.invoke(responseList)
                newAccountTaskByOffer.postValue(responseList)
            } else {
                onUnitListener?.invoke(null)
                newAccountTaskByOffer.postValue(null)
            }
        }
    }

    fun withdrawTaskSubmit(type: Int, isShowLoading: Boolean, onComplete: ((String) -> Unit)? = null) {
        // A type of -1 is ignored before any loading dialog is shown.
        if (type == -1) return
        if (isShowLoading) showLoadingDialog()
        // The errorBlock hides the dialog on a network exception, so every showLoadingDialog above
        // is matched on each path.
        viewModelScope.launch(NetCoroutineException(false,
            errorBlock = {
                if (isShowLoading) hideLoadingDialog()
            })
        ) {
            val data = Api.post<OfferPoJo>(clazz = OfferPoJo::class.java, url = ServiceConstants.WITHDRAW_TASK_STEPS_SUBMIT, params = mapOf(ConfigParameterConstants.type to type))
            if (data?.isSuccess.isNullFalse()) {
                if (isShowLoading) hideLoadingDialog()
                // Only type 2 calls onComplete, passing the configured new-user reward coin as a
                // string.
                if (type == 2) onComplete?.invoke(DataStore.userConfig?.newUserRewardCoin?.toString().nullZero())
                // Reloads the task list after a successful submit so newAccountTaskByOffer shows
                // the new step; no callback is passed.
                requestNewAccountData()
            } else if (isShowLoading) {
                hideLoadingDialog()
            }
        }
    }

    fun taskGuide(onUnitListener: ((List<TaskGuidePoJo>) -> Unit)? = null) {
        viewModelScope.launch(NetCoroutineException(false, errorBlock = {})) {
            val data = Api.post<TaskGuidePoJo>(clazz = TaskGuidePoJo::class.java, url = ServiceConstants.TASK_GUIDE)
            if (data?.isSuccess.isNullFalse()) {
                val responseList = (data?.data as? ParsedData.Multiple<TaskGuidePoJo>)?.data as? MutableList<TaskGuidePoJo>
                // Storing the list in guideList lets a later failed request hand the last good
                // list to its listener.
                guideList = responseList.nullMutableList()
                onUnitListener?.invoke(guideList)
                updateBannerData(guideList)
            } else {
                // On failure the listener gets the previously stored guideList and bannerData
                // stays as it is, so rotation continues unchanged.
                onUnitListener?.invoke(guideList)
                hideLoadingDialog()
            }
        }
    }

}
