/*
 * Failure response that carries a description; isSuccessful always reports false.
 */
package com.evlera.android.bases

class ErrorResponse(
    status: Int,
    error: String?,
    description: String?
) : BaseResponse(status, error, description) {

    override fun isSuccessful(): Boolean = false
}
