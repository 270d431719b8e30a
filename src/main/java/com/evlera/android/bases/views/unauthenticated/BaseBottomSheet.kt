/*
 * Fragment base that binds the subclass's view model once its view exists, and on view destruction
 * clears the view and drops the binding before the superclass runs.
 */
package com.evlera.android.bases.views.unauthenticated

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.evlera.android.bases.views.viewOnly.BaseViewOnlyFragment

abstract class BaseBottomSheet<ModelType : BaseViewModel, BindingType: ViewBinding> : BaseViewOnlyFragment<BindingType>() {

    protected abstract val _viewModel: ModelType

    protected abstract fun bindViewModel(viewModel: ModelType)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        bindViewModel(_viewModel)
    }

    override fun onDestroyView() {

        clearView()
        binding = null

        super.onDestroyView()
    }
}
