/*
 * Base for fragments built on a view binding. The binding is inflated by the subclass's
 * bindingInflater and kept from onCreateView until onDestroyView. initView runs once the view
 * exists, and clearView runs before the binding is released.
 */
package com.evlera.android.bases.views.viewOnly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewOnlyFragment<BindingType : ViewBinding> : Fragment() {
    val TIMBER_TAG = javaClass.simpleName + ": %s"

    protected var binding: BindingType? = null

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = bindingInflater(inflater, container, false).apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        // Called before binding is nulled, so subclasses can still touch their views here.
        clearView()
        binding = null
        super.onDestroyView()
    }

    protected abstract fun clearView()

    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BindingType

    protected abstract fun initView()
}
