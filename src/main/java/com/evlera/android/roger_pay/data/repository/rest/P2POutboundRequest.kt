package com.evlera.android.roger_pay.data.repository.rest

import com.squareup.moshi.Json

/**
 * Outbound counterpart of P2PInboundRequest, with the same amount, note and symbol fields. It is
 * addressed by recipientPhone, sent as recipient, and has no IBAN.
 */
class P2POutboundRequest(
    val amount: Double,
    val currency: String,
    @Json(name = "transaction_msg") val note: String?,
    @Json(name = "variable_symbol") val variableSymbol: String?,
    @Json(name = "constant_symbol") val constantSymbol: String?,
    @Json(name = "specific_symbol") val specificSymbol: String?,
    @Json(name = "recipient") val recipientPhone: String
)
