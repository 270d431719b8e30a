/*
 * Navigation arguments for the PIN confirmation screen, holding the original PIN and the newly
 * entered one. toBundle stores both as strings under the keys "originalPin" and "pin", and
 * fromBundle reads them back.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PinConfirmationFragmentArgs(
    val originalPin: String,
    val pin: String,
) : NavArgs {
    /**
     * The keys must match the ones fromBundle reads.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("originalPin", this.originalPin)
        result.putString("pin", this.pin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinConfirmationFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(PinConfirmationFragmentArgs::class.java.classLoader)
            // A key that is missing and a key mapped to null both end in an
            // IllegalArgumentException, so a built instance always has both values.
            val __originalPin : String?
            if (bundle.containsKey("originalPin")) {
                __originalPin = bundle.getString("originalPin")
                if (__originalPin == null) {
                    throw IllegalArgumentException("Argument \"originalPin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"originalPin\" is missing and does not have an android:defaultValue")
            }
            // Same check as for originalPin.
            val __pin : String?
            if (bundle.containsKey("pin")) {
                __pin = bundle.getString("pin")
                if (__pin == null) {
                    throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
            }
            return PinConfirmationFragmentArgs(__originalPin, __pin)
        }
    }
}
