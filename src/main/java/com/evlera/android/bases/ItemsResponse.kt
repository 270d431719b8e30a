/*
 * List response whose JSON "data" array Moshi binds to items.
 */
package com.evlera.android.bases

import com.squareup.moshi.Json

class ItemsResponse<T>(
    status: Int,
    error: String?,
    @Json(name = "data") val items: List<T>
) : BaseResponse(status, error)
