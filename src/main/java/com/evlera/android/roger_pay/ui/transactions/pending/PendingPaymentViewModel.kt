/*
 * Drives the pending payment detail screen by merging four sources into one ViewState, computed
 * off the main thread. The sources are the transaction fetched by id, the available accounts with
 * their selection, the result of a payment attempt, and the terms flag. setTarget must be called
 * to start the fetch; until then the transaction stays NotStarted and the state is Loading. The
 * selection starts empty, may be filled from the primary account, and can be replaced through
 * applyAccountSelection. performPayment feeds performedPayment, and clearActionState resets it so
 * an outcome stops driving the state.
 */
package com.evlera.android.roger_pay.ui.transactions.pending

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.TransactionsRepository
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.data.unsaved.BankAccount
import com.evlera.android.roger_pay.data.unsaved.BankTransaction
import com.evlera.android.roger_pay.data.unsaved.PerformedPaymentRedirect
import com.evlera.android.utils.liveData.ParametrizedTriggerLiveData
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import javax.inject.Inject

class PendingPaymentViewModel @Inject constructor(
  userRepository: UserRepository,
  val transactionsRepository: TransactionsRepository
) : BaseViewModel() {

  /**
   * As a data class it compares by account, so distinctUntilChanged drops repeated posts of an
   * equal selection. Wrapping also lets "no selection" be posted as a real value.
   */
  private data class AccountSelection(val account: BankAccount? = null)

  private class AccountData(val available: Resource<List<BankAccount>>, val selected: BankAccount?)

  /**
   * Holds NotStarted until trigger receives an id; the lambda then maps that id to the
   * repository's pending-detail fetch.
   */
  private val transaction =
    ParametrizedTriggerLiveData<String, Resource<TransactionsRepository.TransactionWrapper>>(
        false,
        Resource.NotStarted()
    ) { id ->
      transactionsRepository.fetchPendingTransactionDetail(id)
    }
  private val performedPayment: MutableLiveData<Resource<PerformedPaymentRedirect>>
  private val termsAgreed: MutableLiveData<Boolean>
  private val selectedAccount: MutableLiveData<AccountSelection>
  private val accounts: LiveData<AccountData>

  val viewState: LiveData<ViewState>
  init {
    performedPayment = MutableLiveData()
    performedPayment.postValue(Resource.NotStarted())

    termsAgreed = MutableLiveData()
    // Terms start as agreed, so Prepared reports true until noteTermsAgreed posts otherwise.
    termsAgreed.postValue(true)

    selectedAccount = MutableLiveData()
    selectedAccount.postValue(AccountSelection())

    val availableAccounts = userRepository.availableAccounts
    val updatedSelection = Transformations.distinctUntilChanged(selectedAccount)
    // The lambda yields null while either the combined pair or the available-accounts resource is
    // null, so no AccountData exists before the repository reports one.
    accounts = backgroundMap(
        combineLatestLiveData(availableAccounts, updatedSelection),
        viewModelScope
    ) { it?.let {
      val (available, selection) = it
      available?.let { resource -> AccountData(resource, selection.account) }
    } }

    // Checks run in a fixed order. Any Loading among transaction, accounts or payment gives
    // Loading. A NotStarted transaction or account list also gives Loading. After that come
    // transaction, account and payment errors, then payment success. For example, a successful
    // transaction and accounts with a Success payment whose redirectUrl is "" give DirectSuccess.
    viewState = backgroundMap(
        combineLatestLiveData(
            transaction,
            accounts,
            performedPayment,
            Transformations.distinctUntilChanged(termsAgreed)
        ),
      viewModelScope
    ) { quad ->
      if (quad != null
          && (quad.first !is Resource.Loading)
          && (quad.second.available !is Resource.Loading)
          && (quad.third !is Resource.Loading)) {
        val (_transaction, _accounts, _performedPayment, _termsAgreed) = quad
        // NotStarted counts as loading, so the screen waits for both the transaction and the
        // accounts to start.
        if ((_transaction is Resource.NotStarted)
            || (_accounts.available is Resource.NotStarted)) {
          ViewState.Loading(
              _transaction.data?.reference,
              _accounts.available.data,
              getSelectedAccount(_accounts),
              _termsAgreed
          )
        } else if (_transaction is Resource.Error) {
          ViewState.Failed(
              _transaction.identification,
              false,
              _transaction.data?.reference,
              _accounts.available.data,
              getSelectedAccount(_accounts),
              _termsAgreed
          )
        } else if (_accounts.available is Resource.Error) {
          ViewState.Failed(
              _accounts.available.identification,
              false,
              _transaction.data?.reference,
              _accounts.available.data,
              getSelectedAccount(_accounts),
              _termsAgreed
          )
        } else if (_performedPayment is Resource.Error) {
          ViewState.Failed(
              _performedPayment.identification,
              false,
              _transaction.data?.reference,
              _accounts.available.data,
              getSelectedAccount(_accounts),
              _termsAgreed
          )
        } else if ((_performedPayment is Resource.Success)
            && _performedPayment.data?.redirectUrl.isNullOrEmpty()) {
          ViewState.DirectSuccess(
              _transaction.data?.reference,
              _accounts.available.data,
              getSelectedAccount(_accounts),
              _termsAgreed
          )
        } else if (_performedPayment is Resource.Success) {
          // The branch above already caught a null or empty redirect, so the URL here is non-empty
          // and the "" fallback is not reached.
          ViewState.PermissionNeeded(
              _performedPayment.data?.redirectUrl ?: "",
              _transaction.data?.reference,
              _accounts.available.data,
              getSelectedAccount(_accounts),
              _termsAgreed
          )
        } else {
          // Also reached when no payment has run yet (NotStarted); a missing account list becomes
          // an empty list.
          ViewState.Prepared(
              _transaction.data?.reference,
              _accounts.available.data ?: listOf(),
              getSelectedAccount(_accounts),
              _termsAgreed
          )
        }
      } else {
        // Keeps whatever partial data exists while loading; with no combined value yet, terms
        // default to false.
        ViewState.Loading(
            quad?.first?.data?.reference,
            quad?.second?.available?.data,
            quad?.second?.let { getSelectedAccount(it) },
            quad?.fourth ?: false
        )
      }
    }

    // Only a Success with data is posted. When it arrives, it replaces the current selection,
    // including one the user has already made.
    compositeDisposable.add(
      userRepository.fetchPrimaryAccount()
      .subscribe { account ->
        if ((account is Resource.Success) && (account.data != null)) {
          selectedAccount.postValue(AccountSelection(account.data))
        }
      }
    )
  }

  // An explicit selection wins; otherwise a single available account is picked automatically
  private fun getSelectedAccount(accountData: AccountData): BankAccount? =
    if (accountData.selected != null) {
      accountData.selected
    } else if (accountData.available.data?.count() == 1) {
      // For example, a list holding only A gives A; an empty list or two accounts give null.
      accountData.available.data?.firstOrNull()
    } else {
      null
    }

  /**
   * Starts the transaction fetch for this id; viewState stays Loading until this has been called.
   */
  fun setTarget(id: String) = transaction.trigger(id)

  /**
   * Passing null clears the explicit choice, so getSelectedAccount falls back to picking a sole
   * available account.
   */
  fun applyAccountSelection(account: BankAccount?) = selectedAccount.postValue(
      AccountSelection(account)
  )

  /**
   * The account supplies both its iban and its providerInstanceId.
   */
  fun performPayment(payment: String, account: BankAccount) {
    compositeDisposable.add(
      transactionsRepository.performPayment(
          payment,
          account.iban,
          account.providerInstanceId
      ).subscribe {
        // Each emitted resource is posted, including Loading, so viewState shows Loading while the
        // payment is in flight.
        performedPayment.postValue(it)
      }
    )
  }

  fun noteTermsAgreed(agreed: Boolean) {
    termsAgreed.postValue(agreed)
  }

  /**
   * Call this after a payment outcome has been handled, so viewState goes back to Prepared instead
   * of repeating that outcome.
   */
  fun clearActionState() {
    performedPayment.postValue(Resource.NotStarted())
  }

  /**
   * Every subclass carries the same four base fields, so the screen can render accounts and terms
   * in any state.
   */
  sealed class ViewState private constructor(
    val pendingPayment: BankTransaction?,
    val availableAccounts: List<BankAccount>?,
    val selectedAccount: BankAccount?,
    val termsAgreed: Boolean
  ) {
    class Loading(
      pendingPayment: BankTransaction?,
      availableAccounts: List<BankAccount>?,
      selectedAccount: BankAccount?,
      termsAgreed: Boolean
    ) : ViewState(
        pendingPayment,
        availableAccounts,
        selectedAccount,
        termsAgreed
    )

    class Prepared(
      pendingPayment: BankTransaction?,
      availableAccounts: List<BankAccount>?,
      selectedAccount: BankAccount?,
      termsAgreed: Boolean
    ) : ViewState(
        pendingPayment,
        availableAccounts,
        selectedAccount,
        termsAgreed
    )

    class DirectSuccess(
      pendingPayment: BankTransaction?,
      availableAccounts: List<BankAccount>?,
      selectedAccount: BankAccount?,
      termsAgreed: Boolean
    ) : ViewState(
      pendingPayment,
      availableAccounts,
      selectedAccount,
      termsAgreed
    )

    class PermissionNeeded(
      val redirectUrl: String,
      pendingPayment: BankTransaction?,
      availableAccounts: List<BankAccount>?,
      selectedAccount: BankAccount?,
      termsAgreed: Boolean
    ) : ViewState(
        pendingPayment,
        availableAccounts,
        selectedAccount,
        termsAgreed
    )

    class Failed(
      val errorIdentification: ErrorIdentification,
      val showAsPaymentFailure: Boolean,
      pendingPayment: BankTransaction?,
      availableAccounts: List<BankAccount>?,
      selectedAccount: BankAccount?,
      termsAgreed: Boolean
    ) : ViewState(
        pendingPayment,
        availableAccounts,
        selectedAccount,
        termsAgreed
    ) {
      // True for a Validation identification from any of the three failing sources.
      val isInsufficientFunds: Boolean
        get() = errorIdentification is ErrorIdentification.Validation
    }
  }
}
