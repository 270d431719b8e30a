/*
 * Drives the verification-code screen of the login flow: three LiveData sources (the entered code,
 * the time of the last SMS send and the state of the current request) are combined and mapped off
 * the main thread into one ViewState for the view. Sending and verifying codes goes through
 * AuthManager. Each request posts InProgress when subscribed and then a result state, and
 * clearActionState returns the view to input. Codes pushed by AuthManager.codeOutput are filled in
 * and verified automatically, but only after handleInitialSmsCall has stored the phone number. All
 * subscriptions are kept in compositeDisposable.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.codeInput

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.ui.login.complexFlow.data.FourNumberCode
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource

import java.util.Calendar

import javax.inject.Inject

import timber.log.Timber

class VerificationCodeInputViewModel @Inject constructor(val authManager: AuthManager) : BaseViewModel() {

    companion object {
        private const val VERIFICATION_MAX_ATTEMPTS = 3
    }

    /**
     * Progress of the latest send or verify request; viewState turns it, together with the code
     * and send time, into what the view shows.
     */
    internal sealed class ActionState {
        object NotStarted : ActionState()
        object InProgress : ActionState()
        object TooMuchAttempts : ActionState()
        class Error(val errorIdentification: ErrorIdentification) : ActionState()
        class Performed(val successful: Boolean, val userExists: Boolean) : ActionState()
    }

    /**
     * What the view renders; the Continue states carry the entered code's output so the next step
     * can use it.
     */
    sealed class ViewState {
        object Processing : ViewState()
        class ExpectingInput(val code: FourNumberCode, val lastCodeSend: Long) : ViewState()

        object VerificationFailed : ViewState()
        object TooMuchAttempts : ViewState()
        class Error(val errorIdentification: ErrorIdentification) : ViewState()
        class ContinueLoginFlow(val verificationCode: String) : ViewState()
        class ContinueRegistrationFlow(val verificationCode: String) : ViewState()
    }

    /**
     * Seeded with Unfilled and NotStarted so these sources have a value from the start;
     * lastCodeSend is set only by sendSms or handleInitialSmsCall.
     */
    private val code = MutableLiveData<FourNumberCode>().apply { postValue(FourNumberCode.Unfilled) }
    private val lastCodeSend = MutableLiveData<Long>()
    private val actionState = MutableLiveData<ActionState>().apply { postValue(ActionState.NotStarted) }

    private var initialCodePhone: String? = null
    private var initialSmsHandled = false

    /**
     * Only the action state picks the branch; the code and send time matter just for
     * ExpectingInput and the Continue states, and a missing action state shows as Processing.
     * Example: Performed(successful = true, userExists = false) becomes ContinueRegistrationFlow
     * with the current code's output.
     */
    val viewState: LiveData<ViewState> = combineLatestLiveData(code, lastCodeSend, actionState).backgroundMap(viewModelScope) {
        val state = it?.third
        when {
            state == null || state == ActionState.InProgress -> ViewState.Processing
            state is ActionState.Error -> ViewState.Error(state.errorIdentification)
            state == ActionState.NotStarted -> ViewState.ExpectingInput(it.first, it.second)
            state is ActionState.Performed -> {
                if (!state.successful) {
                    ViewState.VerificationFailed
                } else {
                    if (state.userExists) ViewState.ContinueLoginFlow(it.first.output)
                    else ViewState.ContinueRegistrationFlow(it.first.output)
                }
            }
            state is ActionState.TooMuchAttempts ->  ViewState.TooMuchAttempts
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Remaining verification attempts; nothing in this class resets it.
     */
    private var verificationTryCounter: Int = VERIFICATION_MAX_ATTEMPTS

    init {
        // Codes delivered automatically (e.g. read from SMS) are verified right away
        compositeDisposable.add(
            authManager.codeOutput.subscribe {
                if (it is AuthManager.SMSCodeWrapper.Code) {
                    actionState.postValue(ActionState.InProgress)

                    updateCode(FourNumberCode.AllFilled(it.code))
                    // Without a phone stored by handleInitialSmsCall, the code is shown but not
                    // verified, and the InProgress posted above stays.
                    verifyCode(initialCodePhone ?: return@subscribe, it.code)
                }
            }
        )
    }

    /**
     * Read from AuthManager on each access, not cached here.
     */
    val phoneNumber: String? get() = authManager.currentPhoneNumber

    fun updateCode(input: FourNumberCode) = code.postValue(input)

    fun clearActionState() = actionState.postValue(ActionState.NotStarted)

    fun verifyCode(phone: String, code: String) {
        // The counter is tested before it is decremented: calls that see 3, 2 and 1 send a
        // request, and the fourth call, seeing 0, only posts TooMuchAttempts.
        if (verificationTryCounter-- <= 0) {
            actionState.postValue(ActionState.TooMuchAttempts)
            return
        }

        // InProgress is posted on subscription, so the view shows Processing while the request
        // runs. A thrown error maps to an unknown error, Success becomes Performed, and any other
        // resource returns to input.
        compositeDisposable.add(
            authManager.verifyCode(phone, code).doOnSubscribe { actionState.postValue(ActionState.InProgress) }.subscribe { resource, error ->
                error?.let {
                    Timber.e(it)
                    actionState.postValue(ActionState.Error(ErrorIdentification.Unknown()))
                    return@subscribe
                }

                when (resource) {
                    is Resource.Success -> actionState.postValue(ActionState.Performed(resource.data.successful, resource.data.userExists))
                    is Resource.Error -> actionState.postValue(ActionState.Error(resource.identification))
                    else -> actionState.postValue(ActionState.NotStarted)
                }
            }
        )
    }

    fun sendSms(phone: String) {
        // The timestamp is posted before the request starts, so the send time moves even if the
        // request then fails.
        lastCodeSend.postValue(Calendar.getInstance().timeInMillis)

        compositeDisposable.add(
            authManager.generateSmsCode(phone).doOnSubscribe { actionState.postValue(ActionState.InProgress) }.subscribe { resource, error ->
                error?.let {
                    Timber.e(it)
                    actionState.postValue(ActionState.Error(ErrorIdentification.Unknown()))
                    return@subscribe
                }

                // A successful send returns to NotStarted, which shows the input view with the new
                // send time; any other resource keeps Processing.
                when (resource) {
                    is Resource.Success -> actionState.postValue(ActionState.NotStarted)
                    is Resource.Error -> actionState.postValue(ActionState.Error(resource.identification))
                    else -> actionState.postValue(ActionState.InProgress)
                }
            }
        )
    }

    fun handleInitialSmsCall(phone: String, sendImmediately: Boolean) {
        // Only the first call acts, so a repeated call neither resends the SMS nor replaces the
        // stored phone.
        if (initialSmsHandled) return
        initialSmsHandled = true

        // Used by the automatic verification in init, which does not verify until this is set.
        initialCodePhone = phone

        if (sendImmediately) {
            sendSms(phone)
        } else {
            // if 0, it's not started yet
            lastCodeSend.postValue(0)
        }
    }
}
