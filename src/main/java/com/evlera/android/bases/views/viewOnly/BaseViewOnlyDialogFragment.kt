/*
 * Base for dialog fragments built on a view binding. onCreateView inflates the binding through the
 * subclass's bindingInflater and stores it, and onViewCreated then calls initView. onDestroyView
 * calls clearView and then drops the binding, so binding is non-null only between those callbacks.
 * onCreateDialog sends back-key releases to the overridable onBackPressed.
 */
package com.evlera.android.bases.views.viewOnly

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseViewOnlyDialogFragment<BindingType : ViewBinding> : DialogFragment() {
    /**
     * Timber format string: the class name followed by the message in place of %s.
     */
    protected val TIMBER_TAG = javaClass.simpleName + ": %s"

    protected var binding: BindingType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = bindingInflater(inflater, container, false).apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            // The key is consumed only on the release of the back key, and only when onBackPressed
            // returns true. The press-down, other keys and a false result return false, so the
            // dialog handles them as usual.
            setOnKeyListener { _, keyCode, event ->
                keyCode == KeyEvent.KEYCODE_BACK
                        && event.action == KeyEvent.ACTION_UP
                        && this@BaseViewOnlyDialogFragment.onBackPressed()
            }
        }

    override fun onDestroyView() {
        // clearView runs while binding is still set, so subclasses can still reach their views.
        clearView()
        binding = null
        super.onDestroyView()
    }

    protected abstract fun clearView()

    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BindingType

    protected abstract fun initView()

    open fun onBackPressed() = false
}
