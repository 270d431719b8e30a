package com.evlera.android.bases.views.viewOnly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evlera.android.bases.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseViewOnlyBottomSheet<BindingType : ViewBinding> : BottomSheetDialogFragment() {

    protected abstract val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> BindingType

    protected val TIMBER_TAG: String = "${javaClass.simpleName}: %s"

    protected var binding: BindingType? = null

    /**
     * Calls lifecycle methods and whatever other operations are needed to be executed once the view might be accessed.
     * This will be called from onViewCreated.
     */
    protected abstract fun initView()

    /**
     * Use this to clean the view and anything associated to it, because this will be called whenever the fragment's [View] might be [destroyed][onDestroyView].
     */
    protected open fun clearView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // STYLE_NO_FRAME and the theme have to be set in onCreate, before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.AppBottomSheetDialogTheme)
    }

    /**
     * binding is non-null only between onCreateView and onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = bindingInflater.invoke(inflater, container, false)
        return binding!!.root
    }

    /**
     * initView runs once the view exists, after onCreateView has set binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * clearView runs before binding is nulled, so overrides can still reach the views.
     */
    override fun onDestroyView() {
        clearView()
        binding = null
        super.onDestroyView()
    }

}
