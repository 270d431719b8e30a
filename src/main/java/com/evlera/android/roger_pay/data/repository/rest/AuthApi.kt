/*
 * Retrofit definitions for the authentication endpoints: SMS code generation and verification, PIN
 * login, and OpenID Connect token refresh and logout. Most calls return RxJava Singles that wrap
 * the raw Response, so callers check the HTTP status themselves. refreshToken is a suspend
 * function that returns the parsed body directly, so a non-2xx reply surfaces as an exception
 * instead. The companion's prefix helpers build Authorization header values.
 */
package com.evlera.android.roger_pay.data.repository.rest

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    @GET(value = "payment/code/verify")
    fun verifyCode(
        @Header(HEADER_AUTHORIZATION) base64: String
    ): Single<Response<CodeConfirmationResponse>>

    /**
     * The os query parameter defaults to "android", so callers normally pass only the request
     * body.
     */
    @POST(value = "payment/code/generate")
    fun generateSMSCode(
        @Body data: SendSmsRequest,
        @Query("os") os: String = OPERATING_SYSTEM
    ): Single<Response<Any>>

    @POST(value = "payment/login")
    fun register(
        @Header(HEADER_AUTHORIZATION) base64: String,
        @Body data: PinRequest
    ): Single<Response<RegistrationResponse>>

    @FormUrlEncoded
    @POST(value = "protocol/openid-connect/token")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Header(HEADER_AUTHORIZATION) clientAuthorization: String = addBasicPrefix("CLIENT_CREDENTIALS_BASE64_PLACEHOLDER"),
        @Field("grant_type") grantType: String = "refresh_token",
        @Field("client_secret") clientSecret: String = "CLIENT_SECRET_PLACEHOLDER",
        @Field("client_id") clientId: String = CLIENT_ID
    ): RegistrationResponse

    /**
     * The accessToken value is sent exactly as given, with no prefix added here; for example,
     * addBearerPrefix(token) builds the expected form.
     */
    @FormUrlEncoded
    @POST(value = "protocol/openid-connect/logout")
    fun terminateSession(
        @Field("refresh_token") refreshToken: String,
        @Header(HEADER_AUTHORIZATION) accessToken: String,
        @Field("client_secret") clientSecret: String = "CLIENT_SECRET_PLACEHOLDER",
        @Field("client_id") clientId: String = CLIENT_ID
    ): Single<Response<Any>>

    companion object {
        private const val CLIENT_ID = "mobile_app"
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val OPERATING_SYSTEM = "android"

        // For example, addBearerPrefix("abc") returns "Bearer abc". The input is neither trimmed
        // nor checked for emptiness.
        fun addBearerPrefix(origin: String): String {
            return "Bearer $origin"
        }

        fun addBasicPrefix(origin: String): String {
            return "Basic $origin"
        }

    }
}
