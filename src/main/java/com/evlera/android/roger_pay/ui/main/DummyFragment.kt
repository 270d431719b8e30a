/*
 * A fragment whose only work is inflating FragmentDummyBinding; its view setup and teardown hooks
 * do nothing.
 */
package com.evlera.android.roger_pay.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evlera.android.bases.views.viewOnly.BaseViewOnlyFragment
import com.evlera.android.roger_pay.databinding.FragmentDummyBinding

class DummyFragment : BaseViewOnlyFragment<FragmentDummyBinding>() {
    /**
     * Each access returns a new lambda that passes the parent and the attach flag straight to the
     * generated inflate method.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDummyBinding
        get() = { layoutInflater, viewGroup, attachToRoot ->
            FragmentDummyBinding.inflate(layoutInflater, viewGroup, attachToRoot)
        }

    override fun initView() {

    }

    override fun clearView() {

    }

}
