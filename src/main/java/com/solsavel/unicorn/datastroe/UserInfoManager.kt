/*
 * Keeps the current user's profile, coin balance, auth token and several server records in memory,
 * shared preferences and DataStore, exposing them through LiveData. At creation the init block
 * restores the cached user JSON; afterwards updateUser either stores a given user or falls back to
 * fetching one with updateUserByService. Each network method calls Api, unwraps a
 * ParsedData.Single payload and casts it to the expected type, returning null when any step fails.
 * logout and requestCreateAccount work as a pair: a successful logout clears the token and then
 * registers a visitor account whose token and user are then stored.
 */
package com.solsavel.unicorn.datastroe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.isJson
import com.solsavel.unicorn.core.isNotNullEmpty
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.log
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.core.nullZero
import com.solsavel.unicorn.core.utils.SharedPreferencesDelegate
import com.solsavel.unicorn.dao.Api
import com.solsavel.unicorn.dao.NetCoroutineException
import com.solsavel.unicorn.data.common.BaseResponsePoJo
import com.solsavel.unicorn.data.common.DoubleCoinsInfoPoJo
import com.solsavel.unicorn.data.common.OfferPoJo
import com.solsavel.unicorn.data.common.UserCoinCashoutRecordPoJo
import com.solsavel.unicorn.data.common.UserConfigPoJo
import com.solsavel.unicorn.data.common.UserPoJo
import com.solsavel.unicorn.data.common.WathAdDoubleCoinsInfoPoJo
import com.solsavel.unicorn.extensions.ParsedData
import com.solsavel.unicorn.extensions.getObjectByJson
import com.solsavel.unicorn.extensions.hideLoadingDialog
import com.solsavel.unicorn.extensions.preload
import com.solsavel.unicorn.extensions.showLoadingDialog
import com.solsavel.unicorn.extensions.showToast
import com.solsavel.unicorn.feature.MainPanel
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The private constructor means the companion's lazy instance is the only way to get this manager.
 */
class UserInfoManager private constructor() {

    companion object {
        const val SP_USER_JSON = "fH{VD3Iwj42kSA"
        const val SP_TOKEN = ")hmvYrBBM]yL!M"

        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still build one
         * manager.
         */
        val instance: UserInfoManager by lazy {
            UserInfoManager()
        }

        /**
         * 判断是否是自己
         */
        fun isSelf(userId: String): Boolean {
            // Returns false while no user is loaded, because a null userId never equals the given
            // string.
            return userId == instance._userInfo.value?.userId
        }
    }

    private var userJsonSp by SharedPreferencesDelegate(SP_USER_JSON, "") {
        "update user info sp $it".log()
    }

    private var tokenSp by SharedPreferencesDelegate(SP_TOKEN, "")
    /**
     * The balance is kept as a string so plusCoinsNum and minusCoinsNum can do exact BigDecimal
     * arithmetic on it.
     */
    val coinsNumLiveData = MutableLiveData<String?>()

    /**
     * Seeded from DataStore.userConfig on first access, not at construction.
     */
    val userConfigLiveData: MutableLiveData<UserConfigPoJo?> by lazy {
        MutableLiveData(DataStore.userConfig)
    }

    val userCoinCashoutRecordLiveData: MutableLiveData<UserCoinCashoutRecordPoJo?> by lazy {
        MutableLiveData(DataStore.coinCashoutRecord)
    }


    /**
     * user info
     */
    private val _userInfo = MutableLiveData<UserPoJo?>()

    val userInfoLiveData: LiveData<UserPoJo?>
        get() = _userInfo

    init {
        // postValue delivers later on the main thread, so userInfoLiveData.value can still be null
        // right after the instance is first created.
        if (_userInfo.value == null && userJsonSp.isJson()) {
            try {
                val json = userJsonSp
                // build the user object through its reflective JSON parse method
                val userModel = if (json.isJson()) {
                    // Calls the method named by DataStore.getBasePoJoMethodName on a new
                    // no-argument UserPoJo, passing the parsed JSON; a result of another type
                    // becomes null through the safe cast.
                    UserPoJo::class.java
                        .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                        .invoke(UserPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(json)) as? UserPoJo
                } else {
                    null
                }
                coinsNumLiveData.postValue(userModel?.let { it.totalGold().nullZero() })
                _userInfo.postValue(userModel)
            } catch (e: Exception) {
                // Any failure here, such as malformed JSON or a missing parse method, is only
                // printed, and the manager starts with no user.
                e.printStackTrace()
            }
        }
    }


    /**
     * The getter reads tokenSp only while the field is empty, so an empty token rereads
     * preferences on each access.
     */
    var token: String = ""
        get() {
            if (field.isNullEmpty()) {
                field = tokenSp.nullEmpty()
            }
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Unlike init, there is no try/catch, so reflection errors propagate to the caller. Stored
     * text that is not JSON yields null, and updateUser(null) then fetches from the server.
     */
    fun checkUserData() {
        if (userJsonSp.isNotNullEmpty()) {
            val json = userJsonSp
            val userModel = if (json.isJson()) {
                UserPoJo::class.java
                    .getDeclaredMethod(DataStore.getBasePoJoMethodName, JSONObject::class.java)
                    .invoke(UserPoJo::class.java.getDeclaredConstructor().newInstance(), JSONObject(json)) as? UserPoJo
            } else {
                null
            }
            updateUser(userModel)
        }
    }

    /**
     *
     * @param cacheUser 外部更新已经实例化的user对象
     */
    fun updateUser(cacheUser: UserPoJo? = null) {
        // A non-null user is persisted as JSON and posted to both LiveData, then the method
        // returns. Null instead starts an IO coroutine that fetches the user, with errors handled
        // by NetCoroutineException.
        cacheUser?.let { userModel ->
            "update user info $userModel".log()
            userJsonSp = userModel.toJson().toString()
            coinsNumLiveData.postValue(userModel.totalGold().nullZero())
            _userInfo.postValue(userModel)
            return
        }
        CoroutineScope(Dispatchers.IO).launch(NetCoroutineException(false)) {
            updateUserByService()
        }
    }

    /**
     * 网络请求更新
     */
    suspend fun updateUserByService(): UserPoJo? {
        // The fetched user goes through updateUser with a non-null value, so this never starts
        // another fetch. Null comes back when the response is missing or its payload is not a
        // single UserPoJo.
        Api.get(UserPoJo::class.java, ServiceConstants.USER_INFO)?.let {
            ((it.data as? ParsedData.Single<*>)?.data as? UserPoJo)?.let { userModel ->
                updateUser(userModel)
                return userModel
            }
        }
        return null
    }

    suspend fun updateUserCoinCashoutRecord(): UserCoinCashoutRecordPoJo? {

        // Receives the raw response text and caches the extracted JSON object as a string, or the
        // nullEmpty result when extraction fails.
        val cacheCallback: ((content: String?) -> Unit) = {
            DataStore.coinCashoutRecordCachePreference = it.getObjectByJson()?.toString().nullEmpty()
        }
        val response: BaseResponsePoJo<*>? =
            Api.get(
                UserCoinCashoutRecordPoJo::class.java,
                ServiceConstants.USER_COIN_CASHOUT_RECORD,
                resultJsonListener = cacheCallback
            )?.let {
                it as? BaseResponsePoJo<*>
            }

        if (response != null) {
            ((response.data as? ParsedData.Single<*>)?.data as? UserCoinCashoutRecordPoJo)?.let {
                // DataStore is updated only when the payload parses to the expected type.
                DataStore.coinCashoutRecord = it
                return it
            }
        }
        return null
    }

    fun coinsDoubleTaskList(onDataListener: ((tasks: MutableList<OfferPoJo>?) -> Unit)? = null) {
        return OfferDataStore.coinsDoubleTaskList(onDataListener)
    }


    /**
     * Reports the ad view and returns the parsed result, without caching anything.
     */
    suspend fun watchAdReport(): WathAdDoubleCoinsInfoPoJo? {
        val response: BaseResponsePoJo<*>? =
            Api.post<WathAdDoubleCoinsInfoPoJo>(
                WathAdDoubleCoinsInfoPoJo::class.java,
                ServiceConstants.TASK_COINS_DOUBOLE,
                resultJsonListener = {})?.let {
                it as? BaseResponsePoJo<*>
            }

        if (response != null) {
            ((response.data as? ParsedData.Single<*>)?.data as? WathAdDoubleCoinsInfoPoJo)?.let {
                return it
            }
        }
        return null

    }

    suspend fun getDoubleCoinsInfo(): DoubleCoinsInfoPoJo? {
        val cacheCallback: ((content: String?) -> Unit) = {
            DataStore.doubleCoinsInfoCachePreference = (
                it.getObjectByJson()?.toString().nullEmpty()
            )
        }
        val response: BaseResponsePoJo<*>? =
            Api.get(
                DoubleCoinsInfoPoJo::class.java,
                ServiceConstants.GET_DOUBLE_COINS_INFO,
                resultJsonListener = cacheCallback
            )?.let {
                it as? BaseResponsePoJo<*>
            }

        if (response != null) {
            ((response.data as? ParsedData.Single<*>)?.data as? DoubleCoinsInfoPoJo)?.let {
                DataStore.doubleCoinsInfo = it
                return it
            }
        }
        return null
    }


    /**
     * On success the config is stored in DataStore, its activity picture is preloaded, and only
     * then is it posted to userConfigLiveData.
     */
    suspend fun updateUserConfigByService(): UserConfigPoJo? {
        val cacheCallback: ((content: String?) -> Unit) = {
            DataStore.userConfigCachePreference = (
                it.getObjectByJson()?.toString().nullEmpty()
            )
        }
        val response: BaseResponsePoJo<*>? =
            Api.post<UserConfigPoJo>(
                UserConfigPoJo::class.java,
                ServiceConstants.USER_CONFIG,
                resultJsonListener = cacheCallback
            )?.let {
                it as? BaseResponsePoJo<*>
            }

        if (response != null) {
            ((response.data as? ParsedData.Single<*>)?.data as? UserConfigPoJo)?.let {
                DataStore.userConfig = it

                //预加载广告图片
                try {
                    // A preload failure is logged so it cannot stop the config from being posted
                    // and returned.
                    it.activityTask?.pictureUrl.preload()
                } catch (e: Exception) {
                    e.log()
                }

                userConfigLiveData.postValue(it)
                DataStore.userConfig
                return it

            }
        }
        return null


    }


    /**
     * 直接修改余额
     */
    fun plusCoinsNum(coinsNum: String) {
        // Uses setValue, so this must run on the main thread. Example: a balance of "10.5" plus
        // "2" becomes "12.5" with no floating-point rounding.
        coinsNumLiveData.value =
            (BigDecimal(coinsNumLiveData.value.nullZero()).add(BigDecimal(coinsNum.nullZero())))
                .toString()

    }

    /**
     * 直接修改余额
     */
    fun minusCoinsNum(coinsNum: String) {
        // coinsNum goes to BigDecimal without nullZero, so an empty or non-numeric string throws
        // NumberFormatException. There is no floor: "12.5" minus "20" gives "-7.5".
        coinsNumLiveData.value =
            (BigDecimal(coinsNumLiveData.value.nullZero()).subtract(BigDecimal(coinsNum))).toString()

    }

    /**
     * Blanks the field, writes preferences, then sets the field. updateToken("") therefore leaves
     * both empty, so later getter reads also return empty.
     */
    fun updateToken(token: String) {
        this.token = ""
        tokenSp = token
        this.token = token
    }


    /**
     * 退出登录
     */
    fun logout() {
        showLoadingDialog()
        // The dialog is shown on the caller's thread before launch; the errorBlock hides it if the
        // coroutine fails.
        CoroutineScope(Dispatchers.Default).launch(NetCoroutineException(false, errorBlock = {
            hideLoadingDialog()
        })) {
            val response: BaseResponsePoJo<*>? =
                Api.post(UserPoJo::class.java, ServiceConstants.LOGOUT)?.let {
                    it as? BaseResponsePoJo<*>
                }
            // When this test holds, the token is kept, the server message is toasted and MainPanel
            // is notified; otherwise the account is replaced.
            if (!response?.isSuccess.isNullFalse()) {
                hideLoadingDialog()
                response?.message.showToast()
                MainPanel.notifyLanguageChanged()

            } else {
                // The token must be cleared first, because requestCreateAccount skips the visitor
                // login and only refetches the user while a token exists.
                updateToken("")
                //重新创建游客账号
                requestCreateAccount()
                hideLoadingDialog()
            }
        }
    }

    /**
     * With a stored token, this only refreshes the user and ignores the result. Without one, it
     * posts a visitor login and stores what comes back.
     */
    suspend fun requestCreateAccount() {
        //检查是否登录,当前设备token是否有效
        //如有效则直接拉取用户信息
        if (!instance.token.isNullEmpty()) {
            instance.updateUserByService()
            return
        }
        //如无效则重登

        val params = mutableMapOf<String, String>().apply {
            this[ParameterConstants.loginType] = ParameterConstants.VISITOR
        }
        val response: BaseResponsePoJo<*>? =
            Api.post(
                UserPoJo::class.java,
                ServiceConstants.ACCOUNT_LOGIN_OR_REGISTER,
                params,
            )?.let {
                it as? BaseResponsePoJo<*>
            }

        //更新token
        if (response != null) {
            ((response.data as? ParsedData.Single<*>)?.data as? UserPoJo)?.let {
                // The new token is saved before the user so that both are persisted only when the
                // response holds a parsed UserPoJo.
                instance.updateToken(it.token)
                instance.updateUser(it)
            }
        }
    }


    /**
     * 删除账号
     */
    suspend fun deleteAccount() {

    }

}
