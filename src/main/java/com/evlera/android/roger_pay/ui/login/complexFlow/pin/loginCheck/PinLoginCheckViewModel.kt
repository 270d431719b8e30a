/*
 * Turns the shared pin and action streams into one screen state for the PIN check step, and runs
 * the password reset request. confirmationState pairs the latest pinState and actionState from the
 * base view model, maps each pair off the main thread to a ViewState carrying the current pin, and
 * passes the result through a 200 ms conditional debounce. resetPassword moves resetPasswordState
 * to InProgress and then to Performed or Error, keeping its subscription in the shared
 * compositeDisposable.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.BaseLoginViewModel
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.liveData.conditionalDebounce
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import timber.log.Timber
import javax.inject.Inject

class PinLoginCheckViewModel @Inject constructor(authManager: AuthManager) :
    BaseLoginViewModel(authManager) {

    val confirmationState: MediatorLiveData<ViewState> = combineLatestLiveData(pinState, actionState)
        .backgroundMap(viewModelScope) {
            // No view state is produced until an action state exists; a pin change on its own maps
            // to null.
            val actionState = it?.second ?: return@backgroundMap null
            // An error that can be retried keeps its identification for display, while one that
            // cannot becomes TooManyAttempts.
            when (actionState) {
                ActionState.InProgress -> ViewState.Processing(it.first.pin)
                is ActionState.Error -> if (actionState.canBeRetried) {
                    ViewState.Error(actionState.errorIdentification, it.first.pin)
                } else {
                    ViewState.TooManyAttempts(it.first.pin)
                }
                else -> {
                    // For the remaining action states, Performed maps to Finished; otherwise
                    // processingPossible on the pin state picks ExpectingActionTrigger or Idle.
                    if (actionState is ActionState.Performed) {
                        ViewState.Finished(it.first.pin)
                    } else if (it.first.processingPossible) {
                        ViewState.ExpectingActionTrigger(it.first.pin)
                    } else {
                        ViewState.Idle(it.first.pin)
                    }
                }
            }
        }.conditionalDebounce(200L) {
            // The predicate is true only for Error states, so Error states are the ones flagged to
            // the 200 ms debounce.
            return@conditionalDebounce it is ViewState.Error
        }

    fun resetPassword(phoneNumber: String) {
        compositeDisposable.add(authManager.resetPassword(phoneNumber)
            .doOnSubscribe { resetPasswordState.postValue(PasswordState.InProgress) }
            .subscribe { resource, throwable ->
                if (throwable != null) {
                    // A stream failure is logged and mapped to ErrorIdentification.Unknown, and
                    // the resource branch below is skipped.
                    Timber.e(throwable)
                    resetPasswordState.postValue(PasswordState.Error(ErrorIdentification.Unknown()))
                    return@subscribe
                }
                // Any Resource other than Success or Error leaves the state at InProgress.
                when (resource) {
                    is Resource.Success -> resetPasswordState.postValue(PasswordState.Performed)
                    is Resource.Error -> resetPasswordState.postValue(
                        PasswordState.Error(
                            resource.identification
                        )
                    )
                    else -> resetPasswordState.postValue(PasswordState.InProgress)
                }
            })
    }

    /**
     * postValue delivers asynchronously, so right after construction the value can still read null
     * until the main thread applies NotStarted.
     */
    val resetPasswordState: MutableLiveData<PasswordState> = MutableLiveData<PasswordState>().apply {
        postValue(PasswordState.NotStarted)
    }


    /**
     * Every variant carries the pin that was current when the state was built.
     */
    sealed class ViewState(val pin: String) {
        class Idle(pin: String) : ViewState(pin)
        class Processing(pin: String) : ViewState(pin)
        class ExpectingActionTrigger(pin: String) : ViewState(pin)
        class Finished(pin: String) : ViewState(pin)
        class Error(val errorIdentification: ErrorIdentification, pin: String) : ViewState(pin)
        class TooManyAttempts(pin: String) : ViewState(pin)
    }


    sealed class PasswordState {
        object NotStarted : PasswordState()
        object InProgress : PasswordState()
        class Error(val errorIdentification: ErrorIdentification) : PasswordState()
        object Performed : PasswordState()
    }
}
