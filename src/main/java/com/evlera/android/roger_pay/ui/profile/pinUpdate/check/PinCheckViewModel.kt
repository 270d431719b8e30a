/*
 * Turns a PIN check into one observable view state. checkPin asks AuthManager to verify the PIN
 * and records each outcome in actionState. confirmationState combines that action state with the
 * PIN-entry state inherited from BasePinViewModel. The action result takes priority, and the
 * entered PIN decides the state only while no check has started. clearActionState resets the
 * action so the entered PIN takes over again.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.check

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.ui.pin.BasePinViewModel
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import javax.inject.Inject

class PinCheckViewModel @Inject constructor(
    authManager: AuthManager,
) : BasePinViewModel(authManager) {

    /**
     * The value is only posted here, so it may still be null for a moment, and confirmationState
     * returns null until it arrives.
     */
    val actionState = MutableLiveData<PinCheckViewModel.ActionState>().also {
        it.postValue(PinCheckViewModel.ActionState.NotStarted)
    }

    /**
     * Permet de suivre l'état de la vérification du code pin
     */
    val confirmationState = combineLatestLiveData(super.pinState, actionState).backgroundMap(viewModelScope) { pair ->
        val actionState = pair?.second ?: return@backgroundMap null
        val pinState = pair.first
        // Branch order matters: every action result wins over the entered PIN. Only NotStarted
        // reaches the last two branches, where processingPossible picks ExpectingActionTrigger or
        // None.
        when {
            actionState == PinCheckViewModel.ActionState.InProgress -> PinCheckViewModel.ViewState.Processing(pinState.pin)
            actionState is PinCheckViewModel.ActionState.Error -> PinCheckViewModel.ViewState.Error(
                actionState.errorIdentification,
                pinState.pin
            )
            actionState is PinCheckViewModel.ActionState.Performed -> when (actionState.successful) {
                true -> PinCheckViewModel.ViewState.Finished(pinState.pin)
                // A check that runs but returns false counts as a wrong PIN, so it is shown as an
                // Authentication error.
                false -> PinCheckViewModel.ViewState.Error(ErrorIdentification.Authentication(), pinState.pin)
            }
            pinState.processingPossible -> PinCheckViewModel.ViewState.ExpectingActionTrigger(pinState.pin)
            else -> PinCheckViewModel.ViewState.None(pinState.pin)
        }
    }

    /**
     * Resets the actionState
     */
    fun clearActionState() {
        // Going back to NotStarted lets confirmationState fall back to the states derived from the
        // PIN.
        actionState.postValue(PinCheckViewModel.ActionState.NotStarted)
    }

    /**
     * Vérifie la correspondance entre le pin passé en paramètre et celui enregistré
     */
    fun checkPin(pin: String) {
        // The subscription is held in the inherited compositeDisposable. doOnSubscribe posts
        // InProgress before any result comes in. A thrown error becomes Unknown, Loading and
        // NotStarted stay InProgress, and Success(true/false) becomes Performed with that flag.
        compositeDisposable.add(
            authManager.checkPin(pin)
                .doOnSubscribe { actionState.postValue(PinCheckViewModel.ActionState.InProgress) }
                .subscribe { resource: Resource<Boolean>, error: Throwable? ->
                    if (error != null) actionState.postValue(PinCheckViewModel.ActionState.Error(ErrorIdentification.Unknown()))
                    else when (resource) {
                        is Resource.Loading, is Resource.NotStarted -> PinCheckViewModel.ActionState.InProgress
                        is Resource.Success -> PinCheckViewModel.ActionState.Performed(resource.data)
                        is Resource.Error -> PinCheckViewModel.ActionState.Error(resource.identification)
                    }.also(actionState::postValue)
                }
        )
    }

    /**
     * Every state carries the current pin so the screen can always show it.
     */
    sealed class ViewState (
        val pin: String,
    ) {
        class None(pin: String) : PinCheckViewModel.ViewState(pin)

        class Processing(pin: String) : PinCheckViewModel.ViewState(pin)

        class ExpectingActionTrigger(pin: String) : PinCheckViewModel.ViewState(pin)

        class Finished(pin: String) : PinCheckViewModel.ViewState(pin)

        class Error(val errorIdentification: ErrorIdentification, pin: String) : PinCheckViewModel.ViewState(pin)
    }

    /**
     * Result of the latest checkPin call, which confirmationState reads.
     */
    sealed class ActionState {
        object NotStarted : PinCheckViewModel.ActionState()
        object InProgress : PinCheckViewModel.ActionState()
        class Error(val errorIdentification: ErrorIdentification) : PinCheckViewModel.ActionState()
        class Performed(val successful: Boolean) : PinCheckViewModel.ActionState()
    }
}
