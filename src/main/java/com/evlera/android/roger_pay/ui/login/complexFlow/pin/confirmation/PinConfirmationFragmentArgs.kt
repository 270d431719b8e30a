/*
 * Holds the three navigation arguments for PinConfirmationFragment and converts them to and from a
 * Bundle under the keys "input", "verificationCode" and "pin". toBundle stores input as Parcelable
 * or Serializable depending on which interface PrimaryInputData implements, checked by reflection
 * at runtime, and stores the strings directly. fromBundle reverses this and throws
 * IllegalArgumentException when any key is absent or holds null, so a built instance always
 * carries all three values.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.evlera.android.roger_pay.ui.login.complexFlow.data.PrimaryInputData

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * Generated arguments class for the [PinConfirmationFragment].
 */
data class PinConfirmationFragmentArgs(
    val input: PrimaryInputData,
    val verificationCode: String,
    val pin: String
) : NavArgs {
    /**
     * Suppressed because each cast runs only after an isAssignableFrom check at runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
            result.putParcelable("input", this.input as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
            result.putSerializable("input", this.input as Serializable)
        } else {
            throw UnsupportedOperationException(PrimaryInputData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("verificationCode", this.verificationCode)
        result.putString("pin", this.pin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinConfirmationFragmentArgs {
            // Setting this class's loader lets the bundle unmarshal app classes stored under
            // "input".
            bundle.setClassLoader(PinConfirmationFragmentArgs::class.java.classLoader)
            val __input : PrimaryInputData?
            if (bundle.containsKey("input")) {
                if (Parcelable::class.java.isAssignableFrom(PrimaryInputData::class.java) ||
                        Serializable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
                    // The untyped get followed by a cast reads the value in either storage form.
                    __input = bundle.get("input") as PrimaryInputData?
                } else {
                    throw UnsupportedOperationException(PrimaryInputData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key.
                if (__input == null) {
                    throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            val __verificationCode : String?
            if (bundle.containsKey("verificationCode")) {
                // getString also returns null when the stored value is not a String, so a wrongly
                // typed value fails the next check.
                __verificationCode = bundle.getString("verificationCode")
                if (__verificationCode == null) {
                    throw IllegalArgumentException("Argument \"verificationCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verificationCode\" is missing and does not have an android:defaultValue")
            }
            val __pin : String?
            if (bundle.containsKey("pin")) {
                __pin = bundle.getString("pin")
                if (__pin == null) {
                    throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in constructor order: input, verificationCode, pin.
            return PinConfirmationFragmentArgs(__input, __verificationCode, __pin)
        }
    }
}
