/*
 * Holds a payment id and an optional redirect URL, which Moshi reads from JSON.
 */
package com.evlera.android.roger_pay.data.unsaved

import com.squareup.moshi.Json

data class PerformedPaymentRedirect(
    @Json(name = "payment_id") val paymentId: String,
    @Json(name = "redirect_url") val redirectUrl: String?
)
