/*
 * Merges the repository's bank accounts, grouped by provider instance, and the primary account
 * IBAN with a local account choice and the state of an update request into one ViewState stream.
 * The Completable that triggers the repository's account source is handed to doOnActive together
 * with that source. The choice starts as the empty placeholder, which stands for the current
 * primary account, and changeSelection replaces it. updatePrimaryAccount feeds request progress
 * into actionState, and clearActionState sets it back to NotStarted. Both combining steps run
 * their mapping through backgroundMap on viewModelScope.
 */
package com.evlera.android.roger_pay.ui.profile.primaryAccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.data.unsaved.BankAccount
import com.evlera.android.roger_pay.data.unsaved.BankProviderInstance
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.liveData.doOnActive
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import io.reactivex.Completable
import javax.inject.Inject

class PrimaryAccountToggleViewModel @Inject constructor(val userRepository: UserRepository) : BaseViewModel() {
    companion object {
        // Placeholder selection meaning "no explicit choice, use the primary account"
        private const val DUMMY_IBAN = ""
    }

    /**
     * One list row per account; selected is true when the row's iban matches the chosen IBAN, or
     * the primary IBAN while the placeholder is set.
     */
    class AccountSelection(
            val selected: Boolean,
            val image: String?,
            val accountName: String,
            val iban: String
    )

    sealed class ViewState {
        object Loading : ViewState()
        object Terminal : ViewState()

        /**
         * selectedAccountIban is non-null only for a choice other than the primary: with primary
         * "A", choosing "B" gives "B", and choosing "A" again gives null.
         */
        class Prepared(val accounts: List<AccountSelection>, val selectedAccountIban: String?) : ViewState()
        /**
         * isRecoverable is false for load errors and true for update errors, which
         * clearActionState can reset.
         */
        class Error(val identification: ErrorIdentification, val isRecoverable: Boolean) : ViewState()
    }

    sealed class ActionState {
        object NotStarted : ActionState()
        object InProgress : ActionState()
        class Error(val errorIdentification: ErrorIdentification) : ActionState()
        object Performed : ActionState()
    }

    private val selectedAccount = MutableLiveData<String>()
    private val actionState = MutableLiveData<ActionState>()
    private val availableInstanceAccounts: LiveData<Resource<Map<BankProviderInstance, List<BankAccount>>>>

    private class AccountInfo(
            val availableAccounts: Map<BankProviderInstance, List<BankAccount>>,
            val primaryAccountIban: String?
    )

    private val accountsInfo: LiveData<Resource<AccountInfo>>

    val viewState: LiveData<ViewState>

    init {
        // With the placeholder set, the primary account shows as selected until another account is
        // chosen.
        selectedAccount.postValue(DUMMY_IBAN)
        actionState.postValue(ActionState.NotStarted)

        availableInstanceAccounts = doOnActive(userRepository.availableInstanceAccounts) {
            Completable.fromAction { userRepository.availableInstanceAccounts.trigger() }
        }

        accountsInfo = combineLatestLiveData(availableInstanceAccounts, userRepository.primaryAccount)
                .backgroundMap(viewModelScope) {
                    // Yields null when the pair or its accounts resource is missing; otherwise the
                    // accounts resource is joined with the primary account and its data is wrapped
                    // in AccountInfo.
                    it?.first?.combineWith(it.second)?.mapData {
                        AccountInfo(it.first, it.second)
                    }
                }

        // Posting the same IBAN or the same state object again does not rerun the background
        // mapping.
        val selectedAccountDistinct = selectedAccount.distinctUntilChanged()
        val actionStateDistinct = actionState.distinctUntilChanged()

        viewState = combineLatestLiveData(accountsInfo, selectedAccountDistinct, actionStateDistinct)
                .backgroundMap(viewModelScope) { triple ->
                    val accountInfo = triple?.first ?: return@backgroundMap null
                    val selectedAccountIban = triple.second
                    val actionState = triple.third

                    val selectedAccountOrPrimary =
                            if (selectedAccountIban == DUMMY_IBAN)
                                accountInfo.data?.primaryAccountIban
                            else
                                selectedAccountIban

                    // The branch order sets priority: any loading or an update in progress shows
                    // Loading, a load error comes before an update error, and Prepared is built
                    // only when nothing else applies.
                    when {
                        accountInfo is Resource.NotStarted || accountInfo is Resource.Loading || actionState is ActionState.InProgress -> ViewState.Loading
                        accountInfo is Resource.Error-> ViewState.Error(accountInfo.identification, false)
                        actionState is ActionState.Error -> ViewState.Error(actionState.errorIdentification, true)
                        actionState is ActionState.Performed -> ViewState.Terminal
                        else -> {
                            // Accounts from every provider instance are flattened into one list;
                            // with no data the list is empty.
                            ViewState.Prepared(accountInfo.data?.availableAccounts?.values?.flatten()?.map {
                                    account -> AccountSelection(
                                        account.iban == selectedAccountOrPrimary,
                                        account.providerLogo,
                                        account.accountName,
                                        account.iban
                                    ) }?: emptyList(),
                                    if (selectedAccountIban != DUMMY_IBAN &&
                                            selectedAccountIban != accountInfo.data?.primaryAccountIban)
                                        selectedAccountIban
                                    else null
                            )}
                    }
                }
    }

    /**
     * With NotStarted, the view state falls back to Prepared once account info is loaded, leaving
     * an Error or Terminal state.
     */
    fun clearActionState() {
        actionState.postValue(ActionState.NotStarted)
    }

    fun changeSelection(item: AccountSelection) {
        selectedAccount.postValue(item.iban)
    }

    /**
     * Each emitted Resource becomes an ActionState, so Loading leads to a Loading view, Error to a
     * recoverable Error and Success to Terminal.
     */
    fun updatePrimaryAccount(iban: String) {
        compositeDisposable.add(
                userRepository.updatePrimaryAccount(iban).subscribe {
                    val newState = when (it) {
                        is Resource.Loading -> ActionState.InProgress
                        is Resource.NotStarted -> ActionState.NotStarted
                        is Resource.Error -> ActionState.Error(it.identification)
                        is Resource.Success -> ActionState.Performed
                    }

                    actionState.postValue(newState)
                }
        )
    }
}
