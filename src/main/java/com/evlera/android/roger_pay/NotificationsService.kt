/*
 * Firebase messaging service. It forwards each new push token to AuthManager and treats any
 * incoming message as a signal to refresh pending transactions.
 */
package com.evlera.android.roger_pay

import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.data.repository.TransactionsRepository
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class NotificationsService : Hilt_NotificationsService() {
    private val TIMBER_TAG = javaClass.simpleName + ": %s"

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var transactionsRepository: TransactionsRepository

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d(TIMBER_TAG, "new fcm token generated")

        // Each token rotation is handed to AuthManager, which decides how to register it.
        authManager.updateFcmToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.d(TIMBER_TAG, "received notification, triggering unpaid transactions update")

        // The message payload is not read. Every push only re-triggers the pending transactions
        // source.
        transactionsRepository.pendingTransactions.trigger()
    }
}
