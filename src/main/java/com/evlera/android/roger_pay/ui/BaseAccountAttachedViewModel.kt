/*
 * Gives view models a shared LiveData that sorts the user's account connections into an
 * AccountAttachmentState, computed in the background on viewModelScope.
 */
package com.evlera.android.roger_pay.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.resource.Resource

abstract class BaseAccountAttachedViewModel(
    userRepository: UserRepository
) :
    BaseViewModel() {

    val accountAttached: LiveData<Resource<AccountAttachmentState>> =
        userRepository.availableInstanceAccounts.backgroundMap(viewModelScope) { resource ->
            resource?.mapData {
                // Keys are connections and values their account collections: an empty map gives
                // NO_CONNECTIONS, {a: [], b: [x]} gives CONNECTED and {a: []} gives ALL_TIMED_OUT.
                when {
                    it.isEmpty() -> AccountAttachmentState.NO_CONNECTIONS
                    it.values.any { accounts -> accounts.isNotEmpty() } -> AccountAttachmentState.CONNECTED
                    else -> AccountAttachmentState.ALL_TIMED_OUT
                }
            }
        }
}
