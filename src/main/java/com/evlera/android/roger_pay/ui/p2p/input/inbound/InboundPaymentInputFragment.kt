/*
 * Supplies the inbound variant of the payment input screen through overrides, and works with the
 * view model shown above. Name, photo and phone come from navigation arguments, while the label
 * and payment title come from string resources. A Prepared state becomes an INBOUND
 * P2PPaymentDefinition aimed at the argument phone, with photo and name passed as extras when
 * navigating to confirmation.
 */
package com.evlera.android.roger_pay.ui.p2p.input.inbound

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.evlera.android.roger_pay.ui.p2p.P2PPaymentDefinition
import com.evlera.android.roger_pay.ui.p2p.Type
import com.evlera.android.roger_pay.ui.p2p.confirmation.ExtraViewData
import com.evlera.android.roger_pay.ui.p2p.input.BasePaymentInputFragment
import com.evlera.android.roger_pay.ui.p2p.input.BasePaymentInputViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InboundPaymentInputFragment: Hilt_InboundPaymentInputFragment() {
    override val _viewModel: InboundPaymentInputViewModel by viewModels()

    private val args: InboundPaymentInputFragmentArgs by navArgs()

    override val name: String?
        get() = args.name

    override val photo: String?
        get() = args.photo

    override val phone: String
        get() = args.phone

    /**
     * Falls back to "" when the fragment has no context, for example when it is detached.
     */
    override val label: String
        get() = context?.getString(com.evlera.android.roger_pay.R.string.p2p_inbound_label) ?: ""

    override val paymentTitle: String
        get() = context?.getString(com.evlera.android.roger_pay.R.string.p2p_account_inbound) ?: ""

    /**
     * Returns null when the amount does not parse, for example "abc", or when no available account
     * has the selected IBAN. An empty note is sent as null.
     */
    override fun BasePaymentInputViewModel.ViewState.Prepared.toP2PDefinition(): P2PPaymentDefinition? = parseAmount()?.let { parsedAmount ->
        val noteToUse = note.takeUnless { it.isEmpty() }
        val account = availableAccounts?.firstOrNull { it.iban == selectedAccountIban }
        account?.let {
            P2PPaymentDefinition(
                parsedAmount,
                noteToUse,
                it,
                type = Type.INBOUND,
                targetPhone = args.phone
            )
        }
    }

    /**
     * The extras come from the fragment's navigation arguments, not from the state's fields.
     */
    override fun BasePaymentInputViewModel.ViewState.Prepared.toNextStepExtras(): ExtraViewData = ExtraViewData(
        photo,
        name
    )

    override fun moveToConfirmation(extraData: ExtraViewData, definition: P2PPaymentDefinition) {
        findNavController().navigate(InboundPaymentInputFragmentDirections.actionInboundPaymentInputToP2pConfirmation(extraData, definition))
    }
}
