/*
 * Exposes the graph-wide navigation actions for this dialog as static factories on a class that
 * cannot be instantiated. Each one only forwards to the matching MainNavigationGraphDirections
 * call and returns its NavDirections, so each action is still defined once in the main graph.
 */
package com.evlera.android.roger_pay.ui.p2p.endState

import androidx.navigation.NavDirections

import com.evlera.android.roger_pay.MainNavigationGraphDirections

class InboundP2PSuccessDialogDirections private constructor() {
  companion object {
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

    /**
     * This is the only factory that takes an argument, and id is passed on unchanged to build the
     * pending transaction detail directions.
     */
    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile(): NavDirections =
        MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
