/*
 * Exposes the main navigation graph's global actions from this screen. Each function in the
 * companion delegates to the same-named function of MainNavigationGraphDirections and returns its
 * NavDirections. The private constructor leaves the companion as the only entry point.
 */
package com.evlera.android.roger_pay.ui.profile.addAccount

import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections

class BankPickFragmentDirections private constructor() {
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
     * The only action here that takes an argument; the id is passed through unchanged.
     */
    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
