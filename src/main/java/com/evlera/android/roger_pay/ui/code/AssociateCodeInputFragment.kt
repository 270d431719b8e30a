/*
 * Lets the user type a four-digit association code and sends it to the view model for checking. It
 * then reacts to each view state: a progress bar, error snackbars, highlighting a mismatched code,
 * or leaving the screen on success. Code typed into the widget flows to the view model through
 * updateCode, and each ExpectingInput state pushes the code back into the widget and rewires the
 * continue button. After a too-many-attempts state, a timestamp is stored on the view model. A
 * main-thread handler then re-runs refreshResendState every second, showing a countdown on the
 * button until 30 seconds pass, and then clears the timestamp.
 */
package com.evlera.android.roger_pay.ui.code

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evlera.android.bases.views.unauthenticated.BaseFullscreenFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.FragmentAssociateCodeInputBinding
import com.evlera.android.roger_pay.ui.login.complexFlow.data.FourNumberCode
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.math.roundToInt

@AndroidEntryPoint
class AssociateCodeInputFragment :
    Hilt_AssociateCodeInputFragment() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAssociateCodeInputBinding =
        FragmentAssociateCodeInputBinding::inflate

    override val _viewModel: AssociateCodeInputViewModel by viewModels()


    private val refreshHandler = Handler(Looper.getMainLooper())

    private var lastSendTimestamp: Long? = null

    // Updates the continue button with the remaining wait time and re-schedules itself until sending is allowed again
    private fun refreshResendState() {
        refreshHandler.apply {
            // Removing any pending run first keeps a single countdown chain alive, even when
            // initView and the TooMuchAttempts branch both start one.
            removeCallbacks(refreshRunnable)

            with(_viewModel.lastSendTimestamp) {
                // A null timestamp means no wait is active, so only the label is reset, isEnabled
                // is left as the view-state observer set it, and nothing is rescheduled.
                if (this == null) {
                    binding?.continueButton?.text = this@AssociateCodeInputFragment.getString(
                        R.string.verification_code_continue_button
                    )
                    return
                }

                val diff = Calendar.getInstance().timeInMillis - this
                // Example: 12,400 ms elapsed gives (30,000 − 12,400) / 1000 = 17.6, shown as 18
                // seconds; it is lazy so it is only computed for the waiting label.
                val waitForNewSend = lazy { ((MAX_DELAY - diff).toFloat() / MILLIS_PER_SECOND.toFloat()).roundToInt() }
                // The comparison is strict, so at exactly 30,000 ms the wait still counts as
                // active.
                val canSend = diff > MAX_DELAY


                binding?.continueButton?.apply {
                    // The button is enabled only once the wait is over and all four digits are
                    // filled.
                    isEnabled = canSend && binding?.code?.output?.value is FourNumberCode.AllFilled
                    text =
                        if (canSend)
                            this@AssociateCodeInputFragment.getString(R.string.verification_code_continue_button)
                        else this@AssociateCodeInputFragment.getString(
                            R.string.association_code_continue_timed,
                            waitForNewSend.value
                        )
                }

                // Clearing the timestamp when the wait ends lets the ExpectingInput branch enable
                // the button again and sends later calls down the null path.
                if (!canSend) postDelayed(refreshRunnable, REFRESH_DELAY) else {
                    _viewModel.lastSendTimestamp = null
                }
            }
        }
    }


    private val refreshRunnable = Runnable {
        refreshResendState()
    }

    override fun initView() {

        binding?.skip?.setOnClickListener {
            findNavController()
                .navigateUp()
        }


        // Run on view creation so a wait still held by the view model resumes its countdown on the
        // new view.
        refreshResendState()
    }

    override fun bindViewModel(viewModel: AssociateCodeInputViewModel) {
        binding?.run {
            code.output.observe(viewLifecycleOwner) { inputCode ->
                viewModel.updateCode(inputCode)
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showProgressBar(viewState is AssociateCodeInputViewModel.ViewState.Processing)

            when (viewState) {
                is AssociateCodeInputViewModel.ViewState.ExpectingInput -> {
                    binding?.code?.overrideInput(viewState.code)
                    binding?.continueButton?.apply {

                        // Requiring a null timestamp stops a new ExpectingInput state from
                        // enabling the button during the countdown.
                        isEnabled =
                            viewState.code is FourNumberCode.AllFilled && _viewModel.lastSendTimestamp == null

                        // The listener captures this state's code, so each new ExpectingInput
                        // state replaces it with the current one.
                        setOnClickListener {
                            binding?.code?.clearErrorHighlight()
                            viewModel.verifyCode(viewState.code.output)
                        }
                    }
                }

                is AssociateCodeInputViewModel.ViewState.Error -> {
                    showErrorSnackbar(viewState.errorIdentification)
                    // Each one-off outcome is followed by clearActionState once it has been shown.
                    viewModel.clearActionState()
                }

                AssociateCodeInputViewModel.ViewState.CodeNotMatching -> {
                    binding?.code?.errorHighlightOnAll()
                    showErrorSnackbar(R.string.associate_code_not_valid)
                    viewModel.clearActionState()
                }

                AssociateCodeInputViewModel.ViewState.Processing -> {
                    //NO OP
                }

                AssociateCodeInputViewModel.ViewState.Success -> {
                    findNavController()
                        .navigateUp()
                }

                is AssociateCodeInputViewModel.ViewState.TooMuchAttempts -> {
                    showErrorSnackbar(R.string.association_code_too_much_attempts)
                    // Starts the 30-second wait from the moment this state arrives.
                    _viewModel.lastSendTimestamp = Calendar.getInstance().timeInMillis
                    refreshResendState()
                }

                else -> {
                    //NO OP
                }
            }
        }
    }

    override fun clearView() {
        // Cancelling here stops a pending refresh from running against a view that is gone.
        refreshHandler.removeCallbacks(refreshRunnable)
    }


    companion object {
        private const val REFRESH_DELAY = 1000L
        /**
         * The wait length, 30,000 ms, is compared against the elapsed time in refreshResendState.
         */
        private const val MAX_DELAY = 1000L * 30L
        private const val MILLIS_PER_SECOND = 1000L
    }
}
