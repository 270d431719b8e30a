/*
 * Paged response; items and nextPage read through data and are null wherever that chain is
 * missing.
 */
package com.evlera.android.bases

class PagedItemsResponse<T>(
    status: Int,
    error: String?,
    data: PagedItemsWrapper<T>?
) : DataResponse<PagedItemsWrapper<T>?>(status, error, data) {

    val items: List<T>? get() = data?.items

    val nextPage: String? get() = data?.links?.next?.url
}
