/*
 * Declares the payment and transaction contract: a triggerable LiveData of pending transactions,
 * plus Rx operations for transaction detail, declining, checking a payment's state, paged history,
 * requesting money from a payer's phone and sending money to a phone or IBAN from a chosen source
 * account and provider instance. Senders return a PerformedPaymentRedirect inside Resource, while
 * requests and declines return Resource<Any>. It also keeps the last send time and attempt count
 * for association codes.
 */
package com.evlera.android.roger_pay.data.repository

import com.evlera.android.roger_pay.data.unsaved.BankTransaction
import com.evlera.android.roger_pay.data.unsaved.PerformedPaymentRedirect
import com.evlera.android.roger_pay.data.unsaved.SupportedP2PCurrency
import com.evlera.android.utils.liveData.TriggerLiveData
import com.evlera.android.utils.resource.Resource

import io.reactivex.Observable
import io.reactivex.Single

interface TransactionsRepository {
    val pendingTransactions: TriggerLiveData<Resource<List<BankTransaction.Pending>>>

    fun fetchPendingTransactionDetail(id: String): Observable<Resource<TransactionWrapper>>

    fun declinePayment(id: String): Observable<Resource<Any>>

    fun checkPaymentState(paymentId: String): Observable<Resource<BankTransaction.Performed>>

    /**
     * Pages are addressed by the id of the last item already held, which is nullable, rather than
     * by a page index.
     */
    fun getPastTransactionsPage(lastItemId: String?, pageSize: Int): Single<Resource<List<BankTransaction.Performed>>>

    fun requestPayment(
        amount: Double, currency: SupportedP2PCurrency, note: String?, variableSymbol: String?,
        constantSymbol: String?, specificSymbol: String?, payerPhone: String, targetIban: String
    ): Observable<Resource<Any>>

    fun performPayment(
        amount: Double, currency: SupportedP2PCurrency, note: String?, variableSymbol: String?,
        constantSymbol: String?, specificSymbol: String?, targetPhone: String, sourceIban: String,
        sourceProviderInstanceId: String
    ): Observable<Resource<PerformedPaymentRedirect>>

    fun performQrPayment(
        amount: Double, currency: SupportedP2PCurrency, note: String?, variableSymbol: String?,
        constantSymbol: String?, specificSymbol: String?, recipientIban: String, sourceIban: String,
        sourceProviderInstanceId: String
    ): Observable<Resource<PerformedPaymentRedirect>>

    /**
     * An overload that takes the payment as a single string instead of separate amount and symbol
     * fields.
     */
    fun performPayment(payment: String, iban: String, providerInstanceId: String): Observable<Resource<PerformedPaymentRedirect>>

    /**
     * The timestamp is nullable, so passing null can record that no code has been sent.
     */
    fun setAssociationCodeLastSendTimeStamp(timeStamp: Long?)

    fun getAssociationCodeLastSendTimeStamp(): Long?

    fun setAssociationCodeAttemptCount(attemptCount: Int)

    fun getAssociationCodeAttemptCount(): Int

    /**
     * The reference is nullable, so a Resource can carry a result that holds no transaction.
     */
    data class TransactionWrapper(val reference: BankTransaction?)
}
