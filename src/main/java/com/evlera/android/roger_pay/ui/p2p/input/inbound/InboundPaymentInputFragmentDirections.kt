/*
 * Builds the navigation directions used to leave the inbound payment input screen. A private data
 * class packs an ExtraViewData and a P2PPaymentDefinition into a Bundle under the keys "extraData"
 * and "definition" for the confirmation action. The companion object forwards each global action
 * to MainNavigationGraphDirections. Callers only ever see the NavDirections interface, and the
 * private constructor leaves the companion factories as the only way in.
 */
package com.evlera.android.roger_pay.ui.p2p.input.inbound

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.p2p.P2PPaymentDefinition
import com.evlera.android.roger_pay.ui.p2p.confirmation.ExtraViewData
import java.io.Serializable

class InboundPaymentInputFragmentDirections private constructor() {
    /**
     * Being a data class, two instances built from equal arguments compare and hash as equal.
     */
    private data class ActionInboundPaymentInputToP2pConfirmation(
        val extraData: ExtraViewData,
        val definition: P2PPaymentDefinition
    ) : NavDirections {
        override fun getActionId() = R.id.action_inboundPaymentInput_to_p2pConfirmation

        /**
         * The casts below cannot be proven by the compiler, so the runtime isAssignableFrom check
         * in front of each one is what keeps it from failing.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type that implements both is
                // stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(ExtraViewData::class.java)) {
                    result.putParcelable("extraData", this.extraData as Parcelable)
                } else
                    if (Serializable::class.java.isAssignableFrom(ExtraViewData::class.java)) {
                        result.putSerializable("extraData", this.extraData as Serializable)
                    } else {
                        // This throws only when getArguments runs during navigation, not when the
                        // directions object is built.
                        throw UnsupportedOperationException(ExtraViewData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    }
                if (Parcelable::class.java.isAssignableFrom(P2PPaymentDefinition::class.java)) {
                    result.putParcelable("definition", this.definition as Parcelable)
                } else
                    if (Serializable::class.java.isAssignableFrom(P2PPaymentDefinition::class.java)) {
                        result.putSerializable("definition", this.definition as Serializable)
                    } else {
                        throw UnsupportedOperationException(P2PPaymentDefinition::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    }
                return result
            }
    }

    companion object {
        /**
         * Nothing is checked here, so a value that cannot be stored surfaces later, inside
         * getArguments.
         */
        fun actionInboundPaymentInputToP2pConfirmation(
            extraData: ExtraViewData,
            definition: P2PPaymentDefinition
        ): NavDirections = ActionInboundPaymentInputToP2pConfirmation(extraData, definition)

        fun actionGlobalPinCheck(): NavDirections = MainNavigationGraphDirections.actionGlobalPinCheck()

        fun actionGlobalWhatNow(): NavDirections =
            MainNavigationGraphDirections.actionGlobalWhatNow()

        fun actionGlobalAssociateCodeInput(): NavDirections =
            MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

        fun actionGlobalPaymentSuccess(): NavDirections =
            MainNavigationGraphDirections.actionGlobalPaymentSuccess()

        fun actionGlobalPaymentFailure(): NavDirections =
            MainNavigationGraphDirections.actionGlobalPaymentFailure()

        /**
         * The id is passed through unchanged to the shared graph action.
         */
        fun actionGlobalPendingTransactionDetail(id: String):
            NavDirections = MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

        fun actionGlobalProfile(): NavDirections =
            MainNavigationGraphDirections.actionGlobalProfile()

        fun actionGlobalAccountDelete(): NavDirections =
            MainNavigationGraphDirections.actionGlobalAccountDelete()
    }
}
