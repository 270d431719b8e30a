/*
 * Shows a welcome-back screen whose continue button tells the hosting ComplexLoginActivity that
 * the screen was shown; it has no state of its own, so clearView has nothing to release.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evlera.android.bases.views.viewOnly.BaseViewOnlyFragment
import com.evlera.android.roger_pay.databinding.FragmentWelcomeBackBinding
import com.evlera.android.roger_pay.ui.login.ComplexLoginActivity

/** Welcome back screen for existing users. */
class WelcomeBackFragment : BaseViewOnlyFragment<FragmentWelcomeBackBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWelcomeBackBinding = FragmentWelcomeBackBinding::inflate

    override fun initView() {
        // If the fragment is hosted by another activity, the safe cast makes the click do nothing.
        binding?.continueButton?.setOnClickListener {
            (activity as? ComplexLoginActivity)?.welcomeBackShown()
        }
    }

    override fun clearView() {}
}
