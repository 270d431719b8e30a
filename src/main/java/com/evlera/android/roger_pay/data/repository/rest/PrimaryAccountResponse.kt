package com.evlera.android.roger_pay.data.repository.rest

/**
 * Response holding the primary account IBAN, which is declared nullable.
 */
class PrimaryAccountResponse(
    val iban: String?
)
