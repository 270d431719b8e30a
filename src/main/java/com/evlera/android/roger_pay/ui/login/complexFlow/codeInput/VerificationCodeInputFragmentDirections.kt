/*
 * Builds the NavDirections that leave the verification-code screen for either PIN creation or PIN
 * check. Each target is a private data class that pairs its action id from the navigation graph
 * with a bundle holding the input and the verification code. Callers reach these classes only
 * through the companion factories, which return them typed as NavDirections. The two classes
 * differ only in their action id.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.codeInput

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.login.complexFlow.data.PrimaryInputData

import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class VerificationCodeInputFragmentDirections private constructor() {
  private data class ActionCodeVerificationToPinCreation(
    val input: PrimaryInputData,
    val verificationCode: String
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      // Uses the same Parcelable-first rule as the argument class, so the receiving screen reads
      // the value back under the same type.
      if (Parcelable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
        result.putParcelable("input", this.input as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
        result.putSerializable("input", this.input as Serializable)
      } else {
        throw UnsupportedOperationException(PrimaryInputData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The key must match the argument name declared on the destination, or the receiving screen
      // will not find the code.
      result.putString("verificationCode", this.verificationCode)
      return result
    }

    /**
     * NavController looks up this id in the current graph, so it must be an action defined from
     * the verification-code destination.
     */
    override fun getActionId(): Int = R.id.action_codeVerification_to_pinCreation
  }

  private data class ActionCodeVerificationToPinCheck(
    val input: PrimaryInputData,
    val verificationCode: String
  ) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
        result.putParcelable("input", this.input as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
        result.putSerializable("input", this.input as Serializable)
      } else {
        throw UnsupportedOperationException(PrimaryInputData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("verificationCode", this.verificationCode)
      return result
    }

    /**
     * The same arguments are sent, so only this id separates the check path from the creation
     * path.
     */
    override fun getActionId(): Int = R.id.action_codeVerification_to_pinCheck
  }

  companion object {
    /**
     * Returns the interface type so callers can pass the result straight to NavController.navigate
     * without seeing the private class.
     */
    fun actionCodeVerificationToPinCreation(input: PrimaryInputData,
        verificationCode: String): NavDirections = ActionCodeVerificationToPinCreation(input,
        verificationCode)

    fun actionCodeVerificationToPinCheck(input: PrimaryInputData,
        verificationCode: String): NavDirections = ActionCodeVerificationToPinCheck(input,
        verificationCode)
  }
}
