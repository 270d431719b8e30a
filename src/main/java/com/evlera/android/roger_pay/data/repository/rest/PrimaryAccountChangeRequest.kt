/*
 * Request body naming an account by its single iban string.
 */
package com.evlera.android.roger_pay.data.repository.rest

data class PrimaryAccountChangeRequest(val iban: String)
