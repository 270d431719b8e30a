/*
 * Request body holding a single token string sent to the server.
 */
package com.evlera.android.roger_pay.data.repository.rest

data class FcmTokenRequest(val token: String)
