/*
 * Contact-picking screen for the inbound payment flow, built on the base pick screen with the
 * inbound title set. A picked contact goes either straight to payment input or, through
 * pickContactFromViable, to a screen for choosing among that contact's phones.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.inbound

import androidx.navigation.fragment.findNavController
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.data.ContactsProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InboundContactPickFragment : Hilt_InboundContactPickFragment() {

    override fun initView() {
        super.initView()

        binding?.title?.setText(R.string.contact_title_inbound)
    }

    override fun continueWithContact(name: String, photo: String?, phone: String) {
        // Navigation is posted to the view's queue rather than run at once, and nothing navigates
        // if the view is already gone.
        view?.post {
            findNavController().navigate(
                    InboundContactPickFragmentDirections
                            .actionInboundContactSelectionToInboundPaymentInput(
                                    name,
                                    photo,
                                    phone
                            )
            )
        }
    }

    override fun pickContactFromViable(contact: ContactsProvider.Contact) {
        findNavController().navigate(
                InboundContactPickFragmentDirections.actionInboundContactSelectionToPickViablePhone(
                        contact.name,
                        contact.photo,
                        contact.phones.toTypedArray()
                )
        )
    }
}
