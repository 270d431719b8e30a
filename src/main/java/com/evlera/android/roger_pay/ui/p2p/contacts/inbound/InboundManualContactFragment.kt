/*
 * Manual phone entry screen for the inbound flow, built on the base manual entry screen with the
 * inbound title set. It sends the entered number to payment input with no name or photo.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.inbound

import androidx.navigation.fragment.findNavController
import com.evlera.android.roger_pay.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InboundManualContactFragment : Hilt_InboundManualContactFragment() {

    override fun initView() {
        super.initView()

        binding?.title?.setText(R.string.contact_title_inbound)
    }

    /**
     * Navigation is posted to the view's queue and skipped when the view is null.
     */
    override fun continueWithPhone(phone: String) {
        view?.post {
            findNavController().navigate(
                    InboundManualContactFragmentDirections
                            .actionInboundManualContactToInboundPaymentInput(
                                    null,
                                    null,
                                    phone
                            )
            )
        }
    }
}
