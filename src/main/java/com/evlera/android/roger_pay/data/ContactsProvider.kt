/*
 * Loads the device's contacts through CQuery and publishes the outcome as a `Contacts` state on
 * LiveData. `contacts` starts as `Preparing`. `refreshContacts` later replaces it with `Prepared`,
 * `MissingPermission` or `GenericException`. `output` is what observers see: it is built from
 * `contacts` by `doOnActive`, with `refreshContacts` as its action. Raw `CList` rows are turned
 * into `Contact` values by the private extensions below.
 */
package com.evlera.android.roger_pay.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.coderconsole.cextracter.cquery.CQuery
import com.coderconsole.cextracter.cquery.base.CList
import com.coderconsole.cextracter.i.IContact
import com.evlera.android.utils.extensions.normalize
import com.evlera.android.utils.liveData.doOnActive
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class ContactsProvider @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Written only with `postValue`, which can be called from any thread.
     */
    internal val contacts = MutableLiveData<Contacts>()
    val output: LiveData<Contacts> = doOnActive(contacts) {
        refreshContacts()
    }

    init { contacts.postValue(Contacts.Preparing) }

    /**
     * The body runs when the returned Completable is subscribed. Every path, success or failure,
     * ends with `onComplete`, so errors reach observers as posted states rather than as Rx errors.
     */
    fun refreshContacts() = Completable.create { emitter ->
        try {
            CQuery.getInstance(context).apply {
                // only contacts with a phone number
                filter(2)
                build(object : IContact {
                    override fun onContactSuccess(cList: List<CList>?) {
                        try {
                            // A null result list becomes an empty `Prepared` state, not an error.
                            contacts.postValue(cList?.toContacts().orEmpty().let { Contacts.Prepared(it) })
                            emitter.onComplete()
                        }
                        catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            contacts.postValue(e.toContacts())
                            emitter.onComplete()
                        }
                    }

                    override fun onContactError(throwable: Throwable) {
                        contacts.postValue(throwable.toContacts())
                        emitter.onComplete()
                    }
                })
            }
        }
        catch (e: Exception) {
            contacts.postValue(e.toContacts())
            emitter.onComplete()
        }

    }

    /**
     * A `SecurityException` is reported as `MissingPermission` without logging. Any other
     * throwable is logged and wrapped.
     */
    private fun Throwable.toContacts(): Contacts = when (this) {
        is SecurityException -> Contacts.MissingPermission
        else -> {
            Timber.e(this)
            Contacts.GenericException(this)
        }
    }

    /**
     * Rows without `cPhone` are dropped. The four number lists are merged and de-duplicated, so a
     * number stored under both home and mobile appears once.
     */
    private fun List<CList>.toContacts(): List<Contact> = this.mapNotNull {
        it.cPhone?.run {
            Contact(
                displayName,
                photoUri,
                listOf(home, work, mobile, other)
                    .flatten()
                    .distinct()
            )
        }
    }



    sealed class Contacts {
        object Preparing: Contacts()
        object MissingPermission: Contacts()
        class GenericException(val throwable: Throwable): Contacts()
        class Prepared(val contacts: List<Contact>): Contacts()
    }

    data class Contact(val name: String, val photo: String?, val phones: List<String>) {
        /**
         * Computed once per instance on first use. Lower-casing uses `Locale.ROOT`, so the result
         * does not depend on the device language.
         */
        val normalizedName: String by lazy {
            name.normalize().toLowerCase(Locale.ROOT)
        }

        companion object {
            fun mock(phone: String) = Contact("Mocked name", null, listOf(phone))
        }
    }

}
