/*
 * Gives the PIN-change success dialog the navigation graph's global actions. Each companion
 * function forwards straight to the function of the same name on MainNavigationGraphDirections and
 * returns its NavDirections unchanged, so callers here never touch the graph class directly.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate

import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections

/**
 * The private constructor stops instances from being made, so callers use only the companion
 * functions.
 */
class PinChangeSuccessDialogDirections private constructor() {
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
     * The id is passed through as given, and this is the only action here that takes an argument.
     */
    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile(): NavDirections =
        MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
