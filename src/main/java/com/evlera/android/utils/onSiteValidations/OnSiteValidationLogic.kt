/*
 * Contract shared by every text check: it decides whether a possibly null string passes.
 */
package com.evlera.android.utils.onSiteValidations

interface OnSiteValidationLogic {
    fun isValid(input: String?): Boolean
}
