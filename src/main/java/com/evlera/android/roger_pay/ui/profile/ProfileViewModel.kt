/*
 * Builds the profile screen's state by joining the logged-in user, the bank accounts grouped by
 * provider instance, the primary account IBAN and the results of the refresh and delete actions
 * into one ViewState. Account data from the repository is merged with the primary account into
 * AccountInfo off the main thread, then combined with the user and the two action LiveData fields.
 * Refresh, rename, delete and email updates post their Resource results into those action fields,
 * which drive the loading, redirect and error states until clearActionState resets them. Deleting
 * a group or finishing a redirect makes the repository reload the accounts.
 */
package com.evlera.android.roger_pay.ui.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.entities.User
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.data.unsaved.BankAccount
import com.evlera.android.roger_pay.data.unsaved.BankProviderInstance
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.liveData.doOnActive
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource

import io.reactivex.Completable

import javax.inject.Inject

import timber.log.Timber

class ProfileViewModel @Inject constructor(
    val userRepository: UserRepository,
    val authManager: AuthManager
) : BaseViewModel() {

    /**
     * Holds the result of refreshInstance or updateEmail. A Success here becomes a redirect, so
     * the field starts as NotStarted to avoid redirecting before any action has run.
     */
    private val refreshAction = MutableLiveData<Resource<String?>>().apply { postValue(Resource.NotStarted()) }
    private val dropAction = MutableLiveData<Resource<Any>>().apply { postValue(Resource.NotStarted()) }

    // Refreshes the token and reloads the accounts whenever the data becomes active
    private val availableInstanceAccounts = userRepository.availableInstanceAccounts.doOnActive {
        // If the token refresh fails, onErrorComplete swallows the error. The accounts are then
        // not reloaded, but the error does not reach the subscriber.
        authManager.refreshTokenCompletable()
            .andThen(Completable.fromAction {
                userRepository.availableInstanceAccounts.trigger()
            }).onErrorComplete()
    }
    private val updateEmailAction = MutableLiveData<Resource<Any>>().apply { postValue(Resource.NotStarted()) }

    /**
     * Yields null until both sources have emitted. combineWith joins the two Resources, and
     * mapData wraps their data pair in AccountInfo.
     */
    private val accountsInfo = combineLatestLiveData(availableInstanceAccounts, userRepository.primaryAccount)
        .backgroundMap(viewModelScope) { it?.first?.combineWith(it.second)?.mapData { (first, second) ->
            AccountInfo(
                first,
                second
            )
        } }

    val viewState = combineLatestLiveData(
        userRepository.loggedUser,
        accountsInfo,
        refreshAction,
        dropAction
    ).backgroundMap(viewModelScope) {
        // The branch order sets the priority. Missing or loading user or account data shows
        // Loading first, then any running action, then an accounts error, then action errors, and
        // only then a pending redirect. For example, updateEmail posting Success(null) while the
        // accounts are loaded gives RedirectRequired with a null url.
        when {
            it == null || (it.first is Resource.NotStarted || it.first is Resource.Loading)
                    || (it.second is Resource.NotStarted || it.second is Resource.Loading) -> ViewState.Loading()
            it.third is Resource.Loading -> ViewState.Loading()
            it.fourth is Resource.Loading -> ViewState.Loading()
            it.second is Resource.Error -> ViewState.Error((it.second as Resource.Error).identification)
            it.third is Resource.Error -> ViewState.RedirectFailed((it.third as Resource.Error).identification)
            it.fourth is Resource.Error -> ViewState.RedirectFailed((it.fourth as Resource.Error).identification)
            it.third is Resource.Success -> ViewState.RedirectRequired((it.third as Resource.Success).data)
            else -> ViewState.Prepared(it.first.data, it.second.data?.availableAccounts, it.second.data?.primaryAccountIban)
        }
    }

    val phoneNumber: String?
        get() = authManager.currentPhoneNumber
    val email: String?
        get() = authManager.currentEmail
    val pendingEmail: AuthManager.PendingEmail?
        get() = authManager.pendingEmail

    /**
     * Reloads the accounts before posting the drop result. A successful delete leaves dropAction
     * at Success, which matches no branch in viewState and so falls through to Prepared.
     */
    fun deleteAccountGroup(id: String) =
        compositeDisposable.add(userRepository.dropInstance(id).subscribe { resource ->
            if (resource is Resource.Success) userRepository.availableInstanceAccounts.trigger()
            dropAction.postValue(resource)
        })

    /**
     * Both the refresh or redirect state and the drop result are reset, so a handled failure is not
     * shown again.
     */
    fun clearActionState() {
        refreshAction.postValue(Resource.NotStarted())
        dropAction.postValue(Resource.NotStarted())
    }

    fun onRedirectSuccess() = userRepository.availableInstanceAccounts.trigger()

    fun refreshInstance(instanceId: String, instanceName: String) =
        compositeDisposable.add(userRepository.refreshInstance(instanceId, instanceName).subscribe { result ->
            refreshAction.postValue(result)
        })

    fun logout() =
        compositeDisposable.add(authManager.performLogout().subscribe())

    /**
     * Renaming reuses the refresh call, so its result also lands in refreshAction and can request
     * a redirect.
     */
    fun updateName(instanceId: String, newName: String) = refreshInstance(instanceId, newName)

    fun updateEmail(email: String) {
        compositeDisposable.add(
            authManager.updateEmail(email)
                .doOnSubscribe {
                    updateEmailAction.postValue(Resource.Loading())
                }
                .subscribe { t1, t2 ->
                if (t2 != null) {
                    Timber.e(t2)
                }
                when(t1) {
                    is Resource.Success -> refreshAction.postValue(Resource.Success(null))
                    is Resource.Error -> refreshAction.postValue(Resource.Error(t1.identification))
                    else -> refreshAction.postValue(Resource.NotStarted())
                }
            }
        )
    }

    /**
     * RedirectFailed extends Error, so any check for Error also matches a failed redirect or a
     * failed delete.
     */
    sealed class ViewState(private val id: Int) {
        class Loading : ViewState(0)
        open class Error(val errorIdentification: ErrorIdentification) : ViewState(2)
        class Prepared(val user: User?, val availableAccounts: Map<BankProviderInstance, List<BankAccount>>?, val primaryAccountIban: String?) : ViewState(1)
        class RedirectRequired(val url: String?) : ViewState(3)
        class RedirectFailed(errorIdentification: ErrorIdentification) : Error(errorIdentification)
    }

    private class AccountInfo(val availableAccounts: Map<BankProviderInstance, List<BankAccount>>?,
                      val primaryAccountIban: String?)
}
