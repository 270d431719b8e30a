/*
 * Builds the NavDirections for the move from login to code verification. The companion factory is
 * the only way to create it, because the constructor is private. The factory wraps
 * requestCodeOnStartup and the PrimaryInputData into a private action. That action turns them into
 * a Bundle when navigation asks for its arguments.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.login.complexFlow.data.PrimaryInputData
import java.io.Serializable

class PrimaryInputFragmentDirections private constructor() {
  private data class ActionLoginFragmentToCodeVerification(
    val requestCodeOnStartup: Boolean = true,
    val input: PrimaryInputData
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_loginFragment_to_codeVerification

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("requestCodeOnStartup", this.requestCodeOnStartup)
      // The storage type is chosen from PrimaryInputData's class at runtime, with Parcelable
      // checked before Serializable. A type that is neither fails here when the navigation runs,
      // not when it is compiled.
      if (Parcelable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
        result.putParcelable("input", this.input as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
        result.putSerializable("input", this.input as Serializable)
      } else {
        throw UnsupportedOperationException(PrimaryInputData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionLoginFragmentToCodeVerification(requestCodeOnStartup: Boolean = true,
        input: PrimaryInputData): NavDirections =
        ActionLoginFragmentToCodeVerification(requestCodeOnStartup, input)
  }
}
