/*
 * Builds the navigation requests that the inbound manual-contact screen passes to a NavController.
 * A private data class pairs one action id with a Bundle holding "name", "photo" and "phone", and
 * the companion factory is the only way to create it. The remaining companion functions forward to
 * the main graph's shared actions unchanged. A caller picks a factory, hands the result to
 * navigate(), and the destination reads the same three keys back.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.inbound

import android.os.Bundle

import androidx.navigation.NavDirections

import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R

public class InboundManualContactFragmentDirections private constructor() {
  private data class ActionInboundManualContactToInboundPaymentInput(
    public val name: String?,
    public val photo: String?,
    public val phone: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_inboundManualContact_to_inboundPaymentInput

    /**
     * A new Bundle is built on each call. A null name or photo is still stored under its key with
     * a null value. The key strings must match the argument names the destination declares.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("name", this.name)
        result.putString("photo", this.photo)
        result.putString("phone", this.phone)
        return result
      }
  }

  public companion object {
    /**
     * Only phone is required, so a number typed by hand can be sent without any contact details.
     */
    public fun actionInboundManualContactToInboundPaymentInput(
      name: String?,
      photo: String?,
      phone: String
    ): NavDirections = ActionInboundManualContactToInboundPaymentInput(name, photo, phone)

    /**
     * These global actions only forward to MainNavigationGraphDirections, so callers of this
     * screen need a single directions class.
     */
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

    public
        fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    public fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    public fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
