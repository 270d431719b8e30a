/*
 * Carries one required ShortPaymentDescriptor into the QR payment input screen under the key
 * "spd". toBundle writes it as Parcelable or Serializable, whichever the type implements.
 * fromBundle reads it back and rejects a missing key or a null value.
 */
package com.evlera.android.roger_pay.ui.p2p.input.qr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evlera.android.roger_pay.ui.p2p.ShortPaymentDescriptor
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class QrPaymentInputFragmentArgs(
  val spd: ShortPaymentDescriptor
) : NavArgs {
  /**
   * Uses the same Parcelable-before-Serializable order as fromBundle, which reads either form.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ShortPaymentDescriptor::class.java)) {
      result.putParcelable("spd", this.spd as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ShortPaymentDescriptor::class.java)) {
      result.putSerializable("spd", this.spd as Serializable)
    } else {
      throw UnsupportedOperationException(ShortPaymentDescriptor::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QrPaymentInputFragmentArgs {
      // Sets the class loader so the stored object can be rebuilt from this app's classes when the
      // Bundle is unparcelled.
      bundle.setClassLoader(QrPaymentInputFragmentArgs::class.java.classLoader)
      val __spd : ShortPaymentDescriptor?
      if (bundle.containsKey("spd")) {
        if (Parcelable::class.java.isAssignableFrom(ShortPaymentDescriptor::class.java) ||
            Serializable::class.java.isAssignableFrom(ShortPaymentDescriptor::class.java)) {
          // The untyped get works for both storage forms. The cast allows null so the next check
          // can report it.
          __spd = bundle.get("spd") as ShortPaymentDescriptor?
        } else {
          throw UnsupportedOperationException(ShortPaymentDescriptor::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Covers a key that exists but holds null, for example after putSerializable with a null
        // value.
        if (__spd == null) {
          throw IllegalArgumentException("Argument \"spd\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default, so a Bundle without "spd" always fails here.
        throw IllegalArgumentException("Required argument \"spd\" is missing and does not have an android:defaultValue")
      }
      return QrPaymentInputFragmentArgs(__spd)
    }
  }
}
