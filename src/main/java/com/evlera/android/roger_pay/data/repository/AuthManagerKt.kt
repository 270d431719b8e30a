/*
 * Exchanges the stored refresh token for a new token pair through AuthApi, saves both tokens and
 * returns the new access token.
 */
@file:JvmName("AuthManagerKt")

package com.evlera.android.roger_pay.data.repository

import com.evlera.android.roger_pay.data.repository.preferences.PersistenceInterface
import com.evlera.android.roger_pay.data.repository.rest.AuthApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshToken(persistenceInterface: PersistenceInterface, authApi: AuthApi): String? {
    // With no stored refresh token no request is made and the result is null.
    val oldRefreshToken = persistenceInterface.refreshToken ?: return null
    // Errors thrown by this call reach the caller; TokenRefresher catches them.
    val newTokens = authApi.refreshToken(oldRefreshToken)
    // An empty access token counts as failure, and the stored tokens then stay unchanged.
    return if (newTokens.accessToken.isEmpty()) {
        null
    } else {
        // Store the new token pair on the main thread
        withContext(Dispatchers.Main) {
            persistenceInterface.accessToken = newTokens.accessToken
            persistenceInterface.refreshToken = newTokens.refreshToken
        }
        newTokens.accessToken

    }
}
