/*
 * Gives the delete-account dialog its navigation actions. Each action delegates to the matching
 * global action in MainNavigationGraphDirections and returns that NavDirections unchanged. The
 * private constructor stops instantiation, so the functions are reached only through the
 * companion.
 */
package com.evlera.android.roger_pay.ui.profile.deleteAccount

import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections

class DeleteAccountDialogDirections private constructor() {
  public companion object {
    public fun actionGlobalPinCheck(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPinCheck()

    public fun actionGlobalWhatNow(): NavDirections =
        MainNavigationGraphDirections.actionGlobalWhatNow()

    public fun actionGlobalAssociateCodeInput(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

    public fun actionGlobalPaymentSuccess(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentSuccess()

    public fun actionGlobalPaymentFailure(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentFailure()

    /**
     * The id is passed straight through as the argument of the pending transaction detail
     * destination.
     */
    public fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    public fun actionGlobalProfile(): NavDirections =
        MainNavigationGraphDirections.actionGlobalProfile()

    public fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
