/*
 * Asks the user for their current PIN as the first step of changing it, driving the inherited
 * PIN-entry screen from the confirmationState of PinCheckViewModel. Each state it emits refreshes
 * the PIN display and the progress bar. An ExpectingActionTrigger state makes the view model check
 * the PIN, and a Finished state moves on to PIN creation carrying that PIN. An error shows a
 * message and resets both the entry and the action state.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate.check

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.profile.pinUpdate.check.PinCheckViewModel.ViewState
import com.evlera.android.utils.resource.ErrorIdentification
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PinCheckFragment : Hilt_PinCheckFragment() {

    override val _viewModel: PinCheckViewModel by viewModels()

    override val title: Int = R.string.pin_change_title
    override val subtitle: Int = R.string.pin_change_current

    override fun bindViewModel(viewModel: PinCheckViewModel) {
        super.bindViewModel(viewModel)

        viewModel.confirmationState.observe(viewLifecycleOwner) {
            setPinDisplay(it.pin)

            val isProcessing = (it is ViewState.Processing)
            showProgressBar(isProcessing)

            // None and Processing need nothing beyond the display updates above, and every other
            // state is handled below.
            if(!isProcessing && it !is ViewState.None) {
                when (it) {
                    is ViewState.Error -> {
                        // An authentication error gets its own fixed message instead of the
                        // generic text taken from the error.
                        if (it.errorIdentification is ErrorIdentification.Authentication) {
                            showErrorSnackbar(R.string.pin_change_not_matching)

                            viewModel.clear()
                            viewModel.clearActionState()
                        }
                        else {
                            showErrorSnackbar(it.errorIdentification)

                            viewModel.clear()
                            viewModel.clearActionState()
                        }
                    }
                    is ViewState.Finished -> {
                        // The checked PIN travels to the creation step as the originalPin
                        // argument.
                        findNavController().navigate(
                            PinCheckFragmentDirections.actionPinUpdateCheckToPinUpdateCreation(it.pin)
                        )
                    }
                    is ViewState.ExpectingActionTrigger -> {
                        // This state starts the check, and its result comes back to this same
                        // observer as a later state.
                        viewModel.checkPin(pin = it.pin)
                    }
                    else -> {}
                }
            }
        }
    }

}
