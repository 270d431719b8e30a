package com.evlera.android.roger_pay.data.repository.rest

import com.squareup.moshi.Json

/**
 * Inbound peer-to-peer payment body. Moshi renames fields on the wire: note becomes
 * transaction_msg, payerPhone becomes payer, and targetIban becomes iban.
 */
class P2PInboundRequest(
    val amount: Double,
    val currency: String,
    @Json(name = "transaction_msg") val note: String?,
    @Json(name = "variable_symbol") val variableSymbol: String?,
    @Json(name = "constant_symbol") val constantSymbol: String?,
    @Json(name = "specific_symbol") val specificSymbol: String?,
    @Json(name = "payer") val payerPhone: String,
    @Json(name = "iban") val targetIban: String
)
