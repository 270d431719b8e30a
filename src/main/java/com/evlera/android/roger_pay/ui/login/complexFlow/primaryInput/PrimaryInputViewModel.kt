/*
 * Holds the state of a phone-number entry step in the login flow: a phone string and a chosen
 * prefix, each set by posting to its own LiveData. The two are combined and mapped on
 * viewModelScope into an InputState, which also carries every prefix from phonePrefixes. Callers
 * either set the two parts directly or fill both from a SIM number through initPhoneFromSim, which
 * falls back to the default prefix when the number is missing or not recognised.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.PhonePrefixes
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.ui.login.complexFlow.data.PrimaryInputData
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import javax.inject.Inject

class PrimaryInputViewModel @Inject constructor(
    val phonePrefixes: PhonePrefixes,
    val authManager: AuthManager,
) : BaseViewModel() {
    private val phone = MutableLiveData<String>()
    private val phonePrefix = MutableLiveData<Prefix>()
    /**
     * A null combined value maps to null rather than to an InputState, and viablePrefixes is
     * rebuilt from phonePrefixes.list on every emission.
     */
    val inputState: LiveData<InputState> = phone.combineLatestLiveData(phonePrefix)
        .backgroundMap(viewModelScope) {
            it?.let {
                InputState(
                    prefix = it.second,
                    viablePrefixes = phonePrefixes.list.map { Prefix(it.first, it.second) },
                    phone = it.first
                )
            }
        }

    fun updatePrefix(input: Prefix) {
        // postValue hands the value to the main thread, so several posts in quick succession may
        // deliver only the last one.
        phonePrefix.postValue(input)
    }

    fun updatePhone(input: String) {
        phone.postValue(input)
    }

    fun initPhoneFromSim(input: String?) {
        if (input.isNullOrEmpty()) {
            //we clear the phone, as well as reset the prefix
            initializePrefixWithDefault()
            phone.postValue("")
        } else {
            // The first two parts of the result become the prefix flag and text and the third part
            // becomes the phone; a null result falls back to the default prefix and an empty
            // phone.
            val phoneData = phonePrefixes.processSimNumber(input)

            //let's try to update the prefix
            phoneData?.let {
                phonePrefix.postValue(Prefix(flag = it.first, text = it.second))
            } ?: run {
                initializePrefixWithDefault()
            }

            phone.postValue(phoneData?.third ?: "")
        }
    }

    private fun initializePrefixWithDefault() {
        // Example: a default with flag F and prefixes ["+1", "+7"] gives Prefix(F, "+1"), a
        // default with no prefixes gives Prefix(F, ""), and no default at all gives Prefix(null,
        // "").
        with(
            phonePrefixes.default.let {
                it?.let {
                    Pair(it.flag, it.prefixes.firstOrNull() ?: "")
                }
            } ?: Pair(null, "")
        ) {
            phonePrefix.postValue(Prefix(flag = first, text = second))
        }
    }

    class Prefix(
        val flag: Int?,
        val text: String,
    ) {
        /**
         * String conversion shows only the prefix text, never the flag.
         */
        override fun toString(): String {
            return text
        }
    }

    class InputState(
        val prefix: Prefix,
        val viablePrefixes: List<Prefix>,
        val phone: String,
    ) {
        /**
         * Full phone number including prefix
         */
        val combined by lazy {
            // Built once, on first access, by plain concatenation: prefix "+1" and phone "5550100"
            // give "+15550100", with no separator or trimming added.
            PrimaryInputData(prefix.text + phone)
        }
    }
}
