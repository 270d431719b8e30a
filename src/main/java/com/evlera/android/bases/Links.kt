/*
 * Moshi model for pagination links; the next link's href maps to url.
 */
package com.evlera.android.bases

import com.squareup.moshi.Json

data class Links(val next: Link?) {
    data class Link(@Json(name = "href") val url: String?)
}
