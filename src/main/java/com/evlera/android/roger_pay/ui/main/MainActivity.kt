/*
 * Hosts the main navigation graph behind a bottom navigation bar and routes the user by the
 * authentication state in MainViewModel's viewState. Transaction extras on the launching or new
 * intent are read in onResume, removed and handed to the view model, and later come back as a
 * pending redirect. A destination listener reports whether the PIN, association or what-now screen
 * is showing, and the observer reads the pinUp flag before opening the PIN check. Logged-off
 * states hand over to ComplexLoginActivity, forwarding the current extras.
 */
package com.evlera.android.roger_pay.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.evlera.android.roger_pay.MainNavigationGraphDirections
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.roger_pay.databinding.ActivityMainBinding
import com.evlera.android.roger_pay.ui.login.ComplexLoginActivity
import com.evlera.android.utils.resource.ErrorIdentification
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainViewModel, ActivityMainBinding>() {
    companion object {
        /**
         * Extra keys read by attemptIntentNavigation; a type extra equal to INTENT_TYPE_CREDIT
         * marks the transaction as a credit.
         */
        private const val INTENT_KEY_TRANSACTION = "transaction_id"
        private const val INTENT_KEY_TYPE = "type"
        private const val INTENT_TYPE_CREDIT = "CREDIT"

        /**
         * Extras are copied onto the intent only when given; with null the intent just targets
         * this activity.
         */
        fun getStartIntent(
            context: Context,
            extras: Bundle? = null,
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)
            if (extras != null)
                intent.putExtras(extras)
            return intent
        }
    }

    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding
        get() = {
            ActivityMainBinding.inflate(it)
        }

    override val _viewModel: MainViewModel by viewModels()

    /**
     * Looked up on first use rather than at construction, when the activity has no views to search
     * yet.
     */
    private val navController: NavController by lazy {
        Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    /**
     * Destinations on which the PIN check is never pushed on top.
     */
    private val paymentStatusNoteStates: List<Int> by lazy {
        listOfNotNull(
            R.id.paymentFailure,
            R.id.paymentSuccess,
            R.id.transactionStatusCheck
        )
    }

    /**
     * setIntent is needed because onResume, which Android calls after onNewIntent, reads the
     * transaction extras from the current intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        navController.handleDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()
        attemptIntentNavigation()
    }

    private fun attemptIntentNavigation() {
        if (intent.hasExtra(INTENT_KEY_TRANSACTION)) {
            intent.getStringExtra(INTENT_KEY_TRANSACTION)?.let { transactionId ->
                val isCredit =
                    intent.getStringExtra(INTENT_KEY_TYPE) == INTENT_TYPE_CREDIT
                // Extras are removed before the redirect is noted, so later onResume calls do not
                // note it again; any exception from removing the type extra is ignored. Example:
                // transaction "T1" with type "CREDIT" gives isCredit true, and any other or
                // missing type gives false.
                intent.removeExtra(INTENT_KEY_TRANSACTION)
                try {
                    intent.removeExtra(INTENT_KEY_TYPE)
                } catch (e: Exception) {
                }
                _viewModel.noteRedirectNeeded(transactionId, isCredit)
            }
        }
    }

    override fun initView() {
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)
    }

    override fun handleErrorStatusMessage(errorIdentification: ErrorIdentification): String {
        // Data conflicts show their own message, and all other errors use the base wording.
        return if (errorIdentification is ErrorIdentification.DataConflict) {
            errorIdentification.message
        } else {
            super.handleErrorStatusMessage(errorIdentification)
        }
    }

    override fun showErrorSnackbar(error: ErrorIdentification, view: View?) {
        // Authentication errors show no snackbar here.
        if (error is ErrorIdentification.Authentication) {
            return
        }
        super.showErrorSnackbar(error, view)
    }

    override fun bindViewModel(viewModel: MainViewModel) {
        // Runs on every destination change, and each of the three flags is true only while its
        // matching destination is current.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            viewModel.notePinUp(destination.id == R.id.pinCheck)
            viewModel.noteAssociationUp(destination.id == R.id.associateCodeInput)
            viewModel.noteWhatNowUp(destination.id == R.id.whatNow)
        }
        viewModel.viewState.observe(this) {
            Timber.d(TIMBER_TAG, "received $it")
            // The progress bar shows only while the state is PROCESSING; a null state hides it.
            showProgressBar(it?.authState == AuthManager.AuthState.PROCESSING)
            when (it?.authState) {
                AuthManager.AuthState.LOGGED_OFF -> {
                    //we need to return to the login activity
                    startActivity(ComplexLoginActivity.getStartIntent(this, intent.extras))
                    // finish removes this activity, so going back from the login screen does not
                    // return here.
                    finish()
                }

                AuthManager.AuthState.PIN_REQUIRED -> {
                    //show dialog to input PIN
                    if (!it.pinUp && !paymentStatusNoteStates.contains(navController.currentDestination?.id)
                        && navController.currentDestination?.id != R.id.forgottenPinSuccessDialog) {
                        navController.navigate(
                            MainNavigationGraphDirections.actionGlobalPinCheck()
                        )
                    }
                }

                AuthManager.AuthState.AUTHENTICATED -> {
                    // clearRedirect runs after navigating, so the view model can drop the pending
                    // transaction id.
                    it.redirectToPendingTransaction?.let {
                        navController.navigate(
                            MainNavigationGraphDirections.actionGlobalPendingTransactionDetail(
                                it
                            )
                        )
                        viewModel.clearRedirect()
                    }
                    // The checks are independent, so one emission can navigate to the transaction,
                    // then what-now, then the association form, in that order.
                    if (it.promptWhatNow) {
                        navController.navigate(
                            MainNavigationGraphDirections.actionGlobalWhatNow()
                        )
                    }
                    if (it.promptPartnerAssociation) {
                        // The persistence layer is told the form is being shown before navigation
                        // starts.
                        viewModel.persistenceInterface.noteShowingPartnerAssociationForm()
                        navController.navigate(
                            MainNavigationGraphDirections.actionGlobalAssociateCodeInput()
                        )
                    }
                }

                else -> {

                }
            }
        }
    }
}
