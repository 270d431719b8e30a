/*
 * Builds NavDirections objects for the navigations the profile screen can start. Actions without
 * arguments become ActionOnlyNavDirections that wrap a resource id. Global actions are delegated
 * to the main graph's directions. The two actions that take arguments use private data classes,
 * which pack their fields into a Bundle when asked. Callers reach everything through the
 * companion, because the constructor is private.
 */
package com.evlera.android.roger_pay.ui.profile

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R

class ProfileFragmentDirections private constructor() {
    /**
     * As a data class, two requests with equal fields compare equal.
     */
    private data class ActionProfileToEmailEdit(
        val requestCode: String,
        val currentValue: String,
        val isPendingEmail: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_emailEdit

        /**
         * Builds a fresh Bundle on each call and always writes isPendingEmail, so that key is
         * present even when the caller left it at its default.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("requestCode", this.requestCode)
            result.putString("currentValue", this.currentValue)
            result.putBoolean("isPendingEmail", this.isPendingEmail)
            return result
        }
    }

    /**
     * Unlike the email action, none of its three strings has a default, so every argument must be
     * supplied.
     */
    private data class ActionProfileToAccountNameEdit(
        val requestCode: String,
        val instanceId: String,
        val currentName: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_profile_to_accountNameEdit

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("requestCode", this.requestCode)
            result.putString("instanceId", this.instanceId)
            result.putString("currentName", this.currentName)
            return result
        }
    }

    companion object {
        fun actionProfileToAddAccountBankSelection(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profile_to_addAccountBankSelection)

        fun actionProfileToPrimaryAccountToggle(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profile_to_primaryAccountToggle)

        fun actionProfileToPinUpdateCheck(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profile_to_pinUpdateCheck)

        /**
         * Global actions come from the main graph's directions, so their ids and arguments are
         * defined there, not in this class.
         */
        fun actionGlobalPinCheck(): NavDirections = MainNavigationGraphDirections.actionGlobalPinCheck()

        fun actionGlobalWhatNow(): NavDirections = MainNavigationGraphDirections.actionGlobalWhatNow()

        fun actionGlobalAssociateCodeInput(): NavDirections = MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

        fun actionGlobalPaymentSuccess(): NavDirections = MainNavigationGraphDirections.actionGlobalPaymentSuccess()

        fun actionGlobalPaymentFailure(): NavDirections = MainNavigationGraphDirections.actionGlobalPaymentFailure()

        fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
            MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

        fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

        fun actionGlobalAccountDelete(): NavDirections = MainNavigationGraphDirections.actionGlobalAccountDelete()

        /**
         * The default of false matches the data class default, so a caller that omits
         * isPendingEmail gets false under that Bundle key.
         */
        fun actionProfileToEmailEdit(
            requestCode: String,
            currentValue: String,
            isPendingEmail: Boolean = false
        ): NavDirections = ActionProfileToEmailEdit(requestCode, currentValue, isPendingEmail)

        fun actionProfileToAccountNameEdit(
            requestCode: String,
            instanceId: String,
            currentName: String
        ): NavDirections = ActionProfileToAccountNameEdit(requestCode, instanceId, currentName)
    }
}
