/*
 * Provides the navigation targets reachable from the pending payment detail screen. The two local
 * actions wrap an action ID in ActionOnlyNavDirections, which carries no arguments. Every other
 * method hands off to the matching global action in MainNavigationGraphDirections, so callers can
 * use one entry point for both kinds. The private constructor leaves the companion as the only way
 * in.
 */
package com.evlera.android.roger_pay.ui.transactions.pending

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R

class PendingPaymentDetailFragmentDirections private constructor() {
  companion object {
    fun actionPendingTransactionDetailToPaymentSuccess(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pendingTransactionDetail_to_paymentSuccess)

    fun actionPendingTransactionDetailToPaymentFailure(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pendingTransactionDetail_to_paymentFailure)

    fun actionGlobalPinCheck() = MainNavigationGraphDirections.actionGlobalPinCheck()

    fun actionGlobalWhatNow() = MainNavigationGraphDirections.actionGlobalWhatNow()

    fun actionGlobalAssociateCodeInput() =
        MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

    fun actionGlobalPaymentSuccess() = MainNavigationGraphDirections.actionGlobalPaymentSuccess()

    fun actionGlobalPaymentFailure() = MainNavigationGraphDirections.actionGlobalPaymentFailure()

    /**
     * The id goes through unchanged as the argument of the global pending-detail action.
     */
    fun actionGlobalPendingTransactionDetail(id: String) =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile() = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete() = MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
