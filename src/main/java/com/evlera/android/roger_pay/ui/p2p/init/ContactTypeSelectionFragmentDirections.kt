/*
 * Supplies the navigation actions available from the contact type selection screen as static
 * factories on a class that cannot be instantiated. The first four wrap action ids local to that
 * screen in ActionOnlyNavDirections, which carry no arguments. ContactTypeSelectionFragment picks
 * one of them by flow type and by the button tapped. The rest forward to
 * MainNavigationGraphDirections, so global actions can also be reached through this class.
 */
package com.evlera.android.roger_pay.ui.p2p.init

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R

class ContactTypeSelectionFragmentDirections private constructor() {
  companion object {
    /**
     * Each local factory builds a new ActionOnlyNavDirections holding only the action id. The
     * destination it reaches is set by that action in the navigation graph resource.
     */
    fun actionContactInputTypeSelectionToInboundContactSelection(): NavDirections =
        ActionOnlyNavDirections(
            R.id.action_contactInputTypeSelection_to_inboundContactSelection)

    fun actionContactInputTypeSelectionToOutboundManualContact(): NavDirections =
        ActionOnlyNavDirections(
            R.id.action_contactInputTypeSelection_to_outboundManualContact)

    fun actionContactInputTypeSelectionToOutboundContactSelection(): NavDirections =
        ActionOnlyNavDirections(
            R.id.action_contactInputTypeSelection_to_outboundContactSelection)

    fun actionContactInputTypeSelectionToInboundManualContact(): NavDirections =
        ActionOnlyNavDirections(
            R.id.action_contactInputTypeSelection_to_inboundManualContact)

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

    fun actionGlobalProfile(): NavDirections =
        MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
