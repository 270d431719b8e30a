/*
 * Ties an EditText to a list of checks and publishes each result, together with the text, through
 * the inputState LiveData. A text watcher posts on every edit. It runs the checks only when update
 * validation is on and posts NotChecked otherwise. performInputValidation forces a check on
 * demand, whatever the mode. setValidationOnUpdate replaces the watcher, so calling it again
 * switches the mode without stacking listeners.
 */
package com.evlera.android.utils.onSiteValidations

import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.evlera.android.utils.extensions.afterTextChange

class OnSiteValidator(
    private val input: EditText,
    validateOnUpdate: Boolean,
    private vararg val validations: OnSiteValidationLogic
){

    private var watcher: TextWatcher? = null

    companion object {
        sealed class Status(private val id: Int) {
            class Valid : Status(0)
            class Invalid : Status(1)
            class NotChecked : Status(2)
        }

        data class ValidationStatus(val status: Status, val value: String?)
    }

    /* avoids double listeners by always deregistering before registering */
    fun setValidationOnUpdate(validateOnUpdate: Boolean) {
        watcher?.let{ input.removeTextChangedListener(it)}
        watcher = input.afterTextChange {
            val state = if (validateOnUpdate) validate(it) else Status.NotChecked()
            inputState.postValue(ValidationStatus(state, it))
        }
    }

    /**
     * Declared above the init block so that it already exists when init posts the first status.
     */
    val inputState: MutableLiveData<ValidationStatus> = MutableLiveData()

    init {
        // set updating validation
        setValidationOnUpdate(validateOnUpdate)
        // push current status regardless of update mode
        val currentText = input.text?.toString()
        val validationResult = if(validateOnUpdate) validate(currentText) else Status.NotChecked()
        // postValue delivers the value later on the main thread, so observers receive this first
        // status only after construction ends.
        inputState.postValue(ValidationStatus(validationResult, currentText))
    }

    fun performInputValidation(): ValidationStatus {
        val currentText = input.text?.toString()
        val result = ValidationStatus(validate(currentText), currentText)
        inputState.postValue(result)

        return result
    }

    /**
     * Stops at the first failing check. With no checks, any text, even null, is Valid.
     */
    fun validate(input: String?): Status {
        validations.forEach { validationCheck ->
            if(!validationCheck.isValid(input)) {
                return Status.Invalid()
            }
            // else try next validator
        }

        return Status.Valid()
    }
}
