/*
 * Checks how the repository turns HTTP answers into Resource values, using a MockWebServer on
 * loopback at the port of BuildConfig.API_URL. Each call to answer queues one response and then
 * runs the primary-account request synchronously. The test checks which ErrorIdentification each
 * error status yields, or, for 200, that the body is parsed into Success.
 */
package com.evlera.android.roger_pay.data

import com.evlera.android.roger_pay.BuildConfig
import com.evlera.android.roger_pay.data.repository.overrides.RogerPayRepository
import com.evlera.android.roger_pay.data.repository.rest.PrimaryAccountResponse
import com.evlera.android.roger_pay.hilt.RestModule
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import java.net.InetAddress
import java.net.URI
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** HTTP answers reach callers as the ErrorIdentification the screens read. */
@RunWith(RobolectricTestRunner::class)
class RogerPayRepositoryTest {
    /**
     * Binds to loopback at the port taken from the configured API URL.
     */
    private val server = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), URI(BuildConfig.API_URL).port) }
    private val moshi = RestModule.provideMoshi()
    private val retrofit = RestModule.provideRetrofit(OkHttpClient(), moshi)
    private val api = RestModule.provideWebApi(retrofit)
    /**
     * An anonymous subclass adds primaryAccount, which runs the call through asSyncOperation with
     * argument 0 and blocks until the Resource arrives.
     */
    private val repository = object : RogerPayRepository(retrofit, moshi) {
        fun primaryAccount() = api.getPrimaryAccount("Bearer token").asSyncOperation(0).blockingGet()
    }

    /**
     * Shuts the server down after each test, freeing the port for the next test instance.
     */
    @After
    fun stop() = server.shutdown()

    /**
     * Queues exactly one response before each request, so every request gets its own queued
     * answer.
     */
    private fun answer(code: Int, body: String = "{}"): Resource<*> {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        return repository.primaryAccount()
    }

    @Test
    fun statusCodesMapToErrors() {
        assertTrue((answer(400) as Resource.Error).identification is ErrorIdentification.Validation)
        assertTrue((answer(401) as Resource.Error).identification is ErrorIdentification.Authentication)
        assertTrue((answer(404) as Resource.Error).identification is ErrorIdentification.NotFound)
        assertTrue((answer(422) as Resource.Error).identification is ErrorIdentification.Unprocessable)
        // For 409, the error_description field becomes the DataConflict message.
        assertEquals(
            ErrorIdentification.DataConflict("already paid"),
            (answer(409, """{"error":"conflict","error_description":"already paid"}""") as Resource.Error).identification
        )
        // For 503, the status code and the "error" field both go into ServerError.
        assertEquals(
            ErrorIdentification.ServerError(503, "down"),
            (answer(503, """{"error":"down"}""") as Resource.Error).identification
        )
        val success = answer(200, """{"iban":"CZ6508000000192000145399"}""") as Resource.Success<*>
        assertEquals("CZ6508000000192000145399", (success.data as PrimaryAccountResponse).iban)
    }
}
