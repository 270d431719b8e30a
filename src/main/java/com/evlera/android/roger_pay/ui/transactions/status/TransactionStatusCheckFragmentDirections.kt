/*
 * Builds the NavDirections used to leave the status check screen. Local actions carry only an
 * action id, except the pending-detail one, which also puts the transaction id in its arguments.
 * Each global action is delegated to MainNavigationGraphDirections, so both entry points yield the
 * same object. The fragment uses the global payment success and failure actions.
 */
package com.evlera.android.roger_pay.ui.transactions.status

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R

/**
 * The private constructor keeps the class from being instantiated, so callers use the companion
 * functions.
 */
class TransactionStatusCheckFragmentDirections private constructor() {

    /**
     * Private and a data class, so callers see only NavDirections, and two instances with the same
     * id compare equal.
     */
    private data class ActionTransactionStatusCheckToPendingTransactionDetail(
        val id: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_transactionStatusCheck_to_pendingTransactionDetail

        /**
         * The key "id" must match the argument name read by the destination.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("id", this.id)
                return result
            }

    }

    companion object {
        /**
         * Uses a local action id, which is distinct from the global success action below.
         */
        fun actionTransactionStatusCheckToPaymentSuccess(): NavDirections =
            ActionOnlyNavDirections(R.id.action_transactionStatusCheck_to_paymentSuccess)

        fun actionTransactionStatusCheckToPaymentFailure(): NavDirections =
            ActionOnlyNavDirections(R.id.action_transactionStatusCheck_to_paymentFailure)

        fun actionTransactionStatusCheckToPendingTransactionDetail(id: String): NavDirections =
            ActionTransactionStatusCheckToPendingTransactionDetail(id)

        fun actionGlobalPinCheck(): NavDirections = MainNavigationGraphDirections.actionGlobalPinCheck()

        fun actionGlobalWhatNow(): NavDirections = MainNavigationGraphDirections.actionGlobalWhatNow()

        fun actionGlobalAssociateCodeInput(): NavDirections =
            MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

        fun actionGlobalPaymentSuccess(): NavDirections =
            MainNavigationGraphDirections.actionGlobalPaymentSuccess()

        fun actionGlobalPaymentFailure(): NavDirections =
            MainNavigationGraphDirections.actionGlobalPaymentFailure()

        fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
            MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

        fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

        fun actionGlobalAccountDelete(): NavDirections =
            MainNavigationGraphDirections.actionGlobalAccountDelete()
    }
}
