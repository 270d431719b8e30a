/*
 * Supplies the navigation actions that leave the confirmation screen, as NavDirections values for
 * a NavController. The two local actions wrap destination ids in ActionOnlyNavDirections and carry
 * no arguments, while the rest forward to MainNavigationGraphDirections. Among the forwarded
 * actions, only the pending-transaction-detail action takes an argument, and it passes the id
 * string straight through. The private constructor leaves the companion as the only way in.
 */
package com.evlera.android.roger_pay.ui.p2p.confirmation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R

class ConfirmationFragmentDirections private constructor() {
    companion object {
        fun actionP2pConfirmationToInboundP2PSuccess(): NavDirections =
                ActionOnlyNavDirections(R.id.action_p2pConfirmation_to_inboundP2PSuccess)

        fun actionP2pConfirmationToTransactionsList(): NavDirections =
                ActionOnlyNavDirections(R.id.action_p2pConfirmation_to_transactionsList)

        /**
         * The global actions are declared on the main graph, so these methods delegate to it
         * rather than build their own ids.
         */
        fun actionGlobalPinCheck(): NavDirections =
                MainNavigationGraphDirections.actionGlobalPinCheck()

        fun actionGlobalWhatNow(): NavDirections =
                MainNavigationGraphDirections.actionGlobalWhatNow()

        fun actionGlobalAssociateCodeInput(): NavDirections =
                MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

        fun actionGlobalPaymentSuccess(): NavDirections =
                MainNavigationGraphDirections.actionGlobalPaymentSuccess()

        fun actionGlobalPaymentFailure(): NavDirections =
                MainNavigationGraphDirections.actionGlobalPaymentFailure()

        fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
                MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

        fun actionGlobalProfile(): NavDirections =
                MainNavigationGraphDirections.actionGlobalProfile()

        fun actionGlobalAccountDelete(): NavDirections =
                MainNavigationGraphDirections.actionGlobalAccountDelete()
    }
}
