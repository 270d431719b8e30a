/*
 * Lets the user edit a name. The input is prefilled from the navigation arguments. Continue
 * becomes enabled only for a trimmed, non-empty name that differs from the current one. The new
 * name is returned as a fragment result under the caller's request code, together with the
 * instance id, and the screen then navigates up.
 */
package com.evlera.android.roger_pay.ui.profile.editAccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evlera.android.roger_pay.databinding.FragmentEditAccountNameBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditAccountFragment : Hilt_EditAccountFragment<FragmentEditAccountNameBinding>() {
    override val bindingInflater = { layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attach: Boolean ->
        FragmentEditAccountNameBinding.inflate(layoutInflater, viewGroup, attach)
    }

    private val args: EditAccountFragmentArgs by navArgs()

    override fun clearView() {

    }

    override fun initView() {
        binding?.back?.setOnClickListener {
            findNavController().navigateUp()
        }
        binding?.input?.setText(args.currentName, false)
        binding?.input?.doAfterTextChange { s ->
            val newName = s.trim().toString()
            // For example, with currentName "Ann", input " Ann " trims to "Ann" and keeps the
            // button disabled, while "Anna" enables it.
            binding?.continueButton?.isEnabled = newName != args.currentName && newName.isNotEmpty()
            // The listener is replaced on every text change so it captures the latest trimmed
            // name; until the first change, continue has no listener.
            binding?.continueButton?.setOnClickListener {
                finishWithResult(newName)
            }
        }
    }

    private fun finishWithResult(textResult: String) {
        // Whatever listener is registered for requestCode receives the instanceId and the new name
        // under the companion keys.
        setFragmentResult(args.requestCode, bundleOf(KEY_INSTANCE_ID to args.instanceId, KEY_NEW_NAME to textResult))
        findNavController().navigateUp()
    }

    companion object {
        const val KEY_INSTANCE_ID = "instanceId"
        const val KEY_NEW_NAME = "new.name"
    }
}
