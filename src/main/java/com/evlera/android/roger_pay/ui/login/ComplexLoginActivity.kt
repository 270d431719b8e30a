/*
 * Hosts the login flow in one navigation host and swaps its whole navigation graph to match the
 * view model's state: onboarding, welcome back, or standard login. Screens call the shown
 * callbacks, which clear view model flags so the state and the graph change. continueToMain hands
 * the launch extras on to the main screen.
 */
package com.evlera.android.roger_pay.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.ActivityComplexLoginBinding
import com.evlera.android.roger_pay.ui.login.ComplexLoginViewModel.ViewState
import com.evlera.android.roger_pay.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComplexLoginActivity : Hilt_ComplexLoginActivity() {

    override val bindingInflater: (LayoutInflater) -> ActivityComplexLoginBinding =
        { ActivityComplexLoginBinding.inflate(it) }

    override val _viewModel: ComplexLoginViewModel by viewModels()

    /**
     * Looked up lazily so the nav host is only searched on first use, after the layout is set.
     */
    private val navController: NavController by lazy { Navigation.findNavController(this, R.id.nav_host_fragment) }
    private val activeNavGraph = MutableLiveData<Int>()

    override fun initView() {
        activeNavGraph
            .distinctUntilChanged()
            .observe(this) {graphId ->
                navController.setGraph(graphId)
            }
    }

    override fun bindViewModel(viewModel: ComplexLoginViewModel) {
        viewModel.state
            .map { state ->
                when(state) {
                    ViewState.Onboarding -> R.navigation.onboarding_navigation_graph
                    ViewState.WelcomeBack -> R.navigation.welcome_back_navigation_graph
                    // A null state appears while the onboarding flag is still unknown, and it
                    // falls back to the standard login graph.
                    ViewState.Standard, null -> R.navigation.login_navigation_graph
                }
            }
            .distinctUntilChanged()
            .observe(this) {graphId ->
                navController.setGraph(graphId)
            }
    }

    fun welcomeBackShown() = _viewModel.welcomeBackShown()

    fun onboardingShown() =_viewModel.onboardingShown()

    fun continueToMain() {
        // Forwards this activity's launch extras to the main screen, and finish takes login off
        // the back stack.
        startActivity(MainActivity.getStartIntent(this, intent.extras))
        finish()
    }

    companion object {
        fun getStartIntent(
            context: Context,
            extras: Bundle? = null
        ): Intent = Intent(context, ComplexLoginActivity::class.java).apply {
            extras?.let { putExtras(it) }
        }
    }
}
