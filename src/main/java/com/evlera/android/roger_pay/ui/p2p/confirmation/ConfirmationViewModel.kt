/*
 * Drives the confirmation step of a peer-to-peer payment by holding the payment definition and the
 * state of the submit action, and turning the pair into one ViewState for the screen. viewState
 * yields null while no definition is present, so setDefinition has to come first. performPayment
 * sends an outbound definition to transactionsRepository.performPayment and an inbound one to
 * requestPayment. Each Resource the repository emits becomes an ActionState, and every change
 * re-runs the combined mapping. clearActionState resets the action to NotStarted, which brings the
 * screen back to Ready with the current definition.
 */
package com.evlera.android.roger_pay.ui.p2p.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.TransactionsRepository
import com.evlera.android.roger_pay.ui.p2p.P2PPaymentDefinition
import com.evlera.android.roger_pay.ui.p2p.Type
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import javax.inject.Inject

class ConfirmationViewModel @Inject constructor(
    val transactionsRepository: TransactionsRepository
) : BaseViewModel() {
    sealed class ViewState {
        object InProgress : ViewState()
        class Ready(val definition: P2PPaymentDefinition) : ViewState()
        class Error(val identification: ErrorIdentification) : ViewState() {
            /**
             * Insufficient funds is inferred from BadRequest or Validation. Within viewState
             * below, BadRequest is caught earlier as InvalidTarget, so an Error produced there
             * answers true only for Validation.
             */
            fun isInsufficientFunds(): Boolean = identification is ErrorIdentification.BadRequest ||
                    identification is ErrorIdentification.Validation
        }

        object InvalidTarget : ViewState()
        object InboundTerminal : ViewState()
        class OutboundTerminal(val redirectUrl: String?) : ViewState()
        object AmountOverLimit : ViewState()
    }

    /**
     * Private result of the submit call, kept apart from the definition so that either can change
     * and viewState is recomputed from the latest of both.
     */
    private sealed class ActionState {
        object NotStarted : ActionState()
        object InProgress : ActionState()
        object InboundPerformed : ActionState()
        class OutboundPerformed(val redirectUrl: String?) : ActionState()
        class Error(val identification: ErrorIdentification) : ActionState()
    }

    /**
     * postValue delivers the initial NotStarted later on the main thread, so right after
     * construction the value can still be unset.
     */
    private val actionState = MutableLiveData<ActionState>().apply {
        postValue(ActionState.NotStarted)
    }

    private val definition = MutableLiveData<P2PPaymentDefinition>()

    val viewState: LiveData<ViewState?> =
        combineLatestLiveData(actionState, definition)
            .backgroundMap(viewModelScope) {
                // Missing input or a missing definition yields a null state, which the screen can
                // receive before the value posted by setDefinition arrives.
                val definition = it?.second ?: return@backgroundMap null
                // Example: NotStarted with a definition gives Ready(definition), and an outbound
                // Success with redirectUrl null gives OutboundTerminal(null). Errors are split by
                // kind: Unprocessable becomes AmountOverLimit, BadRequest and NotFound become
                // InvalidTarget, and anything else becomes a generic Error.
                return@backgroundMap when (val state = it.first) {
                    ActionState.NotStarted -> ViewState.Ready(definition)
                    ActionState.InProgress -> ViewState.InProgress
                    ActionState.InboundPerformed -> ViewState.InboundTerminal
                    is ActionState.OutboundPerformed -> ViewState.OutboundTerminal(state.redirectUrl)
                    is ActionState.Error -> when (state.identification) {
                        is ErrorIdentification.Unprocessable -> ViewState.AmountOverLimit
                        is ErrorIdentification.BadRequest,
                        is ErrorIdentification.NotFound -> ViewState.InvalidTarget
                        else -> ViewState.Error(state.identification)
                    }
                }
            }

    /**
     * postValue is asynchronous, so viewState sees the new definition only after the main thread
     * runs the update. If several values are posted before then, only the last is delivered.
     */
    fun setDefinition(definition: P2PPaymentDefinition) {
        this.definition.postValue(definition)
    }

    /**
     * This does not dispose a request still running, so a later Resource from that request posts
     * over this reset.
     */
    fun clearActionState() {
        actionState.postValue(ActionState.NotStarted)
    }

    /**
     * Dispatch is by definition.type. Each helper re-checks the type and throws RuntimeException
     * on a mismatch.
     */
    fun performPayment(definition: P2PPaymentDefinition) {
        when (definition.type) {
            Type.OUTBOUND -> performOutboundPayment(definition)
            Type.INBOUND -> performInboundPayment(definition)
        }
    }

    private fun performOutboundPayment(definition: P2PPaymentDefinition) {
        if (definition.type != Type.OUTBOUND) {
            throw RuntimeException("Unsupported operation")
        }

        compositeDisposable.add(
            transactionsRepository.performPayment(
                definition.amount, definition.currency, definition.note, null, null, null,
                definition.targetPhone, definition.account.iban, definition.account.providerInstanceId
            ).subscribe {
                // Loading and NotStarted both show as InProgress. Success carries the response's
                // redirectUrl into OutboundPerformed, and Error keeps its identification for
                // viewState to classify. The subscription is held in compositeDisposable from
                // BaseViewModel.
                actionState.postValue(
                    when (it) {
                        is Resource.Loading -> ActionState.InProgress
                        is Resource.NotStarted -> ActionState.InProgress
                        is Resource.Success -> ActionState.OutboundPerformed(redirectUrl = it.data.redirectUrl)
                        is Resource.Error -> ActionState.Error(it.identification)
                    }
                )
            }
        )
    }

    private fun performInboundPayment(definition: P2PPaymentDefinition) {
        if (definition.type != Type.INBOUND) {
            throw RuntimeException("Unsupported operation")
        }

        // Unlike the outbound call, requestPayment receives no providerInstanceId, and its Success
        // data is not read, so the state simply becomes InboundPerformed.
        compositeDisposable.add(
            transactionsRepository.requestPayment(
                definition.amount, definition.currency, definition.note, null, null, null,
                definition.targetPhone, definition.account.iban
            ).subscribe {
                actionState.postValue(
                    when (it) {
                        is Resource.Loading -> ActionState.InProgress
                        is Resource.NotStarted -> ActionState.InProgress
                        is Resource.Success -> ActionState.InboundPerformed
                        is Resource.Error -> ActionState.Error(it.identification)
                    }
                )
            }
        )
    }
}
