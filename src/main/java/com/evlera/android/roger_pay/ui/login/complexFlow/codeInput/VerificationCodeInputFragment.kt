/*
 * Shows a four-digit SMS code entry screen with a resend button that counts down, passing typed
 * digits to the view model and reacting to each view state it emits. An ExpectingInput state
 * carries the current code and the last send time, which restarts a once-per-second resend
 * countdown on the main looper. Error states show a snackbar and are then cleared, and success
 * states navigate to PIN check or PIN creation. The initial SMS call is made only after every
 * observer is attached.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.codeInput

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.FragmentVerificationCodeInputBinding
import com.evlera.android.roger_pay.ui.setupBugReportDropdown
import com.evlera.android.roger_pay.ui.login.complexFlow.data.FourNumberCode

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import kotlin.math.roundToInt

/**
 * Phone number verification input.
 * To get here, a valid phone number was already provided.
 */
@AndroidEntryPoint
class VerificationCodeInputFragment : Hilt_VerificationCodeInputFragment() {
    companion object {
        /**
         * REFRESH_DELAY is the countdown tick interval, and MAX_DELAY is how long the resend
         * button stays disabled after a send.
         */
        private const val REFRESH_DELAY = 1000L
        private const val MAX_DELAY = 30000L
        private const val MILLIS_PER_SECOND = 1000L
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVerificationCodeInputBinding = FragmentVerificationCodeInputBinding::inflate
    override val _viewModel: VerificationCodeInputViewModel by viewModels()

    /**
     * The handler is bound to the main looper, so posted callbacks can touch views.
     */
    private val refreshHandler: Handler = Handler(Looper.getMainLooper())
    private val refreshRunnable = Runnable {
        refreshResendState()
    }

    private val args: VerificationCodeInputFragmentArgs by navArgs()

    /**
     * Lets a fully filled code be submitted automatically only once per fragment instance, not on
     * every later ExpectingInput emission.
     */
    private var initialSendingProcessed = false
    /**
     * Null until the view model reports a send; while null, resend stays disabled and no countdown
     * runs.
     */
    private var lastSendTimestamp: Long? = null

    /**
     * Removing pending callbacks first keeps at most one tick queued, because this runs both from
     * the observer and from its own runnable.
     */
    private fun refreshResendState() {
        refreshHandler.removeCallbacks(refreshRunnable)

        val lastSend = lastSendTimestamp
        if (lastSend == null) {
            binding?.resendButton?.isEnabled = false
            binding?.resendButton?.text = getString(R.string.verification_code_resend)
        } else {
            // Sent 12,400 ms ago: remaining is (30000 - 12400) / 1000 = 17.6, which rounds to 18.
            // The button stays disabled, shows the timed text and schedules another tick. At
            // exactly 30,000 ms it is still not ready, because the check is strict.
            val timeDifference = Calendar.getInstance().timeInMillis - lastSend
            // Lazy, so the seconds are computed only when the timed text is built.
            val remainingSeconds by lazy {
                // Take time difference from MAX_DELAY, convert to seconds and round it
                ((MAX_DELAY - timeDifference).toFloat() / MILLIS_PER_SECOND.toFloat()).roundToInt()
            }
            val isReady = timeDifference > MAX_DELAY

            binding?.resendButton?.isEnabled = isReady
            binding?.resendButton?.text = if (isReady) {
                getString(R.string.verification_code_resend)
            } else {
                getString(R.string.verification_code_resend_timed, remainingSeconds)
            }
            if (!isReady) {
                refreshHandler.postDelayed(refreshRunnable, REFRESH_DELAY)
            }
        }
    }

    override fun initView() {
        binding?.back?.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun bindViewModel(viewModel: VerificationCodeInputViewModel) {
        binding?.bugMenu?.setupBugReportDropdown(viewModel.phoneNumber)
        binding?.resendButton?.setOnClickListener {
            viewModel.sendSms(args.input.phone)
        }

        // Each digit change goes to the view model, which sends an ExpectingInput back that
        // overrides the displayed input.
        binding?.code?.output?.observe(viewLifecycleOwner) { code ->
            viewModel.updateCode(code)
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state is VerificationCodeInputViewModel.ViewState.Processing)

            // Error and failure states are handled once, then cleared through clearActionState.
            if (state is VerificationCodeInputViewModel.ViewState.Error) {
                showErrorSnackbar(state.errorIdentification)
                viewModel.clearActionState()
            } else if (state is VerificationCodeInputViewModel.ViewState.VerificationFailed) {
                binding?.code?.errorHighlightOnAll()
                showErrorSnackbar(R.string.verification_code_invalid)
                viewModel.clearActionState()
            } else if (state is VerificationCodeInputViewModel.ViewState.ExpectingInput) {
                lastSendTimestamp = state.lastCodeSend
                refreshResendState()

                binding?.code?.overrideInput(state.code)
                binding?.continueButton?.isEnabled = state.code is FourNumberCode.AllFilled
                // The listener is replaced on every ExpectingInput, so it captures that state's
                // code.
                binding?.continueButton?.setOnClickListener {
                    binding?.code?.clearErrorHighlight()
                    viewModel.verifyCode(args.input.phone, state.code.output)
                }

                // Verifies automatically the first time an emitted code is AllFilled; after that,
                // only the continue button submits.
                if (state.code is FourNumberCode.AllFilled && !initialSendingProcessed) {
                    initialSendingProcessed = true
                    viewModel.verifyCode(args.input.phone, state.code.output)
                }
            } else if (state is VerificationCodeInputViewModel.ViewState.ContinueLoginFlow) {
                findNavController().navigate(
                    VerificationCodeInputFragmentDirections.actionCodeVerificationToPinCheck(
                        args.input,
                        state.verificationCode
                    )
                )
                viewModel.clearActionState()
            } else if (state is VerificationCodeInputViewModel.ViewState.ContinueRegistrationFlow) {
                findNavController().navigate(
                    VerificationCodeInputFragmentDirections.actionCodeVerificationToPinCreation(
                        args.input,
                        state.verificationCode
                    )
                )
                viewModel.clearActionState()
            } else if (state is VerificationCodeInputViewModel.ViewState.TooMuchAttempts) {
                showErrorSnackbar(R.string.verification_code_too_much_attempts)
                binding?.continueButton?.isEnabled = false
                // After too many attempts, continue is disabled and the screen navigates up after
                // 2,000 ms on the shared handler.
                refreshHandler.postDelayed({
                    findNavController().navigateUp()
                }, 2000)
            }
        }

        // sendImmediately comes from the navigation argument, so the view model decides whether to
        // send at once.
        viewModel.handleInitialSmsCall(
            phone = args.input.phone,
            sendImmediately = args.requestCodeOnStartup
        )
    }

    override fun clearView() {
        // Stops the countdown tick and a pending leave when the view is cleared.
        refreshHandler.removeCallbacksAndMessages(null)
    }
}
