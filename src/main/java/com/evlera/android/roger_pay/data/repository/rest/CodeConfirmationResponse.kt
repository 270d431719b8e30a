package com.evlera.android.roger_pay.data.repository.rest

/**
 * Code-verification result: the inherited success flag plus an exists flag.
 */
class CodeConfirmationResponse(
    success: Boolean,
    val exists: Boolean
)
    : ConfirmationResponse(success)
