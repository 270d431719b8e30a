/*
 * Kotlin extension helpers used across the app. They cover RxJava disposal, removing diacritics,
 * HTML parsing and time formatting. They also cover string lookup by resource name, dp and pixel
 * conversion from either a context's or the system's display metrics, and showing and hiding the
 * soft keyboard.
 */
package com.evlera.android.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import io.reactivex.disposables.Disposable
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun Disposable.disposeIfNeeded() {
    // Any exception from dispose is swallowed, so callers can call this unconditionally.
    try {
        dispose()
    } catch (e: Exception) {
    }
}

// Removes diacritics by decomposing characters and dropping the combining marks
fun String.normalize() : String {
    return Normalizer.normalize(this, Normalizer.Form.NFD).replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}

fun String.fromHtml(): Spanned {
    // On API 24 and above the legacy mode is chosen explicitly, and older versions fall back to
    // the deprecated single-argument overload.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

/**
 * The receiver is epoch milliseconds, formatted in the default time zone. A new SimpleDateFormat
 * is built on each call because that class is not thread-safe.
 */
fun Long.toDisplayTime(format : String, locale: Locale = Locale.getDefault()) : String {
    return SimpleDateFormat(format, locale)
        .let { formatter ->
            Calendar.getInstance().also { it.timeInMillis = this }
                .let { calendar ->
                    formatter.format(calendar.time)
                }
        }
}

fun Activity.getStringResourceByName(value: String): String {
    // getIdentifier returns 0 for an unknown name, and getString(0) then throws
    // Resources.NotFoundException.
    return getString(resources.getIdentifier(value, "string", packageName))
}

fun Double.roundDoubleToTwoPlaces(): String {
    // The default locale is used, so 3.14159 becomes "3.14" in English but may use a comma as the
    // decimal separator elsewhere.
    return String.format("%.2f", this)
}

val Context.statusBarHeight : Int
    get() {
        var result = 0
        // If the platform dimension is missing the id is 0, so the height stays 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    )
}

val screenHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels


val Double.toPx: Double
    get() {
        return this * Resources.getSystem().displayMetrics.density
    }

val Double.toDp: Double
    get() {
        return this / Resources.getSystem().displayMetrics.density
    }


fun Int.toPx(): Int {
    // Truncates toward zero, so 3 at density 2.625 gives 7.875 and then 7.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}


fun Int.toDp(): Int {
    // 10 at density 2.625 gives about 3.8, which truncates to 3.
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

fun Activity.hideKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
        // The return inside run leaves the function when no view has focus, so no keyboard call is
        // made.
        hideSoftInputFromWindow(currentFocus?.windowToken ?: return, 0)
    }
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
        hideSoftInputFromWindow(windowToken ?: return, 0)
    }
}

fun EditText.openKeyboard() {
    // Posting defers the work until the view is attached, and focus is requested first because the
    // input method shows the keyboard only for a focused view.
    post {
        requestFocus()
        setSelectionEnd()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            this,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}

fun EditText.setSelectionEnd() {
    setSelection(text.length)
}

/**
 * The watcher is returned so the caller can remove it later, and a null Editable reaches the
 * action as an empty string.
 */
inline fun EditText.afterTextChange(crossinline action : (String) -> Unit) = object : TextWatcher {
    override fun afterTextChanged(s: Editable?) { action(s?.toString() ?: "") }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}.also { addTextChangedListener(it) }
