package com.evlera.android.roger_pay.data.entities

import com.squareup.moshi.Json

/**
 * id defaults to -1, accessToken to an empty string and data to null when the JSON leaves them
 * out.
 */
data class User(
    val id: Long = -1,
    @Json(name = "access_token")
    val accessToken: String? = "",
    val data: UserData? = null
) {
    data class UserData(var id: Long)
}
