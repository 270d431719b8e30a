/*
 * Holds, as companion functions, the navigation actions the what-now screen can trigger. One is a
 * local action to bank selection, and the rest are global actions handed off to
 * MainNavigationGraphDirections. The private constructor means the class is never instantiated, so
 * callers use the companion functions directly.
 */
package com.evlera.android.roger_pay.ui.whatNow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R

class WhatNowFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id with an empty argument bundle, because
     * this destination takes no arguments.
     */
    fun actionWhatNowToAddAccountBankSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_whatNow_to_addAccountBankSelection)

    fun actionGlobalPinCheck(): NavDirections = MainNavigationGraphDirections.actionGlobalPinCheck()

    fun actionGlobalWhatNow(): NavDirections = MainNavigationGraphDirections.actionGlobalWhatNow()

    fun actionGlobalAssociateCodeInput(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

    fun actionGlobalPaymentSuccess(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentSuccess()

    fun actionGlobalPaymentFailure(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentFailure()

    /**
     * The id is passed through unchanged as the destination's only argument.
     */
    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections = MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
