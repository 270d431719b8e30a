/*
 * Shows a dialog confirming that the PIN was changed. Its view comes from the inflater handed to
 * the base dialog, and its one button closes it by moving up the navigation stack.
 */
package com.evlera.android.roger_pay.ui.profile.pinUpdate

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.evlera.android.bases.views.viewOnly.BaseViewOnlyDialogFragment
import com.evlera.android.roger_pay.databinding.DialogPinChangeSuccessBinding

/**
 * The PIN change success dialog is shown when the PIN has been successfully
 * updated by the user.
 */
class PinChangeSuccessDialog : BaseViewOnlyDialogFragment<DialogPinChangeSuccessBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPinChangeSuccessBinding = DialogPinChangeSuccessBinding::inflate

    override fun initView() {
        // Makes the window's root view transparent so only the layout's own content is drawn over
        // the screen behind.
        binding?.root?.rootView?.setBackgroundColor(Color.TRANSPARENT)

        binding?.continueButton?.setOnClickListener {
            // navigateUp returns to the previous destination instead of opening a new one.
            findNavController().navigateUp()
        }
    }

    override fun clearView() {

    }

}
