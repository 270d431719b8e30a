/*
 * Typed navigation directions for the main graph's global actions, used by calling the companion
 * functions. Each function pairs an action id from R.id with its arguments. Actions without
 * parameters use ActionOnlyNavDirections with an empty argument bundle. The pending transaction
 * detail action carries its id in a bundle.
 */
package com.evlera.android.roger_pay

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor blocks instances; only the companion functions are used.
 */
class MainNavigationGraphDirections private constructor() {
    /**
     * Being a data class gives value equality, so two directions with the same id compare equal.
     */
    private data class ActionGlobalPendingTransactionDetail(val id: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_pendingTransactionDetail

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key "id" has to match the argument name the destination reads, or the
            // destination will not find the value.
            result.putString("id", this.id)
            return result
        }
    }

    companion object {
        fun actionGlobalPinCheck(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_pinCheck)

        fun actionGlobalWhatNow(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_whatNow)

        fun actionGlobalAssociateCodeInput(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_associateCodeInput)

        fun actionGlobalPaymentSuccess(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_paymentSuccess)

        fun actionGlobalPaymentFailure(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_paymentFailure)

        fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
            ActionGlobalPendingTransactionDetail(id)

        fun actionGlobalProfile(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_profile)

        fun actionGlobalAccountDelete(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_accountDelete)
    }
}
