/*
 * Repository base that adds an auth manager to the shared error mapping; performUserLogout
 * subscribes to logout with no callbacks, so callers get no result.
 */
package com.evlera.android.roger_pay.data.repository.overrides

import com.evlera.android.roger_pay.data.repository.AuthManager
import com.squareup.moshi.Moshi

import retrofit2.Retrofit

abstract class RogerPayAuthenticatedRepository(
    val authManager: AuthManager, moshi: Moshi, retrofit: Retrofit) : RogerPayRepository(retrofit, moshi) {

    fun performUserLogout() {
        authManager.performLogout().subscribe()
    }

}
