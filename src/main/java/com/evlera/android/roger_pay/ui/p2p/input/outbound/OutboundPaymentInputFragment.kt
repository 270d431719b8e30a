/*
 * Supplies the outbound details that BasePaymentInputFragment needs. The recipient's name, phone
 * and photo come from navigation arguments, and the labels come from string resources. A Prepared
 * view state is turned into an OUTBOUND P2PPaymentDefinition plus an ExtraViewData, and both are
 * passed to the confirmation screen. Hilt provides the view model.
 */
package com.evlera.android.roger_pay.ui.p2p.input.outbound

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.p2p.P2PPaymentDefinition
import com.evlera.android.roger_pay.ui.p2p.Type
import com.evlera.android.roger_pay.ui.p2p.confirmation.ExtraViewData
import com.evlera.android.roger_pay.ui.p2p.input.BasePaymentInputFragment
import com.evlera.android.roger_pay.ui.p2p.input.BasePaymentInputViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OutboundPaymentInputFragment : Hilt_OutboundPaymentInputFragment() {

    private val args: OutboundPaymentInputFragmentArgs by navArgs()

    override val _viewModel by viewModels<OutboundPaymentInputViewModel>()

    override val name: String?
        get() = args.name

    override val phone: String
        get() = args.phone

    override val photo: String?
        get() = args.photo

    /**
     * When the fragment has no context, this yields an empty string instead of null.
     */
    override val label: String
        get() = context?.getString(R.string.p2p_outbound_label).orEmpty()

    override val paymentTitle: String
        get() = context?.getString(R.string.p2p_account_outbound).orEmpty()

    /**
     * Returns null when the amount does not parse, when availableAccounts is null, or when no
     * account's iban matches selectedAccountIban. An empty note becomes null, so "" is sent as no
     * note.
     */
    override fun BasePaymentInputViewModel.ViewState.Prepared.toP2PDefinition(): P2PPaymentDefinition? {
        val amount = parseAmount() ?: return null
        val safeNote = note.takeUnless(String::isEmpty)
        val account = availableAccounts?.firstOrNull {
            it.iban == selectedAccountIban
        } ?: return null
        return P2PPaymentDefinition(
            amount = amount,
            note = safeNote,
            account = account,
            type = Type.OUTBOUND,
            targetPhone = args.phone
        )
    }

    /**
     * The this@ qualifier is needed because the receiver is Prepared, so photo and name come from
     * the fragment's arguments, not from the view state.
     */
    override fun BasePaymentInputViewModel.ViewState.Prepared.toNextStepExtras() = ExtraViewData(
        photo = this@OutboundPaymentInputFragment.photo,
        name = this@OutboundPaymentInputFragment.name
    )

    override fun moveToConfirmation(extraData: ExtraViewData, definition: P2PPaymentDefinition) =
        findNavController().navigate(
            OutboundPaymentInputFragmentDirections.actionOutboundPaymentInputToP2pConfirmation(extraData, definition)
        )
}
