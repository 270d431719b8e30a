/*
 * Base screen for typing a contact's phone number with a country prefix; subclasses decide what
 * happens once a number is accepted. User edits and prefix choices go to the view model, which
 * answers through its view state. The observer renders that state: it redraws the inputs, shows an
 * error, or, after a viability check, either passes the phone to continueWithPhone or shows a
 * snackbar. The progress bar follows the Loading state throughout.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base.manual

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evlera.android.bases.views.unauthenticated.BaseFullscreenFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.FragmentManualContactInputBinding
import com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput.PrimaryInputViewModel.Prefix
import com.evlera.android.roger_pay.ui.p2p.contacts.base.manual.ManualContactInputViewModel.ViewState.Error
import com.evlera.android.roger_pay.ui.p2p.contacts.base.manual.ManualContactInputViewModel.ViewState.ExpectingInput
import com.evlera.android.roger_pay.ui.p2p.contacts.base.manual.ManualContactInputViewModel.ViewState.Loading
import com.evlera.android.roger_pay.ui.p2p.contacts.base.manual.ManualContactInputViewModel.ViewState.ViabilityChecked
import com.evlera.commonviews.DactylDropDown
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class ManualContactInputFragment :
    BaseFullscreenFragment<ManualContactInputViewModel, FragmentManualContactInputBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentManualContactInputBinding =
        { inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean ->
            FragmentManualContactInputBinding.inflate(
                inflater,
                parent,
                attachToRoot,
            )
        }
    override val _viewModel: ManualContactInputViewModel by viewModels()

    override fun initView() {
        binding?.back?.setOnClickListener { findNavController().navigateUp() }
        binding?.phonePrefix?.wrappedInputField?.run {
            // Keep the flag icon untinted
            setStartIconTintList(ColorStateList.valueOf(Color.TRANSPARENT))
            // A fully transparent tint drawn with SRC_OVER leaves the icon's own pixels showing,
            // so the flag keeps its colours.
            setStartIconTintMode(PorterDuff.Mode.SRC_OVER)
        }
    }

    /**
     * Called only from a ViabilityChecked state that is viable and has a non-empty phone, so the
     * argument is never null or blank.
     */
    abstract fun continueWithPhone(phone: String)

    override fun bindViewModel(viewModel: ManualContactInputViewModel) {
        // Every edit calls showError(true) before the text goes to the view model, while an empty
        // submit calls showError(false).
        binding?.phone?.doAfterTextChange {
            binding?.phone?.showError(true)
            viewModel.updatePhone(it)
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state is Loading)
            when (state) {
                is Error -> {
                    showErrorSnackbar(state.identification)
                    viewModel.clearActionState()
                }
                is ExpectingInput -> populateView(viewModel, state.inputState)
                is Loading -> Unit
                is ViabilityChecked -> {
                    // The clear is requested before branching, so both continueWithPhone and the
                    // snackbar run after it.
                    viewModel.clearActionState()
                    when {
                        // The isNullOrEmpty check smart-casts phone to String; viable=true with
                        // phone "" still falls through to the snackbar, as does any viable=false.
                        state.viable && !state.phone.isNullOrEmpty() -> {
                            continueWithPhone(state.phone)
                        }
                        else -> {
                            showErrorSnackbar(R.string.contact_not_viable_phone_only)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every ExpectingInput state: it rebuilds the dropdown, rewrites the phone text and
     * rebinds the continue button with that state.
     */
    private fun populateView(
        viewModel: ManualContactInputViewModel,
        inputState: ManualContactInputViewModel.InputState,
    ) {
        binding?.run {
            phonePrefix.run {
                setupDropdown(
                    inputState.prefix,
                    object : DactylDropDown.CustomAdapter<Prefix>(
                        context,
                        R.layout.item_prefix_with_flag,
                        inputState.viablePrefixes,
                    ) {
                        // Each row shows its prefix's flag as a left compound drawable; a null
                        // item passes 0, which removes the drawable.
                        override fun updateView(view: View, item: Prefix?) {
                            view.findViewById<TextView>(R.id.item)?.setCompoundDrawablesWithIntrinsicBounds(
                                item?.flag ?: 0,
                                0,
                                0,
                                0,
                            )
                        }
                    },
                    inputState.viablePrefixes,
                    {
                        // Null selections are ignored, so the view model only receives real
                        // prefixes.
                        it?.let {
                            viewModel.updatePrefix(it)
                        }
                    },
                    { item: Prefix?, textInputLayout: TextInputLayout? ->
                        textInputLayout?.run {
                            // The chosen prefix's flag becomes the field's start icon; a null item
                            // passes 0, which clears the icon.
                            setStartIconDrawable(
                                item?.flag ?: 0,
                            )
                        }
                    },
                )
            }
            phone.setText(inputState.phone, false)
            continueButton.setOnClickListener {
                // The listener checks the inputState from the render that bound it, which is the
                // latest one, since each render rebinds the listener. An empty phone only flags
                // the field, and validate is never called for it.
                if (inputState.phone.isEmpty()) {
                    binding?.phone?.showError(false)
                } else {
                    viewModel.validate(inputState)
                }
            }
        }
    }

    override fun clearView() {
    }
}
