/*
 * Room entity for the users table, keyed by id, with the access token read from JSON as
 * access_token.
 */
package com.evlera.android.roger_pay.data.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

@Entity(tableName = "users")
data class User(
    @PrimaryKey
    val id: Long = -1,
    @Json(name = "access_token")
    val accessToken: String? = "",
    @Embedded(prefix = "data_")
    val data: UserData? = null
) {
    data class UserData(var id: Long)
}
