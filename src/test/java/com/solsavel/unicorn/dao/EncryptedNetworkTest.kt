/*
 * Checks the app's body encryption with a real 32-byte Base64 key: the baseE/baseD String
 * extensions, and an OkHttpClient whose only interceptor is BusinessNetworkInterceptor built with
 * that key. The interceptor seals the outgoing body and opens the incoming one, so the test
 * enqueues sealed answers and decrypts what the server recorded. Every failing decryption tried
 * here (wrong key, altered text, empty key, null input) yields an empty string, not an exception.
 * A refused connection yields a synthetic 500 answer.
 */
package com.solsavel.unicorn.dao

import com.solsavel.unicorn.AppTestSupport
import com.solsavel.unicorn.constant.StringConstants
import com.solsavel.unicorn.core.baseD
import com.solsavel.unicorn.core.baseE
import com.solsavel.unicorn.resource.addDomain
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The protocol's encryption: baseE/baseD, EncryptedRequestBody and BusinessNetworkInterceptor with a real key. */
@RunWith(RobolectricTestRunner::class)
class EncryptedNetworkTest {

    private val key = "AAECAwQFBgcICQoLDA0ODxAREhMUFRYXGBkaGxwdHh8=" // 32 bytes, Base64
    /**
     * Same length as key, used only where decryption must fail.
     */
    private val otherKey = "HwAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA="
    private lateinit var server: MockWebServer
    /**
     * The client has no base URL; each request's URL comes from addDomain, which points at the
     * server setUp starts.
     */
    private val client = OkHttpClient.Builder().addInterceptor(BusinessNetworkInterceptor(key)).build()

    @Before
    fun setUp() {
        server = AppTestSupport.serve(answer = null)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun baseEAndBaseDRoundTripOnlyWithTheSameKey() {
        val plain = """{"coinNum":"12","name":"Ünïcorn"}"""
        val sealed = plain.baseE(key)
        assertNotEquals(plain, sealed)
        assertNotEquals(sealed, plain.baseE(key)) // fresh IV every call
        assertEquals(plain, sealed.baseD(key))
        // a wrong key, tampered text, an empty key (the hidden HTTP_SALT here) or null all give ""
        assertEquals("", sealed.baseD(otherKey))
        // Swapping the character at index 20 ('A' becomes 'B', anything else becomes 'A') is
        // certain to change the sealed text, so decryption must reject it.
        assertEquals("", sealed.replaceRange(20, 21, if (sealed[20] == 'A') "B" else "A").baseD(key))
        assertEquals("", plain.baseE(""))
        assertEquals("", sealed.baseD(""))
        assertEquals("", (null as String?).baseE(key))
    }

    @Test
    fun interceptorEncryptsTheBodyAndDecryptsTheAnswer() {
        val answer = """{"code":200,"message":"ok","data":{"a":1}}"""
        server.enqueue(MockResponse().setBody(answer.baseE(key)))
        // Answers are served in enqueue order, so this one, sealed with otherKey, goes to the
        // second call below.
        server.enqueue(MockResponse().setBody(answer.baseE(otherKey)))
        val json = "application/json; charset=utf-8".toMediaType()
        val url = addDomain("task/complete")

        val response = client.newCall(Request.Builder().url(url).post("""{"taskType":"3"}""".toRequestBody(json)).build()).execute()
        // The caller reads plaintext, because the interceptor decrypted the sealed answer before
        // returning it.
        assertEquals(answer, response.body!!.string())
        val sent = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/task/complete", sent.path)
        assertEquals("POST", sent.method)
        assertEquals("application/json; charset=utf-8", sent.getHeader("Content-Type"))
        // The recorded body is what crossed the wire, still sealed; its Content-Type header was
        // left as the caller set it.
        val wire = sent.body.readUtf8()
        assertNotEquals("""{"taskType":"3"}""", wire)
        assertEquals("""{"taskType":"3"}""", wire.baseD(key))

        // an answer sealed with another key reaches the caller as an empty body
        val foreign = client.newCall(Request.Builder().url(url).build()).execute()
        assertEquals(200, foreign.code)
        assertEquals("", foreign.body!!.string())
    }

    @Test
    fun nothingListeningGivesTheSyntheticNetworkErrorAnswer() {
        val url = addDomain("user/info")
        // Shutting the server down first makes the connection fail, which the interceptor turns
        // into an answer instead of an exception from execute().
        server.shutdown()

        val response = client.newCall(Request.Builder().url(url).build()).execute()
        assertEquals(500, response.code)
        val body = JSONObject(response.body!!.string())
        assertEquals(4003, body.getInt("code")) // ConnectException
        assertEquals(StringConstants.instance().network_error, body.getString("message"))
        // The same text is also set as the HTTP status message.
        assertEquals(StringConstants.instance().network_error, response.message)
        assertEquals(true, body.isNull("data"))
    }
}
