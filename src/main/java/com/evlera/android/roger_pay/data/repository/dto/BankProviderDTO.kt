/*
 * Moshi model of a bank provider; only the logo may be null, and it nests named instances with
 * their accounts.
 */
package com.evlera.android.roger_pay.data.repository.dto

import com.squareup.moshi.Json

data class BankProviderDTO (
    @Json(name = "provider_id") val providerId: String,
    @Json(name = "provider_name") val providerName: String,
    @Json(name = "provider_logo") val providerLogo: String?,
    @Json(name = "provider_named_instances") val instances: List<ProviderInstanceDTO>
)
