/*
 * Builds the navigation requests that are available from the PIN-check screen. The one local
 * action pairs the action id that leads to PIN creation with a Bundle holding the checked PIN
 * under the key originalPin. The other companion functions forward to
 * MainNavigationGraphDirections for the graph's global actions.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.check

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R

class PinCheckFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding the same PIN compare equal. It stays private, so
   * callers get it only through the companion factory.
   */
  private data class ActionPinUpdateCheckToPinUpdateCreation(
    val originalPin: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_pinUpdateCheck_to_pinUpdateCreation

    override fun getArguments(): Bundle {
      // A new Bundle is built on every call, so the returned arguments never share state with
      // earlier calls.
      val result = Bundle()
      result.putString("originalPin", this.originalPin)
      return result
    }
  }

  companion object {
    fun actionPinUpdateCheckToPinUpdateCreation(originalPin: String): NavDirections =
        ActionPinUpdateCheckToPinUpdateCreation(originalPin)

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
