package com.evlera.android.roger_pay.jobs

import com.evlera.android.roger_pay.data.repository.preferences.PersistenceImpl
import com.evlera.host.Device
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/** Sessions made outside this install: another device, or this app in an earlier process. */

private val http = OkHttpClient()

/** Whether [text] comes on screen; device time runs meanwhile, for snackbars and debounced states. */
fun Device.shows(text: Int) = waitFor { advance(100); texts().contains(app.getString(text)) }

/** The app's stored preferences, as a new process of it reads them. */
val Device.prefs get() = PersistenceImpl(app, app.packageName)

/** A user with a bank who logged in to this app in an earlier process: its tokens persist, the process is new. */
fun Device.loggedInBefore(pin: String = "1234") {
    val user = StandInUser(backend, FULL_PHONE, pin).apply { connectBank() }
    prefs.accessToken = user.token
    prefs.refreshToken = user.refreshToken
}

/** Ends the app's session at the server, as a logout elsewhere does. */
fun Device.endSessionAtServer() {
    val body = FormBody.Builder().add("refresh_token", prefs.refreshToken!!).build()
    http.newCall(Request.Builder().url(backend.baseUrl() + "auth/realms/payments/protocol/openid-connect/logout").post(body).build()).execute().close()
}

/** Whether the stand-in still serves [accessToken]. */
fun Device.sessionAlive(accessToken: String) = http.newCall(
    Request.Builder().url(backend.baseUrl() + "v1/primary-accounts").header("Authorization", "Bearer $accessToken").build()
).execute().use { it.code == 200 }
