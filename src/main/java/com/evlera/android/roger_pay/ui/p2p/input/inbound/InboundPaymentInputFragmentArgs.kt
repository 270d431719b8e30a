/*
 * Carries the three navigation arguments and converts them to and from a Bundle under the keys
 * "name", "photo" and "phone". fromBundle requires every key to be present and throws
 * IllegalArgumentException otherwise. Name and photo may hold null, but phone may not.
 */
package com.evlera.android.roger_pay.ui.p2p.input.inbound

import android.os.Bundle

import androidx.navigation.NavArgs

data class InboundPaymentInputFragmentArgs(
  val name: String?,
  val photo: String?,
  val phone: String
) : NavArgs {
  /**
   * Null name or photo is written as is, so the key still exists and fromBundle accepts it.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("name", this.name)
    result.putString("photo", this.photo)
    result.putString("phone", this.phone)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InboundPaymentInputFragmentArgs {
      bundle.classLoader = InboundPaymentInputFragmentArgs::class.java.classLoader
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      val __photo : String?
      if (bundle.containsKey("photo")) {
        __photo = bundle.getString("photo")
      } else {
        throw IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue")
      }
      // This is declared nullable so a stored null can be rejected before it reaches the non-null
      // constructor parameter.
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        // A present key holding null is treated as an error, unlike name and photo.
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      return InboundPaymentInputFragmentArgs(__name, __photo, __phone)
    }
  }
}
