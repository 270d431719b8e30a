/*
 * Moves the outbound screen's name, photo and phone between a Bundle and typed fields. toBundle
 * writes all three keys, and fromBundle requires each key to be present.
 */
package com.evlera.android.roger_pay.ui.p2p.input.outbound

import android.os.Bundle
import androidx.navigation.NavArgs

data class OutboundPaymentInputFragmentArgs(
  val name: String?,
  val photo: String?,
  val phone: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("name", this.name)
    result.putString("photo", this.photo)
    result.putString("phone", this.phone)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OutboundPaymentInputFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = OutboundPaymentInputFragmentArgs::class.java.classLoader
      // For name and photo, the key must be present but its value may be null. A bundle with
      // "name" mapped to null yields a null name, while a bundle without "name" throws.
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
      val __phone : String?
      if (bundle.containsKey("phone")) {
        __phone = bundle.getString("phone")
        // Phone is the only argument that rejects a null value.
        if (__phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      return OutboundPaymentInputFragmentArgs(__name, __photo, __phone)
    }
  }
}
