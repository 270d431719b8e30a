/*
 * Carries the originalPin navigation argument for the pin creation screen. It writes the argument
 * into a Bundle and reads it back, failing fast when the argument is absent or null.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.creation

import android.os.Bundle

import androidx.navigation.NavArgs

data class PinCreationFragmentArgs(
  val originalPin: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("originalPin", this.originalPin)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PinCreationFragmentArgs {
      bundle.classLoader = PinCreationFragmentArgs::class.java.classLoader
      val __originalPin : String?
      if (bundle.containsKey("originalPin")) {
        __originalPin = bundle.getString("originalPin")
        // A key that is present but holds null is rejected the same way as a missing key, so
        // originalPin is never null.
        if (__originalPin == null) {
          throw IllegalArgumentException("Argument \"originalPin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"originalPin\" is missing and does not have an android:defaultValue")
      }
      return PinCreationFragmentArgs(__originalPin)
    }
  }
}
