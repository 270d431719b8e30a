/*
 * Shows a fullscreen informational screen whose text is an HTML-formatted string resource, with a
 * continue button that navigates to bank selection for adding an account. Pressing back closes the
 * whole activity instead of navigating back to an earlier destination.
 */
package com.evlera.android.roger_pay.ui.whatNow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.evlera.android.bases.views.viewOnly.BaseFullscreenViewOnlyFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.FragmentWhatNowBinding
import com.evlera.android.utils.extensions.fromHtml

class WhatNowFragment : BaseFullscreenViewOnlyFragment<FragmentWhatNowBinding>() {

    /**
     * The base class gets the layout binding through this factory rather than inflating the layout
     * itself.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWhatNowBinding =
        { inflater, parent, attach -> FragmentWhatNowBinding.inflate(inflater, parent, attach) }

    override fun initView() {
        // Binding is nullable, so these safe calls do nothing when no view is bound.
        binding?.continueButton?.setOnClickListener {
            findNavController().navigate(WhatNowFragmentDirections.actionWhatNowToAddAccountBankSelection())
        }

        // fromHtml turns the markup in the resource into styled spans before it is shown.
        binding?.content?.text = getString(R.string.what_now_text).fromHtml()
    }

    override fun clearView() {}

    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

}
