/*
 * Carries the single required "id" navigation argument of the pending-payment detail screen,
 * written to and read from a Bundle under the key "id".
 */
package com.evlera.android.roger_pay.ui.transactions.pending

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PendingPaymentDetailFragmentArgs(
    val id: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PendingPaymentDetailFragmentArgs {
            // Sets the class loader so the bundle unparcels its contents with this app's classes.
            bundle.classLoader = PendingPaymentDetailFragmentArgs::class.java.classLoader
            // A missing key throws, since "id" has no default; a key that is present but null
            // throws at the next step.
            if (!bundle.containsKey("id")) {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __id = bundle.getString("id")
                ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            return PendingPaymentDetailFragmentArgs(__id)
        }
    }
}
