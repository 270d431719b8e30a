/*
 * Holds the navigation arguments for the verification-code screen: a startup flag that defaults to
 * true and a required PrimaryInputData. toBundle writes both under fixed string keys, and
 * fromBundle reads them back with the same keys, so the key strings in the two methods must stay
 * identical. The input is stored as Parcelable or Serializable, chosen by a runtime check of which
 * interface PrimaryInputData implements.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.codeInput

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.evlera.android.roger_pay.ui.login.complexFlow.data.PrimaryInputData

import java.io.Serializable

data class VerificationCodeInputFragmentArgs(
  val requestCodeOnStartup: Boolean = true,
  val input: PrimaryInputData
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("requestCodeOnStartup", this.requestCodeOnStartup)
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerificationCodeInputFragmentArgs {
      // Without the class's own loader, unmarshalling a custom Parcelable from the bundle can fail
      // with a class-not-found error.
      bundle.classLoader = VerificationCodeInputFragmentArgs::class.java.classLoader
      val __requestCodeOnStartup : Boolean
      // A missing key falls back to true, matching the constructor default.
      if (bundle.containsKey("requestCodeOnStartup")) {
        __requestCodeOnStartup = bundle.getBoolean("requestCodeOnStartup")
      } else {
        __requestCodeOnStartup = true
      }
      if (!bundle.containsKey("input")) {
        throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
      }
      if (!Parcelable::class.java.isAssignableFrom(PrimaryInputData::class.java) &&
          !Serializable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
        throw UnsupportedOperationException(PrimaryInputData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A key present but holding null reaches the check below and throws rather than building
      // args with a null input.
      val __input = bundle.get("input") as PrimaryInputData?
      if (__input == null) {
        throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
      }
      return VerificationCodeInputFragmentArgs(__requestCodeOnStartup, __input)
    }
  }
}
