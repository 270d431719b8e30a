package com.evlera.android.roger_pay.data.repository.rest

import com.squareup.moshi.Json

/**
 * Moshi serializes providerId as provider_id, while name keeps its own JSON name.
 */
data class CreateInstanceRequest(
    @Json(name = "provider_id")
    val providerId: String,
    val name: String
)
