/*
 * Holds the state and server calls for the fruit-tree screen: tree info, one-time tasks and daily
 * tasks, each kept as a parsed object, a cached JSON string in shared preferences and a LiveData.
 * Each object getter parses the cached string on first read. Each setter posts non-null values to
 * the LiveData, so network results reach observers only by assigning the property. Harvest,
 * lottery, watering and coin-claim calls show a loading dialog, post to the server, then change
 * tree counts in place or refetch. The SharedFlows signal the UI to stop the watering animation,
 * refresh, animate coins, or remove or handle a task.
 */
package com.solsavel.unicorn.feature.planttrees

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.base.BaseObservableViewModel
import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.appletrees.AppleTreeInformationPoJo
import com.solsavel.unicorn.data.appletrees.TreePlantingTaskList
import com.solsavel.unicorn.data.appletrees.WateringPoJo
import com.solsavel.unicorn.data.common.CoinsPoJo
import com.solsavel.unicorn.data.withdraw.WithdrawPoJo
import com.solsavel.unicorn.datastroe.DataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.ParsedData
import com.solsavel.unicorn.extensions.getArrayByJsonData
import com.solsavel.unicorn.extensions.getObjectByJson
import com.solsavel.unicorn.extensions.hideLoadingDialog
import com.solsavel.unicorn.extensions.parseListByJson
import com.solsavel.unicorn.extensions.showLoadingDialog
import com.solsavel.unicorn.extensions.showToast
import com.solsavel.unicorn.feature.MainPanel
import com.solsavel.unicorn.feature.main.TipsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 种果树  主 vm
 */
class PlantTreesViewModel : BaseObservableViewModel() {
    // 正在浇后，停止时间 flow
    var wateringStop = MutableSharedFlow<Boolean>()

    // 正在浇水
    var isWatering = false

    // 浇完后，请求信息啦
    var wateringStatus = MutableSharedFlow<Boolean>()

    // 执行领奖励动画
    var coinAnimation = MutableSharedFlow<Boolean>()

    // 去搞对应的事件
    var wateringClaimCoins = MutableSharedFlow<Int>()


    // 删除任务
    var removeTask = MutableSharedFlow<Int>()

    // 一次性任务
    var oneTimeTasksPoJos: MutableList<TreePlantingTaskList>? = null
        get() {
            // Parses the cache only while the field is null, so after the first successful read or
            // any non-null assignment the preference is not read again.
            if (field == null) {
                // A cache that fails the JSON check leaves the field null, and the next read tries
                // again.
                if (oneTimeTasksListPreference.isJson()) {
                    // Each array element is turned into a TreePlantingTaskList by reflection. A
                    // fresh instance is created with the no-argument constructor, and the method
                    // named by DataStore.getBasePoJoMethodName is invoked on it with the element's
                    // JSONObject.
                    field = oneTimeTasksListPreference?.let { preference ->
                        preference.parseListByJson(
                            parseData = {
                                val json = it.toString()
                                if (json.isJson()) {
                                    // 通过反射调用解析方法，把 JSON 转成对象
                                    TreePlantingTaskList::class.java
                                        .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                                        .invoke(
                                            TreePlantingTaskList::class.java.getDeclaredConstructor().newInstance(),
                                            JSONObject(json)
                                        ) as? TreePlantingTaskList
                                } else {
                                    // Elements that are not JSON parse to null here.
                                    null
                                }
                            }
                        )
                    }?.toMutableList()
                }
            }
            // Null when nothing is cached yet, so observers of the lazy LiveData start with a null
            // list.
            return field
        }

        set(value) {
            // A null assignment clears the field but posts nothing, so observers keep the last
            // list they saw.
            if (value != null) {
                // postValue is used so the setter can run off the main thread; the LiveData
                // updates on the main thread later.
                oneTimeTasksList.postValue(value)
            }
            // Setting the field means the getter returns this list and skips the cache from now
            // on.
            field = value
        }


    // 一次性任务
    val oneTimeTasksList: MutableLiveData<MutableList<TreePlantingTaskList>?> by lazy {
        // Lazy, so its first read triggers the getter above and seeds the LiveData from the cache.
        MutableLiveData(oneTimeTasksPoJos)
    }

    /**
     * 一次性任务任务 缓存
     */
    var oneTimeTasksListPreference by SharedPreferencesDelegate(
        "oneTime*&^Hjs", "",
        onComplete = {
            "One-time tasks list cache success".log()
        }
    )


    // 每日任务
    var dailyQuestsPoJos: MutableList<TreePlantingTaskList>? = null
        get() {
            // Same cache-on-first-read rule as the one-time list, but reads the daily preference.
            if (field == null) {
                // A cache that is not JSON leaves the field null until the next read or
                // assignment.
                if (dailyQuestsListPreference.isJson()) {
                    // Each element becomes a TreePlantingTaskList through the same reflective
                    // parse method as the one-time list.
                    field = dailyQuestsListPreference?.let { preference ->
                        preference.parseListByJson(
                            parseData = {
                                val json = it.toString()
                                if (json.isJson()) {
                                    // 通过反射调用解析方法，把 JSON 转成对象
                                    TreePlantingTaskList::class.java
                                        .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                                        .invoke(
                                            TreePlantingTaskList::class.java.getDeclaredConstructor().newInstance(),
                                            JSONObject(json)
                                        ) as? TreePlantingTaskList
                                } else {
                                    // Elements that are not JSON parse to null here.
                                    null
                                }
                            }
                        )
                    }?.toMutableList()
                }
            }
            // Null until a cache or a network result exists.
            return field
        }

        set(value) {
            // Only non-null lists reach observers; a null result from a failed request leaves the
            // shown list unchanged.
            if (value != null) {
                // Posting from the setter is how requestTreePlantingTaskList(2) results reach the
                // UI.
                dailyQuestsList.postValue(value)
            }
            // Stored after posting; the getter then skips the preference.
            field = value
        }


    // 每日任务
    val dailyQuestsList: MutableLiveData<MutableList<TreePlantingTaskList>?> by lazy {
        // Initial value comes from the getter, so it can be the cached list or null.
        MutableLiveData(dailyQuestsPoJos)
    }

    /**
     * 每日任务 缓存
     */
    var dailyQuestsListPreference by SharedPreferencesDelegate(
        "WATER*&^Hjs", "",
        onComplete = {
            "daily quests  list cache success".log()
        }
    )


    // 种果树 信息
    var appleTreeInfoData: AppleTreeInformationPoJo? = null
        get() {
            // Parses only when nothing is held and the stored string passes the JSON check.
            if (field == null && appleTreeInfoSp.isJson()) {
                // nullEmpty is applied before parsing, and the result is checked for JSON again.
                val json = appleTreeInfoSp.nullEmpty()
                // Reflection creates an AppleTreeInformationPoJo and calls the DataStore-named
                // parse method with the JSONObject.
                field = if (json.isJson()) {
                    // 通过反射调用解析方法，把 JSON 转成对象
                    AppleTreeInformationPoJo::class.java
                        .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                        .invoke(
                            AppleTreeInformationPoJo::class.java.getDeclaredConstructor().newInstance(),
                            JSONObject(json)
                        ) as? AppleTreeInformationPoJo
                } else {
                    // The field stays null if the stored string is not JSON.
                    null
                }
            }
            // The harvest, lottery and watering methods change fields on this object directly,
            // which does not run the setter, so those changes are not posted.
            return field
        }

        set(value) {
            // Only non-null info is posted to appleTreeInfoLiveData.
            if (value != null) {
                // Reached from requestAppleTreeInformationData on a successful parse.
                appleTreeInfoLiveData.postValue(value)
            }
            // Replaces the held object; later in-place edits apply to this instance.
            field = value
        }

    /**
     * Raw JSON of the last tree-info response, written from the request's JSON callback.
     */
    private var appleTreeInfoSp: String by SharedPreferencesDelegate(
        "m;+Hqh}!=oNw*b", "{}"
    )


    // 种果树 信息 LD
    val appleTreeInfoLiveData: MutableLiveData<AppleTreeInformationPoJo?> by lazy {
        // Lazy, so the first observer read seeds it from the cache through the getter.
        MutableLiveData(appleTreeInfoData)
    }

    /**
     * Suspends until the emit finishes, so callers must be in a coroutine.
     */
    suspend fun stopWatering() {
        // Signals the UI to end the watering state; watering calls this on both its success path
        // and its error path.
        wateringStop.emit(true)
    }

    // 请求 种果树 相关接口
    fun requestAppleTreeInformationData() {
        // Results are not checked for success; a null or unparsed response leaves the held info
        // unchanged.
        viewModelScope.launch(NetCoroutineException()) {
            // The JSON callback caches the raw object before the parsed result is assigned below.
            val response = Api.post(
                AppleTreeInformationPoJo::class.java,
                url = ServiceConstants.APPLE_TREE_INFO,
                resultJsonListener = {
                    if (!it.isNullOrEmpty()) {
                        // An empty response is not cached, so the previous cache survives.
                        appleTreeInfoSp = it.getObjectByJson()?.toString().nullEmpty()
                    }
                }
            )
            ((response?.data as? ParsedData.Single)?.data as? AppleTreeInformationPoJo)?.let {
                // Assigning through the setter posts the new info to appleTreeInfoLiveData.
                appleTreeInfoData = it
            }
        }
    }


    /**
     * 去上号 OK
     */
    fun gotoOkSip(onOkSipListener: (taskUrl: String) -> Unit) {
        // The dialog is hidden after the response and also in the NetCoroutineException block.
        showLoadingDialog()
        // The block given to NetCoroutineException also hides the dialog, so it is cleared outside
        // the normal path as well.
        viewModelScope.launch(NetCoroutineException {
            // Same hide call as after the response.
            hideLoadingDialog()
        }) {
            // The response data is read as a plain String below, not as a parsed object.
            val response = Api.postByDataJson(
                url = ServiceConstants.USER_CONFIG_TASK_URL
            )
            // Hidden before the success check, so the toast or callback runs with no dialog
            // showing.
            hideLoadingDialog()
            // isNullFalse turns a null response or a null flag into failure.
            if (response?.isSuccess.isNullFalse()) {
                // A null data value is passed on as the result of nullEmpty.
                onOkSipListener((response?.data as String?).nullEmpty())
            } else {
                // On failure the server message is shown and the listener is not called.
                response?.message.showToast()
            }
        }
    }


    /**
     * 收获奖励
     * @param id            收获苹果id
     * @param isUpdateApple 收获完后，是否修改苹果树  默认 不弄
     */
    fun harvestFruit(
        id: String,
        onShowRewardListener: (coins: CoinsPoJo) -> Unit,
        isUpdateApple: Boolean = false,
    ) {
        // Opened here and closed after the response or in the NetCoroutineException block.
        showLoadingDialog()
        // The dialog is hidden here as well as after the response.
        viewModelScope.launch(NetCoroutineException {
            // Same hide call as after the response.
            hideLoadingDialog()
        }) {
            // Sends the fruit id with version 2.
            val response = Api.post(
                CoinsPoJo::class.java,
                url = ServiceConstants.HARVEST_THE_FRUITS,
                params = mapOf(
                    ParameterConstants.id to id,
                    ParameterConstants.version to 2
                )
            )
            // Hidden before any result handling.
            hideLoadingDialog()
            // Failure stops here: the local fruit list is unchanged and the reward listener is not
            // called.
            if (!response?.isSuccess.isNullFalse()) {
                // Shows the server message for the failed harvest.
                response?.message.showToast()
                // Skips the local fruit update and the reward callback.
                return@launch
            }
            // Missing info or list counts as empty, which leads to a full refetch below.
            val fruits = appleTreeInfoData?.fruitList ?: emptyList()

            // 更新 苹果数
            if (fruits.size <= 1) {
                // 没有苹果啦，看能否再才种一棵
                requestAppleTreeInformationData()
            } else {
                // 删除掉这个果树，剩余数量
                val newFruits = fruits.toMutableList().apply {
                    // Removes every fruit whose id matches. For example, 3 fruits with one
                    // harvested leave 2, and waitFruits goes from 0 to 1.
                    removeAll { it.id.equals(id) }
                }

                // 更新 种果树 信息
                appleTreeInfoData?.fruitList = newFruits
                // A missing waitFruits counts as 0 before adding 1.
                appleTreeInfoData?.waitFruits = (appleTreeInfoData?.waitFruits ?: 0) + 1

                // Refetches even when fruits remain, so the server's view replaces the local edit.
                if (isUpdateApple) {
                    // 再才种一棵，新种的可能已刷出来啦
                    requestAppleTreeInformationData()
                }
            }
            // Closes the reward tip after success, whichever branch ran above.
            MainPanel.closeTipsEvent.emit(TipsManager.TipsType.REWARD)
            // The listener runs only if the data parsed as a CoinsPoJo.
            val newData = (response?.data as? ParsedData.Single)?.data as? CoinsPoJo
            // Nothing is shown if the reward data did not parse.
            newData?.apply {
                // Runs after the fruit list is updated, unlike lotteryFruit, where the callback
                // comes first.
                onShowRewardListener(this)
            }
        }
    }


    /**
     * 收获 苹果奖励
     * @param isUpdateApple 收获完后，是否修改苹果树  默认 不弄
     */
    fun lotteryFruit(id: String, onRewardListener: (WithdrawPoJo) -> Unit, isUpdateApple: Boolean = false) {
        // Same dialog handling as harvestFruit.
        showLoadingDialog()
        // The dialog is hidden here as well as after the response.
        viewModelScope.launch(NetCoroutineException {
            // Same hide call as after the response.
            hideLoadingDialog()
        }) {
            // Only the fruit id is sent here, with no version parameter.
            val response = Api.post(
                WithdrawPoJo::class.java,
                url = ServiceConstants.LOTTERY_APPLE,
                params = mapOf(ParameterConstants.id to id)
            )
            // Hidden before any result handling.
            hideLoadingDialog()
            // Failure returns early, before the tip closes or the fruit list changes.
            if (!response?.isSuccess.isNullFalse()) {
                // Shows the server message for the failed lottery.
                response?.message.showToast()
                // Skips the tip, the reward callback and the fruit update.
                return@launch
            }
            // Here the tip closes and the reward callback runs before the local fruit update.
            MainPanel.closeTipsEvent.emit(TipsManager.TipsType.REWARD)

            ((response?.data as? ParsedData.Single)?.data as? WithdrawPoJo)?.apply { onRewardListener(this) }

            // Same rule as harvestFruit: one or no fruits left triggers a full refetch instead of
            // a local edit.
            val fruits = appleTreeInfoData?.fruitList ?: emptyList()

            // 更新 苹果数
            if (fruits.size <= 1) {
                // 没有苹果啦，看能否再才种一棵
                requestAppleTreeInformationData()
            } else {
                // Copies the list, so the old list object is not changed.
                val newFruits = fruits.toMutableList().apply {
                    // Removes each fruit matching the id; if none match, the size stays the same
                    // but waitFruits still rises by 1.
                    removeAll { it.id.equals(id) }
                }

                // 更新 种果树 信息
                appleTreeInfoData?.fruitList = newFruits
                // A missing waitFruits counts as 0 before adding 1.
                appleTreeInfoData?.waitFruits = (appleTreeInfoData?.waitFruits ?: 0) + 1

                // Optional refetch after the local edit.
                if (isUpdateApple) {
                    // 再才种一棵，新种的可能已刷出来啦
                    requestAppleTreeInformationData()
                }
            }
        }
    }


    // 浇水
    fun watering(onShowRewardListener: (coins: String) -> Unit) {
        // On the NetCoroutineException path, the flag is cleared and the stop is emitted from a
        // new Main-dispatcher scope, because stopWatering suspends.
        viewModelScope.launch(NetCoroutineException {
            // Lets another watering start after the error path.
            isWatering = false
            // A separate scope is used to emit the stop on the error path.
            CoroutineScope(Dispatchers.Main).launch {
                // Ends the watering animation after an error.
                stopWatering()
            }
        }) {
            // The watering animation is stopped as soon as any response arrives.
            val response = Api.post(WateringPoJo::class.java, url = ServiceConstants.WATERING)
            // Runs before the success check, so the UI stops on failure too.
            stopWatering()
            // Failure leaves the water counts unchanged and skips wateringStatus.
            if (!response?.isSuccess.isNullFalse()) {
                // Shows the server message for the failed watering.
                response?.message.showToast()
                // This class only ever sets isWatering to false.
                isWatering = false
                // Skips the water-count update and the reward handling.
                return@launch
            }
            // All current drops are spent. For example, 5 drops with a total of 20 become 0 drops
            // and a total of 25.
            val currentWaterNub = appleTreeInfoData?.waterDrops ?: 0
            // A missing total counts as 0 before the drops are added.
            appleTreeInfoData?.totalWaterDrops =
                (appleTreeInfoData?.totalWaterDrops ?: 0) + currentWaterNub
            // Cleared in place, which does not post to the LiveData.
            appleTreeInfoData?.waterDrops = 0

            // If the data did not parse, no reward branch runs, but wateringStatus is still
            // emitted.
            val newWaterIng = (response?.data as? ParsedData.Single)?.data as? WateringPoJo
            // Reward handling runs only for a parsed WateringPoJo.
            newWaterIng?.let {
                // Any type other than 0 or 1 gives no reward action.
                when (newWaterIng.type) {
                    // Type 0 refetches the tree info and shows the coin amount through the
                    // listener.
                    0 -> {
                        // Refetches the tree info before showing the reward.
                        requestAppleTreeInformationData()
                        // Passes the coin amount as a string.
                        onShowRewardListener(it.coinNum.toString())
                    }

                    // Type 1 plays the coin animation and adds the coins to the user's total; the
                    // listener is not called.
                    1 -> {
                        // 刷金币动画
                        coinAnimation.emit(true)
                        // The coin count is passed as a string.
                        UserInfoManager.instance.plusCoinsNum("${it.coinNum}")
                    }
                }
            }
            // Emitted after the local counts change, so listeners see the updated drops.
            wateringStatus.emit(true)
            // Cleared last on the success path.
            isWatering = false
        }
    }

    /**
     * 浇水领取，金币  批量领取
     * @param threeTaskType 领取的时候传这个类型
     * @param type          为 1 时移除任务，否则发送领取事件
     */
    fun wateringClaimCoins(
        threeTaskType: Int,
        waterDroplets: Int,
        type: Int,
        onShowRewardListener: (coins: String) -> Unit,
    ) {
        // Only the task type is sent; waterDroplets and type are used locally.
        val data = mutableMapOf<String, Any>(
            ParameterConstants.taskType to threeTaskType,
        )
        // Hidden after the response and in the NetCoroutineException block.
        showLoadingDialog()
        // The dialog is hidden here as well as after the response.
        viewModelScope.launch(NetCoroutineException {
            // Same hide call as after the response.
            hideLoadingDialog()
        }) {
            // The claim result is read as a plain String.
            val response = Api.postByDataJson(
                url = ServiceConstants.WATERING_CLAIM_COINS,
                params = data
            )
            // Hidden before the result is handled.
            hideLoadingDialog()
            // Failure skips the drop update, the task events and the list refresh.
            if (!response?.isSuccess.isNullFalse()) {
                // Shows the server message for the failed claim.
                response?.message.showToast()
                // Skips all local updates and refreshes.
                return@launch
            }
            // 种果树 信息刷新
            appleTreeInfoData?.waterDrops = (appleTreeInfoData?.waterDrops ?: 0) + waterDroplets

            // Only type 1 removes the task; any other value emits wateringClaimCoins. Adding 10
            // droplets to 2 drops gives 12.
            if (type == 1) {
                // Tells the UI to remove this task.
                removeTask.emit(threeTaskType)
            } else {
                // Tells the UI to handle this task type instead.
                wateringClaimCoins.emit(threeTaskType)
            }

            // 领取钱成功
            onShowRewardListener((response?.data as String?).nullEmpty())

            // 请求不同 type
            requestTreePlantingTaskList(1)
            // Refreshes both lists after the claim: 1 is the one-time list and 2 the daily list.
            requestTreePlantingTaskList(2)
            wateringStatus.emit(true)
        }
    }

    /**
     *  种果实 任务列表
     */
    fun requestTreePlantingTaskList(taskType: Int) {
        // Any taskType other than 1 is treated as the daily list.
        val data = mutableMapOf<String, Any>(
            ParameterConstants.type to taskType,
        )
        // Request failures leave both the cache and the list unchanged.
        viewModelScope.launch(NetCoroutineException()) {
            // The JSON callback writes the raw array to the matching preference before the parsed
            // list is assigned.
            val response = Api.post(
                TreePlantingTaskList::class.java,
                url = ServiceConstants.WATERING_DAILY_TASK_LIST,
                params = data,
                resultJsonListener = {
                    val taskNewData = it.getArrayByJsonData().toString()
                    if (taskType == 1) {
                        // 更新一次性任务
                        oneTimeTasksListPreference = taskNewData
                    } else {
                        // 更新每日任务
                        dailyQuestsListPreference = taskNewData
                    }
                },
            )
            // If the data is not Multiple, newData is null and the setter posts nothing.
            val newData = (response?.data as? ParsedData.Multiple)?.data as? MutableList<TreePlantingTaskList>
            // Assigning through the setter posts the list to its LiveData.
            if (taskType == 1) {
                // 更新一次性任务
                oneTimeTasksPoJos = newData
            } else {
                // 更新每日任务
                dailyQuestsPoJos = newData
            }
        }
    }


}
