/*
 * Full-screen fragment base that binds its view model once its view exists and sends progress and
 * error snackbar requests to the host activity when it implements BaseActionDelegate, and
 * otherwise only logs. Snackbar anchors are tried in order: the android.R.id.content view inside
 * this fragment's view, the caller's view, then this fragment's root view.
 */
package com.evlera.android.bases.views.unauthenticated

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.evlera.android.bases.views.utils.BaseActionDelegate
import com.evlera.android.bases.views.viewOnly.BaseFullscreenViewOnlyFragment
import com.evlera.android.utils.resource.ErrorIdentification
import timber.log.Timber

abstract class BaseFullscreenFragment<ModelType : BaseViewModel, BindingType : ViewBinding> :
    BaseFullscreenViewOnlyFragment<BindingType>() {

    /**
     * Public, unlike in the other bases, so code outside subclasses can read the view model.
     */
    abstract val _viewModel: ModelType

    protected open fun getSnackBarRoot(): View? {
        return view?.findViewById(android.R.id.content)
    }

    protected abstract fun bindViewModel(viewModel: ModelType)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViewModel(_viewModel)
    }

    /** Show an in-progress indicator if hosted in a [BaseActionDelegate] */
    fun showProgressBar(inProgress: Boolean) {

        // When activity is null, as when the fragment is detached, the else branch only logs.
        when (val host = activity) {

            is BaseActionDelegate -> host.showProgressBar(inProgress)

            else -> Timber.e(TIMBER_TAG, "Attempting to show progress bar  on invalid activity $host")
        }
    }

    fun showErrorSnackbar(
        error: ErrorIdentification,
        view: View? = null
    ) {

        when (val host = activity) {

            is BaseActionDelegate -> host.showErrorSnackbar(error, getSnackBarRoot() ?: view ?: this.view)

            else -> Timber.e(TIMBER_TAG, "Attempting to show error snackbar on invalid activity $host")
        }
    }

    fun showErrorSnackbar(
        @StringRes erroMessage: Int,
        view: View? = null
    ) {

        // Example: a call with a string resource and no view, in a layout lacking the content id,
        // anchors to this.view.
        when (val host = activity) {

            is BaseActionDelegate -> host.showErrorSnackbar(erroMessage, getSnackBarRoot() ?: view ?: this.view)

            else -> Timber.e(TIMBER_TAG, "Attempting to show error snackbar on invalid activity $host")
        }
    }
}
