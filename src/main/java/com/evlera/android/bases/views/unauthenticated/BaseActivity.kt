/*
 * Base activity that binds the subclass's view model right after onCreate and gives subclasses and
 * hosted fragments one place to report errors and progress. Errors arrive as ErrorIdentification
 * values. handleErrorStatusMessage maps them to user text, which is shown as a long snackbar on a
 * given view or on the content root. Progress goes to the inline loader when a subclass provides
 * one, and otherwise to a progress dialog created on first use. Both dialogs are dismissed on
 * every pause.
 */
package com.evlera.android.bases.views.unauthenticated

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.evlera.android.bases.R
import com.evlera.android.bases.views.utils.BaseActionDelegate
import com.evlera.android.bases.views.utils.DactylSnackbar
import com.evlera.android.bases.views.utils.createErrorDialog
import com.evlera.android.bases.views.utils.createProgressDialog
import com.evlera.android.bases.views.viewOnly.BaseViewOnlyActivity
import com.evlera.android.utils.extensions.setVisible
import com.evlera.android.utils.resource.ErrorIdentification
import com.evlera.commonviews.ProgressLayout
import com.google.android.material.snackbar.Snackbar

/**
 * Handles common requirements in activities such as error snackbars, error dialogs and progress dialog
 */
abstract class BaseActivity<ModelType : BaseViewModel, BindingType: ViewBinding> :
    BaseViewOnlyActivity<BindingType>(), BaseActionDelegate {

    protected abstract val _viewModel: ModelType

    protected abstract fun bindViewModel(viewModel: ModelType)

    /**
     * Null by default, which sends showProgressBar to the progress dialog; overriding it with a
     * layout switches to the inline loader.
     */
    protected open val loader: ProgressLayout? = null

    /**
     * Created on first need and kept for reuse; onPause only dismisses it.
     */
    protected var progressDialog: Dialog? = null
    /**
     * Holds at most one error dialog, because each new one dismisses the previous one first.
     */
    protected var errorDialog: Dialog? = null

    // Material's SnackbarManager holds a snackbar waiting behind another one only weakly, so a
    // garbage collection could drop it unseen; the last one made is kept here.
    private var lastSnackbar: Snackbar? = null

    /** Get the content viewgroup for showing snackbars */
    protected open fun getSnackBarRoot(): View? {
        return findViewById(android.R.id.content)
    }

    private fun showLoader(visible: Boolean) = loader?.setVisible(visible)
    private fun setLoaderLabel(text: String) = loader?.setText(text)

    override fun onCreate( savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Runs once per onCreate, so a recreated activity binds its view model again.
        bindViewModel(_viewModel)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing here keeps dialogs from staying up over a paused activity; showProgressDialog
        // can show the kept progress dialog again later.
        errorDialog?.dismiss()
        progressDialog?.dismiss()
    }

    /** Notify of no network connection */
    protected open fun onNoConnection() {
        showErrorSnackbar(getString(R.string.error_no_network_connection), null)
    }

    /**
     * @param error an errorIdentification representing a network error
     *
     * @return true if the error is recognized and handled here
     */
    protected open fun handleBaseError(error: ErrorIdentification): Boolean {

        // Example: a Connection error shows the no-network snackbar and returns true. Any type
        // outside the three listed returns false at once, leaving the caller to handle it. run
        // turns the Unit result of the handled branches into true.
        return when (error) {
            is ErrorIdentification.Connection -> {
                onNoConnection()
            }

            is ErrorIdentification.NotFound, is ErrorIdentification.ServerError -> {
                showErrorSnackbar(error, null)
            }

            else -> return false
        }.run { true }
    }

    protected open fun handleErrorStatusMessage(errorIdentification: ErrorIdentification): String {

        // Only ErrorWithMessage passes its own text through; any type not listed, such as NotFound
        // or ServerError, gets the generic try-later string.
        return when (errorIdentification) {
            is ErrorIdentification.Authentication -> {
                getString(R.string.error_authentication)
            }
            is ErrorIdentification.Validation -> {
                getString(R.string.error_validation)
            }
            is ErrorIdentification.Connection -> {
                getString(R.string.error_no_network_connection)
            }
            is ErrorIdentification.BadEmailOrPassword -> {
                getString(R.string.error_bad_email_or_password)
            }
            is ErrorIdentification.ErrorWithMessage -> {
                errorIdentification.message
            }
            else -> {
                getString(R.string.error_unknown_try_later)
            }
        }
    }

    /** Show an error snackbar with given errorIdentification object */
    override fun showErrorSnackbar(error: ErrorIdentification, view: View?) {

        showErrorSnackbar(handleErrorStatusMessage(error), view)
    }

    override fun showErrorSnackbar(@StringRes erroMessage: Int, view: View?) {
        showErrorSnackbar(getString(erroMessage), view)
    }

    override fun showErrorSnackbar(errorMessage: String, view: View?) {

        // A passed view wins over the content root; with neither, the method returns and nothing
        // is shown.
        val containerView = view ?: getSnackBarRoot() ?: return

        // If make returns null, lastSnackbar is cleared and nothing is shown.
        lastSnackbar = DactylSnackbar.make(
            context = this,
            message = errorMessage,
            view = containerView,
            duration = Snackbar.LENGTH_LONG
        )?.apply { show() }
    }

    /** Show an error dialog with the given error message and an "Ok" button callback */
    @SuppressLint("InflateParams")
    override fun showErrorDialog(
        context: Context, errorTitle: String, errorMessage: String,
        onOkClicked: () -> Unit
    ) {

        // Dismissed first so a second error dialog never stacks over the first.
        errorDialog?.dismiss()

        errorDialog = this.createErrorDialog(errorTitle, errorMessage, onOkClicked)
        errorDialog?.show()
    }

    fun showProgressDialog(inProgress: Boolean) {

        if (inProgress) {

            // Reuse keeps repeated true calls from building new dialogs.
            if (progressDialog == null)
                progressDialog = createProgressDialog()

            progressDialog?.show()

        } else {
            progressDialog?.dismiss()
        }
    }

    override fun showProgressBar(inProgress: Boolean) {

        // Example: a subclass that overrides loader has that layout toggled; without it, true
        // shows the progress dialog and false dismisses it.
        if (loader != null)
            showLoader(inProgress)
        else
            showProgressDialog(inProgress)
    }
}
