package com.evlera.android.roger_pay.data.repository

import com.evlera.android.roger_pay.data.repository.overrides.RogerPayAuthenticatedRepository
import com.evlera.android.roger_pay.data.repository.rest.P2PInboundRequest
import com.evlera.android.roger_pay.data.repository.rest.P2POutboundRequest
import com.evlera.android.roger_pay.data.repository.rest.PaymentRequest
import com.evlera.android.roger_pay.data.repository.rest.QrOutboundRequest
import com.evlera.android.roger_pay.data.repository.rest.RestApi
import com.evlera.android.roger_pay.data.unsaved.BankTransaction
import com.evlera.android.roger_pay.data.unsaved.PerformedPaymentRedirect
import com.evlera.android.roger_pay.data.unsaved.SupportedP2PCurrency
import com.evlera.android.utils.liveData.TriggerLiveData
import com.evlera.android.utils.resource.Resource
import com.squareup.moshi.Moshi

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import retrofit2.Retrofit

class TransactionsRepositoryImpl @Inject constructor(
    val api: RestApi,
    authManager: AuthManager,
    moshi: Moshi,
    retrofit: Retrofit
) : RogerPayAuthenticatedRepository(authManager, moshi, retrofit), TransactionsRepository {

    /**
     * These two values are kept only in memory on this instance and are not persisted here.
     */
    private var associationCodeAttemptCount: Int = 0

    private var associationCodeLastSendTimeStamp: Long? = null

    override fun setAssociationCodeLastSendTimeStamp(timeStamp: Long?) { associationCodeLastSendTimeStamp = timeStamp }

    override fun getAssociationCodeLastSendTimeStamp() = associationCodeLastSendTimeStamp

    override fun setAssociationCodeAttemptCount(attemptCount: Int) { associationCodeAttemptCount = attemptCount }

    override fun getAssociationCodeAttemptCount() = associationCodeAttemptCount

    /**
     * Created on first access. It starts as NotStarted, and its initializer runs the
     * unpaid-transactions request.
     */
    override val pendingTransactions: TriggerLiveData<Resource<List<BankTransaction.Pending>>>
            by lazy {
                TriggerLiveData(
                    initialValue = Resource.NotStarted(),
                    fetcher = { fetchUnpaidTransactions() }
                )
            }

    /**
     * Emits Loading(null) before the request's result. An unauthorized response logs the user out.
     */
    private fun fetchUnpaidTransactions(): Observable<Resource<List<BankTransaction.Pending>>> =
        api.unpaidTransactions(RestApi.addAuthPrefix(authManager.accessToken))
            .asSyncOperation()
            .performUnauthorizedAction { performUserLogout() }
            .toObservable()
            .startWith(Resource.Loading(null))

    /**
     * lastItemId and pageSize are forwarded unchanged. No Loading state is emitted, so the Single
     * yields only the final result.
     */
    override fun getPastTransactionsPage(
        lastItemId: String?,
        pageSize: Int
    ): Single<Resource<List<BankTransaction.Performed>>> =
        api.paidTransactionsPage(RestApi.addAuthPrefix(authManager.accessToken), lastItemId, pageSize)
            .asSyncOperation()
            .performUnauthorizedAction { performUserLogout() }

    /**
     * The response body is ignored. Callers only get the resulting state, with no data.
     */
    override fun declinePayment(id: String): Observable<Resource<Any>> =
        api.declineTransaction(RestApi.addAuthPrefix(authManager.accessToken), id)
            .asVoidSyncOperation()
            .performUnauthorizedAction { performUserLogout() }
            .toObservable()
            .startWith(Resource.Loading(null))

    /**
     * Fetches the whole unpaid list again rather than reading pendingTransactions. If no
     * transaction has the given id, the wrapper holds null and the state stays as fetched.
     */
    override fun fetchPendingTransactionDetail(id: String): Observable<Resource<TransactionsRepository.TransactionWrapper>> =
        fetchUnpaidTransactions()
            .map {
                it.mapData {
                    TransactionsRepository.TransactionWrapper(it.firstOrNull { it.transactionId == id })
                }
            }

    /**
     * Performs an already created transaction, identified by the payment id, from the given IBAN
     * and provider instance.
     */
    override fun performPayment(
        payment: String,
        iban: String,
        providerInstanceId: String
    ): Observable<Resource<PerformedPaymentRedirect>> =
        api.performTransaction(
            RestApi.addAuthPrefix(authManager.accessToken),
            payment,
            PaymentRequest(iban = iban, providerInstanceId = providerInstanceId)
        )
            .asSyncOperation(0)
            .performUnauthorizedAction { performUserLogout() }
            .toObservable()
            .startWith(Resource.Loading(null))

    override fun checkPaymentState(paymentId: String): Observable<Resource<BankTransaction.Performed>> =
        api.fetchTransactionDetail(RestApi.addAuthPrefix(authManager.accessToken), paymentId)
            .asSyncOperation()
            .performUnauthorizedAction { performUserLogout() }
            .toObservable()
            .startWith(Resource.Loading())

    /**
     * The currency is sent as its key. The response carries no data, so only the state matters to
     * callers.
     */
    override fun requestPayment(
        amount: Double,
        currency: SupportedP2PCurrency,
        note: String?,
        variableSymbol: String?,
        constantSymbol: String?,
        specificSymbol: String?,
        payerPhone: String,
        targetIban: String
    ): Observable<Resource<Any>> =
        api.requestPayment(
            RestApi.addAuthPrefix(authManager.accessToken),
            P2PInboundRequest(
                amount = amount,
                currency = currency.key,
                note = note,
                variableSymbol = variableSymbol,
                constantSymbol = constantSymbol,
                specificSymbol = specificSymbol,
                payerPhone = payerPhone,
                targetIban = targetIban
            )
        )
            .asVoidSyncOperation()
            .performUnauthorizedAction { performUserLogout() }
            .toObservable()
            .startWith(Resource.Loading())

    /**
     * Two steps: the payment is first created, then performed with the returned transaction id.
     * Each state of the creation call is forwarded with its data set to null. Only Success starts
     * the second call, whose own states (Loading first) follow in the same stream.
     */
    override fun performPayment(
        amount: Double,
        currency: SupportedP2PCurrency,
        note: String?,
        variableSymbol: String?,
        constantSymbol: String?,
        specificSymbol: String?,
        targetPhone: String,
        sourceIban: String,
        sourceProviderInstanceId: String
    ): Observable<Resource<PerformedPaymentRedirect>> =
        api.createPayment(
            RestApi.addAuthPrefix(authManager.accessToken),
            P2POutboundRequest(
                amount = amount,
                currency = currency.key,
                note = note,
                variableSymbol = variableSymbol,
                constantSymbol = constantSymbol,
                specificSymbol = specificSymbol,
                recipientPhone = targetPhone,
            )
        )
            .asSyncOperation()
            .toObservable()
            .flatMap {
                // Non-success states are passed on without data; only a created payment is performed
                if (it !is Resource.Success) Observable.just(
                    it.stateDependentMap(
                        successMapper = { throw RuntimeException("this should be never called") },
                        otherMapper = { null }) as Resource<PerformedPaymentRedirect>
                )
                else performPayment(it.data.transactionId, sourceIban, sourceProviderInstanceId)
            }

    /**
     * Same two-step flow as the phone-based performPayment, except that the recipient is given by
     * IBAN instead of a phone number.
     */
    override fun performQrPayment(
        amount: Double,
        currency: SupportedP2PCurrency,
        note: String?,
        variableSymbol: String?,
        constantSymbol: String?,
        specificSymbol: String?,
        recipientIban: String,
        sourceIban: String,
        sourceProviderInstanceId: String
    ): Observable<Resource<PerformedPaymentRedirect>> =
        api.createQrPayment(
            RestApi.addAuthPrefix(authManager.accessToken),
            QrOutboundRequest(
                amount = amount,
                currency = currency.key,
                note = note,
                variableSymbol = variableSymbol,
                constantSymbol = constantSymbol,
                specificSymbol = specificSymbol,
                iban = recipientIban,
            )
        )
            .asSyncOperation()
            .toObservable()
            .flatMap {
                // Non-success states are passed on without data; only a created payment is performed
                if (it !is Resource.Success) Observable.just(
                    it.stateDependentMap(
                        successMapper = { throw RuntimeException("this should be never called") },
                        otherMapper = { null }) as Resource<PerformedPaymentRedirect>
                )
                else performPayment(it.data.transactionId, sourceIban, sourceProviderInstanceId)
            }
}
