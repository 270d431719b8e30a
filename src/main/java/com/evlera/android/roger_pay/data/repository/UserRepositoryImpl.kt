/*
 * Serves the signed-in user's data: the stored user from the local database, and bank accounts,
 * the primary account, supported providers and contact registration checks from the REST API. Each
 * remote call sends the access token through RestApi.addAuthPrefix, turns the reply into a
 * Resource with asSyncOperation or asVoidSyncOperation, and emits Resource.Loading first. Account
 * lists come from the providers response; their balances are cleared and then refilled by one
 * balance request per IBAN, zipped together. The TriggerLiveData properties wrap the private
 * fetchers lazily, and updatePrimaryAccount triggers primaryAccount again after its request emits.
 */
package com.evlera.android.roger_pay.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.evlera.android.roger_pay.data.entities.User
import com.evlera.android.roger_pay.data.repository.database.DactylDatabase
import com.evlera.android.roger_pay.data.repository.dto.AccountDTO
import com.evlera.android.roger_pay.data.repository.dto.BankProviderDTO
import com.evlera.android.roger_pay.data.repository.dto.ProviderInstanceDTO
import com.evlera.android.roger_pay.data.repository.overrides.RogerPayAuthenticatedRepository
import com.evlera.android.roger_pay.data.repository.rest.CreateInstanceRequest
import com.evlera.android.roger_pay.data.repository.rest.PrimaryAccountChangeRequest
import com.evlera.android.roger_pay.data.repository.rest.RefreshInstanceRequest
import com.evlera.android.roger_pay.data.repository.rest.RestApi
import com.evlera.android.roger_pay.data.unsaved.BankAccount
import com.evlera.android.roger_pay.data.unsaved.BankProviderInstance
import com.evlera.android.roger_pay.data.unsaved.SupportedBankProvider
import com.evlera.android.utils.liveData.TriggerLiveData
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * authManager, moshi and retrofit go only to the base class; the methods below read
 * authManager.accessToken through it.
 */
class UserRepositoryImpl @Inject constructor(
        val api: RestApi,
        val db: DactylDatabase,
        authManager: AuthManager,
        moshi: Moshi,
        retrofit: Retrofit
) : RogerPayAuthenticatedRepository(authManager, moshi, retrofit), UserRepository {

    /**
     * The first stored user is taken as the logged user; an empty table gives Error
     * UserNotFoundOnDevice instead of a Success with null.
     */
    override val loggedUser: LiveData<Resource<User>> by lazy {
        db.userDao().listAll().map {
            it.firstOrNull()
                    ?.let { user -> Resource.Success(user) } ?: Resource.Error(ErrorIdentification.UserNotFoundOnDevice, null)
        }
    }
    /**
     * Built on first access only, so no fetcher is wired up until a caller touches the property.
     */
    override val availableAccounts by lazy { TriggerLiveData(fetcher = ::fetchAvailableAccounts) }
    /**
     * updatePrimaryAccount calls trigger on this property after a change.
     */
    override val primaryAccount by lazy { TriggerLiveData(fetcher = ::fetchPrimaryAccountIban) }
    override val availableInstanceAccounts: TriggerLiveData<Resource<Map<BankProviderInstance, List<BankAccount>>>> by lazy {
        TriggerLiveData { fetchInstanceAccounts() }
    }

    /**
     * Groups the user's accounts under their provider instance, with balances filled from a
     * separate request per IBAN.
     */
    private fun fetchInstanceAccounts(): Observable<Resource<Map<BankProviderInstance, List<BankAccount>>>> = api
            .paymentProviders(RestApi.addAuthPrefix(authManager.accessToken))
            .asSyncOperation()
            .map {
                it.mapData { list -> list.toInstanceAccounts() }
            }
            .flatMap { accountsMap ->
                accountsMap.data?.entries?.flatMap { it.value }?.forEach { it.balance = null }
                // Balances were cleared just above, so an account whose balance reply never
                // matches keeps null rather than the value from the providers list.
                val ibans = accountsMap.data?.entries?.flatMap { it.value }?.map { it.iban }

                val observableData = mutableListOf<Single<Resource<AccountDTO?>>>()

                // One balance request per IBAN, in account order; none of them runs until the zip
                // below subscribes.
                ibans?.map {
                    observableData.add(getBalance(it)
                    )
                }

                // With no IBANs (no accounts, or no data because the providers call failed), the
                // map is passed on unchanged instead of zipping an empty list.
                if (observableData.isNotEmpty()) {
                    // zip waits for every balance reply; with IBANs A and B it emits once, after
                    // both return.
                    return@flatMap Single.zip(
                            observableData
                        //for each iban, check for balance
                    ) { args ->
                        //For each account/balance updated → modify the account accordingly
                        args.map {
                            // zip hands results over as Any, so each is cast back before its IBAN
                            // is read.
                            val result = (it as? Resource<AccountDTO?>)
                            // Results are matched by IBAN, not by position; if two accounts share
                            // an IBAN, only the first one gets the balance.
                            accountsMap.data?.entries?.flatMap { it.value }?.firstOrNull { it.iban == result?.data?.iban }?.balance = result?.data?.balance
                        }
                        accountsMap
                    }
                }
                return@flatMap Single.just(accountsMap)
            }
            .performUnauthorizedAction { performUserLogout() }
            .toObservable()
            .startWith(Resource.Loading(null))

    /**
     * Only the IBAN and balance of the returned account are used by the callers.
     */
    private fun getBalance(iban: String): Single<Resource<AccountDTO?>> = api.paymentProvider(RestApi.addAuthPrefix(authManager.accessToken), iban).asSyncOperation()

    /**
     * Each instance of each provider becomes one key with its accounts; a provider with instances
     * X and Y yields two entries, and if two keys are equal, toMap keeps the later one.
     */
    private fun List<BankProviderDTO>.toInstanceAccounts(): Map<BankProviderInstance, List<BankAccount>> = flatMap { dto ->
        dto.instances.map { instanceDto ->
            val instance = BankProviderInstance(dto.providerId, dto.providerName, dto.providerLogo, instanceDto.name, instanceDto.id)
            val accounts = instanceDto.accounts.map { accountDto ->
                BankAccount(accountDto.iban, accountDto.accountName, accountDto.accountNumber, accountDto.balance, accountDto.currency, instance.providerId, instanceDto.id, instanceDto.name, instance.providerLogo)
            }
            instance to accounts
        }
    }.toMap()

    /**
     * Same flow as fetchInstanceAccounts, but yields one flat list of accounts across all
     * providers and instances.
     */
    private fun fetchAvailableAccounts(): Observable<Resource<List<BankAccount>>> = api
            .paymentProviders(RestApi.addAuthPrefix(authManager.accessToken))
            .asSyncOperation()
            .map {
                it.mapData { list -> list.toFlatAccounts() }
            }
            //For each iban obtained
            .flatMap { accountsMap ->
                accountsMap.data?.map { it.balance = null }
                // Balances are cleared on the line above, so only a matching balance reply puts a
                // value back.
                val ibans = accountsMap.data?.map { it.iban }

                val observableData = mutableListOf<Single<Resource<AccountDTO?>>>()

                ibans?.map {
                    observableData.add(getBalance(it))
                }

                // Skips the zip when there is nothing to zip, passing the list on unchanged.
                if (observableData.isNotEmpty()) {
                    return@flatMap Single.zip(
                            observableData
                    ) { args ->
                        //For each account/balance updated → modify the account accordingly
                        args.map {
                            val result = (it as? Resource<AccountDTO?>)
                            // Matched by IBAN; a reply with no data matches no account with an
                            // IBAN.
                            accountsMap.data?.firstOrNull { it.iban == result?.data?.iban }?.balance = result?.data?.balance
                        }
                        accountsMap
                    }
                }
                return@flatMap Single.just(accountsMap)
            }
            .performUnauthorizedAction { performUserLogout() }
            .toObservable()
            .startWith(Resource.Loading(null))

    /**
     * Each account carries its provider id and logo and its instance id and name, so the flat list
     * keeps where it came from.
     */
    private fun List<BankProviderDTO>.toFlatAccounts(): List<BankAccount> = flatMap { dto: BankProviderDTO ->
        dto.instances.flatMap { instanceDto: ProviderInstanceDTO ->
            instanceDto.accounts.map { accountDto ->
                BankAccount(accountDto.iban, accountDto.accountName, accountDto.accountNumber, accountDto.balance, accountDto.currency, dto.providerId, instanceDto.id, instanceDto.name, dto.providerLogo)
            }
        }
    }

    /**
     * Emits Loading, then the primary account's IBAN.
     */
    private fun fetchPrimaryAccountIban() = api
            .getPrimaryAccount(RestApi.addAuthPrefix(authManager.accessToken))
            .asSyncOperation()
            .map<Resource<String?>> {
                // A NotFound error means no primary account is set, so it becomes Success(null)
                // rather than an error for the UI.
                return@map if (it is Resource.Error && it.identification is ErrorIdentification.NotFound) Resource.Success(null) else it.mapData { acc -> acc.iban }
            }
            .performUnauthorizedAction { performUserLogout() }
            .toObservable()
            .startWith(Resource.Loading(null))

    /**
     * Not passed through performUnauthorizedAction, unlike the account fetches.
     */
    override fun fetchAvailableBankProviders(): Observable<Resource<List<SupportedBankProvider>>> = api
            .supportedProviders(RestApi.addAuthPrefix(authManager.accessToken))
            .asSyncOperation()
            .toObservable()
            .startWith(Resource.Loading(null))

    /**
     * Only the url field of the reply is kept.
     */
    override fun refreshInstance(id: String, name: String): Observable<Resource<String?>> = api
            .refreshProvider(RestApi.addAuthPrefix(authManager.accessToken), id, RefreshInstanceRequest(name))
            .asSyncOperation()
            .map { it.mapData { resp -> resp.url } }
            .toObservable()
            .startWith(Resource.Loading(null))

    /**
     * asVoidSyncOperation yields a Resource with no meaningful data, only success or failure.
     */
    override fun dropInstance(id: String): Observable<Resource<Any>> = api
            .dropProvider(RestApi.addAuthPrefix(authManager.accessToken), id)
            .asVoidSyncOperation()
            .toObservable()
            .startWith(Resource.Loading(null))

    /**
     * Like refreshInstance, the result carries just the url from the reply.
     */
    override fun addInstance(providerId: String, name: String): Observable<Resource<String?>> = api
            .addProvider(RestApi.addAuthPrefix(authManager.accessToken), CreateInstanceRequest(providerId, name))
            .asSyncOperation()
            .map { it.mapData { resp -> resp.url } }
            .toObservable()
            .startWith(Resource.Loading(null))

    /**
     * Updates the primary account, then refreshes the cached primaryAccount.
     */
    override fun updatePrimaryAccount(iban: String): Observable<Resource<Any>> = api
            .updatePrimaryAccount(RestApi.addAuthPrefix(authManager.accessToken), PrimaryAccountChangeRequest(iban))
            .asVoidSyncOperation()
            .flatMap {
                // Runs after the request emits, whether that Resource is a Success or an Error;
                // the original Resource is then passed on.
                Completable.fromAction {
                    primaryAccount.trigger()
                }
                        .andThen(Single.just(it))
            }
            .toObservable()
            .startWith(Resource.Loading())

    /**
     * Check if users with given numbers are registered with Roger. Numbers of users who are not registered are
     * filtered out, so the result holds only the registered ones. If any api call fails, an Error is returned
     * instead of the list.
     */
    override fun checkUserRegistration(phones: List<String>): Observable<Resource<List<String>>> {
        // No numbers means no API calls: emits Loading, then an empty Success.
        if (phones.isEmpty()) return Observable.just<Resource<List<String>>>(Resource.Success(emptyList())).startWith(Resource.Loading())
        // Whitespace is stripped before distinct, so "+1 555" and "+1555" become one request for
        // "+1555".
        return Single.zip(phones
                .map { it.filter { !it.isWhitespace() } }
                .distinct()
                .map { phone ->
                    checkUserRegistration(phone)
                            .map { status ->
                                status.mapData { isRegistered ->
				if (isRegistered) {
				    // Registered numbers come back in their stripped form.
				    phone
				} else {
				    // null marks an unregistered number so mapNotNull can drop it below.
				    null
				}
                                }
                            }
                }
        ) {
            // The first Error in the results decides the outcome, even if other numbers succeeded.
            it.firstOrNull { item ->
                item is Resource.Error<*>
            }?.let {
                // Falls back to ErrorIdentification.Unknown if the failed item's identification
                // cannot be read.
                Resource.Error((it as? Resource.Error<*>)?.identification ?: ErrorIdentification.Unknown())
            } ?: it.mapNotNull { status ->
                        (status as? Resource<String?>)?.data
                    }
                            .let {
                                // Holds registered numbers in the order of the stripped,
                                // de-duplicated input; ["a", "b"] with only "b" registered gives
                                // ["b"].
                                Resource.Success(it)
                            }
        }
                .toObservable()
                .startWith(Resource.Loading())
    }

    /**
     * Answers for a single number; the caller above runs one of these per distinct number.
     */
    private fun checkUserRegistration(phone: String): Single<Resource<Boolean>> = api
            .isUserRegistered(RestApi.addAuthPrefix(authManager.accessToken), phone)
            .asSyncOperation()

    /**
     * Both sources emit Loading then one result, and zip pairs them by position, so this emits
     * twice: the combined Loading, then the final result. The account is looked up by IBAN in a
     * freshly fetched list, so no match or a null IBAN gives Success with null data.
     */
    override fun fetchPrimaryAccount(): Observable<Resource<BankAccount?>> = Observable.zip(
            fetchPrimaryAccountIban(),
            fetchAvailableAccounts()
    ) { iban, accounts ->
        iban.combineWith(accounts)
                .mapData {
                    it.second.firstOrNull { account ->
                        it.first == account.iban
                    }
                }
    }

}
