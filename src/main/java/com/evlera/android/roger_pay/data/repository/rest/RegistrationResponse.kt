package com.evlera.android.roger_pay.data.repository.rest

import com.squareup.moshi.Json

/**
 * Body returned by register and refreshToken: the success flag plus non-null access_token and
 * refresh_token strings.
 */
class RegistrationResponse(
    success: Boolean,
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "refresh_token") val refreshToken: String
)
    : ConfirmationResponse(success)
