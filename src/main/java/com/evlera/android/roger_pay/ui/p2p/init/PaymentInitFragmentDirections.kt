/*
 * Builds the NavDirections that the payment trigger screen uses to navigate. There are three local
 * actions, each carrying one argument, and global actions that forward to
 * MainNavigationGraphDirections. The action classes are private and the outer class has a private
 * constructor, so callers get instances only from the companion factories. Each local action packs
 * its argument into a fresh Bundle under a fixed key when the navigator calls getArguments.
 * Receiving destinations must read those same keys: QRReaderArgs.fromBundle expects "requestCode".
 */
package com.evlera.android.roger_pay.ui.p2p.init

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.p2p.ShortPaymentDescriptor
import com.evlera.android.roger_pay.ui.p2p.Type
import java.io.Serializable

class PaymentInitFragmentDirections private constructor() {

  /**
   * The requestCode is forwarded to QRReader, which uses it as the fragment result key, so the
   * caller must listen for results under the same string.
   */
  private data class ActionPaymentTriggerToQrReader(
    val requestCode: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentTrigger_to_qrReader

    override fun getArguments(): Bundle = Bundle().apply {
      putString("requestCode", requestCode)
    }
  }

  private data class ActionPaymentTriggerToContactInputTypeSelection(
    val type: Type
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentTrigger_to_contactInputTypeSelection

    override fun getArguments(): Bundle = Bundle().apply {
      // The check runs on the declared class Type, so every call takes the same branch. Parcelable
      // is tried before Serializable. An enum Type that is not Parcelable lands in the
      // Serializable branch. A type that is neither throws here when getArguments is called, not
      // when the action is created.
      if (Parcelable::class.java.isAssignableFrom(Type::class.java)) {
        putParcelable("type", this@ActionPaymentTriggerToContactInputTypeSelection.type as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Type::class.java)) {
        putSerializable("type", this@ActionPaymentTriggerToContactInputTypeSelection.type as
            Serializable)
      } else {
        throw UnsupportedOperationException(Type::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  private data class ActionPaymentTriggerToQrPaymentInputFragment(
    val spd: ShortPaymentDescriptor
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentTrigger_to_qrPaymentInputFragment

    override fun getArguments(): Bundle = Bundle().apply {
      // The same Parcelable-then-Serializable choice applies to spd, so its type decides how it is
      // stored under "spd".
      if (Parcelable::class.java.isAssignableFrom(ShortPaymentDescriptor::class.java)) {
        putParcelable("spd", this@ActionPaymentTriggerToQrPaymentInputFragment.spd as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ShortPaymentDescriptor::class.java)) {
        putSerializable("spd", this@ActionPaymentTriggerToQrPaymentInputFragment.spd as
            Serializable)
      } else {
        throw UnsupportedOperationException(ShortPaymentDescriptor::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
    }
  }

  companion object {
    fun actionPaymentTriggerToQrReader(requestCode: String): NavDirections =
        ActionPaymentTriggerToQrReader(requestCode)

    fun actionPaymentTriggerToContactInputTypeSelection(type: Type): NavDirections =
        ActionPaymentTriggerToContactInputTypeSelection(type)

    fun actionPaymentTriggerToQrPaymentInputFragment(spd: ShortPaymentDescriptor): NavDirections =
        ActionPaymentTriggerToQrPaymentInputFragment(spd)

    /**
     * Each global action below returns the shared graph's directions unchanged; this screen adds
     * no arguments of its own.
     */
    fun actionGlobalPinCheck(): NavDirections = MainNavigationGraphDirections.actionGlobalPinCheck()

    fun actionGlobalWhatNow(): NavDirections = MainNavigationGraphDirections.actionGlobalWhatNow()

    fun actionGlobalAssociateCodeInput(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

    fun actionGlobalPaymentSuccess(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentSuccess()

    fun actionGlobalPaymentFailure(): NavDirections =
        MainNavigationGraphDirections.actionGlobalPaymentFailure()

    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id = id)

    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
