/*
 * Exposes the navigation graph's global actions to this fragment by forwarding each call to
 * MainNavigationGraphDirections, so it gets the same NavDirections as any other screen in the
 * graph. The private constructor leaves only the companion functions usable.
 */
package com.evlera.android.roger_pay.ui.code

import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections

class AssociateCodeInputFragmentDirections private constructor() {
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
     * The id is passed through unchanged as the action's argument.
     */
    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
