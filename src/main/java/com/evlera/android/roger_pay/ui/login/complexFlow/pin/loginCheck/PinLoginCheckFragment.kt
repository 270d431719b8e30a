/*
 * Drives the PIN check step of login by reacting to two LiveData streams from
 * PinLoginCheckViewModel. confirmationState carries the typed PIN and the login outcome. When it
 * asks for the action, the screen sends the login call with the navigation input and verification
 * code, then continues to the main screen on success, clears on error, or returns to login after
 * too many attempts. resetPasswordState handles the forgotten-password link, whose success opens a
 * confirmation dialog. Both observers set the same progress bar, so the latest emission from
 * either decides whether it shows.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.loginCheck

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.ui.login.ComplexLoginActivity
import com.evlera.android.utils.resource.ErrorIdentification
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PinLoginCheckFragment : Hilt_PinLoginCheckFragment() {

    override val title: Int
        get() = R.string.pin_login_title
    override val subtitle: Int
        get() = R.string.pin_label_login
    /**
     * Scoped to this fragment and created on first access, so it survives configuration changes
     * along with the screen.
     */
    override val _viewModel: PinLoginCheckViewModel by viewModels()

    /**
     * Read lazily from the fragment arguments through PinLoginCheckFragmentArgs.fromBundle, which
     * throws if input or verificationCode is missing.
     */
    private val args: PinLoginCheckFragmentArgs by navArgs()

    override fun initView() {
        super.initView()

        binding?.forgottenPassword?.apply { visibility = View.VISIBLE }
    }

    override fun bindViewModel(viewModel: PinLoginCheckViewModel) {
        super.bindViewModel(viewModel)

        binding?.forgottenPassword?.setOnClickListener {
            // The reset request needs only the phone from the navigation input.
            viewModel.resetPassword(args.input.phone)
        }

        viewModel.resetPasswordState.observe(viewLifecycleOwner) { resetPasswordState ->
            showProgressBar(resetPasswordState is PinLoginCheckViewModel.PasswordState.InProgress)
            when (resetPasswordState) {
                is PinLoginCheckViewModel.PasswordState.Error -> {
                    showErrorSnackbar(resetPasswordState.errorIdentification)
                    // Resets the PIN login state; resetPasswordState itself keeps this error.
                    viewModel.clearActionState()
                }
                PinLoginCheckViewModel.PasswordState.InProgress,
                PinLoginCheckViewModel.PasswordState.NotStarted -> {
                }
                is PinLoginCheckViewModel.PasswordState.Performed -> {
                    findNavController().navigate(
                        PinLoginCheckFragmentDirections.actionPinCheckToForgottenPinSuccessDialog2()
                    )
                }
            }
        }
        viewModel.confirmationState.observe(viewLifecycleOwner) { viewState ->
            setPinDisplay(viewState.pin)
            val processing = viewState is PinLoginCheckViewModel.ViewState.Processing
            showProgressBar(processing)
            // Idle and Processing only update the PIN display and progress bar; the branches below
            // run once the state has settled.
            if (!processing && viewState !is PinLoginCheckViewModel.ViewState.Idle) {
                when (viewState) {
                    is PinLoginCheckViewModel.ViewState.Error -> {
                        // A failed authentication is shown as a PIN mismatch rather than the
                        // generic error text.
                        if (viewState.errorIdentification is ErrorIdentification.Authentication) {
                            showErrorSnackbar(R.string.pin_not_matching)
                        } else {
                            showErrorSnackbar(viewState.errorIdentification)
                        }
                        viewModel.clearActionState()
                        viewModel.clear()
                    }
                    is PinLoginCheckViewModel.ViewState.Finished -> {
                        (activity as? ComplexLoginActivity)?.continueToMain()
                    }
                    is PinLoginCheckViewModel.ViewState.ExpectingActionTrigger -> {
                        // The PIN carried by this state goes to the login call together with both
                        // navigation arguments.
                        viewModel.performCall(args.input, viewState.pin, args.verificationCode)
                    }
                    is PinLoginCheckViewModel.ViewState.TooManyAttempts -> {
                        showErrorSnackbar(R.string.login_error_too_many_attempts)
                        // Too many attempts sends the user back to the login screen instead of
                        // allowing another try. The pin cleared by the call can bring this state
                        // once more before the screen goes, so the screen stops listening first.
                        viewModel.confirmationState.removeObservers(viewLifecycleOwner)
                        findNavController().navigate(PinLoginCheckFragmentDirections.actionPinCheckToLoginFragment())
                    }
                    else -> { }
                }
            }
        }
    }
}
