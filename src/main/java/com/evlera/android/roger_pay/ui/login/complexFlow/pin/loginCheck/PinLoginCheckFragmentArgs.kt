/*
 * Carries the two required navigation arguments of the PIN login check screen and converts them to
 * and from a Bundle under the keys "input" and "verificationCode". toBundle stores the input with
 * putParcelable or putSerializable, depending on which interface PrimaryInputData implements.
 * fromBundle reads it back and rejects a missing or null value for either key with
 * IllegalArgumentException, so both sides must use the same keys.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evlera.android.roger_pay.ui.login.complexFlow.data.PrimaryInputData
import java.io.Serializable

data class PinLoginCheckFragmentArgs(
    val input: PrimaryInputData,
    val verificationCode: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable. A type
        // implementing neither throws before anything is written.
        if (Parcelable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
            result.putParcelable("input", input as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
            result.putSerializable("input", input as Serializable)
        } else {
            throw UnsupportedOperationException(PrimaryInputData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("verificationCode", this.verificationCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinLoginCheckFragmentArgs {
            // Lets the bundle unparcel PrimaryInputData using this app's class loader rather than
            // the framework's.
            bundle.classLoader = PinLoginCheckFragmentArgs::class.java.classLoader
            val __input : PrimaryInputData?
            if (bundle.containsKey("input")) {
                if (Parcelable::class.java.isAssignableFrom(PrimaryInputData::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
                    // bundle.get returns the stored object whichever way it was written, so one
                    // cast covers both the Parcelable and the Serializable case.
                    __input = bundle.get("input") as PrimaryInputData?
                } else {
                    throw UnsupportedOperationException(PrimaryInputData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__input == null) {
                    throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            val __verificationCode : String?
            if (bundle.containsKey("verificationCode")) {
                __verificationCode = bundle.getString("verificationCode")
                // A key that is present but holds null is rejected just like a missing key.
                if (__verificationCode == null) {
                    throw IllegalArgumentException("Argument \"verificationCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verificationCode\" is missing and does not have an android:defaultValue")
            }
            return PinLoginCheckFragmentArgs(__input, __verificationCode)
        }
    }
}
