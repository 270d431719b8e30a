/*
 * Typed navigation actions for the inbound contact pick screen. Each private data class pairs one
 * action id with a Bundle of its arguments. The outer class cannot be instantiated, so the
 * companion object is the only way to build these actions. The global actions forward to
 * MainNavigationGraphDirections, which makes them reachable from this screen's directions as well.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.inbound

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R

class InboundContactPickFragmentDirections private constructor() {
  /**
   * Here name is nullable, so payment input can start from a bare phone number, as the manual
   * entry screen does with null name and photo.
   */
  private data class ActionInboundContactSelectionToInboundPaymentInput(
    val name: String?,
    val photo: String?,
    val phone: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_inboundContactSelection_to_inboundPaymentInput

    /**
     * The keys "name", "photo" and "phone" must match the argument names the destination reads. A
     * null name or photo is stored as a null entry.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("name", this.name)
      result.putString("photo", this.photo)
      result.putString("phone", this.phone)
      return result
    }
  }

  private data class ActionInboundContactSelectionToPickViablePhone(
    val name: String,
    val photo: String?,
    val phones: Array<String>
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_inboundContactSelection_to_pickViablePhone

    /**
     * The contact's phones go in as a string array under "phones", and name here cannot be null.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("name", this.name)
      result.putString("photo", this.photo)
      result.putStringArray("phones", this.phones)
      return result
    }
  }

  companion object {
    fun actionInboundContactSelectionToInboundPaymentInput(
      name: String?,
      photo: String?,
      phone: String
    ): NavDirections =
        ActionInboundContactSelectionToInboundPaymentInput(name, photo, phone)

    fun actionInboundContactSelectionToPickViablePhone(
      name: String,
      photo: String?,
      phones: Array<String>
    ): NavDirections = ActionInboundContactSelectionToPickViablePhone(name, photo, phones)

    fun actionGlobalPinCheck(): NavDirections = MainNavigationGraphDirections.actionGlobalPinCheck()

    fun actionGlobalWhatNow(): NavDirections = MainNavigationGraphDirections.actionGlobalWhatNow()

    fun actionGlobalAssociateCodeInput(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

    fun actionGlobalPaymentSuccess(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentSuccess()

    fun actionGlobalPaymentFailure(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentFailure()

    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
