/*
 * Shows a confirmation dialog for deleting the account. Decline moves back one navigation step.
 * Continue asks the view model to delete the account, finishes the hosting activity and starts the
 * login activity. The binding is nullable, so every access to it is guarded with safe calls.
 */
package com.evlera.android.roger_pay.ui.profile.deleteAccount

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evlera.android.roger_pay.databinding.DialogDeleteAccountBinding
import com.evlera.android.roger_pay.ui.login.ComplexLoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountDialog : Hilt_DeleteAccountDialog<DeleteAccountViewModel, DialogDeleteAccountBinding>() {
    override val bindingInflater = { layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attach: Boolean ->
        DialogDeleteAccountBinding.inflate(layoutInflater, viewGroup, attach)
    }

    override fun clearView() {

    }

    override fun initView() {
        // The root view's background is cleared so that only the dialog layout's own drawing is
        // visible.
        binding?.root?.rootView?.setBackgroundColor(Color.TRANSPARENT)

        binding?.let {
            it.declineButton.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    override val _viewModel: DeleteAccountViewModel by viewModels()

    override fun bindViewModel(viewModel: DeleteAccountViewModel) {
        // The delete call, finish and login start all run in this order on one click, with no
        // result from performCall checked before leaving.
        binding?.continueButton?.setOnClickListener {
            viewModel.performCall()
            activity?.finish()
            startActivity(ComplexLoginActivity.getStartIntent(requireContext()))
        }
    }
}
