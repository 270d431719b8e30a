package com.evlera.android.roger_pay.data.repository.rest

import com.squareup.moshi.Json

/**
 * Holds a redirect_url value. It defaults to null, so Redirect() can be built without a URL.
 */
data class Redirect(
    @Json(name = "redirect_url")
    val url: String? = null
)
