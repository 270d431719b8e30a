/*
 * Holds the single id argument for the status check screen and converts it to and from a Bundle
 * under the key "id".
 */
package com.evlera.android.roger_pay.ui.transactions.status

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class TransactionStatusCheckFragmentArgs(
    val id: String? = "null"
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionStatusCheckFragmentArgs {
            bundle.classLoader = TransactionStatusCheckFragmentArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
            } else {
                // With no "id" key the value becomes the text "null", not a Kotlin null, so the
                // view model receives a non-null string.
                __id = "null"
            }
            return TransactionStatusCheckFragmentArgs(__id)
        }
    }
}
