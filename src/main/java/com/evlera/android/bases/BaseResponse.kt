/*
 * Holds an API answer's status and error texts. Any 2xx status counts as success, and other
 * statuses become an ErrorIdentification.
 */
package com.evlera.android.bases

import com.evlera.android.utils.resource.ErrorIdentification

/**
 * Status and error details every API answer may carry; the subclasses add the payload.
 */
open class BaseResponse(
    val status: Int,
    val error: String?,
    val description: String? = null
) {

    /**
     * Open, so a subclass may judge success by its payload too.
     */
    open fun isSuccessful(): Boolean = status in 200..299

    fun mapToError(): ErrorIdentification {
        // The description wins over error. For example, 409 with no description and error "taken"
        // gives DataConflict("taken"); with both null, 409, 422 and 5xx get an empty message and
        // 401 drops it.
        val message = description ?: error
        return when (status) {
            400 -> ErrorIdentification.Validation(message)
            401 -> ErrorIdentification.Authentication()
            404 -> ErrorIdentification.NotFound(message)
            409 -> ErrorIdentification.DataConflict(message.orEmpty())
            422 -> ErrorIdentification.Unprocessable(message.orEmpty())
            in 500..599 -> ErrorIdentification.ServerError(status, message.orEmpty())
            else -> ErrorIdentification.Unknown(message)
        }
    }
}
