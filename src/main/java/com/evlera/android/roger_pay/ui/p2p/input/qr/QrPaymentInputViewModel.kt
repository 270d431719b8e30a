/*
 * Backs the QR payment input screen by combining the typed amount, the IBAN and the chosen source
 * account into viewState, while payment submission runs separately through action into
 * actionState. accounts pairs the repository's account list with the current selection, and
 * viewState maps that pair, off the main thread, into Loading, Error or Prepared. performQrPayment
 * posts each Resource emitted by the repository as an ActionState, which actionState translates
 * for the UI. complexState joins both streams, and every subscription is added to
 * compositeDisposable.
 */
package com.evlera.android.roger_pay.ui.p2p.input.qr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.TransactionsRepository
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.data.unsaved.BankAccount
import com.evlera.android.roger_pay.ui.p2p.QrPaymentDefinition
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import javax.inject.Inject

class QrPaymentInputViewModel @Inject constructor(
        val userRepository: UserRepository,
        val transactionsRepository: TransactionsRepository
) : BaseViewModel() {

    private val amount = MutableLiveData<String>()
    private val iban = MutableLiveData<String>()

    private val selectedAccountIban = MutableLiveData<String>()
    /**
     * Pairs the account resource with the selected IBAN; distinctUntilChanged keeps repeated posts
     * of the same IBAN from recomputing viewState.
     */
    private val accounts: LiveData<Pair<Resource<List<BankAccount>>, String>> =
            userRepository.availableAccounts.combineLatestLiveData(selectedAccountIban.distinctUntilChanged())

    private val action = MutableLiveData<ActionState>()
    /**
     * Translates payment outcomes for the UI: NotFound and BadRequest become InvalidTarget,
     * Unprocessable becomes AmountOverLimit, and other errors keep their identification.
     * NotStarted and InboundPerformed fall to the else branch and map to Unit.
     */
    val actionState = action.backgroundMap(viewModelScope) { state ->
        when (state) {
            ActionState.InProgress -> PaymentViewState.InProgress
            is ActionState.Error -> {
                when (state.identification) {
                    is ErrorIdentification.NotFound -> PaymentViewState.InvalidTarget
                    is ErrorIdentification.BadRequest -> PaymentViewState.InvalidTarget
                    is ErrorIdentification.Unprocessable -> PaymentViewState.AmountOverLimit
                    else -> PaymentViewState.Error(state.identification)
                }
            }
            is ActionState.OutboundPerformed -> PaymentViewState.OutboundTerminal(state.redirectUrl)
            else -> Unit
        }
    }


    val viewState = iban.distinctUntilChanged().combineLatestLiveData(amount.distinctUntilChanged(), accounts).backgroundMap(viewModelScope) { triple ->
        val accounts = triple?.third?.first ?: return@backgroundMap null
        val iban = triple.first
        val amount = triple.second

        // An empty selection means no account has been chosen yet
        val selectedAccountIbanFromData = triple.third.second.takeIf { it != DUMMY_STRING }

        // A selection coming from data takes priority over defaultSelection.
        when (accounts) {
            is Resource.Error -> ViewState.Error(accounts.identification)
            is Resource.Loading -> ViewState.Loading
            is Resource.NotStarted -> ViewState.Loading
            is Resource.Success -> ViewState.Prepared(amount, iban, accounts.data,
                    selectedAccountIbanFromData ?: defaultSelection(accounts.data))
        }
    }
    /**
     * Pairs the form state with the payment state for the screen.
     */
    val complexState = viewState.combineLatestLiveData(actionState)

    /**
     * Seeds every source, and action with NotStarted, so each combined stream has a value for
     * every input from the start.
     */
    init {
        amount.postValue(DUMMY_STRING)
        iban.postValue(DUMMY_STRING)
        selectedAccountIban.postValue(DUMMY_STRING)
        action.postValue(ActionState.NotStarted)
        // Preselects the primary account only when it loads successfully with data; loading and
        // error emissions leave the selection untouched.
        compositeDisposable.add(
                userRepository.fetchPrimaryAccount().subscribe { resource ->
                    if (resource is Resource.Success && resource.data != null) {
                        selectedAccountIban.postValue(resource.data?.iban)
                    }
                })
    }

    /**
     * Picks an account only when exactly one exists: [A] yields A's IBAN, while [A, B] or an empty
     * list yields null, so the user must choose.
     */
    private fun defaultSelection(accounts: List<BankAccount>): String? {
        return accounts.takeIf { it.size == 1 }?.firstOrNull()?.iban
    }

    fun noteAccountSelection(iban: String) {
        selectedAccountIban.postValue(iban)
    }

    fun updateAmount(amount: String) {
        this.amount.postValue(amount)
    }

    fun updateIban(iban: String) {
        this.iban.postValue(iban)
    }

    /**
     * Returns action to NotStarted, so actionState leaves any terminal or error state.
     */
    fun clearActionState() {
        action.postValue(ActionState.NotStarted)
    }

    /**
     * Sends the payment from the chosen account's IBAN and provider instance. Loading and
     * NotStarted both post InProgress, and Success posts OutboundPerformed carrying the redirect
     * URL.
     */
    fun performQrPayment(definition: QrPaymentDefinition) {
        compositeDisposable.add(transactionsRepository.performQrPayment(definition.amount,
                definition.currency,
                definition.note,
                definition.variableSymbol,
                definition.constantSymbol,
                definition.specificSymbol,
                definition.recipientIban,
                definition.account.iban,
                definition.account.providerInstanceId)
                .subscribe { resource ->
                    action.postValue(when (resource) {
                        is Resource.Error -> ActionState.Error(resource.identification)
                        is Resource.Loading -> ActionState.InProgress
                        is Resource.NotStarted -> ActionState.InProgress
                        is Resource.Success -> ActionState.OutboundPerformed(resource.data.redirectUrl)
                    })
                })
    }

    /**
     * Raw progress of a payment submission as posted to action.
     */
    sealed class ActionState {
        object NotStarted : ActionState()

        object InProgress : ActionState()

        object InboundPerformed : ActionState()

        class OutboundPerformed(val redirectUrl: String?) : ActionState()

        class Error(val identification: ErrorIdentification) : ActionState()
    }

    /**
     * UI-facing form of ActionState produced by actionState.
     */
    sealed class PaymentViewState {
        object InProgress : PaymentViewState()

        class Ready() : PaymentViewState()

        class Error(val identification: ErrorIdentification) : PaymentViewState() {
            val isInsufficientFunds: Boolean
                get() = identification is ErrorIdentification.BadRequest || identification is ErrorIdentification.Validation
        }

        class OutboundTerminal(val redirectUrl: String?) : PaymentViewState()

        object InvalidTarget : PaymentViewState()

        object AmountOverLimit : PaymentViewState()
    }

    /**
     * Form state derived from input and the account list.
     */
    sealed class ViewState {
        object Loading : ViewState()

        class Error(val identification: ErrorIdentification) : ViewState()

        class Prepared(val amount: String,
                       val iban: String,
                       val availableAccounts: List<BankAccount>?,
                       val selectedAccountIban: String?) : ViewState() {

            /**
             * Requires a non-empty IBAN, an amount of at least MINIMAL_PAYMENT_AMOUNT and a
             * selected account. An unparsable amount counts as 0.0, so "abc" and "0.005" both
             * fail.
             */
            fun isProcessable(): Boolean {
                return iban.isNotEmpty() && (parseAmount() ?: 0.0) >= MINIMAL_PAYMENT_AMOUNT && !selectedAccountIban.isNullOrEmpty()
            }

            /**
             * Pads a leading or trailing dot with a zero, so ".5" parses as 0.5 and "5." as 5.0;
             * other unparsable text gives null.
             */
            fun parseAmount(): Double? {
                return when {
                    amount.startsWith(".") -> "0$amount".toDoubleOrNull()
                    amount.endsWith(".") -> "${amount}0".toDoubleOrNull()
                    else -> amount.toDoubleOrNull()
                }
            }
        }
    }

    companion object {

        /**
         * Sentinel used to seed the sources; a selection equal to it is treated as no selection.
         */
        private const val DUMMY_STRING = ""
        private const val MINIMAL_PAYMENT_AMOUNT = 0.01
    }
}
