/*
 * Builds the navigation from PIN creation to PIN confirmation. The companion factory wraps input,
 * verificationCode and pin in a NavDirections object. Its action id selects the navigation action,
 * and its arguments Bundle is built anew on each getArguments call. The keys written there must
 * match those the confirmation destination reads.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.login.complexFlow.data.PrimaryInputData

import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to obtain directions.
 */
class PinCreationFragmentDirections private constructor() {
    companion object {
        fun actionPinCreationToPinConfirmation(
            input: PrimaryInputData,
            verificationCode: String,
            pin: String
        ): NavDirections = ActionPinCreationToPinConfirmation(input, verificationCode,
            pin)
    }

    /**
     * As a data class, two directions with equal input, verificationCode and pin compare equal.
     */
    private data class ActionPinCreationToPinConfirmation(
        val input: PrimaryInputData,
        val verificationCode: String,
        val pin: String
    ) : NavDirections {
        override fun getActionId(): Int =
            R.id.action_pinCreation_to_pinConfirmation

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle =
            Bundle().apply {
                // The storage rule matches PinCreationFragmentArgs: Parcelable first, then
                // Serializable, otherwise UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
                    this.putParcelable("input", this@ActionPinCreationToPinConfirmation.input as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PrimaryInputData::class.java)) {
                    this.putSerializable("input", this@ActionPinCreationToPinConfirmation.input as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(PrimaryInputData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                this.putString("verificationCode", this@ActionPinCreationToPinConfirmation.verificationCode)
                // pin is the only argument added beyond the two that PinCreationFragmentArgs
                // carries.
                this.putString("pin", this@ActionPinCreationToPinConfirmation.pin)
            }
    }
}
