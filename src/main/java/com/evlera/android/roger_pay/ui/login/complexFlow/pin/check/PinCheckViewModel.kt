/*
 * Runs the login-time PIN check by calling authManager and turning each result into an ActionState
 * posted to actionState for a view to observe. checkPin and resetPassword subscribe to an
 * authManager stream, post InProgress when the subscription starts, then map the emitted resource
 * or error to a final state; both subscriptions go into the inherited compositeDisposable.
 * checkPin allows three calls per instance; later calls post TooMuchAttempts without reaching
 * authManager. biometricAuthSucceeded skips the stream and the counter and reports success
 * directly.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.check

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.ui.pin.BasePinViewModel
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource

import javax.inject.Inject

import timber.log.Timber

/**
 * ViewModel used in the PIN check process during the login phase.
 */
class PinCheckViewModel @Inject constructor(
    authManager: AuthManager
) : BasePinViewModel(authManager) {

    /**
     * States the view reacts to; Performed carries the Boolean data of a successful check, and
     * PasswordReset is posted only by resetPassword.
     */
    sealed class ActionState {
        object NotStarted : ActionState()
        object InProgress : ActionState()
        object TooMuchAttempts : ActionState()
        class Error(val errorIdentification: ErrorIdentification) : ActionState()
        class Performed(val successful: Boolean) : ActionState()
        object PasswordReset : ActionState()
    }

    /**
     * Because postValue is delivered later on the main thread, the value stays null until
     * NotStarted arrives.
     */
    val actionState = MutableLiveData<ActionState>().apply { postValue(ActionState.NotStarted) }

    val appIsForeground: LiveData<Boolean> = authManager.appIsForeground

    /**
     * Remaining checkPin calls; nothing shown here resets it, including success or
     * clearActionState.
     */
    private var checkPinTryCounter = CHECK_PIN_MAX_ATTEMPTS
    fun clearActionState() = actionState.postValue(ActionState.NotStarted)

    fun checkPin(pin: String) {
        // The old value is compared before decrementing: with 3 the calls see 3, 2 and 1 and
        // proceed, the fourth sees 0 and fails, and further calls keep lowering it below zero.
        if (checkPinTryCounter-- > 0) {
            compositeDisposable.add(
                authManager.checkPin(pin)
                    .doOnSubscribe { actionState.postValue(ActionState.InProgress) }
                    .subscribe { resource, error ->
                        val nextState = if (error != null) {
                            // Any stream error becomes Unknown, whatever its cause.
                            ActionState.Error(ErrorIdentification.Unknown())
                        } else when (resource) {
                            is Resource.Error -> ActionState.Error(resource.identification)
                            is Resource.Loading -> ActionState.InProgress
                            is Resource.NotStarted -> ActionState.InProgress
                            is Resource.Success -> ActionState.Performed(resource.data)
                        }
                        actionState.postValue(nextState)
                    }
            )
        } else {
            // An attempt past the limit still decrements the counter but sends no request.
            actionState.postValue(ActionState.TooMuchAttempts)
        }
    }

    fun biometricAuthSucceeded() {
        authManager.biometricAuthSucceeded()
        // Posts Performed(true) without touching the attempt counter.
        actionState.postValue(ActionState.Performed(true))
    }

    fun resetPassword() {
        // Without a current phone number, no request is made and no state is posted.
        val phoneNumber = authManager.currentPhoneNumber ?: return

        compositeDisposable.add(
            authManager.resetPassword(phoneNumber)
                .doOnSubscribe { actionState.postValue(ActionState.InProgress) }
                .subscribe { resource, error ->
                    if (error != null) Timber.e(error)
                    // Success and Error are handled first. A stream error with no resource is
                    // reported as Unknown; any other outcome posts InProgress.
                    if (resource is Resource.Success)
                        actionState.postValue(ActionState.PasswordReset)
                    else if (resource is Resource.Error)
                        actionState.postValue(ActionState.Error(resource.identification))
                    else if (error != null)
                        actionState.postValue(ActionState.Error(ErrorIdentification.Unknown()))
                    else actionState.postValue(ActionState.InProgress)
                }
        )
    }

    /**
     * The logout result is not observed; only its subscription is kept for disposal.
     */
    fun logout() =
        compositeDisposable.add(
            authManager.performLogout().subscribe()
        )

    companion object {
        private const val CHECK_PIN_MAX_ATTEMPTS = 3
    }
}
