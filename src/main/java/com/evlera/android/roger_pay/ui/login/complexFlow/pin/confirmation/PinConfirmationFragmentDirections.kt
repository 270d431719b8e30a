/*
 * Provides the one navigation action from PIN confirmation back to the login fragment, as
 * directions without arguments built from the action id.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.evlera.android.roger_pay.R

class PinConfirmationFragmentDirections private constructor() {
    companion object {
        fun actionPinConfirmationToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_pinConfirmation_to_loginFragment)
    }
}
