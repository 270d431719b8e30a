/*
 * Runs the login request through AuthManager and publishes its progress as ActionState values on a
 * LiveData. performCall calls the inherited clear(), then subscribes and adds the subscription to
 * compositeDisposable. When the request is subscribed, the state moves to InProgress and a shared
 * attempt counter goes up. The result then maps to Performed, Error or NotStarted.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin

import androidx.lifecycle.MutableLiveData

import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.ui.login.complexFlow.data.PrimaryInputData
import com.evlera.android.roger_pay.ui.pin.BasePinViewModel
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource

import timber.log.Timber

abstract class BaseLoginViewModel(
    authManager: AuthManager
) : BasePinViewModel(authManager) {

    /**
     * Uses postValue so the state can be set from any thread. Observers first see NotStarted.
     */
    protected val actionState = MutableLiveData<ActionState>().apply {
        postValue(ActionState.NotStarted)
    }

    fun clearActionState() {
        actionState.postValue(ActionState.NotStarted)
    }

    /**
     * Counts login attempts over the view model's lifetime and is never reset here.
     */
    private var attemptCount = 0

    fun performCall(baseInput: PrimaryInputData, pin: String, verificationCode: String) {
        clear()
        compositeDisposable.addAll(
            authManager.performLogin(baseInput.phone, verificationCode, pin)
                .doOnSubscribe {
                    // Counts the attempt on subscription, so the Error branch below always sees
                    // the current attempt number: the first failure gives 1 < 2 and is retryable,
                    // while the second gives 2 and is not.
                    attemptCount++
                    actionState.postValue(ActionState.InProgress)
                }
                .subscribe { resource, throwable ->
                    throwable?.let { Timber.e(it) }
                    // When the call fails with a throwable, resource is null and the else branch
                    // resets the state to NotStarted.
                    when (resource) {
                        is Resource.Success -> actionState.postValue(ActionState.Performed)
                        is Resource.Error -> actionState.postValue(
                            ActionState.Error(
                                resource.identification,
                                attemptCount < 2
                            )
                        )
                        else -> actionState.postValue(ActionState.NotStarted)
                    }
                }
        )
    }

    sealed class ActionState {
        object NotStarted : ActionState()
        object InProgress : ActionState()
        class Error(
            val errorIdentification: ErrorIdentification,
            val canBeRetried: Boolean
        ) : ActionState()

        object Performed : ActionState()
    }
}
