/*
 * Fragment base that binds its view model once the view exists, and on view teardown clears the
 * view and drops the binding before calling super. Progress and error snackbar requests go to the
 * host activity when it is a BaseActionDelegate and are logged otherwise.
 */
package com.evlera.android.bases.views.unauthenticated

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.evlera.android.bases.views.utils.BaseActionDelegate
import com.evlera.android.bases.views.viewOnly.BaseViewOnlyFragment
import com.evlera.android.utils.resource.ErrorIdentification
import timber.log.Timber

abstract class BaseFragment<ModelType : BaseViewModel, BindingType : ViewBinding> :
    BaseViewOnlyFragment<BindingType>() {

    protected abstract val _viewModel: ModelType

    protected abstract fun bindViewModel(viewModel: ModelType)

    protected open fun getSnackBarRoot(): View? {
        // Null outside the view's lifetime, so calls made then let the activity choose its own
        // root.
        return view?.findViewById(android.R.id.content)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel(_viewModel)
    }

    override fun onDestroyView() {

        clearView()
        // Cleared before super so this fragment no longer references the destroyed views.
        binding = null

        super.onDestroyView()
    }

    /** Show an in-progress indicator if hosted in a [BaseActionDelegate] */
    fun showProgressBar(inProgress: Boolean) {

        when (val host = activity) {

            is BaseActionDelegate -> host.showProgressBar(inProgress)

            else -> Timber.e(TIMBER_TAG, "Attempting to show progress bar  on invalid activity $host")
        }
    }

    fun showErrorSnackbar(
        error: ErrorIdentification,
        view: View? = null
    ) {

        // Unlike the dialog and full-screen bases, a view passed by the caller comes before the
        // content lookup; with both null, the activity uses its own content root.
        when (val host = activity) {

            is BaseActionDelegate -> host.showErrorSnackbar(error, view ?: getSnackBarRoot())

            else -> Timber.e(TIMBER_TAG, "Attempting to show error snackbar on invalid activity $host")
        }
    }

    fun showErrorSnackbar(
        @StringRes erroMessage: Int,
        view: View? = null
    ) {

        // Example: a call with only a string resource uses the content view found inside this
        // fragment, if there is one.
        when (val host = activity) {

            is BaseActionDelegate -> host.showErrorSnackbar(erroMessage, view ?: getSnackBarRoot())

            else -> Timber.e(TIMBER_TAG, "Attempting to show error snackbar on invalid activity $host")
        }
    }
}
