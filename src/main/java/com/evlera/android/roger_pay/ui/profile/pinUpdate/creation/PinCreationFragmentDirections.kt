/*
 * Builds the NavDirections the pin creation screen navigates with. One local action leads to the
 * confirmation screen and carries the original pin and the newly typed pin. The global actions
 * simply delegate to MainNavigationGraphDirections. The fragment passes the returned object to
 * findNavController().navigate.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.creation

import android.os.Bundle

import androidx.navigation.NavDirections

import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R

/**
 * The private constructor allows no instances, so callers use only the companion's factory
 * functions.
 */
class PinCreationFragmentDirections private constructor() {
  private data class ActionPinUpdateCreationToPinUpdateConfirmation(
    val originalPin: String,
    val pin: String
  ) : NavDirections {
    override fun getActionId(): Int =
      R.id.action_pinUpdateCreation_to_pinUpdateConfirmation

    /**
     * Builds a new Bundle on each call, holding both strings under the keys originalPin and pin.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("originalPin", this.originalPin)
        result.putString("pin", this.pin)
        return result
      }
  }

  companion object {
    fun actionPinUpdateCreationToPinUpdateConfirmation(originalPin: String, pin: String):
        NavDirections = ActionPinUpdateCreationToPinUpdateConfirmation(originalPin, pin)

    /**
     * Each global action forwards to the graph-wide directions, so it behaves the same from here
     * as from any other screen.
     */
    fun actionGlobalPinCheck(): NavDirections = MainNavigationGraphDirections.actionGlobalPinCheck()

    fun actionGlobalWhatNow(): NavDirections = MainNavigationGraphDirections.actionGlobalWhatNow()

    fun actionGlobalAssociateCodeInput(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

    fun actionGlobalPaymentSuccess(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentSuccess()

    fun actionGlobalPaymentFailure(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentFailure()

    fun actionGlobalPendingTransactionDetail(id: String):
        NavDirections = MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
