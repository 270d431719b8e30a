/*
 * Moves the arguments of the PIN creation screen, input and verificationCode, into and out of a
 * Bundle. PinCreationFragment reads them through navArgs, and toBundle and fromBundle must use the
 * same keys. PrimaryInputData is stored as Parcelable when its class implements that interface,
 * otherwise as Serializable. Any other type fails with UnsupportedOperationException.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.evlera.android.roger_pay.ui.login.complexFlow.data.PrimaryInputData

import java.io.Serializable

data class PinCreationFragmentArgs(
    val input: PrimaryInputData,
    val verificationCode: String
) : NavArgs {
    /**
     * Each cast runs only after the matching isAssignableFrom check, so it succeeds whenever it is
     * reached.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
            result.putParcelable("input", this.input as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
            result.putSerializable("input", this.input as Serializable)
        } else {
            throw UnsupportedOperationException(PrimaryInputData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("verificationCode", this.verificationCode)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinCreationFragmentArgs {
            // Setting the class loader lets the Bundle rebuild the app's own PrimaryInputData
            // class when reading a parcelled value.
            bundle.classLoader = PinCreationFragmentArgs::class.java.classLoader
            val __input : PrimaryInputData?
            if (bundle.containsKey("input")) {
                if (Parcelable::class.java.isAssignableFrom(PrimaryInputData::class.java) ||
                    Serializable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
                    // Reading with get and casting works for either storage form that toBundle
                    // writes.
                    __input = bundle.get("input") as PrimaryInputData?
                    if (__input == null) {
                        throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PrimaryInputData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            val __verificationCode : String?
            if (bundle.containsKey("verificationCode")) {
                __verificationCode = bundle.getString("verificationCode")
                if (__verificationCode == null) {
                    throw IllegalArgumentException("Argument \"verificationCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"verificationCode\" is missing and does not have an android:defaultValue")
            }
            return PinCreationFragmentArgs(__input, __verificationCode)
        }
    }
}
