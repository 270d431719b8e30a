/*
 * Exposes the main graph's global navigation actions to code working with this dialog. Each
 * function forwards to MainNavigationGraphDirections and returns the NavDirections it builds, so
 * callers navigate without referencing the graph class.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.check

import androidx.navigation.NavDirections

import com.evlera.android.roger_pay.MainNavigationGraphDirections

/**
 * The private constructor blocks instances, so the actions are reached only through the companion
 * object.
 */
class ForgottenPinSuccessDialogDirections private constructor() {
  companion object {
    fun actionGlobalPinCheck(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPinCheck()

    fun actionGlobalWhatNow(): NavDirections = MainNavigationGraphDirections.actionGlobalWhatNow()

    fun actionGlobalAssociateCodeInput(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

    fun actionGlobalPaymentSuccess(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentSuccess()

    fun actionGlobalPaymentFailure(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentFailure()

    /**
     * Passes id unchanged as the destination's argument.
     */
    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
