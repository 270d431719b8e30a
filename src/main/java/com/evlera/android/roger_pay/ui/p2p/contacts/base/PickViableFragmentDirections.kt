/*
 * Gives the picker screen access to the app-wide actions of the main navigation graph. Each method
 * just forwards to the matching MainNavigationGraphDirections factory and returns its
 * NavDirections unchanged. The private constructor leaves the companion object as the only way in.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base

import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections

class PickViableFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPinCheck(): NavDirections = MainNavigationGraphDirections.actionGlobalPinCheck()

        fun actionGlobalWhatNow(): NavDirections = MainNavigationGraphDirections.actionGlobalWhatNow()

        fun actionGlobalAssociateCodeInput(): NavDirections = MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

        fun actionGlobalPaymentSuccess(): NavDirections = MainNavigationGraphDirections.actionGlobalPaymentSuccess()

        fun actionGlobalPaymentFailure(): NavDirections = MainNavigationGraphDirections.actionGlobalPaymentFailure()

        /**
         * The id is passed straight through as the argument of the pending transaction detail
         * destination.
         */
        fun actionGlobalPendingTransactionDetail(id: String):
                NavDirections = MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

        fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

        fun actionGlobalAccountDelete(): NavDirections = MainNavigationGraphDirections.actionGlobalAccountDelete()
    }
}
