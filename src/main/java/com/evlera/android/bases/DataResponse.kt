/*
 * Response that adds a typed data payload to BaseResponse's status and error.
 */
package com.evlera.android.bases

open class DataResponse<T>(
    status: Int,
    error: String?,
    val data: T
) : BaseResponse(status, error)
