/*
 * Lets the user choose between entering a contact by hand and picking one from a contact list. The
 * navigation argument type, read lazily through navArgs, sets the title text and decides which of
 * four destinations each button opens, so one screen serves both inbound and outbound flows. The
 * back button pops one destination.
 */
package com.evlera.android.roger_pay.ui.p2p.init

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.evlera.android.bases.views.viewOnly.BaseViewOnlyFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.FragmentContactTypeSelectionBinding
import com.evlera.android.roger_pay.ui.p2p.Type

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactTypeSelectionFragment: BaseViewOnlyFragment<FragmentContactTypeSelectionBinding>() {

    /**
     * Resolved from the fragment's arguments on first access, which is in initView, so the
     * arguments must carry type before the view is set up.
     */
    private val args: ContactTypeSelectionFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactTypeSelectionBinding
            = FragmentContactTypeSelectionBinding::inflate

    override fun initView() {

        binding?.back?.setOnClickListener {
            findNavController().navigateUp()
        }

        // This when has no else branch, so adding a Type value fails to compile until a title is
        // added here and a destination in both click handlers below.
        binding?.title?.setText(when (args.type) {
            Type.INBOUND -> R.string.contact_title_inbound
            Type.OUTBOUND -> R.string.contact_title_outbound
        })

        binding?.manual?.setOnClickListener {
            // For example, INBOUND leads to the inbound manual-contact action and OUTBOUND to the
            // outbound one.
            findNavController().navigate(when (args.type) {
                Type.INBOUND -> ContactTypeSelectionFragmentDirections.actionContactInputTypeSelectionToInboundManualContact()
                Type.OUTBOUND -> ContactTypeSelectionFragmentDirections.actionContactInputTypeSelectionToOutboundManualContact()
            })
        }

        binding?.contactList?.setOnClickListener {
            findNavController().navigate(when (args.type) {
                Type.INBOUND -> ContactTypeSelectionFragmentDirections.actionContactInputTypeSelectionToInboundContactSelection()
                Type.OUTBOUND -> ContactTypeSelectionFragmentDirections.actionContactInputTypeSelectionToOutboundContactSelection()
            })
        }

    }

    override fun clearView() {}
}
