/*
 * Offers this dialog's destination the navigation actions of the main graph: every companion
 * function forwards to the matching global action and returns its NavDirections unchanged. The
 * private constructor means the class is never instantiated; callers use the companion functions
 * only.
 */
package com.evlera.android.roger_pay.ui.transactions.endState

import androidx.navigation.NavDirections

import com.evlera.android.roger_pay.MainNavigationGraphDirections

class PaymentFailureDialogDirections private constructor() {
  companion object {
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
     * The id goes through untouched as the only argument of the pending-transaction-detail action.
     */
    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
