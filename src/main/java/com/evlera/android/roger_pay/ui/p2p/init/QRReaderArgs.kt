/*
 * Holds the one argument QRReader needs and converts it to and from a Bundle under "requestCode".
 * This is the key that PaymentInitFragmentDirections writes.
 */
package com.evlera.android.roger_pay.ui.p2p.init

import android.os.Bundle
import androidx.navigation.NavArgs

data class QRReaderArgs(
  val requestCode: String
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putString("requestCode", this@QRReaderArgs.requestCode)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QRReaderArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(QRReaderArgs::class.java.classLoader)
      val __requestCode : String?
      if (bundle.containsKey("requestCode")) {
        __requestCode = bundle.getString("requestCode")
        if (__requestCode == null) {
          throw IllegalArgumentException("Argument \"requestCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue")
      }
      return QRReaderArgs(__requestCode)
    }
  }
}
