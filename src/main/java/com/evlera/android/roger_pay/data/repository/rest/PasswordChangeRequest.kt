package com.evlera.android.roger_pay.data.repository.rest

import com.squareup.moshi.Json

/**
 * Password-change body. Moshi sends the three fields under snake_case names such as old_password
 * and new_password.
 */
class PasswordChangeRequest(
    @Json(name = "old_password") val oldPassword: String,
    @Json(name = "new_password") val newPassword: String,
    @Json(name = "new_password_confirmation") val newPasswordConfirmation: String
)
