package com.evlera.android.roger_pay.data.repository.rest

/**
 * Open base for response bodies that carry a success flag, which subclasses pass through their
 * constructors.
 */
open class ConfirmationResponse(
    open val success: Boolean
)
