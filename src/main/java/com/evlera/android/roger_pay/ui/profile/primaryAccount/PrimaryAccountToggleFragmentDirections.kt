/*
 * Gives this screen navigation directions that each delegate to a global action in
 * MainNavigationGraphDirections, so the fragment can reach graph-wide destinations such as PIN
 * check, payment results, profile and account deletion. The private constructor leaves the
 * companion functions as the only entry points, and only the pending transaction detail action
 * takes an argument, passing its id straight through.
 */
package com.evlera.android.roger_pay.ui.profile.primaryAccount

import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections

class PrimaryAccountToggleFragmentDirections private constructor() {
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
    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)
    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()
    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
