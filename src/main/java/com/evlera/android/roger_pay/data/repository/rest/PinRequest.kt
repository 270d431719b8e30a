/*
 * Request body holding the PIN as a single string value.
 */
package com.evlera.android.roger_pay.data.repository.rest

data class PinRequest(val pin: String)
