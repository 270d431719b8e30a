/*
 * Moshi model of one bank account; @Json maps the snake_case keys, the rest match directly.
 */
package com.evlera.android.roger_pay.data.repository.dto

import com.squareup.moshi.Json

data class AccountDTO (
    val iban: String,
    @Json(name = "account_name") val accountName: String,
    @Json(name = "account_number") val accountNumber: String,
    val balance: Double,
    val currency: String
)
