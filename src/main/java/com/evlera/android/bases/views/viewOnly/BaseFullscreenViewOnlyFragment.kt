package com.evlera.android.bases.views.viewOnly

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.evlera.android.bases.R

abstract class BaseFullscreenViewOnlyFragment<BindingType : ViewBinding> : DialogFragment() {

    protected abstract val bindingInflater: (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> BindingType

    protected val TIMBER_TAG: String = "${javaClass.simpleName}: %s"

    protected var binding: BindingType? = null

    /**
     * Calls lifecycle methods and whatever other operations are needed to be executed once the view might be accessed.
     * This will be called from onViewCreated.
     */
    protected abstract fun initView()


    /**
     * Use this to clear the bindings and to unregister from observables or other similar resources because this will be called whenever the fragment's view might be destroyed.
     */
    protected abstract fun clearView()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the fullscreen theme is
        // not applied.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = bindingInflater.invoke(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only key release triggers handling, so one back press calls onBackPressed once;
        // returning false keeps the default dismiss.
        dialog.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && onBackPressed()
        }
        return dialog
    }

    /**
     * Override and return true to consume back and keep the dialog open.
     */
    open fun onBackPressed(): Boolean = false

    /**
     * clearView runs while binding is still set, so subclasses can still release view references.
     */
    override fun onDestroyView() {
        clearView()
        binding = null
        super.onDestroyView()
    }
}
