package com.evlera.android.roger_pay.data.repository.rest

import com.squareup.moshi.Json

/**
 * Body pairing an IBAN with a provider instance, whose ID is sent as provider_instance_id.
 */
data class PaymentRequest(
    @Json(name = "provider_instance_id")
    val providerInstanceId: String,
    val iban: String
)
