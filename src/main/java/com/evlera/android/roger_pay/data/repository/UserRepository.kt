/*
 * Declares the user and bank-account contract: LiveData for the logged user, available accounts,
 * accounts grouped by provider instance and the primary account as a nullable string. Observable
 * operations list bank providers, add, refresh or drop a provider instance, change the primary
 * account by IBAN and check a list of phone numbers for registration.
 */
package com.evlera.android.roger_pay.data.repository

import androidx.lifecycle.LiveData

import com.evlera.android.roger_pay.data.entities.User
import com.evlera.android.roger_pay.data.unsaved.BankAccount
import com.evlera.android.roger_pay.data.unsaved.BankProviderInstance
import com.evlera.android.roger_pay.data.unsaved.SupportedBankProvider
import com.evlera.android.utils.liveData.TriggerLiveData
import com.evlera.android.utils.resource.Resource

import io.reactivex.Observable

interface UserRepository {

    val loggedUser: LiveData<Resource<User>>

    val availableAccounts: LiveData<Resource<List<BankAccount>>>

    /**
     * Keyed by BankProviderInstance, so that type's equality decides how accounts are grouped.
     */
    val availableInstanceAccounts: TriggerLiveData<Resource<Map<BankProviderInstance, List<BankAccount>>>>

    val primaryAccount: TriggerLiveData<Resource<String?>>

    fun fetchAvailableBankProviders(): Observable<Resource<List<SupportedBankProvider>>>

    fun fetchPrimaryAccount(): Observable<Resource<BankAccount?>>

    fun addInstance(providerId: String, name: String): Observable<Resource<String?>>

    fun refreshInstance(id: String, name: String): Observable<Resource<String?>>

    fun dropInstance(id: String): Observable<Resource<Any>>

    fun updatePrimaryAccount(iban: String): Observable<Resource<Any>>
    fun checkUserRegistration(phones: List<String>): Observable<Resource<List<String>>>
}
