/*
 * Navigates the profile fragment's nav controller along the add-account bank-selection action,
 * which carries no arguments.
 */
package com.evlera.android.roger_pay.ui.profile

import androidx.navigation.fragment.findNavController

class NavigateToAddAccountBankSelection(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() = fragment.findNavController().navigate(
        ProfileFragmentDirections.actionProfileToAddAccountBankSelection()
    )
}
