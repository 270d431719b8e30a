/*
 * Runs the outbound contact pick. It sets the outbound title, then sends a chosen contact either
 * straight to payment input or, through pickContactFromViable, to a screen that picks one of the
 * contact's phones.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.outbound

import androidx.navigation.fragment.findNavController

import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.data.ContactsProvider

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OutboundContactPickFragment : Hilt_OutboundContactPickFragment() {

    override fun initView() {
        // The base setup runs first, so the title set below replaces its title. If binding is
        // null, no title is set.
        super.initView()
        binding?.title?.setText(R.string.contact_title_outbound)
    }

    override fun continueWithContact(
        name: String, photo: String?, phone: String
    ) {
        // Navigation is posted to the view's queue, so it runs after the current callback. If no
        // view exists, the request is dropped.
        view?.post {
            findNavController().navigate(
                OutboundContactPickFragmentDirections.actionOutboundContactSelectionToOutboundPaymentInput(
                    name, photo, phone
                )
            )
        }
    }

    override fun pickContactFromViable(contact: ContactsProvider.Contact) {
        findNavController().navigate(
            OutboundContactPickFragmentDirections.actionOutboundContactSelectionToPickViablePhone(
                contact.name, contact.photo, contact.phones.toTypedArray()
            )
        )
    }
}
