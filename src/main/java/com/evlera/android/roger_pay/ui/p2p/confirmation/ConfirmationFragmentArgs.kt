/*
 * Carries the confirmation screen's two arguments, an ExtraViewData and a P2PPaymentDefinition,
 * into and out of an Android Bundle under the keys "extraData" and "definition". toBundle writes
 * each value as Parcelable if its declared class implements Parcelable, otherwise as Serializable,
 * and throws UnsupportedOperationException if the class is neither. fromBundle reads the values
 * back under the same keys and rejects a missing key or a null value with
 * IllegalArgumentException. The key strings in the two methods must stay identical, because a
 * bundle built by one is parsed by the other.
 */
package com.evlera.android.roger_pay.ui.p2p.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evlera.android.roger_pay.ui.p2p.P2PPaymentDefinition
import java.io.Serializable

data class ConfirmationFragmentArgs(
    val extraData: ExtraViewData,
    val definition: P2PPaymentDefinition
) : NavArgs {
    /**
     * The Parcelable and Serializable checks test the declared classes, not the runtime values, so
     * each type always takes the same branch. ExtraViewData implements Parcelable, so its value
     * always goes through putParcelable.
     */
    fun toBundle(): Bundle {
        val __outArgs = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ExtraViewData::class.java)) {
            __outArgs.putParcelable("extraData", this.extraData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExtraViewData::class.java)) {
            __outArgs.putSerializable("extraData", this.extraData as Serializable)
        } else {
            throw UnsupportedOperationException(ExtraViewData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The definition takes the same test, and its branch depends only on how
        // P2PPaymentDefinition itself is declared.
        if (Parcelable::class.java.isAssignableFrom(P2PPaymentDefinition::class.java)) {
            __outArgs.putParcelable("definition", this.definition as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(P2PPaymentDefinition::class.java)) {
            __outArgs.putSerializable("definition", this.definition as Serializable)
        } else {
            throw UnsupportedOperationException(P2PPaymentDefinition::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outArgs
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationFragmentArgs {
            // Setting the class loader before any get call lets the bundle unparcel the app's own
            // classes; without it, reading a custom Parcelable can fail to resolve its class.
            bundle.classLoader = ConfirmationFragmentArgs::class.java.classLoader
            val __extraData : ExtraViewData
            // A missing key and a key that is present but holds null both throw
            // IllegalArgumentException, but with different messages, so the two cases can be told
            // apart.
            if (bundle.containsKey("extraData")) {
                if (Parcelable::class.java.isAssignableFrom(ExtraViewData::class.java) ||
                        Serializable::class.java.isAssignableFrom(ExtraViewData::class.java)) {
                    // bundle.get returns an untyped object. The nullable cast lets a stored null
                    // reach the elvis operator and be reported, while a stored object of another
                    // type fails the cast with ClassCastException.
                    __extraData = bundle.get("extraData") as ExtraViewData?
                            ?: throw IllegalArgumentException("Argument \"extraData\" is" +
                                    " marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ExtraViewData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"extraData\" is missing and does" +
                        " not have an android:defaultValue")
            }
            val __definition : P2PPaymentDefinition
            if (bundle.containsKey("definition")) {
                if (Parcelable::class.java.isAssignableFrom(P2PPaymentDefinition::class.java) ||
                        Serializable::class.java.isAssignableFrom(P2PPaymentDefinition::class.java)) {
                    __definition = bundle.get("definition") as P2PPaymentDefinition?
                            ?: throw IllegalArgumentException("Argument \"definition\" is" +
                                    " marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(P2PPaymentDefinition::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"definition\" is missing and" +
                        " does not have an android:defaultValue")
            }
            return ConfirmationFragmentArgs(__extraData, __definition)
        }
    }
}
