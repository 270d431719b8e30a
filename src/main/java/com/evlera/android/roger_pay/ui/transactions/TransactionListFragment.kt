/*
 * Shows the user's pending and performed transactions in one list, fed by
 * TransactionListViewModel. Two LiveData streams drive the screen: accountAttached decides where a
 * pay click leads, and viewState pushes data into the adapter or reports an error. initView hooks
 * the RecyclerView to the adapter's output and turns the adapter's paging load states into the
 * refresh spinner and the empty-content view. Pull-to-refresh and the associate buttons hand
 * control back to the view model or to navigation. The adapter is built lazily and shared by all
 * of these paths.
 */
package com.evlera.android.roger_pay.ui.transactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evlera.android.bases.views.unauthenticated.BaseFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.FragmentTransactionListBinding
import com.evlera.android.roger_pay.ui.AccountAttachmentState
import com.evlera.android.utils.extensions.setVisible
import com.evlera.android.utils.resource.Resource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransactionListFragment : Hilt_TransactionListFragment() {

    override val _viewModel: TransactionListViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTransactionListBinding = { inflater, parent, attach -> FragmentTransactionListBinding.inflate(inflater, parent, attach) }
    /**
     * Lazy because requireContext() throws before the fragment is attached. The first callback
     * does nothing. The second declines the payment and shows any error in a snackbar.
     */
    private val adapter by lazy {
        TransactionsAdapter(
            requireContext(),
            { },
            { transaction ->
                _viewModel.declinePayment(transaction.transactionId) { err -> showErrorSnackbar(err) }
            })
    }

    override fun bindViewModel(viewModel: TransactionListViewModel){
        binding?.swiper?.setOnRefreshListener { viewModel.refresh() }
        // An associated user sees only the weaker associate button. Both buttons lead to the same
        // screen.
        if (viewModel.isAssociatedWithPartner()) {
            binding?.associate?.isVisible = false
            binding?.associateWeak?.isVisible = true
        }

        viewModel.accountAttached.observe(viewLifecycleOwner) { userState ->
            if (userState is Resource.Success) {
                // The handler is replaced on every Success, so a click always checks the latest
                // attachment state. Until the first Success arrives, the adapter keeps the handler
                // it was built with.
                adapter.onPayClick = { transaction ->
                    if (userState.data == AccountAttachmentState.ALL_TIMED_OUT) {
                        showErrorSnackbar(R.string.global_at_least_one_viable_account_required)
                        findNavController().navigate(TransactionListFragmentDirections.actionGlobalProfile())
                    } else {
                        // With no connections at all, the click goes to the what-now screen. Any
                        // other state opens the pending transaction's detail.
                        if (userState.data == AccountAttachmentState.NO_CONNECTIONS) {
                            findNavController().navigate(TransactionListFragmentDirections.actionGlobalWhatNow())
                        } else {
                            findNavController().navigate(
                                TransactionListFragmentDirections.actionTransactionsListToPendingTransactionDetail(
                                    transaction.transactionId
                                )
                            )
                        }
                    }
                }
            }
        }
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when(viewState){
                is TransactionListViewModel.ViewState.Error -> showErrorSnackbar(viewState.errorIdentification)
                // Nothing to do here, because the spinner follows the adapter's load states
                // instead.
                TransactionListViewModel.ViewState.Loading -> {}
                is TransactionListViewModel.ViewState.Prepared -> {
                    adapter.updatePendingData(viewState.pending)
                    // The performed list is paged, so it is handed the lifecycle along with the
                    // data.
                    adapter.updatePerformedData(lifecycle, viewState.performed)
                }
            }
        }

    }

    /**
     * Detaches the adapter so the RecyclerView does not keep it after the view goes away.
     */
    override fun clearView() { binding?.recycler?.adapter = null }

    override fun initView() {
        binding?.recycler?.apply {
            // Turning off change animations stops updated rows from cross-fading.
            itemAnimator?.apply { if (this is SimpleItemAnimator) {
                supportsChangeAnimations = false
            } }
            // The RecyclerView gets the adapter's output, not the adapter object itself.
            adapter = this@TransactionListFragment.adapter.output
            context?.let { layoutManager = LinearLayoutManager(it) }
        }
        adapter.addLoadStateListener { loadStates ->
            binding?.swiper?.isRefreshing = loadStates.adapterState.source.refresh is LoadState.Loading
            // The empty view shows once refresh has finished, paging has reached its end and there
            // are no items. During a later refresh it stays visible if it already was, so a
            // refresh of an empty list does not make it blink.
            binding?.noContent?.setVisible((loadStates.adapterState.source.refresh is LoadState.NotLoading
                    && loadStates.adapterState.append.endOfPaginationReached
                    && loadStates.itemCount < 1) || (
                    loadStates.adapterState.source.refresh is LoadState.Loading
                            && binding?.noContent?.isVisible == true))
        }
        binding?.associate?.setOnClickListener {
            findNavController().navigate( TransactionListFragmentDirections.actionGlobalAssociateCodeInput())
        }
        binding?.associateWeak?.setOnClickListener {
            findNavController().navigate( TransactionListFragmentDirections.actionGlobalAssociateCodeInput())
        }
    }
}
