package com.evlera.android.utils.extensions

import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * Click listener that ignores clicks arriving less than [throttleTime] ms after the last accepted click.
 * Uses SystemClock.elapsedRealtime() for measuring the interval.
 */
fun View.setOnClickListenerWithThrottle(throttleTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // Only accepted clicks move lastClickTime. With the default 600 ms, clicks at 1000,
            // 1400 and 1700 ms run at 1000, skip 1400 (400 ms gap), and run at 1700 (700 ms after
            // 1000).
            if (now - lastClickTime < throttleTime) return
            lastClickTime = now
            action()
        }
    })
}

fun gone(vararg views: View) = views.forEach { it.visibility = View.GONE }

fun visible(vararg views: View) = views.forEach { it.visibility = View.VISIBLE }

fun invisible(vararg views: View) = views.forEach { it.visibility = View.INVISIBLE }

/**
 * Returns an [Boolean] indicating whether the named [View] is displaying
 * as [View.VISIBLE].
 *
 * @return Returns true is display as [View.VISIBLE], false otherwise.
 */
fun View.isVisible() = this.visibility == View.VISIBLE

/**
 * Sets if the [View] should be displayed as [View.VISIBLE] or [View.GONE].
 *
 * @param visible Set if the `View` should be displayed.
 */
fun View.setVisible(visible: Boolean) { if (visible) this.visibility = View.VISIBLE else this.visibility = View.GONE }

fun Iterable<View>.setVisible(visible: Boolean) = forEach { it.setVisible(visible) }

/**
 * Sets if the [View] should be displayed as [View.VISIBLE] or [View.INVISIBLE].
 *
 * @param notHidden Set if the `View` should be displayed in the layout.
 */
fun View.setNotHidden(notHidden: Boolean) { if (notHidden) this.visibility = View.VISIBLE else this.visibility = View.INVISIBLE }

fun CheckBox.bind(lifecycleOwner: LifecycleOwner, property: MutableLiveData<Boolean>) {
    this.isChecked = property.value ?: false
    property.observe(lifecycleOwner, Observer { this.isChecked = it ?: false })
    // setOnClickListener makes a view clickable, so the check must come before it. The new value
    // is toggled from the LiveData value (null counts as false), not from the box's state.
    if (this.isClickable) {
        this.setOnClickListener {
            property.value = !(property.value ?: false)
        }
    }
}

fun EditText.bind(property: MutableLiveData<String>) {
    // The text is set before the listener is attached, so this initial value is not written back.
    property.value?.let { this.setText(property.value) }
    this.afterTextChange {
        property.value = this.text.toString()
    }
}

fun EditText.bind(lifeCycleOwner: LifecycleOwner, property: MutableLiveData<String>) {
    property.value?.let { this.setText(property.value) }
    this.afterTextChange {
        property.value = this.text.toString()
    }
    property.observe(lifeCycleOwner, Observer { newText ->
        if (newText != this.text.toString()) {
            this.setText(newText)
        }
    })
}

/**
 * Finds the position in a spinner of a given item, or 0 if it is not found.
 */
fun <T> Spinner.findItemPosition(item: T): Int {
    // 0 is also returned when the item, the adapter or a match is missing, so "not found" cannot
    // be told apart from a match at position 0.
    var position = 0
    if (item != null && adapter != null) {
        val itemCount = adapter.count
        if (itemCount > 0) {
            repeat(itemCount) {
                if (item == adapter.getItem(it)) {
                    return it
                }
            }
        }
    }
    return position
}

fun TextInputLayout.bind(property: MutableLiveData<String>) {
    property.value?.let { this.editText?.setText(property.value) }
    this.editText?.afterTextChange {
        property.value = this.editText?.text.toString()
    }
}

fun TextInputLayout.bind(lifecycleOwner: LifecycleOwner, property: MutableLiveData<String>) {
    property.value?.let { this.editText?.setText(property.value) }
    this.editText?.afterTextChange {
        property.value = this.editText?.text.toString()
    }
    property.observe(lifecycleOwner, Observer { newText ->
        if (newText != this.editText?.text.toString()) {
            this.editText?.setText(newText)
        }
    })
}

/**
 * A null value counts as false, giving !enabledValue.
 */
fun TextInputLayout.bindErrorEnabled(lifeCycleOwner: LifecycleOwner, property: LiveData<Boolean>, enabledValue: Boolean = true) {
    property.observe(lifeCycleOwner, Observer { isEnabled ->
        this.isErrorEnabled = if (isEnabled == true) enabledValue else !enabledValue // (A && B) || (!A && !B) = (A == B)
    })
}

fun TextView.bind(lifeCycleOwner: LifecycleOwner, property: LiveData<String>) {
    property.value?.let { this.text = property.value }
    property.observe(lifeCycleOwner, Observer { newText ->
        if (newText != this.text.toString()) {
            this.text = newText
        }
    })
}

fun TextView.bind(lifeCycleOwner: LifecycleOwner, property: LiveData<BigDecimal>, format: NumberFormat) {

    // A null initial value leaves the existing text untouched, while the observer below shows a
    // formatted zero for null.
    property.value?.let { this.text = format.format(property.value) }

    property.observe(lifeCycleOwner, Observer {
        this.text = if (it == null) format.format(BigDecimal.ZERO) else format.format(it)
    })
}

fun View.bindEnabled(lifeCycleOwner: LifecycleOwner, property: LiveData<Boolean>) {
    this.isEnabled = property.value ?: false
    property.observe(lifeCycleOwner, Observer { this.isEnabled = it ?: false })
}

/**
 * Shows the view when [property] equals [visibleValue], otherwise applies [hiddenState]
 * (e.g. [View.INVISIBLE] or [View.GONE]).
 */
fun View.bindVisibility(lifeCycleOwner: LifecycleOwner, property: LiveData<Boolean>, visibleValue: Boolean = true, hiddenState: Int = View.INVISIBLE) {
    // Null never equals visibleValue, so a null property applies hiddenState.
    this.visibility = if (property.value == visibleValue) View.VISIBLE else hiddenState
    property.observe(lifeCycleOwner, Observer {
        this.visibility = if (it == visibleValue) View.VISIBLE else hiddenState
    })
}
