/*
 * Holds the edit-email screen's navigation arguments and converts them to and from a Bundle.
 * fromBundle requires requestCode and currentValue and falls back to false for isPendingEmail, so
 * toBundle output always reads back as an equal value.
 */
package com.evlera.android.roger_pay.ui.profile.editEmail

import android.os.Bundle

import androidx.navigation.NavArgs

data class EditEmailFragmentArgs(
  val requestCode: String,
  val currentValue: String,
  val isPendingEmail: Boolean = false,
) : NavArgs {
  /**
   * The keys written here must match the ones fromBundle reads.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("requestCode", this.requestCode)
    result.putString("currentValue", this.currentValue)
    result.putBoolean("isPendingEmail", this.isPendingEmail)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditEmailFragmentArgs {
      bundle.setClassLoader(EditEmailFragmentArgs::class.java.getClassLoader())
      val __requestCode : String?
      if (bundle.containsKey("requestCode")) {
        __requestCode = bundle.getString("requestCode")
        if (__requestCode == null) {
          throw IllegalArgumentException("Argument \"requestCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
      }
      val __currentValue : String?
      if (bundle.containsKey("currentValue")) {
        __currentValue = bundle.getString("currentValue")
        if (__currentValue == null) {
          throw IllegalArgumentException("Argument \"currentValue\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentValue\" is missing and does not have an android:defaultValue")
      }
      val __isPendingEmail : Boolean
      // An absent flag defaults to false, so a bundle with only requestCode and currentValue
      // yields isPendingEmail = false.
      if (bundle.containsKey("isPendingEmail")) {
        __isPendingEmail = bundle.getBoolean("isPendingEmail")
      } else {
        __isPendingEmail = false
      }
      return EditEmailFragmentArgs(__requestCode, __currentValue, __isPendingEmail)
    }
  }
}
