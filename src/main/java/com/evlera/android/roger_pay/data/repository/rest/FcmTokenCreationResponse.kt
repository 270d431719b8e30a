/*
 * Answer body holding the single id string the server returns.
 */
package com.evlera.android.roger_pay.data.repository.rest

data class FcmTokenCreationResponse(val id: String)
