/*
 * Navigation actions available from the PIN confirmation screen. One action leads to the
 * PIN-change success screen, and the rest pass through to the main graph's global actions.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R

/**
 * The private constructor means only the companion functions are used.
 */
class PinConfirmationFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments and only names the action leading to the success screen.
         */
        fun actionPinUpdateConfirmationToPinChangeSuccess(): NavDirections = ActionOnlyNavDirections(R.id.action_pinUpdateConfirmation_to_pinChangeSuccess)

        fun actionGlobalPinCheck(): NavDirections = MainNavigationGraphDirections.actionGlobalPinCheck()

        fun actionGlobalWhatNow(): NavDirections = MainNavigationGraphDirections.actionGlobalWhatNow()

        fun actionGlobalAssociateCodeInput(): NavDirections = MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

        fun actionGlobalPaymentSuccess(): NavDirections = MainNavigationGraphDirections.actionGlobalPaymentSuccess()

        fun actionGlobalPaymentFailure(): NavDirections = MainNavigationGraphDirections.actionGlobalPaymentFailure()

        /**
         * The id is passed on unchanged to the global pending-transaction action.
         */
        fun actionGlobalPendingTransactionDetail(id: String): NavDirections = MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

        fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

        fun actionGlobalAccountDelete(): NavDirections = MainNavigationGraphDirections.actionGlobalAccountDelete()
    }
}
