package com.evlera.android.roger_pay.data.repository.rest

import com.squareup.moshi.Json

/**
 * Payment body with the same amount, note and symbol fields as the P2P requests, but addressed by
 * IBAN. instantPayment defaults to true unless a caller passes false.
 */
class QrOutboundRequest(
    val amount: Double,
    val currency: String,
    @Json(name = "transaction_msg") val note: String?,
    @Json(name = "variable_symbol") val variableSymbol: String?,
    @Json(name = "constant_symbol") val constantSymbol: String?,
    @Json(name = "specific_symbol") val specificSymbol: String?,
    @Json(name = "iban") val iban: String,
    @Json(name = "instant_payment") val instantPayment: Boolean = true
)
