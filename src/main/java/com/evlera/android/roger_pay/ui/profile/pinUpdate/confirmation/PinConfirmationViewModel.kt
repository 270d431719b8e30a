package com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.BaseLoginViewModel
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource

import javax.inject.Inject

import timber.log.Timber

/**
 * ViewModel use to manage the pin confirmation flow
 *
 * @property authManager instance of the class that manages the authentication and user information
 */
class PinConfirmationViewModel @Inject constructor(
    authManager: AuthManager
) : BaseLoginViewModel(authManager) {

    /**
     * Pin typed on the creation step. Every complete pin typed here is compared against it.
     */
    private val reference = MutableLiveData<String>()

    /**
     * State of the view, it holds the necessary information to determine which
     * UI state to be displayed
     */
    val confirmationState: LiveData<ViewState> = combineLatestLiveData(super.pinState, reference, actionState)
        .backgroundMap(viewModelScope) {
            // Until an action state has been posted, the map emits null, so observers receive null
            // rather than a ViewState.
            val actionState = it.third ?: return@backgroundMap null
            val (pinState, refPin) = it.first to it.second

            // Branch order matters. Action states come before the pin comparison, so a completed
            // or mismatched pin never hides InProgress, Error or Performed. The retryable Error
            // branch must come before the plain Error branch, or every error would show
            // TooManyAttempts.
            when {
                actionState == ActionState.InProgress -> ViewState.Processing(it.first.pin)
                actionState is ActionState.Error && actionState.canBeRetried -> ViewState.Error(actionState.errorIdentification, it.first.pin)
                actionState is ActionState.Error -> ViewState.TooManyAttempts(it.first.pin)
                actionState is ActionState.Performed -> ViewState.Finished(it.first.pin)
                // The pin is compared only once processingPossible is set. A null reference never
                // equals the typed pin, so in that case a complete pin counts as not matching.
                pinState.processingPossible && pinState.pin != refPin -> ViewState.NotMatching(it.first.pin)
                pinState.processingPossible && pinState.pin == refPin -> ViewState.ExpectingActionTrigger(it.first.pin)
                else -> ViewState.None(it.first.pin)
            }
        }

    /**
     * Sets a reference pin, to later check if the new insertion matches the input provided
     *
     * @param code pin reference to check if the input matches after the new insertion
     */
    fun setReference(code: String) {
        // postValue delivers on the main thread later, so reading reference right after this call
        // may still return the old value.
        reference.postValue(code)
    }

    /**
     * Screen composition states
     *
     * @property pin current pin observed state
     */
    sealed class ViewState(val pin: String) {

        /**
         * Default view state: Nothing has been inserted
         *
         * @property pin current pin typed in
         */
        class None(pin: String) : ViewState(pin)

        /**
         * Processing state, the pin has been inserted and is being sent for processing
         *
         * @property pin current pin typed in
         */
        class Processing(pin: String) : ViewState(pin)

        /**
         * The pin has been typed in and received the input from the reference, but they don't match
         *
         * @property pin current pin typed in
         */
        class NotMatching(pin: String) : ViewState(pin)

        /**
         * Once the pin has been confirmed, and is waiting for the save operation to be started
         *
         * @property pin current pin typed in
         */
        class ExpectingActionTrigger(pin: String) : ViewState(pin)

        /**
         * The pin has been updated successfully
         *
         * @property pin current pin typed in
         */
        class Finished(pin: String) : ViewState(pin)

        /**
         * An error has occurred when sending the request to the system
         *
         * @property errorIdentification cause of the error that has occurred
         * @property pin current pin typed in
         */
        class Error(val errorIdentification: ErrorIdentification, pin: String) : ViewState(pin)

        /**
         * Terminal error, the user has tried to type in their pin too many times and
         * the system will not allow it anymore
         *
         * @property pin current pin typed in
         */
        class TooManyAttempts(pin: String) : ViewState(pin)
    }

    /**
     * Performs the necessary steps to update the pin of the user
     *
     * @param originalPin pin currently being used to authentication, deprecated if updated
     * @param newPin current new pin being used, replacing the old pin
     */
    fun updatePin(originalPin: String, newPin: String) {
        clear()

        // The request is kept in compositeDisposable. InProgress is posted on subscribe, before
        // any result arrives.
        compositeDisposable.add(
            authManager.updatePin(originalPin, newPin)
                .doOnSubscribe { actionState.postValue(ActionState.InProgress) }
                .subscribe { resource, throwable ->

                    throwable?.let(Timber::e)

                    if (resource is Resource.Success) {
                        actionState.postValue(ActionState.Performed)
                    } else if (resource is Resource.Error) {
                        // Every Resource.Error is posted as retryable, so this path always maps to
                        // ViewState.Error and never to TooManyAttempts.
                        actionState.postValue(ActionState.Error(resource.identification, true))
                    } else if (throwable != null) {
                        actionState.postValue(ActionState.Error(ErrorIdentification.Unknown(), true))
                    } else {
                        // Any other outcome falls back to NotStarted.
                        actionState.postValue(ActionState.NotStarted)
                    }
                }
        )
    }
}
