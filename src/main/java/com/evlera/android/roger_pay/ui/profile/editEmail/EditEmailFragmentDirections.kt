/*
 * Mirrors the main graph's global actions for the edit-email screen, each function delegating to
 * MainNavigationGraphDirections and returning its NavDirections unchanged.
 */
package com.evlera.android.roger_pay.ui.profile.editEmail

import androidx.navigation.NavDirections

import com.evlera.android.roger_pay.MainNavigationGraphDirections

/**
 * No instances exist; only the companion functions are used.
 */
class EditEmailFragmentDirections private constructor() {
  companion object {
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
     * The pending transaction id is passed straight through as the action argument.
     */
    public fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    /**
     * Global destinations such as the profile are reached from here without an action specific to
     * this screen.
     */
    public fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    public fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
