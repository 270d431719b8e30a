/*
 * Backs the delete-account dialog; performCall forwards to the injected AuthManager's
 * deleteAccount and keeps no state or result.
 */
package com.evlera.android.roger_pay.ui.profile.deleteAccount

import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.AuthManager
import javax.inject.Inject

class DeleteAccountViewModel @Inject constructor(val authManager: AuthManager): BaseViewModel() {
    fun performCall() {
        authManager.deleteAccount()
    }
}
