/*
 * Maps failed HTTP responses to typed errors, with 400, 401, 404, 409 and 422 each getting its own
 * ErrorIdentification, and hands anything unmatched, including a 409 without a readable
 * description, to BaseRepository's parsing.
 */
package com.evlera.android.roger_pay.data.repository.overrides

import com.evlera.android.bases.repository.BaseRepository
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import com.squareup.moshi.Moshi

import retrofit2.Response
import retrofit2.Retrofit

abstract class RogerPayRepository(retrofit: Retrofit, moshi: Moshi) : BaseRepository(retrofit, moshi) {

    companion object {
        private const val CODE_UNPROCESSABLE = 422
        private const val CODE_CONFLICT = 409
    }

    override fun <T : Any?> parseFailedResponse(response: Response<*>): Resource<T> {
        val errorIdentification = when(response.code()){
            400 -> ErrorIdentification.Validation("Validation failure")
            401 -> ErrorIdentification.Authentication()
            404 -> ErrorIdentification.NotFound("Endpoint not found")
            // Example: a 409 body {"error_description":"Email taken"} becomes DataConflict("Email
            // taken"), while a body lacking that key gives null here.
            CODE_CONFLICT -> parseConflictResponse(response)?.let {
                ErrorIdentification.DataConflict(it)
            }
            CODE_UNPROCESSABLE -> ErrorIdentification.Unprocessable("Unprocessable entity")
            else -> null
        }

        if(errorIdentification != null){
            return Resource.Error(errorIdentification)
        }

        return super.parseFailedResponse(response)
    }

    private class ConflictResponse(val error_description: String? = null)

    // Reads the error description from a conflict response body; null when missing or unparsable.
    private fun <T> parseConflictResponse(response: Response<T>) : String? =
        try {
            /**
             * A missing error body becomes an empty string, which Moshi rejects as invalid JSON,
             * so the catch returns null.
             */
            moshi.adapter(ConflictResponse::class.java).fromJson(response.errorBody()?.string() ?: "")?.error_description
        } catch (e: Exception) {
            null
        }

}
