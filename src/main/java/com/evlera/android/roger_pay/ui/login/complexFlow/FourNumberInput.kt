/*
 * A four-box code entry view in which each EditText feeds its own LiveData string, and the four
 * strings are combined, debounced and mapped into one FourNumberCode exposed as `output`. Entering
 * a character moves focus to the next box if that box is empty or shows the error color; otherwise
 * the keyboard is hidden and the root view takes focus. Box styling (text color plus stroke
 * background) is chosen by handleInputColorState from focus and validity. The error state is read
 * back by comparing text color against errorColor, so styling also acts as state. Callers can also
 * read the boxes directly with getCurrentOutput or write a code into them with overrideInput.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.ViewFourNumberInputBinding
import com.evlera.android.roger_pay.ui.login.complexFlow.data.FourNumberCode
import com.evlera.android.utils.extensions.afterTextChange
import com.evlera.android.utils.extensions.hideKeyboard
import com.evlera.android.utils.liveData.combineLatestLiveData
import com.evlera.android.utils.liveData.debounce
import com.evlera.commonviews.BaseCompoundView
import com.google.android.material.textfield.TextInputLayout

class FourNumberInput : BaseCompoundView<ViewFourNumberInputBinding> {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    override fun inflateViewBinding(inflater: LayoutInflater) =
        ViewFourNumberInputBinding.inflate(inflater)

    // start data
    private val output1 = MutableLiveData<String>().apply { postValue("") }
    /**
     * Like output1 above, each per-box stream is seeded with an empty string so every box has a
     * value before any typing; postValue delivers it on the main thread later rather than
     * immediately.
     */
    private val output2 = MutableLiveData<String>().apply { postValue("") }
    private val output3 = MutableLiveData<String>().apply { postValue("") }
    private val output4 = MutableLiveData<String>().apply { postValue("") }

    /**
     * Resolved on first use; both the error styling and hasErrorHighlight use this same int, so
     * the two stay consistent only while error text is set through it.
     */
    private val errorColor by lazy {
        ContextCompat.getColor(context, R.color.textInputErrorTextColor)
    }

    /**
     * Built on first access. The 100 ms debounce merges bursts, such as overrideInput writing all
     * four boxes, into one emission, and distinctUntilChanged drops a code equal to the previous
     * one.
     */
    val output: LiveData<FourNumberCode> by lazy {
        combineLatestLiveData(
            output1,
            output2,
            output3,
            output4
        ).debounce(100).map {
            FourNumberCode.combineInputs(it.first, it.second, it.third, it.fourth)
        }.distinctUntilChanged()
    }
    // end data

    override fun onLayoutInflated() {
        // set up font size matching
        val textSize = binding?.sizeReference?.textSize ?: return
        // Every box takes the reference view's text size; if the binding or reference is missing,
        // the method has already returned and no listeners are attached.
        binding?.input1?.setTextSize(textSize)
        binding?.input2?.setTextSize(textSize)
        binding?.input3?.setTextSize(textSize)
        binding?.input4?.setTextSize(textSize)

        // focus changes should always color the input
        binding?.input1?.let { input -> input.setOnFocusChangeListener { _, _ -> handleInputColorState(input
            ,false) } }
        // The focus state argument is ignored and invalid is passed as false, so any focus change
        // clears an error on that box and restyles it as focused or inactive from hasFocus().
        binding?.input2?.let { input -> input.setOnFocusChangeListener { _, _ -> handleInputColorState(input
            ,false) } }
        binding?.input3?.let { input -> input.setOnFocusChangeListener { _, _ -> handleInputColorState(input
            ,false) } }
        binding?.input4?.let { input -> input.setOnFocusChangeListener { _, _ -> handleInputColorState(input
            ,false) } }

        // listeners to autofocus the next box after a number is input and keep track of the value
        binding?.input1?.let { setupListeners(it, output1, binding?.input2) }
        // Boxes chain 1 to 2 to 3 to 4; the last has no next box, so filling it always hides the
        // keyboard.
        binding?.input2?.let { setupListeners(it, output2, binding?.input3) }
        binding?.input3?.let { setupListeners(it, output3, binding?.input4) }
        binding?.input4?.let { setupListeners(it, output4, null) }

        // Gives all boxes their starting non-error style once listeners are in place.
        clearErrorHighlight()
    }

    /**
     * Every text change is posted to the box's stream, including deletions; only a non-empty
     * result moves focus. Example: typing "3" in box 1 while box 2 is empty focuses box 2, but if
     * box 2 holds "5" in normal color the keyboard hides instead.
     */
    private fun setupListeners(editText: EditText, data: MutableLiveData<String>, next: EditText?) {
        editText.afterTextChange { input ->
            data.postValue(input)
            if (input.isNotEmpty()) {
                // A filled box still showing the error color counts as needing input, so focus
                // jumps there for correction.
                if (next != null && (next.text.isNullOrEmpty() || hasErrorHighlight(next))) {
                    next.requestFocus()
                } else {
                    editText.hideKeyboard()
                    binding?.root?.requestFocus()
                }
            }
        }
    }

    private fun hasErrorHighlight(editText: EditText) =
        editText.currentTextColor == errorColor

    /**
     * Empty boxes get the error style; filled boxes are restyled as focused or inactive, which
     * also clears any earlier error on them.
     */
    fun errorHighlightOnEmpty() {
        binding?.input1?.let { handleInputColorState(it, it.text?.isEmpty() == true) }
        binding?.input2?.let { handleInputColorState(it, it.text?.isEmpty() == true) }
        binding?.input3?.let { handleInputColorState(it, it.text?.isEmpty() == true) }
        binding?.input4?.let { handleInputColorState(it, it.text?.isEmpty() == true) }
    }

    fun errorHighlightOnAll() {
        binding?.input1?.let { handleInputColorState(it, true) }
        binding?.input2?.let { handleInputColorState(it, true) }
        binding?.input3?.let { handleInputColorState(it, true) }
        binding?.input4?.let { handleInputColorState(it, true) }
    }

    fun clearErrorHighlight() {
        binding?.input1?.let { handleInputColorState(it, false) }
        binding?.input2?.let { handleInputColorState(it, false) }
        binding?.input3?.let { handleInputColorState(it, false) }
        binding?.input4?.let { handleInputColorState(it, false) }
    }

    /**
     * Reads the EditTexts directly, so the result reflects text typed within the last 100 ms that
     * `output` has not yet emitted.
     */
    fun getCurrentOutput(): FourNumberCode {
        val value1 = binding?.input1?.text?.toString().orEmpty()
        val value2 = binding?.input2?.text?.toString().orEmpty()
        val value3 = binding?.input3?.text?.toString().orEmpty()
        val value4 = binding?.input4?.text?.toString().orEmpty()

        return FourNumberCode.combineInputs(value1, value2, value3, value4)
    }

    /**
     * Box i takes the character at index i of input.output; a string shorter than four leaves null
     * for the rest, which clears those boxes.
     */
    fun overrideInput(input: FourNumberCode) {
        binding?.input1?.let { overrideInput(it, input.output.getOrNull(0)?.toString()) }
        binding?.input2?.let { overrideInput(it, input.output.getOrNull(1)?.toString()) }
        binding?.input3?.let { overrideInput(it, input.output.getOrNull(2)?.toString()) }
        binding?.input4?.let { overrideInput(it, input.output.getOrNull(3)?.toString()) }
    }

    /**
     * Rules: identical text is left alone, a space on an already empty box is left alone, null or
     * a space clears, anything else replaces the text. Example: box "4" with input " " becomes
     * empty.
     */
    private fun overrideInput(editText: EditText, input: String?) {
        editText.apply {
            if (text?.toString() == input) {
                // ignore
            } else if (text?.isEmpty() == true && input == " ") {
                // ignore
            } else if (input == null || input == " ") {
                setText("")
            } else {
                setText(input)
            }
        }
    }

    /**
     * An invalid box always gets the error style regardless of focus; otherwise focus decides
     * between the darker focused style and the lighter inactive one.
     */
    private fun handleInputColorState(editText: EditText, invalid: Boolean) {
        if (invalid) {
            editText.setTextColor(errorColor)
            editText.background = ContextCompat.getDrawable(
                editText.context,
                R.drawable.dactyl_textinput_box_stroke_error
            )
        } else if (editText.hasFocus()) {
            editText.setTextColor(
                ContextCompat.getColor(
                    editText.context,
                    R.color.rootGray700
                )
            )
            editText.background = ContextCompat.getDrawable(
                editText.context,
                R.drawable.dactyl_textinput_box_stroke_focused
            )
        } else {
            editText.setTextColor(
                ContextCompat.getColor(
                    editText.context,
                    R.color.rootGray500
                )
            )
            editText.background = ContextCompat.getDrawable(
                editText.context,
                R.drawable.dactyl_textinput_box_stroke_inactive
            )
        }
    }

    /**
     * Same three-way choice for a TextInputLayout: text color goes to its inner editText and the
     * stroke background to the layout itself, with the error color read from resources rather than
     * the cached errorColor.
     */
    private fun handleInputColorState(inputLayout: TextInputLayout, invalid: Boolean) {
        if (invalid) {
            inputLayout.editText?.setTextColor(
                ContextCompat.getColor(
                    inputLayout.context,
                    R.color.textInputErrorTextColor
                )
            )
            inputLayout.background = ContextCompat.getDrawable(
                inputLayout.context,
                R.drawable.dactyl_textinput_box_stroke_error
            )
        } else if (inputLayout.hasFocus()) {
            inputLayout.editText?.setTextColor(
                ContextCompat.getColor(
                    inputLayout.context,
                    R.color.rootGray700
                )
            )
            inputLayout.background = ContextCompat.getDrawable(
                inputLayout.context,
                R.drawable.dactyl_textinput_box_stroke_focused
            )
        } else {
            inputLayout.editText?.setTextColor(
                ContextCompat.getColor(
                    inputLayout.context,
                    R.color.rootGray500
                )
            )
            inputLayout.background = ContextCompat.getDrawable(
                inputLayout.context,
                R.drawable.dactyl_textinput_box_stroke_inactive
            )
        }
    }

}
