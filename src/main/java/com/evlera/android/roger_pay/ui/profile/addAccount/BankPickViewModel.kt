/*
 * Drives a bank-provider picker by merging three sources into one view state computed off the main
 * thread: the provider list fetched through the repository, the user's current pick, and the state
 * of an add request. The UI reports picks with applyProviderSelection and starts an add with
 * addProvider. After a redirect it calls noteRedirectHandled or onRedirectSuccess, each of which
 * rewrites the action state and so recomputes the view state.
 */
package com.evlera.android.roger_pay.ui.profile.addAccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.data.unsaved.SupportedBankProvider
import com.evlera.android.utils.liveData.TriggerLiveData
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.liveData.distinctUntilChanged
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.android.utils.resource.Resource
import javax.inject.Inject

class BankPickViewModel @Inject constructor(
    val userRepository: UserRepository
) : BaseViewModel() {
    data class ProviderSelection(
        val item: SupportedBankProvider?
    )

    /**
     * The Resource status of this fetch decides between the loading, error and prepared view
     * states.
     */
    private val supportedProviders = TriggerLiveData{userRepository.fetchAvailableBankProviders()}

    private val providerSelection = MutableLiveData<ProviderSelection>()

    private val actionState = MutableLiveData<ActionState>()


    /**
     * Seeds the selection and action sources so the combined state has values for both besides the
     * provider list.
     */
    init {
        providerSelection.postValue(ProviderSelection(null))
        actionState.postValue(ActionState.Idle)

    }
    val viewState: LiveData<ViewState> = combineLatestLiveData(
        supportedProviders, providerSelection, actionState
    )
            .backgroundMap(viewModelScope){ triple ->
                val (providers, selection, action) = triple ?: return@backgroundMap ViewState.Loading()
                // Branch order sets priority: loading or an in-flight add wins over any error, a
                // provider error wins over an action error, and action results come before the
                // selection check. For example, Success providers with an InProgress action still
                // give Loading.
                when{
                    providers is Resource.NotStarted || providers is Resource.Loading || action is ActionState.InProgress -> ViewState.Loading()
                    providers is Resource.Error -> ViewState.Error(providers.identification)
                    action is ActionState.Error -> ViewState.Error(action.error)
                    // A successful add with no redirect URL ends the flow directly.
                    action is ActionState.Success -> if (action.redirectUrl != null) ViewState.RedirectNeeded(action.redirectUrl) else ViewState.Terminal
                    // Past this point the selection is kept only if its id is still in the loaded
                    // list; otherwise Prepared carries no selection.
                    action is ActionState.Terminal -> ViewState.Terminal
                    (providers.data ?: emptyList()).map {
                        it.id
                    }.contains(selection.item?.id) -> ViewState.Prepared(selection.item, providers.data.orEmpty())
                    else -> ViewState.Prepared(null, (providers as? Resource.Success)?.data ?: emptyList())
                }
            }
            .distinctUntilChanged { previous, current ->
                when{
                    // Error and RedirectNeeded pairs are compared by payload, Loading and Terminal
                    // pairs by kind only, and every other pair, including two Prepared states,
                    // falls to the else branch.
                    previous is ViewState.Error && current is ViewState.Error -> previous.errorIdentification != current.errorIdentification
                    previous is ViewState.RedirectNeeded && current is ViewState.RedirectNeeded -> previous.url != current.url
                    previous is ViewState.Loading && current is ViewState.Loading -> false
                    previous is ViewState.Terminal && current is ViewState.Terminal -> false
                    else -> true
                }
            }





    sealed class ViewState {
        class Loading : ViewState()
        class Prepared(
            val selectedProvider: SupportedBankProvider?,
            val supportedProviders: List<SupportedBankProvider>
        ) : ViewState()

        class Error(val errorIdentification: ErrorIdentification) : ViewState()

        class RedirectNeeded(val url: String) : ViewState()

        object Terminal : ViewState()
    }

    /**
     * Changed only by addProvider and the two redirect callbacks below.
     */
    private sealed class ActionState{
        object Idle : ActionState()
        object InProgress : ActionState()
        data class Success(val redirectUrl: String?) : ActionState()
        data class Error(val error: ErrorIdentification) : ActionState()
        object Terminal : ActionState()
    }


    fun applyProviderSelection(item: SupportedBankProvider?) {
        // postValue delivers asynchronously, so this may be called from any thread.
        providerSelection.postValue(ProviderSelection(item))
    }

    fun addProvider(id: String, name: String){
        // Each emitted Resource becomes an action state, with NotStarted and Loading both shown as
        // in progress; the subscription is held in compositeDisposable.
        compositeDisposable.add(userRepository
            .addInstance(id, name)
            .subscribe {res ->
                actionState.postValue(
                    when (res) {
                        is Resource.Error -> ActionState.Error(res.identification)
                        is Resource.Loading -> ActionState.InProgress
                        is Resource.NotStarted -> ActionState.InProgress
                        is Resource.Success -> ActionState.Success(res.data)
                    }
                )
            })
    }


    /**
     * Returning to Idle lets the RedirectNeeded state give way to the prepared list again.
     */
    fun noteRedirectHandled(){
        actionState.postValue(ActionState.Idle)
    }

    fun onRedirectSuccess(){
        actionState.postValue(ActionState.Terminal)
    }


}
