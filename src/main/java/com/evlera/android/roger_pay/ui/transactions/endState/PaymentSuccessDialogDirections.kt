/*
 * Exposes the main graph's global navigation actions from this dialog's destination: each
 * companion function delegates to the same-named action on MainNavigationGraphDirections and hands
 * back its NavDirections as is. With the constructor private, the class has no instances and only
 * its companion functions are used.
 */
package com.evlera.android.roger_pay.ui.transactions.endState

import androidx.navigation.NavDirections

import com.evlera.android.roger_pay.MainNavigationGraphDirections

class PaymentSuccessDialogDirections private constructor() {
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
     * The id is forwarded unchanged as the single argument of the pending-transaction-detail
     * action.
     */
    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
