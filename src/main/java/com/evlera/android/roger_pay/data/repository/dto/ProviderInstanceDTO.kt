/*
 * Moshi model of one named provider instance and the accounts it holds.
 */
package com.evlera.android.roger_pay.data.repository.dto

import com.squareup.moshi.Json

data class ProviderInstanceDTO (
    @Json(name = "provider_instance_id") val id: String,
    @Json(name = "provider_instance_name") val name: String,
    val accounts: List<AccountDTO>
)
