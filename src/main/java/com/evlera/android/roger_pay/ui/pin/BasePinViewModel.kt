/*
 * Holds the PIN being typed as a plain string capped at MAXIMAL_LENGTH and posts every change to a
 * LiveData. pinState is derived from that LiveData off the main thread.
 */
package com.evlera.android.roger_pay.ui.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.utils.liveData.backgroundMap

abstract class BasePinViewModel(
	val authManager: AuthManager
) : BaseViewModel() {

	val phoneNumber
		get() =	authManager.currentPhoneNumber

	private var currentValue = ""

	// Posts the LiveData's own (still unset) value.
	private val _currentValue = MutableLiveData<String>().apply { postValue(value) }

	val pinState
		= _currentValue
		.distinctUntilChanged()
		.backgroundMap(viewModelScope) {
			// A null source value yields a null state. processingPossible is true only at exactly
			// four characters, so "123" gives false and "1234" gives true.
			PinState(
				pin = it ?: return@backgroundMap null,
				processingPossible = it.length == MAXIMAL_LENGTH
			)
		}

	open class PinState(
		val pin: String,
		val processingPossible: Boolean
	)

	/**
	 * At MAXIMAL_LENGTH the digit is dropped, but the unchanged value is still posted, and
	 * distinctUntilChanged in pinState filters out that repeat. The keypad only sends 0 to 9, so
	 * each accepted call adds one character.
	 */
	fun addDigit(input: Int) {
		if (currentValue.length < MAXIMAL_LENGTH) {
			currentValue += input
		}
		_currentValue.postValue(currentValue)
	}

	fun removeLastDigit() {
		if (currentValue.isNotEmpty()) {
			currentValue = currentValue.dropLast(1)
		}
		_currentValue.postValue(currentValue)
	}

	fun clear() {
		currentValue = ""
		_currentValue.postValue("")
	}

	companion object {
		const val MAXIMAL_LENGTH = 4
	}

}
