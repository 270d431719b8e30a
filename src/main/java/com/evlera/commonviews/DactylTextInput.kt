/*
 * Implements a form text field as a compound view: a Material TextInputLayout with its EditText,
 * plus separate label, helper and error text views. setFieldsFromAttributes copies XML attributes
 * into private fields. handleLayoutSettings then pushes those fields onto the inflated views,
 * initViews tracks focus, and setupAutoValidations wires an OnSiteValidator. The label color, icon
 * tint and box background come from four flags (disabled, focused, valid, empty), and the two
 * color handlers recompute them whenever focus, validity or the disabled state changes. Validation
 * results pass through handleValidationState, which shows or hides the error and republishes the
 * result on validationState.
 */
package com.evlera.commonviews

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.MutableLiveData
import com.evlera.android.utils.extensions.setSelectionEnd
import com.evlera.android.utils.extensions.setVisible
import com.evlera.android.utils.onSiteValidations.OnSiteTextValidations
import com.evlera.android.utils.onSiteValidations.OnSiteValidationLogic
import com.evlera.android.utils.onSiteValidations.OnSiteValidator
import com.evlera.commonviews.databinding.DactylTextInputBinding
import com.google.android.material.textfield.TextInputLayout
import timber.log.Timber

/**
 * Every view access goes through the nullable binding, so any call made while binding is null does
 * nothing and the getters return null or "".
 */
class DactylTextInput : BaseCompoundView<DactylTextInputBinding> {

    /**
     * Sentinel passed as the default to the TypedArray getters. A result equal to it means the
     * attribute was absent, so the field keeps its previous value or stays null, and
     * handleLayoutSettings then skips it.
     */
    private val noValue = -2
    /**
     * Starts true so a new field shows no error; only showError writes it, and both color handlers
     * read it.
     */
    private var isInputValid = true
    private var isInputFocused = false
    /**
     * True only when the XML inputType is exactly text|password (1 | 0x80 = 129). In that case
     * handleLayoutSettings defaults the end icon to the password toggle unless endIconModes is
     * set.
     */
    private var isEndIconPasswordVisible = false
    private var isInputDisabled = false
    private var searchBarMode = false
    /**
     * The initializer holds only for the context-only constructor. Attribute parsing uses false as
     * its default, so views inflated from XML tint icons only when tintIcons is set.
     */
    private var tintIcons = true
    private var hintAnimationEnabled = true
    private var validator: OnSiteValidator? = null
    /**
     * Applied as maxLines before the explicit maxLines attribute, so maxLines wins when both are
     * given; Int.MAX_VALUE leaves the line count unbounded.
     */
    private var lines = Int.MAX_VALUE
    /**
     * When false, handleValidationState always reports valid to showError, so no error UI appears,
     * but results are still posted to validationState.
     */
    private var allowErrorDisplay = true

    private var labelText: String? = null
    private var errorMessage: String? = null
    private var helpText: String? = null

    private var hintText: String? = null
    private var hintEnabled: Boolean = false
    private var hintTextAppearance: Int? = null
    private var labelStyle: Int? = null
    private var hintTextColor: Int? = null

    private var placeholderText: String? = null
    private var placeholderTextAppearance: Int? = null
    private var placeholderTextColor: Int? = null

    private var prefixText: String? = null
    private var prefixTextAppearance: Int? = null
    private var prefixTextColor: Int? = null

    private var suffixText: String? = null
    private var suffixTextAppearance: Int? = null
    private var suffixTextColor: Int? = null

    @ColorInt
    private var boxStrokeColor: Int? = null

    @ColorInt
    private var inputTextColor: Int? = null
    private var endIconModes: Int? = null
    private var endIconDrawable: Int? = null
    private var startIconDrawable: Int? = null
    private var minLines: Int? = null
    private var maxLines: Int? = null
    private var imeOptions: Int? = null
    private var maxLength: Int? = null
    private var inputType: Int? = null

    /**
     * Holds one of the companion constants below. It decides whether setupAutoValidations builds a
     * validator and whether performManualValidation does anything.
     */
    private var validationMode = VALIDATION_NONE
    /**
     * When false, an empty input is never shown as an error, even if the validator marks it
     * invalid.
     */
    private var showErrorOnEmpty = false

    companion object {
        /**
         * Compared against the raw integer read from the validationMode attribute; NONE is the
         * fallback when that attribute is absent.
         */
        private const val VALIDATION_NONE = 0
        private const val VALIDATION_AUTOMATIC = 1
        private const val VALIDATION_ON_DEMAND = 2
    }

    /**
     * Feedback agent to obtain the field's [OnSiteValidator.Companion.ValidationStatus], including the value / raw text and
     * the [OnSiteValidator.Companion.Status].
     *
     * On demand validations are dispatched through [performManualValidation] or [performManualValidationAndGetStatus].
     *
     * The validations are fired automatically if [validationMode] is set to [VALIDATION_AUTOMATIC].
     */
    val validationState: MutableLiveData<OnSiteValidator.Companion.ValidationStatus> by lazy { MutableLiveData() }

    /**
     * Without an AttributeSet nothing is parsed, so every field keeps its initializer: no label,
     * no validation and tintIcons true.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setFieldsFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setFieldsFromAttributes(attrs)
    }

    override fun inflateViewBinding(inflater: LayoutInflater) = DactylTextInputBinding.inflate(inflater)
    /**
     * The order matters: handleLayoutSettings applies inputType to the EditText before
     * setupAutoValidations picks its validation logic from that same field.
     */
    override fun onLayoutInflated() {
        handleLayoutSettings()
        initViews()
        setupAutoValidations()
    }

    private fun initViews() {
        // Focus is kept in a field so that later validity or disabled changes recompute colors
        // with the right focus state.
        binding?.dactylTextInputLayout?.editText?.setOnFocusChangeListener { _, hasFocus ->
            isInputFocused = hasFocus
            handleLabelTextColorState()
            handleInputColorState()
        }
    }

    /**
     * Several defaults are read from the current binding views and fall back to resource colors or
     * noValue when binding is still null here.
     */
    private fun setFieldsFromAttributes(attrs: AttributeSet) {
        // The attributes resolve through the theme, and the TypedArray is recycled in finally even
        // if a lookup throws.
        val configurations = context.theme.obtainStyledAttributes(attrs, R.styleable.DactylTextInput, 0, 0)
        try {
            val labelTextResId = configurations.getResourceId(R.styleable.DactylTextInput_labelText, noValue)
            this.labelText = if (labelTextResId != noValue) {
                context.getString(labelTextResId)
            } else this.labelText

            val errorMessageResId = configurations.getResourceId(R.styleable.DactylTextInput_errorMessage, noValue)
            this.errorMessage = if (errorMessageResId != noValue) {
                context.getString(errorMessageResId)
            } else this.errorMessage

            val helpTextResId = configurations.getResourceId(R.styleable.DactylTextInput_helpText, noValue)
            this.helpText = if (helpTextResId != noValue) {
                context.getString(helpTextResId)
            } else this.helpText

            val hintTextResId = configurations.getResourceId(R.styleable.DactylTextInput_hintText, noValue)
            this.hintText = if (hintTextResId != noValue) {
                context.getString(hintTextResId)
            } else this.hintText

            this.hintEnabled = configurations.getBoolean(R.styleable.DactylTextInput_hintEnabled, this.hintEnabled)
            this.hintAnimationEnabled = configurations.getBoolean(R.styleable.DactylTextInput_hintAnimationEnabled, this.hintAnimationEnabled)

            val defaultHintColor = ContextCompat.getColor(context, R.color.textInputInactiveHelperTextColor)
            // The default is the layout's current hint color for the enabled state, or the
            // inactive helper color when there is no layout. The result is never null, so
            // handleLayoutSettings always installs a hint color list.
            this.hintTextColor = configurations.getColor(R.styleable.DactylTextInput_hintTextColor, this.binding?.dactylTextInputLayout?.hintTextColor?.getColorForState(intArrayOf(android.R.attr.state_enabled), defaultHintColor) ?: defaultHintColor)

            val hintAppearance = configurations.getResourceId(R.styleable.DactylTextInput_hintTextAppearance, noValue)
            this.hintTextAppearance = if (hintAppearance != noValue) {
                hintAppearance
            } else this.hintTextAppearance

            val labelTextAppearance = configurations.getResourceId(R.styleable.DactylTextInput_labelStyle, noValue)
            this.labelStyle = if (labelTextAppearance != noValue) {
                labelTextAppearance
            } else this.labelStyle

            // Placeholder
            val placeholderResId = configurations.getResourceId(R.styleable.DactylTextInput_placeholderText, noValue)
            this.placeholderText = if (placeholderResId != noValue) {
                context.getString(placeholderResId)
            } else this.placeholderText

            val placeholderColor = configurations.getColor(R.styleable.DactylTextInput_placeholderTextColor, noValue)
            if (placeholderColor != noValue) {
                this.placeholderTextColor = placeholderColor
            }

            val placeholderAppearance = configurations.getResourceId(R.styleable.DactylTextInput_placeholderTextAppearance, noValue)
            this.placeholderTextAppearance = if (placeholderAppearance != noValue) {
                placeholderAppearance
            } else this.placeholderTextAppearance

            // Icons
            this.tintIcons = configurations.getBoolean(R.styleable.DactylTextInput_tintIcons, false)

            // Prefix
            val prefixResId = configurations.getResourceId(R.styleable.DactylTextInput_prefixText, noValue)
            this.prefixText = if (prefixResId != noValue) {
                context.getString(prefixResId)
            } else this.prefixText

            val prefixColor = configurations.getColor(R.styleable.DactylTextInput_prefixTextColor, noValue)
            if (prefixColor != noValue) {
                this.prefixTextColor = prefixColor
            }

            val prefixAppearance = configurations.getResourceId(R.styleable.DactylTextInput_prefixTextAppearance, noValue)
            this.prefixTextAppearance = if (prefixAppearance != noValue) {
                prefixAppearance
            } else this.prefixTextAppearance

            // Suffix
            val suffixResId = configurations.getResourceId(R.styleable.DactylTextInput_suffixText, noValue)
            this.suffixText = if (suffixResId != noValue) {
                context.getString(suffixResId)
            } else this.suffixText

            val suffixColor = configurations.getColor(R.styleable.DactylTextInput_suffixTextColor, noValue)
            if (suffixColor != noValue) {
                this.suffixTextColor = suffixColor
            }

            val suffixAppearance = configurations.getResourceId(R.styleable.DactylTextInput_suffixTextAppearance, noValue)
            this.suffixTextAppearance = if (suffixAppearance != noValue) {
                suffixAppearance
            } else this.suffixTextAppearance

            // Box stroke and input text
            this.binding?.dactylTextInputLayout?.boxStrokeColor?.also {
                this.boxStrokeColor = configurations.getColor(R.styleable.DactylTextInput_boxStrokeColor, it)
            }

            // Falls back to the EditText's current color, then to colorSecondary, so
            // inputTextColor is always non-null after parsing.
            this.inputTextColor = configurations.getColor(R.styleable.DactylTextInput_inputTextColor, this.binding?.dactylTextInputLayout?.editText?.currentTextColor ?: ContextCompat.getColor(context, R.color.colorSecondary))

            val endIconMode = configurations.getInt(R.styleable.DactylTextInput_endIconModes, noValue)
            if (endIconMode != noValue) {
                this.endIconModes = endIconMode
            }

            val endIconRes = configurations.getResourceId(R.styleable.DactylTextInput_endIconDrawable, noValue)
            if (endIconRes != noValue) {
                this.endIconDrawable = endIconRes
            }

            val startIconRes = configurations.getResourceId(R.styleable.DactylTextInput_startIconDrawable, noValue)
            if (startIconRes != noValue) {
                this.startIconDrawable = startIconRes
            }

            lines = configurations.getInt(R.styleable.DactylTextInput_lines, lines)
            // The default is the EditText's current minLines when available, so without the
            // attribute the existing value is copied back instead of staying null.
            val minLines = configurations.getInt(R.styleable.DactylTextInput_minLines, this.binding?.dactylTextInputLayout?.editText?.minLines ?: noValue)
            if (minLines != noValue) {
                this.minLines = minLines
            }

            val maxLines = configurations.getInt(R.styleable.DactylTextInput_maxLines, this.binding?.dactylTextInputLayout?.editText?.maxLines ?: noValue)
            if (maxLines != noValue) {
                this.maxLines = maxLines
            }

            val imeOptions = configurations.getInt(R.styleable.DactylTextInput_imeOptions, noValue)
            if (imeOptions != noValue) {
                this.imeOptions = imeOptions
            }

            val maxLength = configurations.getInt(R.styleable.DactylTextInput_maxLength, noValue)
            if (maxLength != noValue) {
                this.maxLength = maxLength
            }

            val inputType = configurations.getInt(R.styleable.DactylTextInput_inputType, noValue)
            // 0 is TYPE_NULL. Both it and an absent attribute leave inputType null, so the
            // EditText keeps its own type and setupAutoValidations finds no logic.
            if (inputType != noValue && inputType != 0) {
                isEndIconPasswordVisible = inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                this.inputType = inputType
            }

            validationMode = configurations.getInt(R.styleable.DactylTextInput_validationMode, VALIDATION_NONE)
            showErrorOnEmpty = configurations.getBoolean(R.styleable.DactylTextInput_showErrorOnEmpty, false)
            allowErrorDisplay = configurations.getBoolean(R.styleable.DactylTextInput_allowErrorDisplay, true)

        } finally {
            configurations.recycle()
        }
    }

    /**
     * Works only from the stored fields, so it can be called again after they change, and each
     * call pushes every stored value to the views.
     */
    fun handleLayoutSettings() {
        // The Label block below sets visibility again from isNullOrEmpty, so an empty label string
        // also ends up hidden.
        if (labelText == null) {
            binding?.dactylTextInputLabel?.setVisibility(View.GONE)
        } else binding?.dactylTextInputLabel?.setText(labelText)

        binding?.dactylTextInputLayout?.apply {
            isHintEnabled = hintEnabled
            isHintAnimationEnabled = hintAnimationEnabled
            hint = hintText
        }

        hintTextAppearance?.also {
            binding?.dactylTextInputLayout?.setHintTextAppearance(it)
        }

        hintTextColor?.also {
            // The list has a single state spec, and its one color also becomes the list's default,
            // so the hint keeps this color when disabled too.
            binding?.dactylTextInputLayout?.setHintTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(it)))
        }

        // Placeholder
        binding?.dactylTextInputLayout?.placeholderText = placeholderText

        placeholderTextAppearance?.also {
            binding?.dactylTextInputLayout?.setPlaceholderTextAppearance(it)
        }

        placeholderTextColor?.also {
            binding?.dactylTextInputLayout?.setPlaceholderTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(it)))
        }

        // Prefix
        binding?.dactylTextInputLayout?.prefixText = prefixText

        prefixTextAppearance?.also {
            binding?.dactylTextInputLayout?.setPrefixTextAppearance(it)
        }

        prefixTextColor?.also {
            binding?.dactylTextInputLayout?.setPrefixTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(it)))
        }

        // Suffix
        binding?.dactylTextInputLayout?.suffixText = suffixText

        suffixTextAppearance?.also {
            binding?.dactylTextInputLayout?.setSuffixTextAppearance(it)
        }

        suffixTextColor?.also {
            binding?.dactylTextInputLayout?.setSuffixTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(it)))
        }

        // Bottom Helper
        binding?.dactylTextInputBottomHelper?.let {
            it.text = helpText
            // The helper is hidden when the text is null or empty; showError evaluates its
            // visibility again.
            it.setVisible(!helpText.isNullOrEmpty())
        }

        boxStrokeColor?.also {
            binding?.dactylTextInputLayout?.setBoxStrokeColor(it)
        }

        inputTextColor?.also {
            binding?.dactylTextInputLayout?.editText?.setTextColor(it)
        }

        // Applies the lines cap first so that an explicit maxLines below can override it.
        binding?.dactylTextInputLayout?.editText?.maxLines = lines
        if (minLines != null) {
            binding?.dactylTextInputLayout?.editText?.minLines = minLines!!
        }
        if (maxLines != null) {
            binding?.dactylTextInputLayout?.editText?.maxLines = maxLines!!
        }
        imeOptions?.also { binding?.dactylTextInputLayout?.editText?.imeOptions = it }
        // Appends to the existing filters so that filters already on the EditText stay in effect;
        // each call of this method adds one more LengthFilter.
        maxLength?.also { binding?.dactylTextInputLayout?.editText?.apply { filters = filters + InputFilter.LengthFilter(it) } }

        labelStyle?.also { style ->
            binding?.dactylTextInputLabel?.let { TextViewCompat.setTextAppearance(it, style) }
        }

        // The mode is set before updateEndDrawable because setting a mode installs that mode's
        // icon, and the custom drawable applied afterwards replaces it. Example: with no
        // endIconModes and inputType 129, the password toggle is chosen.
        binding?.dactylTextInputLayout?.endIconMode = endIconModes ?: if (isEndIconPasswordVisible) TextInputLayout.END_ICON_PASSWORD_TOGGLE else TextInputLayout.END_ICON_NONE
        updateEndDrawable()
        updateStartDrawable()

        // Label
        if (!labelText.isNullOrEmpty()) {
            binding?.dactylTextInputLabel?.text = labelText
            binding?.dactylTextInputLabel?.visibility = VISIBLE
        } else binding?.dactylTextInputLabel?.visibility = GONE

        // Error
        binding?.dactylTextInputError?.text = errorMessage

        // Input type
        inputType?.also {
            // setInputType can switch the typeface, for example to monospace for password types,
            // so the previous typeface is restored right after.
            val prevTypeface = binding?.dactylTextInputLayout?.editText?.typeface
            binding?.dactylTextInputLayout?.editText?.setInputType(it)
            binding?.dactylTextInputLayout?.editText?.setTypeface(prevTypeface)

            // The multi-line flag (0x20000) turns off single-line mode and top-aligns the text so
            // it starts at the top of the box.
            if (it and InputType.TYPE_TEXT_FLAG_MULTI_LINE != 0) {
                binding?.dactylTextInputLayout?.editText?.setSingleLine(false)
                binding?.dactylTextInputLayout?.editText?.setGravity(Gravity.TOP)
            }
        }
    }

    private fun updateStartDrawable() {
        try {
            // TextInputLayout treats resource 0 as "no icon", so a null field removes the start
            // icon; resource errors are logged instead of thrown.
            binding?.dactylTextInputLayout?.setStartIconDrawable(startIconDrawable ?: 0)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun updateEndDrawable() {
        try {
            binding?.dactylTextInputLayout?.setEndIconDrawable(endIconDrawable ?: 0)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Applies the icon immediately, and null clears it. A tint from tintIcons is only applied on
     * the next color state change.
     */
    fun setEndIconDrawable(@DrawableRes resId: Int?) {
        endIconDrawable = resId
        updateEndDrawable()
    }

    fun setStartIconDrawable(@DrawableRes resId: Int?) {
        startIconDrawable = resId
        updateStartDrawable()
    }

    /**
     * Resets validation: drops the observers of any previous validator, posts NotChecked with the
     * current text and clears the validator. It builds a new one only when the mode is not NONE
     * and inputType matches.
     */
    private fun setupAutoValidations() {
        // Remove old observers
        validator?.inputState?.removeObservers(lifecycleOwner)

        // Post default state
        validationState.postValue(OnSiteValidator.Companion.ValidationStatus(
                status = OnSiteValidator.Companion.Status.NotChecked(),
                value = binding?.dactylTextInputLayout?.editText?.text?.toString()))

        // Create new validator
        validator = null
        if (validationMode == VALIDATION_NONE) {
            return
        }
        // Only exact matches are accepted: 2 (number) or 1 | 0x20 = 33 (email). Any other value,
        // including a number with the signed flag or a null inputType, returns and leaves
        // validator null until setValidationLogic is called.
        val logic: OnSiteValidationLogic = when (inputType) {
            InputType.TYPE_CLASS_NUMBER -> OnSiteTextValidations.IsNumber()
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> OnSiteTextValidations.Email()
            else -> return
        }
        // Returns without a validator when the EditText is missing.
        this.validator = OnSiteValidator(
                binding?.dactylTextInputLayout?.editText ?: return,
                validationMode == VALIDATION_AUTOMATIC,
                logic
        )

        // Observe on automatic mode
        if (validationMode == VALIDATION_AUTOMATIC) {
            // The observer is bound to lifecycleOwner. In ON_DEMAND mode, results reach the UI
            // only through the manual validation methods.
            this.validator?.inputState?.observe(lifecycleOwner, { input ->
                handleValidationState(input)
            })
        }
    }

    private fun handleValidationState(input: OnSiteValidator.Companion.ValidationStatus) {
        // && binds tighter than ||. Example: with showErrorOnEmpty false, value "" and an invalid
        // status, the third term is true and no error shows; with showErrorOnEmpty true, the same
        // input shows errorMessage.
        showError(
                isValid = !allowErrorDisplay
                        || input.status is OnSiteValidator.Companion.Status.Valid
                        || !showErrorOnEmpty && input.value.isNullOrEmpty(),
                errorMessage = errorMessage)
        // postValue delivers on the main thread later, and several posts made before delivery
        // reach observers as the latest one only.
        validationState.postValue(input)
    }

    /**
     * Set and consider the provided [validationLogic] for future "on demand" validations.
     * Also set whether or not it should change the status automatically based in the user's inputs.
     */
    fun setValidationLogic(validationLogic: OnSiteValidationLogic, validateOnUpdate: Boolean? = null) {
        // Old observers are removed before the replacement, so only the new validator drives the
        // error state. If the EditText is missing, it returns after that removal and keeps the old
        // validator unobserved.
        validator?.inputState?.removeObservers(lifecycleOwner)
        this.validator = OnSiteValidator(
                binding?.dactylTextInputLayout?.editText ?: return,
                validateOnUpdate ?: (validationMode == VALIDATION_AUTOMATIC),
                validationLogic
        )
        // A null validateOnUpdate follows validationMode. True adds the observer even in the NONE
        // or ON_DEMAND modes.
        if (validateOnUpdate ?: (validationMode == VALIDATION_AUTOMATIC)) {
            this.validator?.inputState?.observe(lifecycleOwner, { input ->
                handleValidationState(input)
            })
        }
    }

    fun performManualValidation() {
        // Works only in ON_DEMAND mode. In other modes, performManualValidationAndGetStatus
        // validates without this check.
        if (validationMode != VALIDATION_ON_DEMAND) {
            return
        }
        handleValidationState(getCurrentValidationState() ?: return)
    }

    /**
     * Runs in any mode, updates the error UI and validationState, and returns the same status. It
     * returns null when there is no validator or no EditText.
     */
    fun performManualValidationAndGetStatus(): OnSiteValidator.Companion.ValidationStatus? {
        val input = getCurrentValidationState() ?: return null
        handleValidationState(input)
        return input
    }

    fun getCurrentValidationState(): OnSiteValidator.Companion.ValidationStatus? {

        val rawInput = binding?.dactylTextInputLayout?.editText?.text?.toString() ?: return null
        // Returns null when there is no validator, for example in NONE mode without
        // setValidationLogic. It has no side effects on the UI.
        val status = validator?.validate(rawInput) ?: return null

        return OnSiteValidator.Companion.ValidationStatus(
                status = status,
                value = rawInput)
    }

    /**
     * @param isValid whether the input is valid; the error is shown when false.
     * @param errorResId string resource to show error
     */
    fun showError(isValid: Boolean, @StringRes errorResId: Int? = null) {
        // A null resId gives a null message. In the invalid branch, that keeps the previous error
        // text but hides the error view.
        showError(isValid, errorResId?.run { context.getString(errorResId) })
    }

    /**
     * @param isValid whether the input is valid; the error is shown when false.
     * @param errorMessage string to show in the error message
     */
    fun showError(isValid: Boolean, errorMessage: String?) {
        // Stored first because both color handlers read it.
        this.isInputValid = isValid

        // Bottom helper is shown only for a valid input with a help text
        binding?.dactylTextInputBottomHelper?.setVisible(isValid && !helpText.isNullOrEmpty())

        handleInputColorState()
        // The label is colored directly here. The next focus change recolors it through
        // handleLabelTextColorState, which uses textInputErrorLabelTextColor instead.
        if (!isValid) { //Error message
            binding?.dactylTextInputLabel?.setTextColor(ContextCompat.getColor(context, R.color.textInputErrorTextColor))

            // The text is replaced only for a non-null message, while visibility follows the
            // passed message. So a null message leaves the old text in a hidden view.
            errorMessage?.let {
                binding?.dactylTextInputError?.text = errorMessage
            }
            binding?.dactylTextInputError?.setVisible(!errorMessage.isNullOrEmpty())

        } else {
            handleLabelTextColorState()
            binding?.dactylTextInputError?.text = ""
            binding?.dactylTextInputError?.visibility = GONE
        }

        // Asks for a redraw after the color and visibility changes.
        invalidate()
    }

    fun showKeyboard() {
        // Posted so it runs after the current message, once the view can take focus. SHOW_IMPLICIT
        // asks for the keyboard without forcing it.
        binding?.dactylTextInputLayout?.editText?.post {
            binding?.dactylTextInputLayout?.editText?.requestFocus()
            binding?.dactylTextInputLayout?.editText?.setSelectionEnd()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding?.dactylTextInputLayout?.editText, InputMethodManager.SHOW_IMPLICIT)
        }

    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        binding?.dactylTextInputLayout?.editText?.addTextChangedListener(textWatcher)
    }

    fun removeTextChangedListener(textWatcher: TextWatcher) {
        binding?.dactylTextInputLayout?.editText?.removeTextChangedListener(textWatcher)
    }

    /**
     * Each call adds a new watcher through onTextChange. removeTextChangedListener cannot remove
     * that watcher because it is never returned.
     */
    fun doOnTextChange(action: (text: String) -> Unit) {
        binding?.dactylTextInputLayout?.editText?.onTextChange(onTextChanged = action)
    }

    fun doBeforeTextChanged(action: (text: String) -> Unit) {
        binding?.dactylTextInputLayout?.editText?.onTextChange(beforeTextChanged = action)
    }

    fun doAfterTextChange(action: (text: String) -> Unit) {
        binding?.dactylTextInputLayout?.editText?.onTextChange(afterTextChanged = action)
    }

    /**
     * Never null: it is "" when there is no EditText.
     */
    val text: String
        get() = binding?.dactylTextInputLayout?.editText?.text?.toString() ?: ""

    fun setText(text: String, focusEnd: Boolean = true, enforceRefresh: Boolean = false) {
        // Skipped when the text is unchanged unless forced, because EditText.setText notifies
        // every TextWatcher and resets the selection.
        if (enforceRefresh || this.text != text) {
            binding?.dactylTextInputLayout?.editText?.setText(text)
        }
        // The caret moves to the end by default, even when the text was not replaced.
        if (focusEnd) {
            binding?.dactylTextInputLayout?.editText?.setSelectionEnd()
        }
    }

    fun setEndIconOnClickListener(action: () -> Unit) {
        binding?.dactylTextInputLayout?.setEndIconOnClickListener { _ -> action() }
    }

    fun setEndIconOnLongClickListener(action: () -> Unit) {
        // Returning true consumes the long press.
        binding?.dactylTextInputLayout?.setEndIconOnLongClickListener { _ ->
            action()
            true
        }
    }

    fun addOnEndIconChangedListener(action: (mode: Int) -> Unit) {
        // Passes only the new mode on to the caller.
        binding?.dactylTextInputLayout?.addOnEndIconChangedListener { _, endIconMode ->
            action(endIconMode)
        }
    }

    fun setStartIconOnClickListener(action: () -> Unit) {
        binding?.dactylTextInputLayout?.setStartIconOnClickListener { _ -> action() }
    }

    fun setStartIconOnLongClickListener(action: () -> Unit) {
        binding?.dactylTextInputLayout?.setStartIconOnLongClickListener { _ ->
            action()
            true
        }
    }

    fun setDisabledState(disabled: Boolean) {
        this.isInputDisabled = disabled

        // Disabled outranks every other state in both color handlers, so both are recomputed.
        binding?.dactylTextInputLayout?.isEnabled = !isInputDisabled
        handleInputColorState()
        handleLabelTextColorState()
    }

    fun setSearchBarMode(enable: Boolean) {
        searchBarMode = enable
        // Only the background and icon tints depend on searchBarMode; the label color does not.
        handleInputColorState()
    }

    /**
     * Get inner input field for custom actions
     */
    val inputField: EditText?
        get() = binding?.dactylTextInputLayout?.editText

    fun setInputFieldImeOptions(imeOptions: Int) {
        // Updates only the EditText. The imeOptions field is unchanged, so a later
        // handleLayoutSettings call restores the attribute value.
        binding?.dactylTextInputLayout?.editText?.setImeOptions(imeOptions)
    }

    /**
     * Branches are checked in priority order. Example: focused but invalid falls to the error
     * color; unfocused, valid and with text gives the activated color.
     */
    private fun handleLabelTextColorState() {
        binding?.dactylTextInputLabel?.setTextColor(
                if (isInputDisabled) {
                    ContextCompat.getColor(context, R.color.textInputDisabledLabelTextColor)

                } else if (isInputFocused && isInputValid) {
                    ContextCompat.getColor(context, R.color.textInputFocusedLabelTextColor)

                } else if (!isInputValid) {
                    ContextCompat.getColor(context, R.color.textInputErrorLabelTextColor)

                } else if (binding?.dactylTextInputLayout?.editText?.text.isNullOrEmpty()) {
                    ContextCompat.getColor(context, R.color.textInputInactiveLabelTextColor)
                } else {
                    ContextCompat.getColor(context, R.color.textInputActivatedLabelTextColor)
                }

        )
    }

    private fun handleInputColorState() {
        // The background is cleared, then replaced by the drawable chosen below, using the same
        // priority order as the label.
        binding?.dactylTextInputLayout?.background = null
        val inputText: CharSequence = binding?.dactylTextInputLayout?.editText?.text ?: ""
        val isEmpty = inputText.isEmpty()

        if (isInputDisabled) {
            // With tintIcons false, the icons keep their own colors. The tint applies to the
            // drawables the layout holds now, so an icon set later stays untinted until the next
            // state change.
            if (tintIcons) {
                binding?.dactylTextInputLayout?.startIconDrawable?.setTint(ContextCompat.getColor(context, R.color.textInputDisabledIconColor))
            }
            if (tintIcons) {
                binding?.dactylTextInputLayout?.endIconDrawable?.setTint(ContextCompat.getColor(context, R.color.textInputDisabledIconColor))
            }
            binding?.dactylTextInputLayout?.background = ContextCompat.getDrawable(context,
                    if (searchBarMode) R.drawable.dactyl_searchbar_box_stroke_disabled
                    else R.drawable.dactyl_textinput_box_stroke_disabled
            )
        } else if (isInputFocused && isInputValid) {
            if (tintIcons) {
                binding?.dactylTextInputLayout?.startIconDrawable?.setTint(ContextCompat.getColor(context, R.color.textInputFocusedIconColor))
            }
            if (tintIcons) {
                binding?.dactylTextInputLayout?.endIconDrawable?.setTint(ContextCompat.getColor(context, R.color.textInputFocusedIconColor))
            }
            binding?.dactylTextInputLayout?.background = ContextCompat.getDrawable(context,
                    if (searchBarMode) R.drawable.dactyl_searchbar_box_stroke_focused
                    else R.drawable.dactyl_textinput_box_stroke_focused
            )
        } else if (!isInputValid) {
            if (tintIcons) {
                binding?.dactylTextInputLayout?.startIconDrawable?.setTint(ContextCompat.getColor(context, R.color.textInputErrorIconColor))
            }
            if (tintIcons) {
                binding?.dactylTextInputLayout?.endIconDrawable?.setTint(ContextCompat.getColor(context, R.color.textInputErrorIconColor))
            }
            binding?.dactylTextInputLayout?.background = ContextCompat.getDrawable(context,
                    if (searchBarMode) R.drawable.dactyl_searchbar_box_stroke_error
                    else R.drawable.dactyl_textinput_box_stroke_error
            )
        } else if (isEmpty) {
            if (tintIcons) {
                binding?.dactylTextInputLayout?.startIconDrawable?.setTint(ContextCompat.getColor(context, R.color.textInputInactiveIconColor))
            }

            if (tintIcons) {
                binding?.dactylTextInputLayout?.endIconDrawable?.setTint(ContextCompat.getColor(context, R.color.textInputInactiveIconColor))
            }

            binding?.dactylTextInputLayout?.background = ContextCompat.getDrawable(context,
                    if (searchBarMode) R.drawable.dactyl_searchbar_box_stroke_inactive
                    else R.drawable.dactyl_textinput_box_stroke_inactive
            )
        } else {
            if (tintIcons) {
                binding?.dactylTextInputLayout?.startIconDrawable?.setTint(ContextCompat.getColor(context, R.color.textInputActivatedIconColor))
            }
            if (tintIcons) {
                binding?.dactylTextInputLayout?.endIconDrawable?.setTint(ContextCompat.getColor(context, R.color.textInputActivatedIconColor))
            }
            binding?.dactylTextInputLayout?.background = ContextCompat.getDrawable(context,
                    if (searchBarMode) R.drawable.dactyl_searchbar_box_stroke_activated
                    else R.drawable.dactyl_textinput_box_stroke_activated
            )
        }
    }

    /**
     * Each call registers a separate watcher whose unused callbacks are no-ops; a null
     * CharSequence is passed on as "".
     */
    private fun EditText.onTextChange(
            afterTextChanged: (text: String) -> Unit = {},
            beforeTextChanged: (text: String) -> Unit = {},
            onTextChanged: (text: String) -> Unit = {}
    ) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                afterTextChanged(if (s == null) "" else s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                beforeTextChanged(if (s == null) "" else s.toString())

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChanged(if (s == null) "" else s.toString())
            }
        })
    }
}
