/*
 * Converts the picker screen's three navigation arguments between a Bundle and a typed value.
 * toBundle writes name, photo and phones under fixed string keys, and fromBundle reads the same
 * keys back, so the two must keep their keys in step. fromBundle requires every key to be present.
 * name and phones must also be non-null, while photo may hold null.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base

import android.os.Bundle
import androidx.navigation.NavArgs

data class PickViableFragmentArgs(
    val name: String,
    val photo: String?,
    val phones: Array<String>
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("name", this.name)
        result.putString("photo", this.photo)
        result.putStringArray("phones", this.phones)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickViableFragmentArgs {
            // The class loader is set before any read so that the bundle's contents unparcel with
            // this app's classes.
            bundle.setClassLoader(PickViableFragmentArgs::class.java.classLoader)
            val __name: String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __photo : String?
            if (bundle.containsKey("photo")) {
                // Unlike name and phones, a stored null is accepted here; only a missing key
                // fails.
                __photo = bundle.getString("photo")
            } else {
                throw IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue")
            }
            val __phones : Array<String>?
            if (bundle.containsKey("phones")) {
                __phones = bundle.getStringArray("phones")
                if (__phones == null) {
                    throw IllegalArgumentException("Argument \"phones\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phones\" is missing and does not have an android:defaultValue")
            }
            return PickViableFragmentArgs(__name, __photo, __phones)
        }
    }
}
