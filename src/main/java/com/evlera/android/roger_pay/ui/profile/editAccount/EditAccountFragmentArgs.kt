/*
 * Holds the three required string arguments of the edit-account screen and converts them to and
 * from a Bundle. The bundle keys match the property names. toBundle writes all three values.
 * fromBundle requires each key to be present with a non-null value and throws
 * IllegalArgumentException otherwise, so a toBundle/fromBundle round trip yields an equal
 * instance.
 */
package com.evlera.android.roger_pay.ui.profile.editAccount

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditAccountFragmentArgs(
  val requestCode: String,
  val instanceId: String,
  val currentName: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("requestCode", this.requestCode)
    result.putString("instanceId", this.instanceId)
    result.putString("currentName", this.currentName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditAccountFragmentArgs {
      // The class loader is set on the bundle before any read, so values are unparcelled with this
      // class's loader.
      bundle.setClassLoader(EditAccountFragmentArgs::class.java.classLoader)
      val __requestCode : String?
      if (bundle.containsKey("requestCode")) {
        __requestCode = bundle.getString("requestCode")
        // A key that is present but maps to null gets the non-null message, while an absent key
        // gets the missing-argument message.
        if (__requestCode == null) {
          throw IllegalArgumentException("Argument \"requestCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
      }
      val __instanceId : String?
      if (bundle.containsKey("instanceId")) {
        __instanceId = bundle.getString("instanceId")
        if (__instanceId == null) {
          throw IllegalArgumentException("Argument \"instanceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"instanceId\" is missing and does not have an android:defaultValue")
      }
      val __currentName : String?
      if (bundle.containsKey("currentName")) {
        __currentName = bundle.getString("currentName")
        if (__currentName == null) {
          throw IllegalArgumentException("Argument \"currentName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentName\" is missing and does not have an android:defaultValue")
      }
      // The values must be passed in constructor order: requestCode, instanceId, currentName.
      return EditAccountFragmentArgs(__requestCode, __instanceId, __currentName)
    }
  }
}
