/*
 * Drives a PIN check screen that mirrors the view model's PIN state into four digit fields and
 * submits the PIN once that state reports processing is possible. The screen then reacts to the
 * view model's action state: it goes back on success, shows error snackbars on failure, opens the
 * forgotten-PIN dialog after a reset, and logs out after too many attempts. Keypad presses and the
 * forgotten-password link go straight to the view model. When strong biometrics are available, the
 * screen shows a biometric prompt on bind and each time the app returns to the foreground, and
 * reports a successful scan to the view model.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.check

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.FragmentPinCheckBinding
import com.evlera.android.roger_pay.ui.pin.PinKeyboardView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PinCheckFragment : Hilt_PinCheckFragment() {
    override val _viewModel: PinCheckViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPinCheckBinding =
        { inflater, parent, attach -> FragmentPinCheckBinding.inflate(inflater, parent, attach) }

    override fun onBackPressed(): Boolean {
        // Back closes the whole activity instead of returning to an earlier screen.
        activity?.finish()
        return true
    }

    override fun clearView(){}
    override fun initView() {}


    override fun bindViewModel(viewModel: PinCheckViewModel) {
        // The prompt is shown right away on bind, and the foreground observer below shows it again
        // later.
        initBiometrics()
        viewModel.pinState.observe(viewLifecycleOwner) { state ->
            binding?.number1?.setText(state?.pin?.getOrNull(0)?.toString())
            binding?.number2?.setText(state?.pin?.getOrNull(1)?.toString())
            binding?.number3?.setText(state?.pin?.getOrNull(2)?.toString())
            binding?.number4?.setText(state?.pin?.getOrNull(3)?.toString())

            if (state?.processingPossible == true) {
                // checkPin gets the entered PIN before clear is called.
                viewModel.checkPin(state.pin)
                viewModel.clear()
            }
        }

        viewModel.actionState.observe(viewLifecycleOwner) { actionState ->
            showProgressBar(actionState == PinCheckViewModel.ActionState.InProgress)
            when(actionState) {
                is PinCheckViewModel.ActionState.Performed -> {
                    if (actionState.successful) {
                        findNavController().navigateUp()
                    } else {
                        showErrorSnackbar(R.string.pin_not_matching)
                        viewModel.clearActionState()
                    }
                }

                //ignore it. This state is used to hide progress bar
                PinCheckViewModel.ActionState.InProgress,
                PinCheckViewModel.ActionState.NotStarted -> {}
                is PinCheckViewModel.ActionState.Error -> {
                    showErrorSnackbar(actionState.errorIdentification)
                    viewModel.clearActionState()
                }
                is PinCheckViewModel.ActionState.PasswordReset -> {
                    findNavController().navigate(
                        PinCheckFragmentDirections.actionPinCheckToForgottenPinSuccessDialog()
                    )
                }

                is PinCheckViewModel.ActionState.TooMuchAttempts -> {
                    showErrorSnackbar(R.string.check_pin_too_much_attempts)
                    // The keypad is disabled so no more digits can be entered during the 2000 ms
                    // before logout runs.
                    binding?.keyboard?.isEnabled = false
                    // LiveData observers run on the main thread, so this Handler posts the delayed
                    // logout to the main looper.
                    Handler().postDelayed(
                        {
                            viewModel.logout()
                        },
                        2000
                    )
                }
            }
        }

        binding?.keyboard?.setListener(
            object : PinKeyboardView.Listener {
                override fun onNumberPressed(number: Int) {
                    viewModel.addDigit(number)
                }

                override fun onBackPressed() {
                    viewModel.removeLastDigit()
                }
            }
        )

        binding?.forgottenPassword?.setOnClickListener {
            viewModel.resetPassword()
        }

        // Each true value shows the biometric prompt again.
        viewModel.appIsForeground.observe(viewLifecycleOwner) { foreground ->
            if (foreground) initBiometrics()
        }
    }

    private fun initBiometrics() {
        // Returns without a prompt if the fragment has no context.
        val biometricManager = BiometricManager.from(context ?: return)
        // Only BIOMETRIC_SUCCESS shows a prompt; any other result, such as missing hardware or no
        // enrolled biometrics, leaves the keypad as the only way in.
        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getContext()?.getString(R.string.app_name) ?: return)
                    .setAllowedAuthenticators(BIOMETRIC_STRONG)
                    .setNegativeButtonText(getString(R.string.biometrics_negative))
                    .build()

                BiometricPrompt(
                    this,
                    ContextCompat.getMainExecutor(context ?: return),
                    object: BiometricPrompt.AuthenticationCallback() {
                        // Only success is overridden, so errors and rejected scans leave the user
                        // on the PIN keypad.
                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            _viewModel.biometricAuthSucceeded()
                        }
                    }
                ).authenticate(promptInfo)
            }
        }
    }
}
