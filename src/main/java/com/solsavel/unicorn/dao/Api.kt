/*
 * Sends OkHttp requests to the app's backend and turns each JSON reply into a BaseResponsePoJo,
 * all through one shared object. Every public call follows the same path: a GET or POST Request is
 * built from a path, parameters and extra headers, then enqueued on client. The suspended
 * coroutine resumes from OkHttp's callback with either the IOException or the parsed body.
 * getRequestHeaders adds token, device, locale and attribution values to every request, and caches
 * the AppsFlyer id in appsFlyerId. The public methods differ only in HTTP method and in which
 * parse extension and data holder receive the body.
 */
package com.solsavel.unicorn.dao

import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import com.solsavel.unicorn.constant.ConfigParameterConstants
import com.solsavel.unicorn.constant.DeviceParameterConstants
import com.solsavel.unicorn.constant.ParameterConstants
import com.solsavel.unicorn.constant.ServiceConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.core.isNullEmpty
import com.solsavel.unicorn.core.isNullFalse
import com.solsavel.unicorn.core.mapToJson
import com.solsavel.unicorn.core.nullEmpty
import com.solsavel.unicorn.data.common.BasePageData
import com.solsavel.unicorn.data.common.BasePageData1
import com.solsavel.unicorn.data.common.BasePoJo
import com.solsavel.unicorn.data.common.BaseResponsePoJo
import com.solsavel.unicorn.datastroe.DeviceDataStore
import com.solsavel.unicorn.datastroe.UserInfoManager
import com.solsavel.unicorn.extensions.ParsedData
import com.solsavel.unicorn.extensions.parseResponseData
import com.solsavel.unicorn.extensions.parseResponseNone
import com.solsavel.unicorn.extensions.parseResponsePoJo
import com.solsavel.unicorn.resource.addDomain
import com.solsavel.unicorn.three.AnalyticsUtils
import java.io.IOException
import java.net.URLEncoder
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject

/**
 * A single shared instance, so appsFlyerId and every request helper are shared by all callers and
 * by OkHttp's callback threads.
 */
object Api : NetworkService() {

    /**
     * Holds the cached AppsFlyer id. It stays empty until getRequestHeaders gets a non-empty
     * value, which is then reused for every later request.
     */
    var appsFlyerId = ""

    override fun encryptionKey(): String = ServiceConstants.HTTP_SALT

    /**
     * 动态添加域名
     */
    override fun domain(): String {
        // getUrl appends relative paths to this value. The base comes from addDomain called with
        // an empty argument.
        return addDomain("")
    }

    /**
     * 默认请求携带的header
     */
    override fun getHeaders(): MutableMap<String, Any?> {
        // Returns a new mutable copy, so callers can change it without touching DeviceDataStore. A
        // null device map gives an empty map.
        return (DeviceDataStore.deviceInfoMap ?: emptyMap()).toMutableMap()
    }

    /**
     * Get@request
     */
    private fun getRequest(
        url: String,
        params: Map<String, Any>? = null,
        headers: Map<String, String> = emptyMap()
    ): Request {
        // Parameters go into the query string, never a body. A null or empty map leaves the URL as
        // getUrl built it.
        return Request.Builder()
            .url(getUrlWithParams(getUrl(url), params))
            //请求的参数会通过动态拼接加到路径上 https://www.baidu.com/search?key1=value1&key2=value2
            .headers(getRequestHeaders(headers))
            .build()
    }

    /**
     * Post@request
     */
    private fun postRequest(
        url: String,
        params: Map<String, Any>?,
        headers: Map<String, String>
    ): Request {
        // The whole params map is sent as one JSON body. The headers are the same set a GET
        // request gets.
        return Request.Builder()
            .url(getUrl(url))
            .headers(getRequestHeaders(headers))
            .post(RequestBody.create("application/json; charset=utf-8".toMediaType(), params.mapToJson()))
            .build()
    }

    /**
     * getByDataJson
     * - 返回data的json
     */
    suspend fun getByDataJson(
        url: String,
        params: Map<String, Any>? = null,
        headers: Map<String, String> = emptyMap(),
        resultJsonListener: ((resultJson: String?) -> Unit)? = null
    ): BaseResponsePoJo<String>? {
        val request = getRequest(url, params, headers)
        // Suspends until OkHttp calls back on its own thread. A network failure resumes the caller
        // with the IOException, so the exception is thrown at the call site.
        return suspendCancellableCoroutine { cancellableContinuation ->
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cancellableContinuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // string() reads the whole body at once, and an OkHttp body can be consumed
                    // only once. The text is kept here and shared by the listener and the parser.
                    val resultJsonString = response.body?.string()
                    // The listener gets the raw reply, which may be null, before it is parsed and
                    // before the caller resumes.
                    resultJsonListener?.invoke(resultJsonString)
                    // A null body resumes with a null result, not an exception.
                    cancellableContinuation.resumeWith(
                        Result.success(
                            resultJsonString?.parseResponseData()
                        )
                    )
                }
            })
        }
    }

    /**
     * get
     * - 返回data的对象
     */
    suspend fun <TYPE : BasePoJo<TYPE>> get(
        clazz: Class<TYPE>,
        url: String,
        params: Map<String, Any>? = null,
        headers: Map<String, String> = emptyMap(),
        resultJsonListener: ((resultJson: String?) -> Unit)? = null
    ): BaseResponsePoJo<ParsedData<TYPE>>? {
        val request = getRequest(url, params, headers)
        return suspendCancellableCoroutine { cancellableContinuation ->
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cancellableContinuation.resumeWithException(e)
                }

                // Same flow as getByDataJson, except that the data object is turned back into a
                // JSON string and mapped onto clazz by BasePoJo.fromJson.
                override fun onResponse(call: Call, response: Response) {
                    val resultJsonString = response.body?.string()
                    resultJsonListener?.invoke(resultJsonString)
                    cancellableContinuation.resumeWith(
                        Result.success(
                            resultJsonString?.parseResponsePoJo({ jsonObject ->
                                BasePoJo.fromJson(
                                    jsonObject.toString(), clazz
                                )
                            })
                        )
                    )
                }
            })
        }
    }

    /**
     * get
     * - 返回data的数组
     */
    suspend fun <TYPE : BasePoJo<TYPE>> getList(
        clazz: Class<TYPE>,
        url: String,
        params: Map<String, Any>? = null,
        headers: Map<String, String> = emptyMap(),
        resultJsonListener: ((resultJson: String?) -> Unit)? = null
    ): BaseResponsePoJo<BasePageData<TYPE>>? {
        val request = getRequest(url, params, headers)
        return suspendCancellableCoroutine { cancellableContinuation ->
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cancellableContinuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val resultJsonString = response.body?.string()
                    // A null or empty body fails the call with an exception here, and the listener
                    // is never called for that reply.
                    if (resultJsonString.isNullEmpty()) {
                        cancellableContinuation.resumeWithException(Exception("Service error: empty"))
                        return
                    }
                    // Only lets the compiler treat the string as non-null below.
                    if (resultJsonString == null) return
                    resultJsonListener?.invoke(resultJsonString)
                    cancellableContinuation.resumeWith(
                        Result.success(
                            resultJsonString.parseResponseNone(
                                {
                                    // If the reply has no data object, an empty JSONObject is
                                    // parsed instead, so a page holder is still built and
                                    // returned.
                                    BasePageData<TYPE>().parse(
                                        it ?: JSONObject("{}"), clazz
                                    )
                                }
                            )
                        ))
                }
            })
        }
    }

    /**
     * post
     * - 返回data的数组
     */
    suspend fun <TYPE : BasePoJo<TYPE>> postList(
        clazz: Class<TYPE>,
        url: String,
        params: Map<String, Any>? = null,
        headers: Map<String, String> = emptyMap(),
        resultJsonListener: ((resultJson: String?) -> Unit)? = null
    ): BaseResponsePoJo<BasePageData<TYPE>>? {
        // Handles the reply exactly like getList. The only difference is that the request is a
        // POST with a JSON body.
        val request = postRequest(url, params, headers)
        return suspendCancellableCoroutine { cancellableContinuation ->
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cancellableContinuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val resultJsonString = response.body?.string()
                    // The empty-body check comes before the listener, just as in getList, so
                    // listeners never see an empty reply from this call.
                    if (resultJsonString.isNullEmpty()) {
                        cancellableContinuation.resumeWithException(Exception("Service error: empty"))
                        return
                    }
                    if (resultJsonString == null) return
                    resultJsonListener?.invoke(resultJsonString)
                    cancellableContinuation.resumeWith(
                        Result.success(
                            resultJsonString.parseResponseNone(
                                {
                                    BasePageData<TYPE>().parse(
                                        it ?: JSONObject("{}"), clazz
                                    )
                                }
                            )
                        ))
                }
            })
        }
    }

    /**
     * get
     * - 返回的data是数组的返回格式
     */
    suspend fun <TYPE : BasePoJo<TYPE>> getList1(
        clazz: Class<TYPE>,
        url: String,
        params: Map<String, Any>? = null,
        headers: Map<String, String> = emptyMap(),
        resultJsonListener: ((resultJson: String?) -> Unit)? = null
    ): BaseResponsePoJo<BasePageData1<TYPE>>? {
        // Builds the request like getList, but the data goes into BasePageData1 instead of
        // BasePageData.
        val request = getRequest(url, params, headers)
        return suspendCancellableCoroutine { cancellableContinuation ->
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cancellableContinuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val resultJsonString = response.body?.string()
                    if (resultJsonString.isNullEmpty()) {
                        cancellableContinuation.resumeWithException(Exception("Service error: empty"))
                        return
                    }
                    if (resultJsonString == null) return
                    resultJsonListener?.invoke(resultJsonString)
                    cancellableContinuation.resumeWith(
                        Result.success(
                            resultJsonString.parseResponseNone(
                                {
                                    // Parses the data into BasePageData1, with the same
                                    // empty-object fallback as in getList.
                                    BasePageData1<TYPE>().parse(
                                        it ?: JSONObject("{}"),
                                        clazz
                                    )
                                }
                            )
                        ))
                }
            })
        }
    }

    /**
     * post
     * - 返回的data是数组的返回格式
     */
    suspend fun <TYPE : BasePoJo<TYPE>> postList1(
        clazz: Class<TYPE>,
        url: String,
        params: Map<String, Any>? = null,
        headers: Map<String, String> = emptyMap(),
        resultJsonListener: ((resultJson: String?) -> Unit)? = null
    ): BaseResponsePoJo<BasePageData1<TYPE>>? {
        // POST counterpart of getList1, with the same empty-body failure and the same fallback.
        val request = postRequest(url, params, headers)
        return suspendCancellableCoroutine { cancellableContinuation ->
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cancellableContinuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val resultJsonString = response.body?.string()
                    if (resultJsonString.isNullEmpty()) {
                        cancellableContinuation.resumeWithException(Exception("Service error: empty"))
                        return
                    }
                    if (resultJsonString == null) return
                    resultJsonListener?.invoke(resultJsonString)
                    cancellableContinuation.resumeWith(
                        Result.success(
                            resultJsonString.parseResponseNone(
                                {
                                    BasePageData1<TYPE>().parse(
                                        it ?: JSONObject("{}"),
                                        clazz
                                    )
                                }
                            )
                        ))
                }
            })
        }
    }

    /**
     * postByDataJson
     * - 返回data的Json
     */
    suspend fun postByDataJson(
        url: String,
        params: Map<String, Any>? = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        resultJsonListener: ((resultJson: String?) -> Unit)? = null
    ): BaseResponsePoJo<String>? {
        // Here params default to an empty map, whereas the GET variants default to null.
        val request = postRequest(url, params, headers)
        return suspendCancellableCoroutine { cancellableContinuation ->
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cancellableContinuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val resultJsonString = response.body?.string()
                    // As in getByDataJson, a null body reaches the listener and then resumes as a
                    // null result.
                    resultJsonListener?.invoke(resultJsonString)
                    cancellableContinuation.resumeWith(
                        Result.success(
                            resultJsonString?.parseResponseData()
                        )
                    )
                }
            })
        }
    }

    /**
     * post
     * - 返回的data是对象
     */
    suspend fun <TYPE : BasePoJo<TYPE>> post(
        clazz: Class<TYPE>,
        url: String,
        params: Map<String, Any>? = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        resultJsonListener: ((resultJson: String?) -> Unit)? = null
    ): BaseResponsePoJo<ParsedData<TYPE>>? {
        // POST counterpart of get. A null body resumes with null, not an exception.
        val request = postRequest(url, params, headers)
        return suspendCancellableCoroutine { cancellableContinuation ->
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cancellableContinuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    val resultJsonString = response.body?.string()
                    resultJsonListener?.invoke(resultJsonString)
                    cancellableContinuation.resumeWith(
                        Result.success(
                            resultJsonString?.parseResponsePoJo({ jsonObject ->
                                BasePoJo.fromJson(
                                    jsonObject.toString(), clazz
                                )
                            }
                            )
                        ))
                }
            })
        }
    }

    /**
     * 最终请求header
     */
    private fun getRequestHeaders(headers: Map<String, String>): Headers {
        // Headers are added in a fixed order: the token, package and device values first, then
        // locale and attribution values, and the caller's own headers last.
        val requestHeaderBuilder = Headers.Builder()
        // The token is read fresh on each request, so a login or logout takes effect on the next
        // call.
        val token = UserInfoManager.instance.token
        if (!token.isNullEmpty()) {
            // Authorization is sent only when a token exists. Its value is the bearer prefix, one
            // space, then the token.
            requestHeaderBuilder.addNamed(
                ParameterConstants.authorization, "${ParameterConstants.bearer} ${token}"
            )
        }
        // The package header is always the fixed application id string, not a value read from the
        // running context.
        requestHeaderBuilder.addNamed(DeviceParameterConstants.pkg, "com.solsavel.unicorn")
        // A missing encrypted device string is sent as an empty value rather than left out. The
        // same applies to the country code and both attribution values below.
        requestHeaderBuilder.addNamed(
            ConfigParameterConstants.device_x, DeviceDataStore.deviceJsonByEncrypt.nullEmpty()
        )
        requestHeaderBuilder.addNamed(
            ParameterConstants.accept_Language, DeviceDataStore.language()
        )
        requestHeaderBuilder.addNamed(
            ConfigParameterConstants.accept_CountryCode, DeviceDataStore.countryCode.nullEmpty()
        )
        // The channel header carries the fixed value W2A on every request.
        requestHeaderBuilder.addNamed(ParameterConstants.channels, "W2A")
        requestHeaderBuilder.addNamed(ParameterConstants.af_status, AnalyticsUtils.afStatus.nullEmpty())
        requestHeaderBuilder.addNamed(ParameterConstants.media_source, AnalyticsUtils.mediaSource.nullEmpty())
        // The AppsFlyer lookup runs only while no id is cached. A null result becomes empty, so
        // the next request tries again.
        if (appsFlyerId.isNullEmpty()) {
            appsFlyerId = AppsFlyerLib.getInstance()
                .getAppsFlyerUID(BaseApplication.instance).nullEmpty()
        }
        // The id header is left out while the id is still empty.
        if (!TextUtils.isEmpty(appsFlyerId)) {
            requestHeaderBuilder.addNamed(ParameterConstants.af_ID, appsFlyerId)
        }
        // OkHttp's add appends and never replaces. A caller header whose name was already used
        // above therefore gives two values for that name.
        headers.forEach { (k, v) ->
            requestHeaderBuilder.addNamed(k, v)
        }
        return requestHeaderBuilder.build()
    }

    /**
     * header 名是隐藏字符串，未解出时为空；OkHttp 不接受空名，空名的 header 不加入
     */
    private fun Headers.Builder.addNamed(name: String, value: String): Headers.Builder =
        if (name.isEmpty()) this else add(name, value)

    /**
     * 构建带域名的路径
     */
    private fun getUrl(url: String?): String {
        // A URL that starts with the http prefix is used as given. Any other value is treated as a
        // path under domain().
        if (url?.startsWith(ParameterConstants.http).isNullFalse()) {
            return url.nullEmpty()//不需要再加信息的
        }
        // Joins the two by plain concatenation with no separator. For the path "user/info", the
        // result is domain() directly followed by "user/info".
        return domain() + url
    }

    /**
     * 构建带请求参数的url
     */
    private fun getUrlWithParams(url: String, params: Map<String, Any>?): String {
        // A null or empty map returns the URL unchanged, so no trailing question mark is added.
        if (params.isNullOrEmpty()) {
            return url
        }
        // Only values are URL-encoded, and keys go in as they are. For example, {page=1, q="a b"}
        // on "u" gives "u?page=1&q=a+b", in the map's iteration order.
        return "${url}?${params.map { "${it.key}=${URLEncoder.encode(it.value.toString().nullEmpty(), "UTF-8")}" }.joinToString("&")}"
    }
}
