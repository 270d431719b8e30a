/*
 * Hosts the PIN creation step and shows the entered PIN as it changes. Once the view model reports
 * the PIN can be processed, it navigates to the confirmation step. The input and verification code
 * it received travel with the PIN. An info button shows a hint popup.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.creation

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.showPopup
import com.evlera.android.utils.extensions.setVisible

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PinCreationFragment : Hilt_PinCreationFragment() {

    override val _viewModel by viewModels<PinCreationViewModel>()

    private val args: PinCreationFragmentArgs by navArgs()

    override fun bindViewModel(viewModel: PinCreationViewModel) {
        super.bindViewModel(viewModel)
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed; null states
        // are skipped.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            viewState ?: return@observe
            setPinDisplay(viewState.pin)
            if (viewState.processingPossible) {
                findNavController().navigate(
                    PinCreationFragmentDirections
                        .actionPinCreationToPinConfirmation(args.input,
                            args.verificationCode,
                            viewState.pin)
                )
                // The pin is already copied into the directions, so clearing the view model
                // afterwards does not change what the confirmation step receives.
                viewModel.clear()
            }
        }
    }

    override fun initView() {
        super.initView()
        // binding may be null when there is no view, in which case the info button setup is
        // skipped.
        binding?.info?.apply {
            setVisible(true)
            setOnClickListener {
                showPopup(getString(R.string.pin_info_insert))
            }
        }
    }
}
