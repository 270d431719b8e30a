/*
 * Inflates the profile fragment's view binding and can be passed around as a plain function value,
 * handing the inflater, optional parent and attach flag straight through.
 */
package com.evlera.android.roger_pay.ui.profile

import android.view.LayoutInflater
import android.view.ViewGroup

import com.evlera.android.roger_pay.databinding.FragmentProfileBinding

object ProfileBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding {
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean
    ) = FragmentProfileBinding.inflate(
        inflater,
        group,
        attach
    )
}
