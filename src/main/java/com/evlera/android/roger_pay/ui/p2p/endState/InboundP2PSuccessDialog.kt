/*
 * Shows the shared payment-success layout as a dialog with the inbound success message. The base
 * dialog inflates it through bindingInflater, and initView fills the text and makes the continue
 * button pop back one destination.
 */
package com.evlera.android.roger_pay.ui.p2p.endState

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController

import com.evlera.android.bases.views.viewOnly.BaseViewOnlyDialogFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.DialogPaymentSuccessBinding

class InboundP2PSuccessDialog: BaseViewOnlyDialogFragment<DialogPaymentSuccessBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPaymentSuccessBinding
            = DialogPaymentSuccessBinding::inflate

    override fun initView() {

        // Makes the topmost view of the hierarchy transparent, so only the layout's own content is
        // drawn over the screen behind.
        binding?.root?.rootView?.setBackgroundColor(Color.TRANSPARENT)

        binding?.message?.setText(R.string.p2p_inbound_success)

        binding?.continueButton?.setOnClickListener {
            findNavController().navigateUp()
        }

    }

    override fun clearView() {}

}
