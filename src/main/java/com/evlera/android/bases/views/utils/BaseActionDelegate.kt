/*
 * Declares how a screen reports state: a progress indicator toggle, error snackbars from a
 * resource id, text or ErrorIdentification, and an error dialog.
 */
package com.evlera.android.bases.views.utils

import android.content.Context
import android.view.View
import com.evlera.android.bases.R
import com.evlera.android.utils.resource.ErrorIdentification

interface BaseActionDelegate {
    fun showProgressBar(inProgress: Boolean)
    fun showErrorSnackbar(erroMessage: Int, view: View? = null)
    fun showErrorSnackbar(errorMessage: String, view: View? = null)
    fun showErrorSnackbar(error: ErrorIdentification, view: View? = null)
    /**
     * The title defaults to the global error string resolved through the passed context.
     */
    fun showErrorDialog(
            context: Context,
            errorTitle: String = context.getString(R.string.global_error),
            errorMessage: String,
            onOkClicked: () -> Unit
    )
}
