/*
 * Combines auth state, the linked-account list, which dialogs the screen reports as shown, and a
 * pending outbound transaction into one ViewState stream. The screen reports dialog visibility and
 * redirect targets through the note and clear methods, which post into private MutableLiveData
 * sources. The three dialog flags are merged into a DialogState, deduplicated and passed through
 * debounceButFirst before joining the other inputs. Each combination is mapped in viewModelScope
 * and deduplicated again, so observers get a new ViewState only when a field differs.
 */
package com.evlera.android.roger_pay.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.data.repository.preferences.PersistenceInterface
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.liveData.debounceButFirst
import timber.log.Timber
import javax.inject.Inject

class MainViewModel @Inject constructor(
    authManager: AuthManager,
    userRepository: UserRepository,
    val persistenceInterface: PersistenceInterface
) : BaseViewModel() {

    // Seeded with initial values so the combined state has input to consume
    private val pendingTransactionTarget = MutableLiveData<String>().also {
        it.postValue(DUMMY_TRANSACTION_ID)
    }
    private val pinUp = MutableLiveData<Boolean>().also {
        it.postValue(false)
    }
    private val whatNowUp = MutableLiveData<Boolean>().also {
        it.postValue(false)
    }
    private val associationUp = MutableLiveData<Boolean>().also {
        it.postValue(false)
    }
    /**
     * A null pin flag yields a null DialogState, and the value equality in DialogState lets
     * distinctUntilChanged drop identical flag combinations before the debounce.
     */
    private val dialogState = pinUp.combineLatestLiveData(whatNowUp, associationUp)
        .backgroundMap(viewModelScope) {
            it?.first?.let { pinUp ->
                DialogState(
                    pinUp = pinUp,
                    whatNowUp = it.second,
                    associateUp = it.third
                )
            }
        }
        .distinctUntilChanged()
        .debounceButFirst(DIALOG_STATE_DEBOUNCE)

    fun notePinUp(displayed: Boolean) {
        pinUp.postValue(displayed)
    }

    /**
     * Only true is ever posted, so once the what-now dialog is reported shown the flag stays true
     * for the life of this ViewModel and promptWhatNow stays false.
     */
    fun noteWhatNowUp(displayed: Boolean) {
        if (displayed) whatNowUp.postValue(displayed)
    }

    /**
     * As with noteWhatNowUp, false is ignored, so promptPartnerAssociation stays off once the
     * association dialog has been reported.
     */
    fun noteAssociationUp(displayed: Boolean) {
        if (displayed) associationUp.postValue(displayed)
    }

    /**
     * Resets the target to the sentinel, which viewState maps to a null redirect.
     */
    fun clearRedirect() {
        pendingTransactionTarget.postValue(DUMMY_TRANSACTION_ID)
    }

    /**
     * Inbound payments never set a redirect target, and the distinctUntilChanged on this source
     * skips a repeated id.
     */
    fun noteRedirectNeeded(transactionId: String, isOutboundPayment: Boolean) {
        if (isOutboundPayment) {
            pendingTransactionTarget.postValue(transactionId)
        }
    }

    val viewState: LiveData<ViewState> = authManager.authState
        .combineLatestLiveData(
            userRepository.availableInstanceAccounts,
            dialogState,
            pendingTransactionTarget.distinctUntilChanged()
        )
        .backgroundMap(viewModelScope) {
            Timber.d(TIMBER_TAG, "processing $it")
            // A null combined tuple, or a null auth state, produces a null ViewState rather than a
            // partial one.
            if (it != null) {

                // 'it' is not smart cast by default - assign known non-nulls to separate values
                val authState = it.first ?: return@backgroundMap null

                // True only when authenticated and the account data is present and empty; null
                // data counts as not empty.
                val noLinkedAccounts = authState == AuthManager.AuthState.AUTHENTICATED
                        && it.second.data?.isEmpty() == true

                // Example: AUTHENTICATED, one linked account, no dialogs reported, pending target
                // tx1 gives promptWhatNow false and redirect tx1, with promptPartnerAssociation
                // true unless the token is already associated or the form was recorded as shown.
                ViewState(
                    pinUp = it.third.pinUp,
                    authState = authState,
                    promptWhatNow = noLinkedAccounts && !it.third.whatNowUp,
                    promptPartnerAssociation =
                    it.first == AuthManager.AuthState.AUTHENTICATED
                            && !it.third.associateUp
                            && !authManager.isAssociatedWithPartner(authManager.accessToken)
                            && !persistenceInterface.wasPartnerAssociationFormShown(),
                    redirectToPendingTransaction = if (authState == AuthManager.AuthState.AUTHENTICATED
                        && !noLinkedAccounts
                        && it.second.data?.isEmpty() != true
                        && it.fourth != DUMMY_TRANSACTION_ID
                    ) it.fourth else {
                        // An unauthenticated state, no linked accounts or the sentinel target all
                        // end here, so a redirect is only offered once accounts exist.
                        null
                    }
                )
            } else {
                null
            }
        }
        .distinctUntilChanged()


    private class DialogState(val pinUp: Boolean, val whatNowUp: Boolean, val associateUp: Boolean) {
        override fun equals(other: Any?): Boolean {
            return other is DialogState
                    && pinUp == other.pinUp
                    && whatNowUp == other.whatNowUp
                    && associateUp == other.associateUp
        }
    }

    /**
     * Equality covers every field, including the redirect, so the final distinctUntilChanged still
     * emits when only the redirect target changes.
     */
    class ViewState(
        val pinUp: Boolean,
        val authState: AuthManager.AuthState,
        val promptWhatNow: Boolean,
        val promptPartnerAssociation: Boolean,
        val redirectToPendingTransaction: String?
    ) {

        override fun toString(): String {
            return "pinUp: $pinUp" +
                    ", authState: $authState" +
                    ", promptWhatNow: $promptWhatNow" +
                    ", promptAssociation: $promptPartnerAssociation"
        }

        override fun equals(other: Any?): Boolean {
            return other is ViewState
                    && pinUp == other.pinUp
                    && authState == other.authState
                    && promptWhatNow == other.promptWhatNow
                    && promptPartnerAssociation == other.promptPartnerAssociation
                    && redirectToPendingTransaction == other.redirectToPendingTransaction
        }
    }

    companion object {
        // How much time needs to pass with no state changes to actually refresh us
        private const val DIALOG_STATE_DEBOUNCE = 500L

        /**
         * Sentinel meaning no pending redirect; it is compared against the fourth combined value
         * in viewState.
         */
        private const val DUMMY_TRANSACTION_ID = ""
    }
}
