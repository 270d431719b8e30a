/*
 * Builds the NavDirections objects used to leave the transaction list screen. Two local actions
 * each put an "id" string into their argument bundle. The companion's global helpers return
 * whatever MainNavigationGraphDirections builds. The class and both action types are private, so
 * callers can only get directions through the companion functions, and the navigation controller
 * then reads the action id and the bundle from the returned object.
 */
package com.evlera.android.roger_pay.ui.transactions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R

class TransactionListFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with the same id compare equal.
   */
  private data class ActionTransactionsListToPendingTransactionDetail(
    val id: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_transactionsList_to_pendingTransactionDetail

    /**
     * Each call builds a new Bundle, and the destination must read the value under the key "id".
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * When no id is given, the default is the four-letter string "null", not a null reference, so
   * the bundle carries that text.
   */
  private data class ActionTransactionsListToTransactionStatusCheck(
    val id: String? = "null"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_transactionsList_to_transactionStatusCheck

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  companion object {
    fun actionTransactionsListToPendingTransactionDetail(id: String): NavDirections =
        ActionTransactionsListToPendingTransactionDetail(id)

    fun actionTransactionsListToTransactionStatusCheck(id: String? = "null"): NavDirections =
        ActionTransactionsListToTransactionStatusCheck(id)

    /**
     * The global actions add no arguments of their own; only actionGlobalPendingTransactionDetail
     * forwards an id.
     */
    fun actionGlobalPinCheck(): NavDirections = MainNavigationGraphDirections.actionGlobalPinCheck()

    fun actionGlobalWhatNow(): NavDirections = MainNavigationGraphDirections.actionGlobalWhatNow()

    fun actionGlobalAssociateCodeInput(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAssociateCodeInput()

    fun actionGlobalPaymentSuccess():
        NavDirections = MainNavigationGraphDirections.actionGlobalPaymentSuccess()

    fun actionGlobalPaymentFailure():
        NavDirections = MainNavigationGraphDirections.actionGlobalPaymentFailure()

    fun actionGlobalPendingTransactionDetail(id: String): NavDirections =
        MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(id)

    fun actionGlobalProfile(): NavDirections = MainNavigationGraphDirections.actionGlobalProfile()

    fun actionGlobalAccountDelete(): NavDirections =
        MainNavigationGraphDirections.actionGlobalAccountDelete()
  }
}
