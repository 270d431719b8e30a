/*
 * Navigates the profile fragment's nav controller along the primary-account toggle action, which
 * carries no arguments.
 */
package com.evlera.android.roger_pay.ui.profile

import androidx.navigation.fragment.findNavController

class NavigateToPrimaryAccountToggle(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() = fragment.findNavController().navigate(
        ProfileFragmentDirections.actionProfileToPrimaryAccountToggle()
    )
}
