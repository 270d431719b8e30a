package com.evlera.android.bases

class PagedItemsResponse<T>(
    status: Int,
    error: String?,
    data: PagedItemsWrapper<T>?
) : DataResponse<PagedItemsWrapper<T>?>(status, error, data) {

    fun getItems(): List<T>? = data?.items

    /**
     * Null if data, links, next or its url is missing.
     */
    fun getNextPage(): String? = data?.links?.next?.url
}
