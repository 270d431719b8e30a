package com.evlera.android.roger_pay.ui.profile.pinUpdate.creation

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.showPopup
import com.evlera.android.utils.extensions.setVisible

import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment used to set a new pin to be used as authentication method from now on
 */
@AndroidEntryPoint
class PinCreationFragment : Hilt_PinCreationFragment() {

    override val _viewModel: PinCreationViewModel by viewModels()

    override val subtitle: Int = R.string.pin_change_new

    /**
     * originalPin is required. It is only passed on to the confirmation step.
     */
    private val args: PinCreationFragmentArgs by navArgs()

    /**
     * Initializes the view elements
     */
    override fun initView() {
        super.initView()

        binding?.let {
            with(it.info) {
                // The info button is made visible here and opens a popup explaining the pin rules.
                setVisible(true)
                setOnClickListener {
                    showPopup(getString(R.string.pin_info_insert))
                }
            }
        }
    }

    /**
     * Process the data of the ViewModel and updates the UI accordingly
     *
     * @param viewModel instance of the ViewModel that contains the information that has to be bound
     */
    override fun bindViewModel(viewModel: PinCreationViewModel) {
        super.bindViewModel(viewModel)

        with(viewModel) {
            viewState.observe(viewLifecycleOwner, Observer {
                // Null states are ignored. The display keeps its last value.
                it ?: return@Observer

                setPinDisplay(it.pin)

                // A complete pin immediately moves to confirmation. The original pin and the new
                // pin both travel as navigation arguments.
                if (it.processingPossible) {
                    findNavController().navigate(
                        PinCreationFragmentDirections.actionPinUpdateCreationToPinUpdateConfirmation(
                            args.originalPin,
                            it.pin
                        )
                    )
                    // Runs after navigate has been called, so it.pin is already in the arguments
                    // of the next screen.
                    clear()
                }
            })
        }
    }

}
