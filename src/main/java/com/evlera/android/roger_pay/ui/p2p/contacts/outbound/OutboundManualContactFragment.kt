/*
 * Handles a phone number typed by hand for an outbound payment. It sets the outbound title and
 * sends the number to payment input with no name or photo.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.outbound

import androidx.navigation.fragment.findNavController

import com.evlera.android.roger_pay.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OutboundManualContactFragment : Hilt_OutboundManualContactFragment() {

    override fun initView() {
        super.initView()
        binding?.title?.setText(R.string.contact_title_outbound)
    }

    override fun continueWithPhone(phone: String) {
        // Posting defers navigate() until the current callback ends. If the view is gone, nothing
        // navigates.
        view?.post {
            findNavController().navigate(
                OutboundManualContactFragmentDirections.actionOutboundManualContactToOutboundPaymentInput(
                    null, null, phone
                )
            )
        }
    }
}
