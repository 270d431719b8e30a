/*
 * Provides the navigation directions available from the PIN check screen. One action leads to the
 * forgotten-PIN success dialog, which the fragment opens after a password reset. Every other
 * function passes straight through to the matching global action in MainNavigationGraphDirections.
 * The private constructor means the companion functions are the only way to use the class.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.check

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R

class PinCheckFragmentDirections private constructor() {
  companion object {
    fun actionPinCheckToForgottenPinSuccessDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_pinCheck_to_forgottenPinSuccessDialog)

    fun actionGlobalPinCheck(): NavDirections = MainNavigationGraphDirections.actionGlobalPinCheck()

    fun actionGlobalWhatNow(): NavDirections = MainNavigationGraphDirections.actionGlobalWhatNow()

    fun actionGlobalAssociateCodeInput(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

    fun actionGlobalPaymentSuccess(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentSuccess()

    fun actionGlobalPaymentFailure(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentFailure()

    /**
     * The transaction id is forwarded unchanged to the global action.
     */
    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
