/*
 * Shows a transaction's status check and moves on once the outcome is known. The view model is
 * bound, starts the check for the id from the navigation arguments, and posts Status values to a
 * LiveData that this fragment observes. Each value picks a next step: stay put, open the payment
 * success or failure screen, or return to the previous screen, with a snackbar when the check
 * itself failed.
 */
package com.evlera.android.roger_pay.ui.transactions.status

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evlera.android.bases.views.unauthenticated.BaseFragment
import com.evlera.android.roger_pay.databinding.FragmentTransactionStatusCheckBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TransactionStatusCheckFragment : Hilt_TransactionStatusCheckFragment() {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not removal of the fragment.
     */
    override val _viewModel: TransactionStatusCheckViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) ->
    FragmentTransactionStatusCheckBinding =
        { inflater, container, attachToRoot ->
            FragmentTransactionStatusCheckBinding.inflate(inflater, container, attachToRoot)
        }

    private val args: TransactionStatusCheckFragmentArgs by navArgs()

    override fun bindViewModel(viewModel: TransactionStatusCheckViewModel) {
        viewModel.status.observe(this.viewLifecycleOwner) { status ->
            when (val current = status ?: return@observe) {
                TransactionStatusCheckViewModel.Status.Checking -> Unit
                TransactionStatusCheckViewModel.Status.Failed ->
                    this.findNavController()
                        .navigate(
                            TransactionStatusCheckFragmentDirections
                                .actionGlobalPaymentFailure()
                        )
                is TransactionStatusCheckViewModel.Status.OperationFailure -> {
                    // The error snackbar is shown before navigating up, so the failure is reported
                    // while the screen is left.
                    this.showErrorSnackbar(current.identification)
                    this.findNavController().navigateUp()
                }
                is TransactionStatusCheckViewModel.Status.Pending ->
                    this.findNavController().navigateUp()
                TransactionStatusCheckViewModel.Status.Successful ->
                    this.findNavController()
                        .navigate(
                            TransactionStatusCheckFragmentDirections
                                .actionGlobalPaymentSuccess()
                        )
            }
        }

        // The check starts only after the observer is registered, and it uses the id argument as
        // given, which may be null.
        viewModel.checkStatus(args.id)
    }

    override fun clearView() {
    }

    override fun initView() {
    }
}
