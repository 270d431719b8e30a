/*
 * Shows the confirmation step of a peer-to-peer payment. It displays the counterparty's avatar,
 * name, phone and account, then the amount and note once the view model reports the payment as
 * ready. Navigation arguments supply both the payment definition and the display data. The
 * definition is handed to the view model when it is bound, and the view model's state then drives
 * the progress bar, error snackbars and navigation to the success or transactions screens. The
 * continue button is disabled on tap and enabled again whenever a Ready state repopulates the
 * payment.
 */
package com.evlera.android.roger_pay.ui.p2p.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.ImageRequest
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.data.unsaved.SupportedP2PCurrency
import com.evlera.android.roger_pay.databinding.FragmentP2pConfirmationBinding
import com.evlera.android.roger_pay.ui.p2p.P2PPaymentDefinition
import com.evlera.android.roger_pay.ui.p2p.Type
import com.evlera.android.roger_pay.ui.toCurrencyDisplay
import com.evlera.android.utils.extensions.openWebUrl
import com.evlera.android.utils.extensions.setVisible
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConfirmationFragment : Hilt_ConfirmationFragment<FragmentP2pConfirmationBinding>() {

    override fun bindViewModel(viewModel: BaseViewModel) {
        // Casts the base-typed view model to this screen's type and routes it to the overload
        // below; any other view model type would throw ClassCastException here.
        bindViewModel(viewModel as ConfirmationViewModel)
    }

    private val args: ConfirmationFragmentArgs by navArgs()

    override val _viewModel: ConfirmationViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentP2pConfirmationBinding =
        FragmentP2pConfirmationBinding::inflate

    override fun initView() {
        binding?.back?.setOnClickListener { findNavController().navigateUp() }
        populateExtraViews(args.extraData, args.definition)
    }

    protected fun bindViewModel(viewModel: ConfirmationViewModel) {
        // The definition from the navigation arguments is set on the view model before its state
        // is observed.
        viewModel.setDefinition(args.definition)
        viewModel.viewState.observe(viewLifecycleOwner) {
            // The progress bar is updated before the null check, so a null state also hides it.
            showProgressBar(it is ConfirmationViewModel.ViewState.InProgress)
            if (it == null) return@observe
            when (it) {
                is ConfirmationViewModel.ViewState.Ready -> populatePayment(it.definition, viewModel)
                is ConfirmationViewModel.ViewState.Error -> {
                    if (it.isInsufficientFunds()) {
                        showErrorSnackbar(R.string.pending_payment_not_enough_resources)
                    } else showErrorSnackbar(it.identification)
                    // Each error-like branch (here, over limit and invalid target) clears the
                    // action state right after showing its snackbar.
                    viewModel.clearActionState()
                }
                ConfirmationViewModel.ViewState.InboundTerminal -> findNavController()
                    .navigate(ConfirmationFragmentDirections.actionP2pConfirmationToInboundP2PSuccess())
                is ConfirmationViewModel.ViewState.OutboundTerminal -> it.redirectUrl.let { url ->
                    if (url == null) {
                        findNavController()
                            .navigate(ConfirmationFragmentDirections.actionGlobalPaymentSuccess())
                    } else {
                        // If the fragment has no context, the URL is not opened, but the
                        // navigation below still runs.
                        context?.openWebUrl(url)
                        findNavController().navigate(ConfirmationFragmentDirections.actionP2pConfirmationToTransactionsList())
                    }
                }
                ConfirmationViewModel.ViewState.AmountOverLimit -> {
                    showErrorSnackbar(R.string.p2p_amount_over_limit)
                        .also { viewModel.clearActionState() }
                }
                ConfirmationViewModel.ViewState.InvalidTarget -> {
                    showErrorSnackbar(R.string.p2p_invalid_target)
                        .also { viewModel.clearActionState() }
                }
                else -> Unit
            }
        }
    }

    private fun populateExtraViews(data: ExtraViewData, definition: P2PPaymentDefinition) {
        // A null or empty photo falls back to the bundled avatar drawable, loaded through the same
        // Coil loader as a real photo.
        if(data.photo.isNullOrEmpty()) {
            binding?.image?.apply {
                val targetUrlRequest = ImageRequest.Builder(context)
                    .data(R.drawable.ic_avatar_profile_40px)
                    .target(this)
                    .build()
                Coil.imageLoader(context).enqueue(targetUrlRequest)
            }
        } else {
            binding?.image?.apply {
                val targetUrlRequest = ImageRequest.Builder(context)
                    .data(data.photo)
                    .target(this)
                    .build()
                Coil.imageLoader(context).enqueue(targetUrlRequest)
            }
        }
        // Without a name, the target phone number takes its place.
        binding?.name?.text = data.name ?: definition.targetPhone
        // The separate phone row is shown only when a non-empty name exists, so the number is not
        // displayed twice.
        binding?.phone?.setVisible(!data.name.isNullOrEmpty())
        binding?.phone?.text = definition.targetPhone
        binding?.continueButton?.setText(
            when(definition.type) {
                Type.INBOUND -> R.string.p2p_perform_inbound
                Type.OUTBOUND -> R.string.p2p_perform_outbound
            }
        )
        binding?.label?.setText(
            when(definition.type) {
                Type.INBOUND -> R.string.p2p_confirmation_label_inbound
                Type.OUTBOUND -> R.string.p2p_confirmation_label_outbound
            }
        )
        binding?.accountTitle?.setText(
            when(definition.type) {
                Type.INBOUND -> R.string.p2p_confirmation_account_label_inbound
                Type.OUTBOUND -> R.string.p2p_confirmation_account_label_outbound
            }
        )

        binding?.accountName?.text = definition.account.accountName
        binding?.accountNumber?.text = definition.account.accountNumber
        // A null balance is shown as "-" instead of a formatted amount.
        binding?.accountBalance?.text = definition.account.balance?.toCurrencyDisplay(
            false,
            definition.account.currency,
        ) ?: "-"
        binding?.accountGroup?.setVisible(true)
    }

    /**
     * Returns null when there is no context; the when must list every SupportedP2PCurrency value.
     */
    private fun toDisplayCurrency(currency: SupportedP2PCurrency) =
        when(currency) {
            SupportedP2PCurrency.CZK -> context?.getString(R.string.currency_CZK)
        }

    private fun populatePayment(definition: P2PPaymentDefinition, viewModel: ConfirmationViewModel) {
        // If the currency label could not be resolved, the amount is formatted with an empty
        // currency string.
        binding?.amount?.text = definition.amount.toCurrencyDisplay(
            false,
            toDisplayCurrency(definition.currency) ?: "",
        )
        binding?.amountGroup?.setVisible(true)
        binding?.note?.text = definition.note
        binding?.noteGroup?.setVisible(!definition.note.isNullOrEmpty())
        binding?.continueButton?.setOnClickListener {
            // Disabling the button on tap stops repeated taps from starting another payment while
            // this one is in progress.
            binding?.continueButton?.isEnabled = false
            viewModel.performPayment(definition)
        }
        binding?.continueButton?.isEnabled = true
    }

    /**
     * The view holds nothing that needs releasing.
     */
    override fun clearView() {
    }
}
