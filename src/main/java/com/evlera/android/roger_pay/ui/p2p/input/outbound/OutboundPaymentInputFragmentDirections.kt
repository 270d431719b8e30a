/*
 * Builds the navigation requests that can leave the outbound payment input screen. The one local
 * action goes to the confirmation destination and carries an ExtraViewData and a
 * P2PPaymentDefinition, which it packs into a Bundle only when the arguments are read. Every other
 * function forwards to MainNavigationGraphDirections, so those destinations are defined once for
 * the whole graph. Callers use only the companion functions, because the class cannot be
 * instantiated.
 */
package com.evlera.android.roger_pay.ui.p2p.input.outbound

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.p2p.P2PPaymentDefinition
import com.evlera.android.roger_pay.ui.p2p.confirmation.ExtraViewData
import java.io.Serializable

class OutboundPaymentInputFragmentDirections private constructor() {
  /**
   * Private, so callers see only NavDirections; as a data class, two requests with equal extraData
   * and definition compare equal.
   */
  private data class ActionOutboundPaymentInputToP2pConfirmation(
    val extraData: ExtraViewData,
    val definition: P2PPaymentDefinition
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_outboundPaymentInput_to_p2pConfirmation

    /**
     * Builds a new Bundle on each call. For each argument it checks the declared type at runtime
     * and tries Parcelable before Serializable. The keys "extraData" and "definition" must match
     * the names the confirmation destination reads.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ExtraViewData::class.java)) {
          result.putParcelable("extraData", this.extraData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExtraViewData::class.java)) {
          result.putSerializable("extraData", this.extraData as Serializable)
        } else {
          // Thrown only if ExtraViewData implements neither interface, so the failure happens when
          // navigating rather than when the request is built.
          throw UnsupportedOperationException(ExtraViewData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(P2PPaymentDefinition::class.java)) {
          result.putParcelable("definition", this.definition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(P2PPaymentDefinition::class.java)) {
          result.putSerializable("definition", this.definition as Serializable)
        } else {
          throw UnsupportedOperationException(P2PPaymentDefinition::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Only wraps both values; no serialization happens here.
     */
    fun actionOutboundPaymentInputToP2pConfirmation(extraData: ExtraViewData,
        definition: P2PPaymentDefinition): NavDirections =
        ActionOutboundPaymentInputToP2pConfirmation(extraData, definition)

    /**
     * Each global action is delegated unchanged, keeping its action id and arguments in one place.
     */
    fun actionGlobalPinCheck(): NavDirections = MainNavigationGraphDirections.actionGlobalPinCheck()

    fun actionGlobalWhatNow(): NavDirections = MainNavigationGraphDirections.actionGlobalWhatNow()

    fun actionGlobalAssociateCodeInput(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

    fun actionGlobalPaymentSuccess(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentSuccess()

    fun actionGlobalPaymentFailure(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentFailure()

    /**
     * The id is passed through as given; no checks are made here.
     */
    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
