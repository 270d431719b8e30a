/*
 * Request body holding one phone number as a string value.
 */
package com.evlera.android.roger_pay.data.repository.rest

data class SendSmsRequest(val phone: String)
