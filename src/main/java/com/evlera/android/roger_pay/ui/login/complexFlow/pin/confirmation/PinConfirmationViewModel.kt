/*
 * Derives the PIN confirmation screen's state by combining the entered PIN state and the action
 * state from BaseLoginViewModel with a reference PIN. The reference PIN arrives only through
 * setReference. Each combined emission is mapped through backgroundMap in viewModelScope into one
 * ViewState. That state always carries the currently entered pin, so the screen can keep showing
 * it whatever the outcome. Action outcomes take priority over the PIN comparison.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.ui.login.complexFlow.pin.BaseLoginViewModel
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.resource.ErrorIdentification

import javax.inject.Inject

class PinConfirmationViewModel @Inject constructor(authManager: AuthManager) : BaseLoginViewModel(authManager) {

    /**
     * Every variant carries the entered pin so it can be rendered in any state; Error also carries
     * the identification of the failure.
     */
    sealed class ViewState(val pin: String) {
        class None(pin: String) : ViewState(pin)
        class Processing(pin: String) : ViewState(pin)
        class NotMatching(pin: String) : ViewState(pin)
        class ExpectingActionTrigger(pin: String) : ViewState(pin)
        class Finished(pin: String) : ViewState(pin)
        class Error(val errorIdentification: ErrorIdentification, pin: String) : ViewState(pin)
        class TooManyAttempts(pin: String) : ViewState(pin)
    }

    private val reference = MutableLiveData<String>()

    val confirmationState = combineLatestLiveData(
        pinState,
        reference,
        actionState
    ).backgroundMap(viewModelScope) { triple ->
        val actionState = triple?.third ?: return@backgroundMap null
        val referencePin = triple.second
        // Branch order matters: action outcomes are checked before the PIN comparison, so a
        // matching PIN while the action is InProgress yields Processing, not
        // ExpectingActionTrigger.
        when {
            actionState == ActionState.InProgress ->
                ViewState.Processing(triple.first.pin)
            actionState is ActionState.Error -> {
                // A non-retryable error is reported as TooManyAttempts instead of a generic Error.
                if (actionState.canBeRetried)
                    ViewState.Error(actionState.errorIdentification, triple.first.pin)
                else
                    ViewState.TooManyAttempts(triple.first.pin)
            }
            actionState is ActionState.Performed -> ViewState.Finished(triple.first.pin)
            // Only input flagged processingPossible is compared. For example, entered "1234"
            // against reference "1235" gives NotMatching, against "1234" it gives
            // ExpectingActionTrigger, and a null reference never equals the pin.
            triple.first.processingPossible && triple.first.pin != referencePin ->
                ViewState.NotMatching(triple.first.pin)
            triple.first.processingPossible && triple.first.pin == referencePin ->
                ViewState.ExpectingActionTrigger(triple.first.pin)
            else ->
                ViewState.None(triple.first.pin)
        }
    }

    /**
     * postValue hands the value to the main thread asynchronously, so it may be called from any
     * thread, but confirmationState sees the new reference only after that dispatch.
     */
    fun setReference(code: String) {
        reference.postValue(code)
    }
}
