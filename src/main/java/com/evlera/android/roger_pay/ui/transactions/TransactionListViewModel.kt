/*
 * Turns the repository's pending-transactions resource into a ViewState for the transaction list.
 * Loading and error states map straight through. A success pairs the pending list with a paged
 * stream of past transactions, which PastTransactionsPagingSource fetches page by page from the
 * repository. refresh re-triggers the pending resource, and each new emission makes switchMap
 * build a fresh Pager, so the past list restarts from its first page. declinePayment refreshes on
 * success and reports errors through a callback, and its subscription is kept in the base class's
 * compositeDisposable.
 */
package com.evlera.android.roger_pay.ui.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import androidx.paging.cachedIn
import androidx.paging.liveData
import androidx.paging.rxjava2.RxPagingSource
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.data.repository.TransactionsRepository
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.data.unsaved.BankTransaction
import com.evlera.android.roger_pay.ui.BaseAccountAttachedViewModel
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import io.reactivex.Single
import javax.inject.Inject

class TransactionListViewModel @Inject constructor(
  val transactionsRepository: TransactionsRepository,
  val authManager: AuthManager,
  userRepository: UserRepository
) : BaseAccountAttachedViewModel(userRepository) {

  inner class PastTransactionsPagingSource : RxPagingSource<String, BankTransaction>() {
    // Pages are keyed by the payment id of the last transaction already loaded
    override fun loadSingle(params: LoadParams<String>): Single<LoadResult<String, BankTransaction>> {
      // params.key is null on the first load and after every refresh, because getRefreshKey
      // returns null.
      return transactionsRepository.getPastTransactionsPage(
        params.key,
        params.loadSize
      ).map { resource ->
        when (resource) {
          is Resource.Error -> LoadResult.Error(RuntimeException(resource.identification.toString()))
          is Resource.Success -> {
            // For example, a page of 50 whose last item has paymentId P asks for the payments
            // after P next. An empty page gives a null nextKey, which stops appending. A null
            // prevKey means nothing is ever loaded before the first page.
            LoadResult.Page(
              data = resource.data.orEmpty(), prevKey = null, nextKey = resource.data.lastOrNull()?.paymentId
            )
          }
          else -> throw RuntimeException("unsupported state")
        }
      }
    }

    // A key loads the payments after it and no page has a prevKey, so a refresh starts from the
    // newest payment; starting at the anchor would drop it and everything above it.
    override fun getRefreshKey(state: PagingState<String, BankTransaction>): String? = null
  }


  /**
   * switchMap drops the previous inner LiveData on every new emission, so an old Pager stops
   * feeding viewState.
   */
  val viewState: LiveData<ViewState> = transactionsRepository.pendingTransactions
    .switchMap {
      when (it) {
        // A null value is treated as loading. Each branch posts its state into its own new
        // MutableLiveData.
        null, is Resource.Loading, is Resource.NotStarted -> MutableLiveData<ViewState>().apply {
          postValue(
            ViewState.Loading
          )
        }
        is Resource.Error -> MutableLiveData<ViewState>().apply {
          postValue(
            ViewState.Error(
              it.identification
            )
          )
        }
        is Resource.Success -> {
          val pending = it.data

          // The first load asks for 50 items and every later append asks for 20, so the list grows
          // 50, 70, 90.
          val pager = Pager(PagingConfig(
            pageSize = 20, initialLoadSize = 50
          ), pagingSourceFactory = {
            PastTransactionsPagingSource()
          })
          // cachedIn ties the paging stream to viewModelScope. map wraps each PagingData together
          // with the pending list captured at this emission.
          pager.liveData.cachedIn(viewModelScope).map {
            ViewState.Prepared(
              pending = pending, performed = it
            )
          }
        }
      }
    }

  val phoneNumber: String? get() = authManager.currentPhoneNumber
  fun isAssociatedWithPartner() = authManager.isAssociatedWithPartner(authManager.accessToken)

  sealed class ViewState {

    object Loading : ViewState()

    class Prepared(
      val pending: List<BankTransaction>, val performed: PagingData<BankTransaction>
    ) : ViewState()

    class Error(val errorIdentification: ErrorIdentification) : ViewState()
  }

  /**
   * Past transactions reload only when the pending resource emits again, because they hang off its
   * Success branch.
   */
  fun refresh() {
    transactionsRepository.pendingTransactions.trigger()
  }

  /**
   * onError runs only for an Error result, and anything it throws is caught and dropped. Other
   * non-success states do nothing.
   */
  fun declinePayment(id: String, onError: (ErrorIdentification) -> Unit) {
    compositeDisposable.add(transactionsRepository.declinePayment(id)
      .subscribe { resource ->
        if (resource is Resource.Success)
          refresh()
        else {
          try {
            if (resource is Resource.Error)
              onError(resource.identification)
          } catch (e: Exception) {
          }
        }
      })
  }
}
