/*
 * Exercises Api's GET and POST request building against a local MockWebServer from
 * AppTestSupport.serve, which addDomain resolves to, so every built URL lands on it. GET puts
 * params in the query string, sends the caller's headers and has no body; POST sends params as a
 * JSON body. Because every answer here decrypts to an empty string, the tests also fix how that
 * surfaces: getList throws while post returns a code-0 result. Each test enqueues its answer
 * before the call, then reads what arrived with takeRequest and a five-second timeout.
 */
package com.solsavel.unicorn.dao

import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.constant.SharedPreferencesConstants
import com.solsavel.unicorn.core.base.BaseApplication
import com.solsavel.unicorn.data.common.CoinsPoJo
import com.solsavel.unicorn.resource.addDomain
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** Request building in Api, observed at a local server reached through SP_DOMAIN. */
@RunWith(RobolectricTestRunner::class)
class ApiRequestTest {

    private lateinit var server: MockWebServer

    @Before
    fun setUp() {
        server = AppTestSupport.serve(answer = null)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun addDomainUsesTheSpDomainSettingWhenSet() {
        assertEquals(server.url("/").toString() + "user/info", addDomain("user/info"))
        // Api.domain() is the same prefix addDomain puts before a path, here the server's root
        // URL.
        assertEquals(addDomain(""), Api.domain())
        BaseApplication.prefs.edit().remove(SharedPreferencesConstants.SP_DOMAIN).commit()
        assertEquals("user/info", addDomain("user/info")) // the hidden release/dev domains read as ""
    }

    @Test
    fun getSendsParamsAsQueryStringAndAnEmptyListAnswerThrows() {
        server.enqueue(MockResponse().setBody("sealed-by-the-server"))
        // runCatching around runBlocking keeps the thrown error as a value, so the recorded
        // request can still be checked afterwards.
        val error = runCatching {
            runBlocking {
                Api.getList(CoinsPoJo::class.java, addDomain("coin/list"), mapOf("page" to 1, "size" to 20), mapOf("X-Trace" to "t1"))
            }
        }.exceptionOrNull()
        assertEquals("Service error: empty", error?.message) // the answer decrypts to "" with the hidden key

        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("GET", sent.method)
        // Params appear in map order, page=1 then size=20, since mapOf keeps insertion order.
        assertEquals("/coin/list?page=1&size=20", sent.path)
        assertEquals("t1", sent.getHeader("X-Trace"))
        // A GET carries no body, so the recorded body size is 0.
        assertEquals(0L, sent.bodySize)
    }

    @Test
    fun getQueryValuesReachTheServerAsGiven() {
        server.enqueue(MockResponse().setBody(""))
        // The call's outcome is ignored; only the request it sends matters.
        runCatching { runBlocking { Api.getList(CoinsPoJo::class.java, addDomain("coin/list"), mapOf("keyword" to "gold & silver", "cursor" to "a+b==")) } }

        // requestUrl decodes the query, so getting the raw strings back shows that the space, '&',
        // '+' and '=' were encoded and not split into extra parameters or changed.
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!.requestUrl!!
        assertEquals("gold & silver", sent.queryParameter("keyword"))
        assertEquals("a+b==", sent.queryParameter("cursor"))
    }

    @Test
    fun postSendsParamsAsJsonBodyAndAnEmptyAnswerIsServiceError() {
        server.enqueue(MockResponse().setBody("sealed-by-the-server"))
        val params = mapOf<String, Any>("taskType" to "3")
        val result = runBlocking { Api.post(CoinsPoJo::class.java, addDomain("task/complete"), params) }
        // Unlike getList, post does not throw on an empty answer: it returns a result with code 0,
        // "service error" and no data.
        assertEquals(0, result?.code)
        assertEquals("service error", result?.message)
        assertNull(result?.data)

        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", sent.method)
        assertEquals("/task/complete", sent.path)
        assertEquals("application/json; charset=utf-8", sent.getHeader("Content-Type"))

        // the body the interceptor encrypts (with the hidden key it leaves as "") is the params' JSON
        val build = Api::class.java.getDeclaredMethod("postRequest", String::class.java, Map::class.java, Map::class.java)
            .apply { isAccessible = true }
        // postRequest is private, so reflection calls it to read the body before any interceptor
        // touches it; Api is passed as the receiver because it is an object.
        val request = build.invoke(Api, addDomain("task/complete"), params, emptyMap<String, String>()) as Request
        // The body is written into an okio Buffer; the one-entry map serialises to a compact JSON
        // object.
        assertEquals("""{"taskType":"3"}""", Buffer().also { request.body!!.writeTo(it) }.readUtf8())
    }
}
