/*
 * Holds the state for the manual phone entry screen. The typed number and the chosen dial prefix
 * live in two LiveData fields, which are merged into an InputState. That result is merged again
 * with the inherited action state to give the single viewState the screen observes. Input arrives
 * through updatePhone and updatePrefix, and validate joins prefix and number into a mock contact
 * for the inherited viability check. Both merges run through backgroundMap on viewModelScope and
 * pass null through when their combined input is null.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base.manual

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evlera.android.roger_pay.data.ContactsProvider
import com.evlera.android.roger_pay.data.PhonePrefixes
import com.evlera.android.roger_pay.data.repository.UserRepository
import com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputViewModel.Prefix
import com.evlera.android.roger_pay.ui.p2p.contacts.base.ContactVerificationViewModel
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.resource.ErrorIdentification
import javax.inject.Inject

class ManualContactInputViewModel @Inject constructor(
        val phonePrefixes: PhonePrefixes,
        userRepository: UserRepository
) : ContactVerificationViewModel(userRepository) {

    /**
     * Seeded with an empty string so the number half of the combination has a value before the
     * user types anything.
     */
    private val phone = MutableLiveData<String>().apply { postValue("") }
    private val phonePrefix = MutableLiveData<Prefix>()

    /**
     * On every change of either field, the full prefix list is rebuilt from phonePrefixes.list,
     * turning each entry's first and second values into a Prefix.
     */
    private val inputState = combineLatestLiveData(phone, phonePrefix)
            .backgroundMap(viewModelScope) {
                it?.let {
                    InputState(
                            it.second,
                            phonePrefixes.list.map { prefix ->
                                Prefix(
                                        prefix.first,
                                        prefix.second
                                )
                            },
                            it.first
                    )
                }
            }

    val viewState: LiveData<ViewState> = combineLatestLiveData(inputState, actionState)
            .backgroundMap(viewModelScope) {
                // A null pair or a null action gives a null view state rather than a branch. A
                // Performed result reports the first viable phone (or null) and whether the
                // contact has any viable phones at all.
                when (val action = it?.second ?: return@backgroundMap null) {
                    ActionState.NotStarted -> ViewState.ExpectingInput(it.first)
                    is ActionState.Performed -> ViewState.ViabilityChecked(
                            action.viable.phones.firstOrNull(),
                            action.viable.phones.any()
                    )
                    ActionState.Checking -> ViewState.Loading
                    is ActionState.Error -> ViewState.Error(action.identification)
                }
            }

    init {
        initializePrefixWithDefault()
    }

    fun updatePrefix(input: Prefix) {
        phonePrefix.postValue(input)
    }

    fun updatePhone(input: String) {
        phone.postValue(input)
    }

    fun validate(state: InputState) {
        checkContactViability(ContactsProvider.Contact.mock(state.combined))
    }

    // Without a default country the prefix has no flag and empty text
    private fun initializePrefixWithDefault() {
        phonePrefix.postValue(Prefix(
                phonePrefixes.default?.flag,
                phonePrefixes.default?.prefixes?.firstOrNull() ?: ""
        ))
    }

    sealed class ViewState {
        object Loading : ViewState()

        class ExpectingInput(
                val inputState: InputState
        ) : ViewState()

        class ViabilityChecked(
                val phone: String?,
                val viable: Boolean
        ) : ViewState()

        class Error(
                val identification: ErrorIdentification
        ) : ViewState()
    }

    class InputState(
            val prefix: Prefix,
            val viablePrefixes: List<Prefix>,
            val phone: String
    ) {
        /**
         * Computed once on first read and then reused. Prefix text "+1" and phone "5550100" give
         * "+15550100", with no separator added.
         */
        val combined: String by lazy { prefix.text + phone }
    }
}
