/*
 * Holds a payment form's inputs (terms flag, amount text, note, selected and primary IBAN) in
 * LiveData and merges them with the repository's account list into one nullable ViewState,
 * computed through backgroundMap in viewModelScope. Terms starts as true and every string input
 * starts empty, and an empty IBAN is read as no value. The init block seeds both IBANs from the
 * primary-account fetch. The public setters post later changes, and each change recomputes the
 * state. Prepared parses the amount and decides whether the payment may proceed.
 */
package com.evlera.android.roger_pay.ui.p2p.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.data.unsaved.BankAccount
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource

abstract class BasePaymentInputViewModel(val userRepository: UserRepository) : BaseViewModel() {
    private val termsAgreed = MutableLiveData<Boolean>().apply {
        postValue(true)
    }
    /**
     * Inputs are seeded with postValue, which delivers on the main thread later rather than
     * setting the value at once.
     */
    private val amount = MutableLiveData<String>().apply {
        postValue(DUMMY_STRING)
    }
    private val note= MutableLiveData<String>().apply {
        postValue(DUMMY_STRING)
    }
    private val selectedAccountIban = MutableLiveData<String>().apply {
        postValue(DUMMY_STRING)
    }
    private val primaryAccountIban = MutableLiveData<String>().apply{
        postValue(DUMMY_STRING)
    }
    /**
     * Its tuple order is first the repository's account resource, then the selected IBAN, then the
     * primary IBAN, which the viewState mapper reads as fourth.first, fourth.second and
     * fourth.third.
     */
    private val accounts = combineLatestLiveData(
        userRepository.availableAccounts,
        selectedAccountIban.distinctUntilChanged(),
        primaryAccountIban
    )
    val viewState: LiveData<ViewState?> = combineLatestLiveData(
        termsAgreed.distinctUntilChanged(),
        amount.distinctUntilChanged(),
        note.distinctUntilChanged(),
        accounts
    ).backgroundMap(viewModelScope) { quadruple ->
        val availableAccounts = quadruple?.fourth?.first ?: return@backgroundMap null
        // an empty IBAN stands for "nothing selected yet"
        val selectedIban = quadruple.fourth.second.takeUnless { it == DUMMY_STRING }
        // Both IBANs turn from an empty string into null, so Prepared never carries an empty IBAN.
        val primaryIban = quadruple.fourth.third.takeUnless { it == DUMMY_STRING }
        // NotStarted and Loading both show as Loading, and Error passes its identification
        // through.
        when(availableAccounts){
            is Resource.Error -> ViewState.Error(availableAccounts.identification)
            is Resource.Loading -> ViewState.Loading
            is Resource.NotStarted -> ViewState.Loading
            is Resource.Success -> {
                // An explicit selection wins over the default. For example, with nothing selected
                // and one account the state uses that account's IBAN, and with zero or two
                // accounts it uses null.
                val selected = selectedIban
                    ?: defaultSelection(availableAccounts.data)

                // The arguments are reordered from the tuple: amount is second, note is third and
                // the terms flag is first.
                ViewState.Prepared(quadruple.second, quadruple.third, quadruple.first, availableAccounts.data, selected, primaryIban)
            }
        }
    }

    private fun defaultSelection(accounts: List<BankAccount>) = if(accounts.size == 1){
        accounts.firstOrNull()?.iban
    } else null

    sealed class ViewState{
        object Loading: ViewState()
        class Error(val identification: ErrorIdentification): ViewState()
        class Prepared(
            val amount: String,
            val note: String,
            val termsAgreed: Boolean,
            val availableAccounts: List<BankAccount>?,
            val selectedAccountIban: String?,
            val primaryAccountIban: String?
        ): ViewState(){
            /**
             * For example, ".5" becomes "0.5" → 0.5, "3." becomes "3.0" → 3.0, and "" or "abc" →
             * null.
             */
            fun parseAmount(): Double? = when{
                amount.startsWith(".") -> ("0$amount").toDoubleOrNull()
                amount.endsWith(".") -> ("${amount}0").toDoubleOrNull()
                else -> amount.toDoubleOrNull()
            }

            /**
             * The check needs agreed terms, a parsed amount of at least 0.01 (inclusive) and a
             * non-empty selected IBAN. "0.005" fails and "0.01" passes.
             */
            fun isProcessable() = termsAgreed && parseAmount().let { it != null && it >= MINIMAL_PAYMENT_AMOUNT } && !selectedAccountIban.isNullOrEmpty()
        }
    }

    init {
        compositeDisposable.add(userRepository.fetchPrimaryAccount().subscribe {
            // Only a Success with non-null data writes both IBANs, and it replaces any selection
            // posted before it arrives.
            if (it is Resource.Success && it.data != null){
                selectedAccountIban.postValue(it.data?.iban)
                primaryAccountIban.postValue(it.data?.iban)
            }
        })
    }

    fun noteTermsAgreed(agreed: Boolean){
        termsAgreed.postValue(agreed)
    }

    fun updateAmount(amount: String){
        this.amount.postValue(amount)
    }

    fun updateNote(note: String){
        this.note.postValue(note)
    }

    /**
     * selectedAccountIban passes through distinctUntilChanged, so posting the same IBAN again does
     * not recompute the state.
     */
    fun noteAccountSelection(iban: String){
        selectedAccountIban.postValue(iban)
    }

    companion object{
        private const val DUMMY_STRING = ""

        private const val MINIMAL_PAYMENT_AMOUNT = 0.01
    }
}
