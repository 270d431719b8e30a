/*
 * OkHttp Authenticator that, when a response demands authentication, refreshes the tokens and
 * retries the original request with the new access token. Returning null tells OkHttp to give up,
 * which happens when refresh yields no token or throws.
 */
package com.evlera.android.roger_pay.data.repository

import com.evlera.android.roger_pay.data.repository.preferences.PersistenceInterface
import com.evlera.android.roger_pay.data.repository.rest.AuthApi
import com.evlera.android.roger_pay.data.repository.rest.RestApi

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import timber.log.Timber

class TokenRefresher @Inject constructor(
    val persistenceInterface: PersistenceInterface,
    val authApi: AuthApi
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        return try {
            // OkHttp calls authenticate synchronously, so the suspend refresh is run to completion
            // here.
            runBlocking {
                val accessToken = refreshToken(persistenceInterface, authApi) ?: return@runBlocking null
                // header replaces any existing Authorization value instead of adding a second one.
                response.request.newBuilder().header("Authorization", RestApi.addAuthPrefix(accessToken)).build()
            }
        } catch (t: Exception) {
            Timber.e(t)
            null
        }
    }
}
