/*
 * Pre-fills a payment form from the `spd` navigation argument, lets the user choose a source
 * account from a list, and submits a QrPaymentDefinition to the view model. initView fills the
 * fields and sets up the list. bindViewModel seeds the view model with the starting amount and
 * IBAN, forwards later edits, and observes a paired state. The first half of that state renders
 * loading, error or the prepared form. The second half reports the payment outcome: it shows a
 * snackbar for errors or navigates to the success screen.
 */
package com.evlera.android.roger_pay.ui.p2p.input.qr

import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evlera.android.bases.views.unauthenticated.BaseFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.data.unsaved.SupportedP2PCurrency
import com.evlera.android.roger_pay.databinding.FragmentQrPaymentInputBinding
import com.evlera.android.roger_pay.ui.AccountSelectionAdapter
import com.evlera.android.roger_pay.ui.p2p.QrPaymentDefinition
import com.evlera.android.utils.extensions.openWebUrl
import com.evlera.android.utils.itemDecorations.GridItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QrPaymentInputFragment: Hilt_QrPaymentInputFragment() {

    private val args by navArgs<QrPaymentInputFragmentArgs>()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQrPaymentInputBinding = { inflater, parent, attach -> FragmentQrPaymentInputBinding.inflate(inflater, parent, attach) }
    override val _viewModel by viewModels<QrPaymentInputViewModel>()

    /**
     * These getters read the payment data carried in the navigation arguments; only the amount and
     * the IBAN are non-null.
     */
    fun getAmount(): Double = args.spd.am
    fun getCurrency(): String? = args.spd.cc
    fun getMessage(): String? = args.spd.msg
    fun getVariableSymbol(): String? = args.spd.xvs
    fun getConstantSymbol(): String? = args.spd.xks
    fun getSpecificSymbol(): String? = args.spd.xss
    fun getIban(): String = args.spd.acc

    /**
     * A tapped row only reports its IBAN to the view model; the highlighted row changes later,
     * when the observed state resubmits the list.
     */
    private val adapter by lazy {
        AccountSelectionAdapter{
            _viewModel.noteAccountSelection(it.reference.iban)
        }
    }

    override fun initView() {
        binding?.back?.setOnClickListener { findNavController().navigateUp() }
        // Combining the class and the flag allows decimal amounts such as 12.50 rather than whole
        // numbers only.
        binding?.amount?.inputField?.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
        // Double.toString renders an amount of 150 as "150.0", and this text is what the view
        // model parses first.
        binding?.amount?.inputField?.setText(getAmount().toString())
        binding?.iban?.inputField?.setText(getIban())
        binding?.note?.inputField?.setText(getMessage())
        binding?.variableSymbol?.inputField?.setText(getVariableSymbol())
        binding?.constantSymbol?.inputField?.setText(getConstantSymbol())
        binding?.specificSymbol?.inputField?.setText(getSpecificSymbol())
        binding?.recycler?.let {
            // Disabling the animator stops every resubmission after a selection from animating
            // each row as changed.
            it.itemAnimator = null
            it.adapter = adapter
            // Without a context, the adapter stays attached but no layout manager or spacing
            // decoration is set.
            val context = it.context ?: return@let
            it.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            it.addItemDecoration(GridItemDecoration.Spaces.create(context, GridItemDecoration.Orientation.VERTICAL, R.dimen.spacing))
        }
    }

    override fun bindViewModel(viewModel: QrPaymentInputViewModel) {
        // The view model is seeded before the listeners are attached, so the first Prepared state
        // reflects the navigation values even if the user edits nothing.
        viewModel.updateAmount(getAmount().toString())
        viewModel.updateIban(getIban())
        binding?.amount?.doAfterTextChange { viewModel.updateAmount(it) }
        binding?.iban?.doAfterTextChange { viewModel.updateIban(it) }
        // Nothing is rendered until both halves of the pair are non-null.
        viewModel.complexState.observe(viewLifecycleOwner) { states ->
            val state = states?.first ?: return@observe
            val paymentState = states?.second ?: return@observe
            // The spinner shows while either the screen data is loading or a payment is being
            // processed.
            showProgressBar(state is QrPaymentInputViewModel.ViewState.Loading || paymentState is QrPaymentInputViewModel.PaymentViewState.InProgress)
            when (state) {
                is QrPaymentInputViewModel.ViewState.Error -> showErrorSnackbar(state.identification)
                is QrPaymentInputViewModel.ViewState.Loading -> {}
                is QrPaymentInputViewModel.ViewState.Prepared -> {
                    // The listener is replaced on every Prepared emission, so a click always uses
                    // the latest accounts and selection.
                    binding?.continueButton?.setOnClickListener {
                        // If the amount does not parse, or no account matches the selected IBAN,
                        // the click does nothing.
                        state.parseAmount()
                            ?.also { amount ->
                                val message = binding?.note?.inputField?.text.toString()
                                val account = state.availableAccounts?.firstOrNull { it.iban == state.selectedAccountIban } ?: return@setOnClickListener
                                // The currency sent is always CZK.
                                val currency = SupportedP2PCurrency.CZK
                                val variableSymbol = binding?.variableSymbol?.inputField?.text.toString()
                                val constantSymbol = binding?.constantSymbol?.inputField?.text.toString()
                                val specificSymbol = binding?.specificSymbol?.inputField?.text.toString()
                                // The recipient IBAN comes from the state, which is fed by
                                // updateIban, not from a fresh read of the field.
                                val iban = state.iban
                                viewModel.performQrPayment(QrPaymentDefinition(amount = amount, note = message, account = account, currency = currency, variableSymbol = variableSymbol, constantSymbol = constantSymbol, specificSymbol = specificSymbol, recipientIban = iban))
                            } ?: return@setOnClickListener
                    }
                    // Enablement is recomputed from each new state, for example after every amount
                    // or IBAN edit.
                    binding?.continueButton?.isEnabled = state.isProcessable()
                    state.availableAccounts?.let { accounts ->
                        adapter.submitList(accounts.map { acc ->
                            AccountSelectionAdapter.AccountSelectionWrapper(reference = acc, selected = acc.iban == state.selectedAccountIban)
                        })
                    }
                }
            }
            when (paymentState) {
                is QrPaymentInputViewModel.PaymentViewState.Error -> {
                    // Insufficient funds gets its own message instead of the generic error
                    // identification.
                    if (paymentState.isInsufficientFunds) showErrorSnackbar(R.string.pending_payment_not_enough_resources)
                    else showErrorSnackbar(paymentState.identification)
                    // Each error outcome is shown once and then handed back through
                    // clearActionState; InvalidTarget and AmountOverLimit below follow the same
                    // pattern.
                    viewModel.clearActionState()
                }
                is QrPaymentInputViewModel.PaymentViewState.InProgress -> {}
                QrPaymentInputViewModel.PaymentViewState.InvalidTarget -> {
                    showErrorSnackbar(R.string.p2p_invalid_target)
                    viewModel.clearActionState()
                }
                QrPaymentInputViewModel.PaymentViewState.AmountOverLimit -> {
                    showErrorSnackbar(R.string.p2p_amount_over_limit)
                    viewModel.clearActionState()
                }
                is QrPaymentInputViewModel.PaymentViewState.OutboundTerminal -> {
                    // Both branches end on the success screen; when a redirect URL is present, it
                    // is opened in the browser first.
                    if (paymentState.redirectUrl == null) {
                        findNavController().navigate(QrPaymentInputFragmentDirections.actionGlobalPaymentSuccess())
                    } else {
                        context?.openWebUrl(paymentState.redirectUrl)
                        findNavController().navigate(QrPaymentInputFragmentDirections.actionGlobalPaymentSuccess())
                    }
                }
            }
        }
    }

    override fun clearView() {
        // Detaching the adapter keeps the recycler from holding the lazily created adapter after
        // the view goes away.
        binding?.recycler?.adapter = null
    }
}
