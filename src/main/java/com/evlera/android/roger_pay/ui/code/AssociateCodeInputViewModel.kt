/*
 * Drives a four-digit code entry screen: the UI passes digits to updateCode, submits through
 * verifyCode and observes viewState. viewState is rebuilt on a background scope from the latest
 * code and the latest action state. verifyCode counts attempts in transactionsRepository, then
 * asks authManager to associate with a partner. The action state moves from InProgress to
 * Performed or Error, or back to NotStarted, and clearActionState returns the screen to input
 * afterwards.
 */
package com.evlera.android.roger_pay.ui.code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.data.repository.TransactionsRepository
import com.evlera.android.roger_pay.ui.login.complexFlow.data.FourNumberCode
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource

import javax.inject.Inject

import timber.log.Timber

/**
 * Verifies that a code is equal to a code previously sent to the user.
 */
class AssociateCodeInputViewModel @Inject constructor(
    val authManager: AuthManager,
    val transactionsRepository: TransactionsRepository
) : BaseViewModel() {

    private val code = MutableLiveData<FourNumberCode>()
    private val actionState = MutableLiveData<ActionState>()

    /**
     * Both sources are given a start value so that viewState can settle on ExpectingInput with an
     * unfilled code without waiting for user input.
     */
    init {
        code.postValue(FourNumberCode.Unfilled)
        actionState.postValue(ActionState.NotStarted)
    }

    val viewState: LiveData<ViewState> = combineLatestLiveData(code, actionState).backgroundMap(viewModelScope) {
        // A null action state, meaning nothing has been emitted yet, shows as Processing;
        // NotStarted is the only case that carries the typed code.
        when (val actionState = it?.second) {
            null, ActionState.InProgress -> ViewState.Processing
            is ActionState.Error -> ViewState.Error(errorIdentification = actionState.errorIdentification)
            ActionState.NotStarted -> ViewState.ExpectingInput(it.first)
            is ActionState.Performed -> if (actionState.successful) ViewState.Success else ViewState.CodeNotMatching
            is ActionState.TooMuchAttempts -> ViewState.TooMuchAttempts
        }
    }

    var lastSendTimestamp: Long?
        get() = transactionsRepository.getAssociationCodeLastSendTimeStamp()
        set(value) = transactionsRepository.setAssociationCodeLastSendTimeStamp(value)

    fun updateCode(input: FourNumberCode) = code.postValue(input)

    /**
     * Returns the screen to ExpectingInput after Error, CodeNotMatching, Success or
     * TooMuchAttempts.
     */
    fun clearActionState() {
        actionState.postValue(ActionState.NotStarted)
    }

    fun verifyCode(code: String) {
        // The stored count goes up before the limit check, but the check uses the value read
        // before that. With a limit of 3, counts 0, 1 and 2 each send a request. The fourth call
        // sees 3, resets the count to 0 and reports TooMuchAttempts without calling authManager.
        val currentAttemptCount = transactionsRepository.getAssociationCodeAttemptCount()
        transactionsRepository.setAssociationCodeAttemptCount(currentAttemptCount + 1)
        if (currentAttemptCount >= VERIFICATION_MAX_ATTEMPTS) {
            transactionsRepository.setAssociationCodeAttemptCount(0)
            actionState.postValue(ActionState.TooMuchAttempts)
            return
        }
        compositeDisposable.add(authManager.associateWithPartner(code)
            .doOnSubscribe { actionState.postValue(ActionState.InProgress) }
            .doOnSuccess {
                // Only a successful response whose data is true, meaning the code matched,
                // refreshes pending transactions; false ends as CodeNotMatching.
                if (it is Resource.Success && it.data) {
                    transactionsRepository.pendingTransactions.trigger()
                }
            }
            .subscribe { resource, error ->
                error?.let(Timber::e)
                // When the stream fails, resource is null and falls to else, so the error is only
                // logged and the screen goes back to ExpectingInput rather than ViewState.Error.
                when (resource) {
                    is Resource.Success -> actionState.postValue(ActionState.Performed(resource.data))
                    is Resource.Error -> actionState.postValue(ActionState.Error(resource.identification))
                    else -> actionState.postValue(ActionState.NotStarted)
                }
            })
    }

    companion object {

        /**
         * The maximum number of attempts the user is allowed for the verification code.
         */
        private const val VERIFICATION_MAX_ATTEMPTS = 3
    }

    sealed class ViewState {
        object Processing : ViewState()
        class ExpectingInput(val code: FourNumberCode) : ViewState()
        class Error(val errorIdentification: ErrorIdentification) : ViewState()
        object Success : ViewState()
        object CodeNotMatching : ViewState()
        object TooMuchAttempts : ViewState()
    }

    private sealed class ActionState {
        object NotStarted : ActionState()
        object InProgress : ActionState()
        object TooMuchAttempts : ActionState()
        class Error(val errorIdentification: ErrorIdentification) : ActionState()
        class Performed(val successful: Boolean) : ActionState()
    }
}
