/*
 * Runs a searchable contact list and merges it with the state of a contact verification action.
 * Contacts from ContactsProvider go through a text filter, then become a ViewState grouped by
 * initial on a background scope, then are combined with the parent's actionState. A check in
 * progress, an error or a result replaces the list in viewState. changeFilter feeds the filter,
 * and refreshContacts asks the provider to reload.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base.contactList

import androidx.lifecycle.viewModelScope
import com.evlera.android.roger_pay.data.ContactsProvider
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.ui.p2p.contacts.base.ContactVerificationViewModel
import com.evlera.android.utils.extensions.normalize
import com.evlera.android.utils.liveData.FilteredLiveData
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.resource.ErrorIdentification
import java.util.Locale
import javax.inject.Inject

class ContactsViewModel @Inject constructor(
    val contactsProvider: ContactsProvider,
    userRepository: UserRepository
) : ContactVerificationViewModel(userRepository) {

    private val contactsFilter = FilteredLiveData(
        "",
        contactsProvider.output,
        { filter: String, contacts: ContactsProvider.Contacts ->
            if (filter.isNotEmpty() && contacts is ContactsProvider.Contacts.Prepared) {
                // The query is normalized and lowercased with Locale.ROOT so that it can match
                // normalizedName. Phones are checked against the same pattern, so typing "555"
                // keeps any contact whose number contains 555.
                ContactsProvider.Contacts.Prepared(filter
                    .normalize()
                    .toLowerCase(Locale.ROOT)
                    .let { pattern ->
                        contacts.contacts.filter {
                            it.normalizedName.contains(pattern)
                                    || (it.phones.any { phone -> phone.contains(pattern) })
                        }
                    })
            } else {
                contacts
            }
        },
        viewModelScope = viewModelScope
    )

    val viewState = backgroundMap(
        combineLatestLiveData(
            backgroundMap(contactsFilter.output, viewModelScope) {
                toViewState(it)
            },
            actionState
        ),
        viewModelScope
    ) {
        // The action state wins over the list. The filtered list is shown only when the action
        // state is none of Checking, Error or Performed, and a null pair or a null action state
        // gives null.
        when (val state = it?.second) {
            null -> null
            is ActionState.Checking -> ViewState.Preparing
            is ActionState.Error -> ViewState.OperationException(state.identification)
            is ActionState.Performed -> ViewState.CheckResult(state.viable)
            else -> it.first
        }
    }

    private fun toViewState(filterResult: FilteredLiveData.FilterResult<String, ContactsProvider.Contacts>?): ViewState {
        return when (filterResult?.items) {
            null, ContactsProvider.Contacts.Preparing -> ViewState.Preparing
            is ContactsProvider.Contacts.GenericException -> {
                ViewState.GenericException(
                    (filterResult.items as? ContactsProvider.Contacts.GenericException)?.throwable
                        ?: RuntimeException("Unknown error")
                )
            }
            ContactsProvider.Contacts.MissingPermission -> ViewState.MissingPermission
            is ContactsProvider.Contacts.Prepared -> ViewState.Prepared(
                filterResult.currentFilter,
                (filterResult.items as? ContactsProvider.Contacts.Prepared)?.contacts.orEmpty()
                    .groupBy { contact -> contact.name.first().toUpperCase() }
            )
        }
    }

    fun changeFilter(input: String) {
        contactsFilter.updateFilter(input)
    }

    fun refreshContacts() {
        // The subscription is kept in compositeDisposable, and nothing here reads what the refresh
        // emits.
        compositeDisposable.add(contactsProvider.refreshContacts().subscribe())
    }

    sealed class ViewState {
        object Preparing : ViewState()
        object MissingPermission : ViewState()
        class GenericException(val throwable: Throwable) :
            ViewState()

        class OperationException(val identification: ErrorIdentification) :
            ViewState()

        class Prepared(
            val currentFilter: String,
            val contacts: Map<Char, List<ContactsProvider.Contact>>
        ) : ViewState()

        class CheckResult(
            val viableContactData: ContactsProvider.Contact
        ) : ViewState()
    }
}
