/*
 * Describes one bank provider from JSON: its id, its name and an optional logo.
 */
package com.evlera.android.roger_pay.data.unsaved

import com.squareup.moshi.Json

data class SupportedBankProvider(
    @Json(name = "provider_id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "logo") val logo: String?
)
