/*
 * Carries the one required navigation argument, a Type, to and from a Bundle under the key "type".
 */
package com.evlera.android.roger_pay.ui.p2p.init

import android.os.Bundle
import androidx.navigation.NavArgs
import com.evlera.android.roger_pay.ui.p2p.Type
import kotlin.jvm.JvmStatic

data class ContactTypeSelectionFragmentArgs(
    val type: Type
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactTypeSelectionFragmentArgs {
            // Set so the Serializable Type value can be read back with this app's class loader.
            bundle.classLoader = ContactTypeSelectionFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            // A missing key and a null value each throw IllegalArgumentException, while a value of
            // another class fails the cast.
            val __type = bundle.get("type") as Type?
                ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            return ContactTypeSelectionFragmentArgs(__type)
        }
    }
}
