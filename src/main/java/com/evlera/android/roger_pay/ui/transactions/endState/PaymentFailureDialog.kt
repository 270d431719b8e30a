/*
 * Shows a payment-failure screen as a dialog whose layout comes from bindingInflater; initView
 * makes the topmost view transparent and wires the continue button to return to the previous
 * navigation destination.
 */
package com.evlera.android.roger_pay.ui.transactions.endState

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController

import com.evlera.android.bases.views.viewOnly.BaseViewOnlyDialogFragment
import com.evlera.android.roger_pay.databinding.DialogPaymentFailureBinding

class PaymentFailureDialog: BaseViewOnlyDialogFragment<DialogPaymentFailureBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPaymentFailureBinding
        get() = DialogPaymentFailureBinding::inflate

    override fun initView() {
        binding?.root?.rootView?.setBackgroundColor(Color.TRANSPARENT)
        // With a null binding no listener is attached, so the button would do nothing.
        binding?.continueButton?.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun clearView() {}
}
