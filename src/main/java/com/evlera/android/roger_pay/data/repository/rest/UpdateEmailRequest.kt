/*
 * Request body holding a single email address as a string.
 */
package com.evlera.android.roger_pay.data.repository.rest

data class UpdateEmailRequest(val email: String)
