/*
 * Implements a labelled dropdown field built on a Material TextInputLayout that wraps an
 * AutoCompleteTextView, alongside separate label, helper and error text views. XML attributes from
 * the DactylTextInput styleable are read into nullable fields, and handleLayoutSettings copies
 * those stored values onto the bound views when the layout is inflated. showError sets
 * isInputValid, and that flag together with whether the field is empty decides the label color,
 * icon tint and box background; focus changes recompute both. setupDropdown installs an adapter
 * plus one text watcher that maps the field text back to an item and reports it, removing the
 * watcher left by an earlier setup call.
 */
package com.evlera.commonviews

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.evlera.android.utils.extensions.afterTextChange
import com.evlera.android.utils.extensions.setSelectionEnd
import com.evlera.android.utils.extensions.setVisible
import com.evlera.commonviews.databinding.DactylDropDownBinding
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.EndIconMode

import java.lang.ref.WeakReference

/**
 * Every view access goes through the nullable binding, so calls made while no binding exists are
 * skipped silently rather than failing.
 */
open class DactylDropDown : BaseCompoundView<DactylDropDownBinding> {

    /**
     * Sentinel passed as the default to the typed-array getters; a result equal to it means the
     * attribute was not supplied, so the matching field stays null and handleLayoutSettings leaves
     * that view property as inflated.
     */
    private val noValue = -2

    private var labelText: String? = null
    private var errorMessage: String? = null
    private var helpText: String? = null
    private var hintText: String? = null
    private var hintEnabled: Boolean = false
    private var hintAnimationEnabled: Boolean = true
    @ColorInt
    private var hintTextColor: Int? = null
    @StyleRes
    private var hintTextAppearance: Int? = null
    @StyleRes
    private var labelStyle: Int? = null
    private var placeholderText: String? = null
    @ColorInt
    private var placeholderTextColor: Int? = null
    @StyleRes
    private var placeholderTextAppearance: Int? = null
    @DrawableRes
    private var startIconDrawable: Int? = null
    @DrawableRes
    private var endIconDrawable: Int? = null
    /**
     * Only decides whether handleInputColorState tints the start and end icons. The attribute
     * reader resets it to false when the attribute is absent, so the true default survives only
     * for views created with the context-only constructor.
     */
    private var tintIcons: Boolean = true
    private var prefixText: String? = null
    @ColorInt
    private var prefixTextColor: Int? = null
    @StyleRes
    private var prefixTextAppearance: Int? = null
    private var suffixText: String? = null
    @ColorInt
    private var suffixTextColor: Int? = null
    @StyleRes
    private var suffixTextAppearance: Int? = null
    @ColorInt
    private var boxStrokeColor: Int? = null
    @ColorInt
    private var inputTextColor: Int? = null
    /**
     * Holds a TextInputLayout end icon mode constant; null leaves the layout's own mode untouched.
     */
    @EndIconMode
    private var endIconModes: Int? = null
    /**
     * Read by both color-state methods; showError must update it before calling them so the error
     * palette wins over the empty and filled palettes.
     */
    private var isInputValid: Boolean = true

    /**
     * Remembers the watcher added by the last setupDropdown call so the next call can detach it
     * before adding its own, keeping one item-mapping callback active.
     */
    private var textWatcher: WeakReference<TextWatcher>? = null

    /**
     * Built from code without attributes, so every optional field stays null and only the field
     * initializers apply.
     */
    constructor(context: Context) : super(context) {}

    /**
     * The body runs after the base constructor, filling the fields that handleLayoutSettings later
     * pushes to the views.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setFieldsFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setFieldsFromAttributes(attrs)
    }

    override fun inflateViewBinding(inflater: LayoutInflater) = DactylDropDownBinding.inflate(inflater)

    override fun onLayoutInflated() {
        handleLayoutSettings()

        initViews()
    }

    private fun initViews() {
        // hasFocus is ignored because the colors depend only on validity and emptiness; a focus
        // change is simply a point at which to refresh them after editing.
        binding?.dactylTextInputLayout?.editText?.setOnFocusChangeListener { _, hasFocus ->
            handleLabelTextColorState()
            handleInputColorState()
        }
    }

    private fun setFieldsFromAttributes(attrs: AttributeSet) {
        // Read the custom attributes.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DactylTextInput,
            0,
            0
        )
        try {
            // Set the text from the attributes.
            var attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_labelText, noValue)
            // getResourceId returns the default both when the attribute is missing and when it
            // holds a literal rather than a resource reference, so label text is picked up only
            // when given as a string resource.
            if (attrValue != noValue) {
                labelText = context.getString(attrValue)
            }

            // Set the text from the attributes.
            attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_errorMessage, noValue)
            if (attrValue != noValue) {
                errorMessage = context.getString(attrValue)
            }

            // Set the text from the attributes.
            attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_helpText, noValue)
            if (attrValue != noValue) {
                helpText = context.getString(attrValue)
            }

            // Set the text from the attributes.
            attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_hintText, noValue)
            if (attrValue != noValue) {
                hintText = context.getString(attrValue)
            }

            // Boolean attributes fall back to the field's current value, so an absent attribute
            // keeps the initializer.
            hintEnabled =
                typedArray.getBoolean(R.styleable.DactylTextInput_hintEnabled, hintEnabled)

            hintAnimationEnabled = typedArray.getBoolean(
                R.styleable.DactylTextInput_hintAnimationEnabled,
                hintAnimationEnabled
            )

            // The fallback is the layout's current enabled-state hint color if the binding already
            // exists, otherwise the inactive helper color resource; either way hintTextColor ends
            // up non-null, so attribute-built views always get a hint color list.
            hintTextColor = typedArray.getColor(
                R.styleable.DactylTextInput_hintTextColor,
                binding?.dactylTextInputLayout?.hintTextColor?.getColorForState(intArrayOf(android.R.attr.state_enabled), ContextCompat.getColor(context, R.color.textInputInactiveHelperTextColor))
                    ?: ContextCompat.getColor(context, R.color.textInputInactiveHelperTextColor)
            )
            attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_hintTextAppearance, noValue)
            if (attrValue != noValue) {
                hintTextAppearance = attrValue
            }

            attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_labelStyle, noValue)
            if (attrValue != noValue) {
                labelStyle = attrValue
            }

            // Set the text from the attributes.
            attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_placeholderText, noValue)
            if (attrValue != noValue) {
                placeholderText = context.getString(attrValue)
            }

            // Colors are read with noValue as the default and stored only when the result differs
            // from it.
            attrValue = typedArray.getColor(R.styleable.DactylTextInput_placeholderTextColor, noValue)
            if (attrValue != noValue) {
                placeholderTextColor = attrValue
            }

            attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_placeholderTextAppearance, noValue)
            if (attrValue != noValue) {
                placeholderTextAppearance = attrValue
            }

            // Unlike the other booleans, this one defaults to false rather than to the field's
            // current value.
            tintIcons = typedArray.getBoolean(R.styleable.DactylTextInput_tintIcons, false)

            // Set the text from the attributes.
            attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_prefixText, noValue)
            if (attrValue != noValue) {
                prefixText = context.getString(attrValue)
            }

            attrValue = typedArray.getColor(R.styleable.DactylTextInput_prefixTextColor, noValue)
            if (attrValue != noValue) {
                prefixTextColor = attrValue
            }

            attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_prefixTextAppearance, noValue)
            if (attrValue != noValue) {
                prefixTextAppearance = attrValue
            }

            // Set the text from the attributes.
            attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_suffixText, noValue)
            if (attrValue != noValue) {
                suffixText = context.getString(attrValue)
            }

            attrValue = typedArray.getColor(R.styleable.DactylTextInput_suffixTextColor, noValue)
            if (attrValue != noValue) {
                suffixTextColor = attrValue
            }

            attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_suffixTextAppearance, noValue)
            if (attrValue != noValue) {
                suffixTextAppearance = attrValue
            }

            // Read only when the layout is already bound; otherwise boxStrokeColor stays null and
            // the stroke color is left to the layout.
            binding?.dactylTextInputLayout?.let { layout ->
                boxStrokeColor = typedArray.getColor(
                    R.styleable.DactylTextInput_boxStrokeColor,
                    layout.boxStrokeColor
                )
            }

            // Falls back to the edit text's current color, or to colorSecondary when no edit text
            // is bound, so inputTextColor is always set here.
            inputTextColor = typedArray.getColor(
                R.styleable.DactylTextInput_inputTextColor,
                binding?.dactylTextInputLayout?.editText?.currentTextColor
                    ?: ContextCompat.getColor(context, R.color.colorSecondary)
            )

            // Read with getInt because end icon modes are integer constants, not resources.
            attrValue = typedArray.getInt(R.styleable.DactylTextInput_endIconModes, noValue)
            if (attrValue != noValue) {
                endIconModes = attrValue
            }

            attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_endIconDrawable, noValue)
            if (attrValue != noValue) {
                endIconDrawable = attrValue
            }

            attrValue = typedArray.getResourceId(R.styleable.DactylTextInput_startIconDrawable, noValue)
            if (attrValue != noValue) {
                startIconDrawable = attrValue
            }

        } finally {
            // Release the typed array.
            typedArray.recycle()
        }
    }

    /**
     * Can be called again after construction. Style, appearance and color fields are applied only
     * when set, but hint, placeholder, prefix, suffix and helper text are assigned even when null,
     * clearing any text the inflated layout defined.
     */
    fun handleLayoutSettings() {
        if (labelText == null) {
            binding?.dactylTextInputLabel?.visibility = View.GONE
        } else {
            binding?.dactylTextInputLabel?.text = labelText
        }

        binding?.dactylTextInputLayout?.isHintEnabled = hintEnabled
        binding?.dactylTextInputLayout?.isHintAnimationEnabled = hintAnimationEnabled
        binding?.dactylTextInputLayout?.hint = hintText

        hintTextAppearance?.let { appearance ->
            binding?.dactylTextInputLayout?.setHintTextAppearance(appearance)
        }

        // The color list covers only the enabled state.
        hintTextColor?.let { color ->
            binding?.dactylTextInputLayout?.hintTextColor =
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(color)
                )
        }

        binding?.dactylTextInputLayout?.placeholderText = placeholderText

        placeholderTextAppearance?.let { appearance ->
            binding?.dactylTextInputLayout?.setPlaceholderTextAppearance(appearance)
        }

        placeholderTextColor?.let { color ->
            binding?.dactylTextInputLayout?.placeholderTextColor =
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(color)
                )
        }

        binding?.dactylTextInputLayout?.prefixText = prefixText

        prefixTextAppearance?.let { appearance ->
            binding?.dactylTextInputLayout?.setPrefixTextAppearance(appearance)
        }

        prefixTextColor?.let { color ->
            binding?.dactylTextInputLayout?.setPrefixTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(color)
                ))
        }

        binding?.dactylTextInputLayout?.suffixText = suffixText

        suffixTextAppearance?.let { appearance ->
            binding?.dactylTextInputLayout?.setSuffixTextAppearance(appearance)
        }

        suffixTextColor?.let { color ->
            binding?.dactylTextInputLayout?.setSuffixTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_enabled)),
                    intArrayOf(color)
                ))
        }

        binding?.dactylTextInputBottomHelper?.text = helpText
        // The helper line is hidden when helpText is null or empty, and showError hides it again
        // while the input is invalid.
        binding?.dactylTextInputBottomHelper?.let { it.setVisible(!helpText.isNullOrEmpty()) }

        boxStrokeColor?.let { color ->
            binding?.dactylTextInputLayout?.setBoxStrokeColor(color)
        }

        inputTextColor?.let { color ->
            binding?.dactylTextInputLayout?.editText?.setTextColor(color)
        }

        labelStyle?.let { style ->
            binding?.dactylTextInputLabel?.also { TextViewCompat.setTextAppearance(it, style) }
        }

        // The end icon mode is set before updateEndDrawable so the stored end drawable is applied
        // after whatever icon the mode installs.
        endIconModes?.let { mode ->
            binding?.dactylTextInputLayout?.endIconMode = mode
        }

        updateEndDrawable()

        updateStartDrawable()

        // This block runs last for the label and decides its final visibility, so an empty label
        // string is hidden even though the earlier check only tested for null.
        if (!labelText.isNullOrEmpty()) {
            binding?.dactylTextInputLabel?.text = labelText
            binding?.dactylTextInputLabel?.visibility = View.VISIBLE
        } else {
            binding?.dactylTextInputLabel?.visibility = View.GONE
        }

        // Preloads the error view with the attribute message so that showError(false) called
        // without a message displays it.
        binding?.dactylTextInputError?.text = errorMessage
    }

    private fun updateStartDrawable() {
        // A null field is passed as 0, which the Material layout treats as clearing the start
        // icon.
        binding?.dactylTextInputLayout?.setStartIconDrawable(startIconDrawable ?: 0)
    }

    private fun updateEndDrawable() {
        binding?.dactylTextInputLayout?.setEndIconDrawable(endIconDrawable ?: 0)
    }

    /**
     * Stores the resource and applies it at once; passing null clears the end icon through the 0
     * mapping in updateEndDrawable.
     */
    fun setEndIconDrawable(@DrawableRes endIconDrawable: Int?) {
        this.endIconDrawable = endIconDrawable

        updateEndDrawable()
    }

    fun setStartIconDrawable(@DrawableRes startIconDrawable: Int?) {
        this.startIconDrawable = startIconDrawable

        updateStartDrawable()
    }

    /**
     * Resolves the optional string resource and delegates; a null resource gives a null message,
     * which keeps whatever text the error view already shows. For example showError(false) after
     * showError(false, "Required") still shows "Required".
     */
    fun showError(
        isValid: Boolean,
        @StringRes errorResId: Int? = null
    ) {
        val errorMessage = errorResId?.let { context.getString(it) }
        showError(isValid, errorMessage)
    }

    /**
     * Applies a validity state to every part of the field in order: stored flag, helper
     * visibility, box and icon colors, label color, then the error text and its visibility.
     */
    fun showError(
        isValid: Boolean,
        errorMessage: String?
    ) {
        // Must be set first because handleInputColorState and handleLabelTextColorState read it.
        isInputValid = isValid

        // Toggle showing the bottom helper.
        binding?.dactylTextInputBottomHelper?.let { textView ->
            textView.setVisible(isValid && !helpText.isNullOrEmpty())
        }

        // Handles coloring the input box and icons.
        handleInputColorState()

        // Show the error if there is one.
        if (isValid.not()) {
            // Toggle the label color.
            binding?.dactylTextInputLabel?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textInputErrorTextColor
                )
            )

            // A null message leaves the previous error text in place, so only the visibility
            // changes.
            if (errorMessage != null) {
                binding?.dactylTextInputError?.text = errorMessage
            }
            binding?.dactylTextInputError?.visibility = View.VISIBLE
        } else {
            // On the valid branch the label color is recomputed from emptiness instead of being
            // reset to one fixed color.
            handleLabelTextColorState()

            // Clearing the text means a later showError(false) without a message shows an empty
            // error line, not the earlier or attribute message.
            binding?.dactylTextInputError?.text = ""
            binding?.dactylTextInputError?.visibility = View.GONE
        }

        // Requests a redraw of this compound view after its child views changed.
        invalidate()
    }

    /**
     * Returns null while no binding exists.
     */
    fun getInputField(): AutoCompleteTextView? {
        return binding?.input
    }

    /**
     * Exposes the wrapping layout so callers can reach Material options not covered by this class.
     */
    val wrappedInputField: TextInputLayout?
        get() = binding?.dactylTextInputLayout

    fun getText(): String {
        // Returns an empty string rather than null when the binding or edit text is missing, so
        // callers can compare it directly.
        return binding?.dactylTextInputLayout?.editText?.text?.toString().orEmpty()
    }

    /**
     * Skipping an identical value avoids rewriting the text, which would fire the item-mapping
     * watcher and report the same item again; enforceRefresh forces the write anyway. The cursor
     * is moved to the end even when the text was not replaced.
     */
    fun setText(text: String, focusEnd: Boolean = true, enforceRefresh: Boolean = false) {
        if (enforceRefresh || getText() != text) {
            binding?.dactylTextInputLayout?.editText?.setText(text)
        }

        if (focusEnd) {
            binding?.dactylTextInputLayout?.editText?.setSelectionEnd()
        }
    }

    /**
     * Each call replaces the previous end icon click listener on the layout; the lambda only
     * forwards to action.
     */
    fun setEndIconOnClickListener(action: () -> Unit) {
        // For setting custom actions on the click of the end icon.
        binding?.dactylTextInputLayout?.setEndIconOnClickListener {
            action.invoke()
        }
    }

    /**
     * Handles setting the label text color for all input states.
     *
     */
    private fun handleLabelTextColorState() {
        // Toggle the label color.
        val text = binding?.dactylTextInputLayout?.editText?.text
        // Priority is error, then empty, then filled: an invalid field keeps the error label color
        // even when it has text.
        val isEmpty = text.isNullOrEmpty()

        binding?.dactylTextInputLabel?.setTextColor(
            if (isInputValid.not()) {
                ContextCompat.getColor(
                    context,
                    R.color.textInputErrorLabelTextColor
                )
            } else if (isEmpty) {
                ContextCompat.getColor(
                    context,
                    R.color.textInputInactiveLabelTextColor
                )
            } else {
                ContextCompat.getColor(
                    context,
                    R.color.textInputActivatedLabelTextColor
                )
            }
        )
    }

    /**
     * Maps each item to a display string with parseString, so adapter positions line up with items
     * and the strings shown in the list are exactly the ones the watcher compares against.
     */
    fun <T> setupDropdown(
        defaultText: String? = null,
        dropdownLayout: Int = R.layout.item_dropdown,
        items: List<T>,
        parseString: (T) -> String = { it.toString() },
        onItemSelected: ((T?) -> Unit)
    ) {
        // The default text is written only when it differs from the current text. Because this
        // happens before the previous watcher is removed, a watcher from an earlier call sees the
        // change, while this call's onItemSelected is not invoked for it.
        if (defaultText != null && defaultText != binding?.dactylTextInputLayout?.editText?.text?.toString()) {
            binding?.dactylTextInputLayout?.editText?.setText(defaultText)
        }

        // Setup the adapter for the dropdown menu.
        binding?.input?.setAdapter(
            ArrayAdapter(context, dropdownLayout, items.map { parseString.invoke(it) })
        )

        // The previous watcher is looked up through its weak reference and detached; any exception
        // during removal is ignored.
        textWatcher?.get()?.let {
            try { binding?.dactylTextInputLayout?.editText?.removeTextChangedListener(it) } catch (e: Exception) {}
        }
        // The first item whose string equals the field text wins, so duplicate strings always
        // resolve to the earliest item. Typed or cleared text that matches nothing yields null.
        binding?.dactylTextInputLayout?.editText?.afterTextChange { value ->
            val item = items.firstOrNull { parseString.invoke(it) == value }
            // Choosing from the list writes the chosen string into the field, so a selection
            // reaches the caller through this text-change path rather than through an item-click
            // listener.
            onItemSelected.invoke(item)
        }?.let { textWatcher = WeakReference(it) }

    }

    /**
     * Base for adapters that keep ArrayAdapter's row rendering but let subclasses adjust each row
     * and choose the string used to match items. The text written into the field on selection
     * comes from ArrayAdapter's filter, which uses toString(), so matching in setupDropdown
     * succeeds only when parseString returns that same string.
     */
    abstract class CustomAdapter<T>(
        context: Context,
        dropdownLayout: Int = R.layout.item_dropdown,
        items: List<T>
    ) : ArrayAdapter<T>(context, dropdownLayout, items) {
        /**
         * Lets ArrayAdapter build or recycle the row first, then hands it to updateView with the
         * item at that position.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super.getView(position, convertView, parent).apply {
                updateView(this, getItem(position))
            }
        }

        /**
         * Used by the adapter-based setupDropdown both to write the default item's text and to
         * match field text back to items.
         */
        open fun parseString(item: T): String = item.toString()

        /**
         * No-op by default, so a subclass that does not override it renders rows exactly as
         * ArrayAdapter does.
         */
        open fun updateView(view: View, item: T?) {}
    }


    /**
     * Variant that takes a caller-built adapter and an optional baseViewUpdate hook, which
     * receives the resolved item and the wrapping layout whenever the text is mapped to an item.
     */
    fun <Item, Adapter : CustomAdapter<Item>> setupDropdown(
        defaultItem: Item? = null,
        customAdapter: Adapter,
        items: List<Item>,
        onItemSelected: ((Item?) -> Unit),
        baseViewUpdate: ((Item?, TextInputLayout?) -> Unit)?,
    ) {
        val defaultText = defaultItem?.let { customAdapter.parseString(it) }
        // The default is applied only when a default item is given and its string differs from the
        // current text; in that case baseViewUpdate runs immediately for it, while this call's
        // onItemSelected is not invoked for the default.
        if (defaultItem != null && defaultText != binding?.dactylTextInputLayout?.editText?.text?.toString()) {
            binding?.dactylTextInputLayout?.editText?.setText(defaultText)
            baseViewUpdate?.invoke(defaultItem, binding?.dactylTextInputLayout)
        }

        // items is passed separately from customAdapter and is the list the watcher searches; the
        // adapter's own list only drives what the dropdown displays.
        binding?.input?.setAdapter(customAdapter)

        textWatcher?.get()?.let {
            try { binding?.dactylTextInputLayout?.editText?.removeTextChangedListener(it) } catch (e: Exception) {}
        }
        // baseViewUpdate runs before onItemSelected on each change, and both receive the same
        // resolved item, null when the text matches no item.
        binding?.dactylTextInputLayout?.editText?.afterTextChange { value ->
            val item = items.firstOrNull { customAdapter.parseString(it) == value }
            baseViewUpdate?.invoke(item, binding?.dactylTextInputLayout)
            onItemSelected.invoke(item)
        }?.let { textWatcher = WeakReference(it) }
    }

    /**
     * Handles setting the input box color.
     *
     */
    private fun handleInputColorState() {
        // Clears the background first; each branch below then sets exactly one stroke drawable.
        binding?.dactylTextInputLayout?.background = null

        // Color the input field box.
        val text = binding?.dactylTextInputLayout?.editText?.text
        val isEmpty = text.isNullOrEmpty()

        // Priority matches the label: error first, then empty, then filled. Icons are tinted only
        // when tintIcons is set and the layout actually has a start or end drawable.
        if (isInputValid.not()) {
            if (tintIcons) binding?.dactylTextInputLayout?.startIconDrawable?.setTint(
                ContextCompat.getColor(
                    context,
                    R.color.textInputErrorIconColor
                )
            )
            if (tintIcons) binding?.dactylTextInputLayout?.endIconDrawable?.setTint(
                ContextCompat.getColor(context, R.color.textInputErrorIconColor)
            )

            binding?.dactylTextInputLayout?.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.dactyl_textinput_box_stroke_error
                )
        } else if (isEmpty) {
            if (tintIcons) binding?.dactylTextInputLayout?.startIconDrawable?.setTint(
                ContextCompat.getColor(
                    context,
                    R.color.textInputInactiveIconColor
                )
            )
            if (tintIcons) binding?.dactylTextInputLayout?.endIconDrawable?.setTint(
                ContextCompat.getColor(
                    context,
                    R.color.textInputInactiveIconColor
                )
            )

            binding?.dactylTextInputLayout?.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.dactyl_textinput_box_stroke_inactive
                )
        } else {
            // Valid, non-empty text uses the activated palette for both icons and the stroke.
            if (tintIcons) binding?.dactylTextInputLayout?.startIconDrawable?.setTint(
                ContextCompat.getColor(
                    context,
                    R.color.textInputActivatedIconColor
                )
            )
            if (tintIcons) binding?.dactylTextInputLayout?.endIconDrawable?.setTint(
                ContextCompat.getColor(context, R.color.textInputActivatedIconColor)
            )

            binding?.dactylTextInputLayout?.background =
                ContextCompat.getDrawable(
                    context,
                    R.drawable.dactyl_textinput_box_stroke_activated
                )
        }
    }

}
