/*
 * Gives QRReader the app-wide navigation actions by forwarding each one to
 * MainNavigationGraphDirections. It has no local actions, so every destination reachable through
 * it comes from the shared graph. The private constructor leaves the companion functions as the
 * only entry point.
 */
package com.evlera.android.roger_pay.ui.p2p.init

import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections

class QRReaderDirections private constructor() {

  companion object {
    fun actionGlobalPinCheck(): NavDirections = MainNavigationGraphDirections.actionGlobalPinCheck()

    fun actionGlobalWhatNow(): NavDirections = MainNavigationGraphDirections.actionGlobalWhatNow()

    fun actionGlobalAssociateCodeInput(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

    fun actionGlobalPaymentSuccess(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentSuccess()

    fun actionGlobalPaymentFailure(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentFailure()

    /**
     * The id is forwarded by name as the transaction detail's only argument.
     */
    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id = id)

    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
