package com.evlera.android.roger_pay.ui.profile.pinUpdate.confirmation

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evlera.android.roger_pay.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PinConfirmationFragment : Hilt_PinConfirmationFragment() {

    override val subtitle: Int = R.string.pin_change_repeat

    private val args: PinConfirmationFragmentArgs by navArgs()

    override val _viewModel: PinConfirmationViewModel by viewModels()

    override fun bindViewModel(viewModel: PinConfirmationViewModel) {
        super.bindViewModel(viewModel)

        // The pin entered on the previous screen becomes the reference that this entry must match.
        viewModel.setReference(args.pin)

        // Observe changes happening to the confirmation state
        viewModel.confirmationState.observe(viewLifecycleOwner) { state ->
            setPinDisplay(state.pin)

            (state is PinConfirmationViewModel.ViewState.Processing).also(::showProgressBar).also { processing: Boolean ->
                if (!processing && state !is PinConfirmationViewModel.ViewState.None) when (state) {

                    // The pins weren't matching
                    is PinConfirmationViewModel.ViewState.NotMatching -> {
                        showErrorSnackbar(R.string.pin_not_matching)
                        // Only the entered pin is cleared here, because a mismatch never changes
                        // the action state.
                        viewModel.clear()
                    }
                    is PinConfirmationViewModel.ViewState.Error -> {
                        showErrorSnackbar(state.errorIdentification)
                        // Clears the state and leaves to the previous one so that the user can try again
                        viewModel.clear()
                        // Both the pin and the action state are reset. Otherwise the Error state
                        // would be shown again on the next emission.
                        viewModel.clearActionState()
                    }

                    // The pin has been updated successfully
                    is PinConfirmationViewModel.ViewState.Finished -> {
                        findNavController().navigate(PinConfirmationFragmentDirections.actionPinUpdateConfirmationToPinChangeSuccess())
                    }

                    // Both pins were matching and the data class is ready to be sent
                    is PinConfirmationViewModel.ViewState.ExpectingActionTrigger -> {
                        // Once both pins match, the update starts without any further user action,
                        // sending the original pin as the old password.
                        viewModel.updatePin(originalPin = args.originalPin, newPin = args.pin)
                    }

                    else -> {}
                }
            }
        }
    }
}
