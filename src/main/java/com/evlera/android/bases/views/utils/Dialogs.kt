/*
 * Context extensions that build and at once show MaterialDialogs the user cannot cancel: a
 * progress layout and an error dialog whose OK button runs a callback. The resource-id overload
 * resolves both strings, then delegates to the text overload.
 */
package com.evlera.android.bases.views.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import androidx.annotation.StringRes
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.evlera.android.bases.R

fun Context.createProgressDialog(): Dialog {
    return MaterialDialog(this).apply {
        customView(viewRes = R.layout.view_dialog_progress)
        cancelOnTouchOutside(false)
        cancelable(false)
        // Makes the dialog surface transparent, so only the custom progress layout shows.
        view.setBackgroundColor(Color.TRANSPARENT)
        show()
    }
}

fun Context.createErrorDialog(
        title: String = this.getString(R.string.global_error),
        message: String,
        onOkClicked: () -> Unit
): Dialog {
    return MaterialDialog(this).apply {
        title(text = title)
        message(text = message)
        positiveButton(res = R.string.global_ok)
        positiveButton { onOkClicked() }
        cornerRadius(res = R.dimen.corner_radius_dialog)
        // Back presses and outside touches are ignored, so the user can leave only through OK,
        // which runs onOkClicked.
        cancelOnTouchOutside(false)
        cancelable(false)
        show()
    }
}

fun Context.createErrorDialog(
        @StringRes titleResId: Int = R.string.global_error,
        @StringRes messageResId: Int,
        onOkClicked: () -> Unit
): Dialog {
    val title = getString(titleResId)
    val message = getString(messageResId)
    return createErrorDialog(title, message, onOkClicked)
}
