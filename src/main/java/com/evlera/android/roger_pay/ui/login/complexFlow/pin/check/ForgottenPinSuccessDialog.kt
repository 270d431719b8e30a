/*
 * Dialog that reports a successful forgotten-PIN flow. It makes the window background transparent,
 * shows the success text and closes through navigation when the user continues.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.pin.check

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.evlera.android.bases.views.viewOnly.BaseViewOnlyDialogFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.DialogForgottenPinSuccessBinding

class ForgottenPinSuccessDialog :
    BaseViewOnlyDialogFragment<DialogForgottenPinSuccessBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogForgottenPinSuccessBinding =
        DialogForgottenPinSuccessBinding::inflate

    override fun clearView() {

    }

    override fun initView() {
        // Clears the root view's background so only the layout's own content is visible.
        binding?.root?.rootView?.setBackgroundColor(Color.TRANSPARENT)
        binding?.message?.setText(R.string.dialog_forgotten_pin_success)
        binding?.continueButton?.setOnClickListener {
            // Returns to the previous destination in the navigation back stack.
            findNavController().navigateUp()
        }
    }
}
