/*
 * Picks which login entry screen to show from two flags seeded from whether the user logged in
 * before. It recomputes that choice whenever a screen reports it was shown.
 */
package com.evlera.android.roger_pay.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evlera.android.bases.views.unauthenticated.BaseViewModel
import com.evlera.android.roger_pay.data.repository.AuthManager
import com.evlera.android.utils.liveData.backgroundMap
import com.evlera.android.utils.liveData.combineLatestLiveData
import javax.inject.Inject

class ComplexLoginViewModel @Inject constructor(
    val authManager: AuthManager
) : BaseViewModel() {

    sealed class ViewState {
        object Onboarding : ViewState()
        object WelcomeBack : ViewState()
        object Standard : ViewState()
    }

    /**
     * Seeded from the same check as showOnboarding but inverted, so a returning user starts on
     * welcome back.
     */
    private val showWelcomeBack = MutableLiveData<Boolean>().apply {
        postValue(authManager.wasUserLoggedBefore())
    }

    private val showOnboarding = MutableLiveData<Boolean>().apply {
        postValue(!authManager.wasUserLoggedBefore())
    }

    val state: LiveData<ViewState?> = combineLatestLiveData(showWelcomeBack,showOnboarding).backgroundMap(viewModelScope) {pair ->
        pair ?: return@backgroundMap null
        val (showWelcomeBack, showOnboarding) = pair
        showOnboarding ?: return@backgroundMap null
        // Onboarding wins over welcome back. For example, a first-time user starts with onboarding
        // true and welcome back false. After onboardingShown sets onboarding to false as well, the
        // state becomes Standard.
        when {
            showOnboarding -> ViewState.Onboarding
            showWelcomeBack -> ViewState.WelcomeBack
            else -> ViewState.Standard
        }
    }

    fun welcomeBackShown() {
        showWelcomeBack.postValue(false)
    }
    fun onboardingShown() {
        showOnboarding.postValue(false)
    }
}
