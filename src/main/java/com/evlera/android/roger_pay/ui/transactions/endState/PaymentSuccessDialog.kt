/*
 * Shows a payment-success screen as a dialog whose layout comes from bindingInflater; initView
 * makes the topmost view transparent and wires the continue button to pop back to the previous
 * navigation destination.
 */
package com.evlera.android.roger_pay.ui.transactions.endState

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController

import com.evlera.android.bases.views.viewOnly.BaseViewOnlyDialogFragment
import com.evlera.android.roger_pay.databinding.DialogPaymentSuccessBinding

class PaymentSuccessDialog: BaseViewOnlyDialogFragment<DialogPaymentSuccessBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPaymentSuccessBinding
        get() = DialogPaymentSuccessBinding::inflate

    override fun initView() {
        binding?.root?.rootView?.setBackgroundColor(Color.TRANSPARENT)
        // If binding is null here, the button gets no listener and tapping it does nothing.
        binding?.continueButton?.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun clearView() {}
}
