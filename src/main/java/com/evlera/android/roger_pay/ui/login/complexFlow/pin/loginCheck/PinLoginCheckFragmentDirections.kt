/*
 * Builds the two argument-less navigation actions out of the PIN login check screen: one back to
 * login and one to the forgotten-PIN success dialog.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.R

class PinLoginCheckFragmentDirections private constructor() {
    companion object {
        fun actionPinCheckToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_pinCheck_to_loginFragment)

        fun actionPinCheckToForgottenPinSuccessDialog2(): NavDirections = ActionOnlyNavDirections(R.id.action_pinCheck_to_forgottenPinSuccessDialog2)
    }
}
