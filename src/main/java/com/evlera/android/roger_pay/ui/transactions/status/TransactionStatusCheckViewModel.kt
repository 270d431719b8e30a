/*
 * Turns the repository's payment state stream into screen statuses. checkStatus subscribes to
 * checkPaymentState, maps each Resource it emits to a Status, and posts it to status, which the
 * fragment observes. The subscription is kept in compositeDisposable from the base class.
 */
package com.evlera.android.roger_pay.ui.transactions.status

import androidx.lifecycle.MutableLiveData
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.TransactionsRepository
import com.evlera.android.roger_pay.data.unsaved.BankTransaction
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import javax.inject.Inject

class TransactionStatusCheckViewModel @Inject constructor(
    val transactionsRepository: TransactionsRepository
) : BaseViewModel() {

    val status: MutableLiveData<Status> = MutableLiveData()

    fun checkStatus(paymentId: String?) {
        // Without an id no request is made, and Failed is posted at once.
        if (paymentId == null) {
            status.postValue(Status.Failed)
            return
        }
        compositeDisposable.add(transactionsRepository.checkPaymentState(paymentId).subscribe {
            // postValue lets emissions arrive off the main thread. If several are posted before
            // the main thread runs, only the last is delivered.
            status.postValue(
                when (it) {
                    is Resource.Error -> Status.OperationFailure(it.identification)
                    is Resource.NotStarted, is Resource.Loading -> Status.Checking
                    // Pending and not yet authorized payments count as successful
                    is Resource.Success -> when (it.data.parsedState) {
                        BankTransaction.State.PENDING, BankTransaction.State.COMPLETED,
                        BankTransaction.State.NOT_YET_AUTHORIZED -> Status.Successful
                        BankTransaction.State.REJECTED, BankTransaction.State.EXPIRED ->
                            Status.Failed
                        // A success whose state cannot be parsed is reported as an unknown error
                        // rather than as a result.
                        null -> Status.OperationFailure(ErrorIdentification.Unknown())
                    }
                }
            )
        })
    }

    sealed class Status {
        object Checking : Status()
        object Successful : Status()
        object Failed : Status()
        class Pending(val paymentId: String) : Status()
        class OperationFailure(val identification: ErrorIdentification) : Status()
    }
}
