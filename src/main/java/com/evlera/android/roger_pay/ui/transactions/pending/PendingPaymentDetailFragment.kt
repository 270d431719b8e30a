/*
 * Shows one pending payment picked by the navigation argument id, lets the user choose a source
 * account and accept the terms, then passes the payment to the view model and reacts to the
 * result. initView wires the static views once. bindViewModel points the view model at the payment
 * and redraws the screen from each state emission: progress, checkbox, payment header, account
 * list, continue button and one-off outcomes. The checkbox and the account list only report input
 * to the view model, and what they show comes back from the next state.
 */
package com.evlera.android.roger_pay.ui.transactions.pending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.evlera.android.bases.views.unauthenticated.BaseFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.data.unsaved.BankTransaction
import com.evlera.android.roger_pay.databinding.FragmentPendingPaymentDetailBinding
import com.evlera.android.roger_pay.ui.AccountSelectionAdapter
import com.evlera.android.roger_pay.ui.toCurrencyDisplay
import com.evlera.android.utils.extensions.fromHtml
import com.evlera.android.utils.extensions.openWebUrl
import com.evlera.android.utils.itemDecorations.GridItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PendingPaymentDetailFragment : Hilt_PendingPaymentDetailFragment() {

    override val _viewModel: PendingPaymentViewModel by viewModels()

    private val adapter: AccountSelectionAdapter by lazy {
        // Only the tapped account's reference is passed on. The checked row is not set here; it is
        // rebuilt from the next emitted state.
        AccountSelectionAdapter { _viewModel.applyAccountSelection(it.reference) }
    }

    private val args: PendingPaymentDetailFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPendingPaymentDetailBinding =
        { inflater, parent, attach -> FragmentPendingPaymentDetailBinding.inflate(inflater, parent, attach) }

    companion object {
        fun newInstance() = PendingPaymentDetailFragment()
    }

    override fun initView() {
        binding?.back?.setOnClickListener { it.findNavController().navigateUp() }
        binding?.recycler?.apply {
            itemAnimator = null
            adapter = this@PendingPaymentDetailFragment.adapter
            // The layout manager and spacing decoration are added only when a context is
            // available.
            context?.let { fctx ->
                layoutManager = LinearLayoutManager(fctx)
                addItemDecoration(
                        GridItemDecoration.Spaces.create(
                                this.context,
                                GridItemDecoration.Orientation.VERTICAL,
                                R.dimen.spacing
                        )
                )
            }
        }
        binding?.termsAgreementLink?.text = getString(R.string.pending_payment_terms).fromHtml()
        binding?.termsAgreementLink?.setOnClickListener {
            it.context.openWebUrl("https://payments.example/static/terms.pdf")
        }
    }

    override fun bindViewModel(viewModel: PendingPaymentViewModel) {
        // The target is set on every bind from the navigation argument, before the state is
        // observed.
        viewModel.setTarget(args.id)
        binding?.termsAgreementCheck?.setOnCheckedChangeListener { _, isChecked -> viewModel.noteTermsAgreed(isChecked) }
        viewModel.viewState.observe(viewLifecycleOwner) {
            showProgressBar(it is PendingPaymentViewModel.ViewState.Loading)
            // CompoundButton calls its listener only when the checked value actually changes.
            // Writing the state's value back here therefore does not call noteTermsAgreed again
            // when the box already matches.
            binding?.termsAgreementCheck?.isChecked = it.termsAgreed
            // Skips the checkmark animation, so a redraw from state does not look like a user
            // toggle.
            binding?.termsAgreementCheck?.jumpDrawablesToCurrentState()
            setupPaymentDisplay(it.pendingPayment)
            setupContinueButton(it, viewModel)
            // A null list leaves the current rows in place. Rows are matched by iban: if the
            // selected account's iban equals the second account's, only that wrapper is marked
            // selected.
            it.availableAccounts?.let { accounts ->
                adapter.submitList(accounts.map { account ->
                    AccountSelectionAdapter.AccountSelectionWrapper(
                            account,
                            it.selectedAccount?.iban == account.iban
                    )
                })
            }
            when {
                // Order matters. The payment-failure case of Failed must be checked before the
                // general Failed branch, or it would show a snackbar instead.
                it is PendingPaymentViewModel.ViewState.DirectSuccess -> {
                    // Cleared first, so a later emission does not navigate again.
                    viewModel.clearActionState()
                    showSuccessDialog()
                }
                // This branch opens the failure screen without calling clearActionState.
                it is PendingPaymentViewModel.ViewState.Failed
                    && it.showAsPaymentFailure -> showFailureDialog()
                it is PendingPaymentViewModel.ViewState.Failed -> {
                    viewModel.clearActionState()
                    // Insufficient funds gets a fixed message. Any other failure shows the state's
                    // own error identification.
                    if (it.isInsufficientFunds)
                        showErrorSnackbar(R.string.pending_payment_not_enough_resources)
                    else
                        showErrorSnackbar(it.errorIdentification)
                }
                it is PendingPaymentViewModel.ViewState.PermissionNeeded -> {
                    viewModel.clearActionState()
                    // Opens the redirect URL outside the app and then leaves this screen.
                    context?.let { ctx -> ctx.openWebUrl(it.redirectUrl) }
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun setupContinueButton(
        viewState: PendingPaymentViewModel.ViewState,
        viewModel: PendingPaymentViewModel
    ) {
        // Enabled only when an account is selected, a payment is loaded and the terms are agreed.
        binding?.continueButton?.isEnabled = viewState.selectedAccount != null
            && viewState.pendingPayment != null
            && viewState.termsAgreed
        // A click handler is bound only for a Prepared state with a Pending payment. The handler
        // uses the transaction id and account from the state that bound it. Every other state
        // removes the handler, so an earlier state's handler cannot fire.
        if (viewState is PendingPaymentViewModel.ViewState.Prepared
            && viewState.pendingPayment is BankTransaction.Pending
            && viewState.selectedAccount != null) {
            binding?.continueButton?.setOnClickListener {
                viewModel.performPayment(
                    viewState.pendingPayment.transactionId,
                    viewState.selectedAccount
                )
            }
        } else {
            binding?.continueButton?.setOnClickListener(null)
        }
    }

    private fun setupPaymentDisplay(pendingPayment: BankTransaction?) {
        // A null payment leaves the previous header as it is.
        if (pendingPayment == null)
            return
        binding?.label?.text = pendingPayment.recipient
        // A null or empty icon loads the bundled avatar drawable through the same Coil loader.
        if (pendingPayment.icon.isNullOrEmpty()) {
            binding?.image?.apply {
                Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context)
                                .data(R.drawable.ic_avatar_profile_40px)
                                .target(this)
                                .build()
                )
            }
        } else {
            binding?.image?.apply {
                Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context)
                                .data(pendingPayment.icon)
                                .target(this)
                                .build()
                )
            }
        }
        binding?.amount?.text = pendingPayment.amount.toCurrencyDisplay(false, pendingPayment.currency)
    }

    private fun showFailureDialog() {
        findNavController().navigate(
                PendingPaymentDetailFragmentDirections.actionPendingTransactionDetailToPaymentFailure()
        )
    }

    private fun showSuccessDialog() {
        findNavController().navigate(
                PendingPaymentDetailFragmentDirections.actionPendingTransactionDetailToPaymentSuccess()
        )
    }

    override fun clearView() {
        // Detaches the adapter when the view is cleared, so the RecyclerView no longer references
        // it.
        binding?.recycler?.adapter = null
    }
}
