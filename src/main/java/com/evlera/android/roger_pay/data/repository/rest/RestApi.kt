/*
 * Declares the Retrofit HTTP endpoints for users, primary accounts, push tokens, bank providers
 * and accounts, and P2P and QR payments and transactions. Every call takes the raw Authorization
 * header value as its first argument, which callers build with addAuthPrefix. Most calls return an
 * RxJava Single wrapping a Retrofit Response, so success or failure is judged from the status code
 * rather than thrown HTTP errors. The one exception is deleteAccount, which is a suspend function.
 * Paths starting with "/" resolve against the host root, while paths without it are appended to
 * the base URL's path.
 */
package com.evlera.android.roger_pay.data.repository.rest

import com.evlera.android.roger_pay.BuildConfig
import com.evlera.android.roger_pay.data.repository.dto.AccountDTO
import com.evlera.android.roger_pay.data.repository.dto.BankProviderDTO
import com.evlera.android.roger_pay.data.unsaved.BankTransaction
import com.evlera.android.roger_pay.data.unsaved.PerformedPaymentRedirect
import com.evlera.android.roger_pay.data.unsaved.SupportedBankProvider

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RestApi {
    /**
     * An absolute URL (a build setting), so this call ignores the configured base URL.
     */
    @POST(BuildConfig.PIN_CHECK_URL)
    fun checkPinValidity(
            @Header(HEADER_AUTHORIZATION) authToken: String,
            @Body data: PinRequest
    ): Single<Response<ConfirmationResponse>>

    /**
     * The leading slash drops any path segment of the base URL, so "/v1/..." is rooted at the
     * host, unlike the relative paths further down.
     */
    @PUT("/v1/users/change-password")
    fun changePassword(
            @Header(HEADER_AUTHORIZATION) accessToken: String,
            @Body body: PasswordChangeRequest
    ): Single<Response<Void>>

    /**
     * With encoded = true, the phone is inserted exactly as given, so the caller must
     * percent-encode characters such as "+" beforehand.
     */
    @PUT("/v1/users/{phone}/reset-password")
    fun resetPassword(
            @Header(HEADER_AUTHORIZATION) accessToken: String,
            @Path(value = "phone", encoded = true) phone: String
    ): Single<Response<Void>>

    @PUT("/v1/users/email")
    fun updateEmail(
            @Header(HEADER_AUTHORIZATION) accessToken: String,
            @Body body: UpdateEmailRequest
    ): Single<Response<Void>>

    /**
     * This is the only coroutine call here: it must be called from a coroutine, and it returns the
     * Response directly instead of a Single.
     */
    @DELETE("/v1/users")
    suspend fun deleteAccount(
            @Header(HEADER_AUTHORIZATION) accessToken: String
    ): Response<Unit>

    /**
     * A relative path, appended to the base URL's path.
     */
    @GET("primary-accounts")
    fun getPrimaryAccount(
            @Header(HEADER_AUTHORIZATION) accessToken: String
    ): Single<Response<PrimaryAccountResponse>>

    @PUT("primary-accounts")
    fun updatePrimaryAccount(
            @Header(HEADER_AUTHORIZATION) accessToken: String,
            @Body body: PrimaryAccountChangeRequest
    ): Single<Response<Void>>

    /**
     * Registers a push token and returns a creation response. resetFcmToken and deleteFcmToken
     * then address a token by its id in the path.
     */
    @POST("fcm-tokens")
    fun setFcmToken(@Header(HEADER_AUTHORIZATION) accessToken: String, @Body body: FcmTokenRequest):
            Single<Response<FcmTokenCreationResponse>>

    @PUT("fcm-tokens/{id}")
    fun resetFcmToken(@Header(HEADER_AUTHORIZATION) accessToken: String, @Path("id") id: String,
                      @Body body: FcmTokenRequest): Single<Response<Void>>

    @DELETE("fcm-tokens/{id}")
    fun deleteFcmToken(@Header(HEADER_AUTHORIZATION) accessToken: String, @Path("id") id: String):
            Single<Response<Void>>

    @GET("bank-accounts")
    fun paymentProviders(@Header(HEADER_AUTHORIZATION) accessToken: String):
            Single<Response<List<BankProviderDTO>>>

    /**
     * The body is typed nullable, so a successful response may still carry no account, and callers
     * must check for null.
     */
    @GET("bank-accounts/{iban}")
    fun paymentProvider(@Header(HEADER_AUTHORIZATION) accessToken: String, @Path("iban") iban: String):
            Single<Response<AccountDTO?>>

    /**
     * Both adding and refreshing a provider answer with a Redirect rather than the provider
     * itself.
     */
    @POST("providers")
    fun addProvider(@Header(HEADER_AUTHORIZATION) accessToken: String, @Body body: CreateInstanceRequest):
            Single<Response<Redirect>>

    @PUT("providers/{id}")
    fun refreshProvider(@Header(HEADER_AUTHORIZATION) accessToken: String,
                        @Path("id") id: String, @Body body: RefreshInstanceRequest):
            Single<Response<Redirect>>

    @DELETE("providers/{id}")
    fun dropProvider(@Header(HEADER_AUTHORIZATION) accessToken: String, @Path("id") id: String):
            Single<Response<Void>>

    @GET("supported-providers")
    fun supportedProviders(@Header(HEADER_AUTHORIZATION) accessToken: String):
            Single<Response<List<SupportedBankProvider>>>

    /**
     * The phone goes into the path unencoded, as in resetPassword. The answer body is a bare JSON
     * boolean.
     */
    @GET("users/{phone}/registered")
    fun isUserRegistered(@Header(HEADER_AUTHORIZATION) accessToken: String,
                         @Path(value = "phone", encoded = true) phone: String):
            Single<Response<Boolean>>

    /**
     * Sends money to another user and returns the new transaction's id. requestPayment below asks
     * another user for money and returns no body.
     */
    @POST("p2p-remittances")
    fun createPayment(@Header(HEADER_AUTHORIZATION) accessToken: String,
                      @Body body: P2POutboundRequest):
            Single<Response<TransactionIdResponse>>

    @POST("p2p-requests")
    fun requestPayment(@Header(HEADER_AUTHORIZATION) accessToken: String, @Body body: P2PInboundRequest):
            Single<Response<Void>>

    /**
     * Returns Pending transactions, each carrying the redirectUrl and transactionId needed to pay
     * or decline it.
     */
    @GET("transactions")
    fun unpaidTransactions(@Header(HEADER_AUTHORIZATION) accessToken: String):
            Single<Response<List<BankTransaction.Pending>>>

    /**
     * The transaction id is inserted without encoding, so it must already be URL-safe.
     */
    @DELETE("transactions/{id}")
    fun declineTransaction(
            @Header(HEADER_AUTHORIZATION) accessToken: String,
            @Path(value = "id", encoded = true) transactionId: String
    ): Single<Response<Void>>

    /**
     * Cursor paging: the page holds up to pageSize payments after lastPaymentId. A null
     * lastPaymentId is left out of the query.
     */
    @GET("transactions/payments")
    fun paidTransactionsPage(@Header(HEADER_AUTHORIZATION) accessToken: String,
                             @Query("payment_id") lastPaymentId: String?,
                             @Query("count") pageSize: Int):
            Single<Response<List<BankTransaction.Performed>>>

    @GET("transactions/payments/{id}")
    fun fetchTransactionDetail(@Header(HEADER_AUTHORIZATION) accessToken: String,
                               @Path("id") id: String):
            Single<Response<BankTransaction.Performed>>

    @POST("qr-payments")
    fun createQrPayment(@Header(HEADER_AUTHORIZATION) accessToken: String,
                      @Body body: QrOutboundRequest):
            Single<Response<TransactionIdResponse>>

    /**
     * Pays the Pending transaction identified by transactionId and returns the redirect for
     * completing the payment.
     */
    @POST("transactions/{id}/payments")
    fun performTransaction(@Header(HEADER_AUTHORIZATION) accessToken: String,
                           @Path(value = "id", encoded = true) transactionId: String,
                           @Body body: PaymentRequest):
            Single<Response<PerformedPaymentRedirect>>

    @PUT("users/link-shop/{id}")
    fun attachAssociateLink(@Header(HEADER_AUTHORIZATION) accessToken: String, @Path("id") code: String):
            Single<Response<Void>>

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"

        // For example, addAuthPrefix("abc") gives "Bearer abc", which is the string passed to the
        // HEADER_AUTHORIZATION parameters.
        fun addAuthPrefix(origin: String): String = "Bearer $origin"
    }
}
