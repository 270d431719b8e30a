/*
 * Lets the user edit an email address and returns the new one to the opening screen as a fragment
 * result. Arguments supply the request key, current address and pending flag; each text change
 * re-checks the input and rewires the continue button, which posts the result and pops back.
 */
package com.evlera.android.roger_pay.ui.profile.editEmail

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.evlera.android.roger_pay.databinding.FragmentEditEmailBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditEmailFragment : Hilt_EditEmailFragment() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditEmailBinding =
        { inflater, container, attach ->
            FragmentEditEmailBinding.inflate(inflater, container, attach)
        }

    private val args: EditEmailFragmentArgs by navArgs()

    override fun initView() {
        binding?.back?.setOnClickListener { findNavController().navigateUp() }
        binding?.input?.setText(args.currentValue, false)
        binding?.input?.doAfterTextChange { input ->
            val text = input.toString().trim()
            // Only a changed, well-formed address can be submitted
            binding?.continueButton?.isEnabled =
                text != args.currentValue && Patterns.EMAIL_ADDRESS.matcher(text).matches()
            binding?.continueButton?.setOnClickListener { finishWithResult(text) }
        }
        if (args.isPendingEmail) {
            binding?.pendingEmailText?.visibility = View.VISIBLE
        }
    }

    private fun finishWithResult(newEmail: String) {
        val result = Bundle().apply { putString(KEY_NEW_EMAIL, newEmail) }
        // The result is keyed by requestCode, so only a listener registered under that same key
        // receives it.
        setFragmentResult(args.requestCode, result)
        findNavController().navigateUp()
    }

    override fun clearView() {}

    companion object {
        const val KEY_NEW_EMAIL = "new.email"
    }
}
