/*
 * Second step of PIN creation: shows and reacts to the confirmationState of
 * PinConfirmationViewModel, taking the first PIN, input data and verification code from its
 * navigation arguments. bindViewModel runs the base binding, passes args.pin to setReference, then
 * observes. Each emission refreshes the PIN display and progress bar; None and Processing stop
 * there. ExpectingActionTrigger starts performCall with the arguments, and Finished hands off to
 * ComplexLoginActivity. Authentication errors and TooManyAttempts go back to login, while
 * NotMatching and other errors clear the entry for another try.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.confirmation

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.login.ComplexLoginActivity
import com.evlera.android.roger_pay.ui.pin.BasePinViewModel
import com.evlera.android.utils.resource.ErrorIdentification

import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment that displays the second step PIN creation dialog implemented in [PinConfirmationViewModel].
 */
@AndroidEntryPoint
class PinConfirmationFragment : Hilt_PinConfirmationFragment() {
    override val subtitle: Int
        get() = R.string.pin_label_repeat

    /**
     * Casts to PinConfirmationViewModel, so any other model throws ClassCastException.
     */
    override fun bindViewModel(model: BasePinViewModel) =
        bindViewModel(model as PinConfirmationViewModel)

    protected fun bindViewModel(viewModel: PinConfirmationViewModel) {
        super.bindViewModel(viewModel)

        // Hands the model the PIN carried in the arguments before the observer is registered.
        viewModel.setReference(args.pin)

        viewModel.confirmationState.observe(viewLifecycleOwner) {
            setPinDisplay(it.pin)

            showProgressBar(it is PinConfirmationViewModel.ViewState.Processing)

            // These two states only update the display and progress bar.
            if (it is PinConfirmationViewModel.ViewState.None || it is PinConfirmationViewModel.ViewState.Processing) return@observe

            if (it is PinConfirmationViewModel.ViewState.NotMatching) {
                showErrorSnackbar(R.string.pin_not_matching)
                // Clears the entry so the user can type the PIN again.
                viewModel.clear()
            } else if (it is PinConfirmationViewModel.ViewState.Error) {
                // An authentication error is handled like a timeout: the user is sent back to
                // login instead of retrying here.
                if (it.errorIdentification is ErrorIdentification.Authentication) {
                    showErrorSnackbar(R.string.pin_code_timed_out)
                    findNavController().navigate(
                        PinConfirmationFragmentDirections.actionPinConfirmationToLoginFragment()
                    )
                } else {
                    showErrorSnackbar(it.errorIdentification)
                    viewModel.clear()
                    // Resets both the entered PIN and the action state before another attempt.
                    viewModel.clearActionState()
                }
            } else if (it is PinConfirmationViewModel.ViewState.Finished) {
                (activity as? ComplexLoginActivity)?.continueToMain()
            } else if (it is PinConfirmationViewModel.ViewState.ExpectingActionTrigger) {
                viewModel.performCall(args.input, args.pin, args.verificationCode)
            } else if (it is PinConfirmationViewModel.ViewState.TooManyAttempts) {
                showErrorSnackbar(R.string.pin_code_timed_out)
                findNavController().navigate(
                    PinConfirmationFragmentDirections.actionPinConfirmationToLoginFragment()
                )
            }
        }
    }

    /**
     * viewModels scopes the model to this fragment.
     */
    protected override val _viewModel by viewModels<PinConfirmationViewModel>()

    private val args by navArgs<PinConfirmationFragmentArgs>()
}
