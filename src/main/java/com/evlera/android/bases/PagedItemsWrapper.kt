/*
 * Paged payload: the item list plus optional links read from JSON "_links".
 */
package com.evlera.android.bases

import com.squareup.moshi.Json

class PagedItemsWrapper<T>(
    val items: List<T>,
    @Json(name = "_links") val links: Links?
)
