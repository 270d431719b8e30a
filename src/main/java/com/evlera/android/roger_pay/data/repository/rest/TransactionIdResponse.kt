/*
 * Answer body whose JSON key transaction_id is mapped onto transactionId.
 */
package com.evlera.android.roger_pay.data.repository.rest

import com.squareup.moshi.Json

data class TransactionIdResponse(
    @Json(name = "transaction_id")
    val transactionId: String
)
