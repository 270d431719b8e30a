/*
 * Rewrites a contact's phone numbers with a country prefix, asks the user repository which of them
 * are registered, and turns each emitted Resource into an ActionState posted to actionState. The
 * subscription is added to compositeDisposable. Subclasses read actionState and call
 * clearActionState to reset it.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base

import androidx.lifecycle.MutableLiveData
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.ContactsProvider
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource

/**
 * Base ViewModel that checks which phone numbers of a contact belong to registered users.
 */
abstract class ContactVerificationViewModel(
    val userRepository: UserRepository,
) : BaseViewModel() {

    /**
     * postValue applies NotStarted on the main thread later, so the value may still be unset just
     * after construction.
     */
    protected val actionState = MutableLiveData<ActionState>().apply { postValue(ActionState.NotStarted) }

    fun checkContactViability(contact: ContactsProvider.Contact) {
        // On Success the contact is copied with its phones replaced by the repository's data, so
        // Performed carries only the numbers that data holds.
        compositeDisposable.add(userRepository.checkUserRegistration(contact.phones.bruteForcePrefixes()).subscribe {
            actionState.postValue(
                when (it) {
                    is Resource.Error -> ActionState.Error(it.identification)
                    is Resource.Loading -> ActionState.Checking
                    is Resource.NotStarted -> ActionState.NotStarted
                    is Resource.Success -> ActionState.Performed(contact.copy(phones = it.data))
                }
            )
        })
    }

    @Deprecated("Used only for MVP on clients explicit wish. Does not scale well enough for production.")
    private fun List<String>.bruteForcePrefixes() = map { phone ->
        when {
            // Example: "612345678" becomes "+420612345678", and "0912345678" loses its leading 0
            // to become "+421912345678"; numbers matching no case pass through unchanged.
            phone.startsWith("+420") || phone.startsWith("+421") -> phone
            phone.startsWith("6") -> "+420$phone"
            phone.startsWith("7") -> "+420$phone"
            phone.startsWith("09") -> "+421${phone.substring(1)}"
            else -> phone
        }
    }

    /**
     * Resets to NotStarted so an earlier Performed or Error is not shown again to a new observer.
     */
    fun clearActionState() = actionState.postValue(ActionState.NotStarted)

    sealed class ActionState {
        object NotStarted : ActionState()
        object Checking : ActionState()
        class Performed(val viable: ContactsProvider.Contact) : ActionState()
        class Error(val identification: ErrorIdentification) : ActionState()
    }
}
