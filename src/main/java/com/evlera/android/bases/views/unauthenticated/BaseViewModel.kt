/*
 * View model base that disposes every tracked Rx subscription when cleared and logs the clearing.
 */
package com.evlera.android.bases.views.unauthenticated

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * Handles common requirements in viewModel
 */
abstract class BaseViewModel : ViewModel() {

    protected val compositeDisposable = CompositeDisposable()
    /**
     * A format pattern: Timber.d(TIMBER_TAG, "cleared") logs, for example, "SomeViewModel:
     * cleared".
     */
    protected val TIMBER_TAG: String = "${this.javaClass.simpleName}: %s"

    override fun onCleared() {

        super.onCleared()

        compositeDisposable.dispose()

        Timber.d(TIMBER_TAG, "cleared")
    }
}
