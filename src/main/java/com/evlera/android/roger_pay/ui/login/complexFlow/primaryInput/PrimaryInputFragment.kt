/*
 * Collects a phone number and country prefix for login, then navigates to code verification with
 * the combined value. In bindViewModel, each text edit goes to the view model, and every
 * inputState emission rebuilds the prefix dropdown, the phone text and the continue handler.
 * initPhone then tries to prefill the number from the SIM. If it has to ask for a permission, the
 * permission callback runs initPhone again once every requested permission is granted.
 */
package com.evlera.android.roger_pay.ui.login.complexFlow.primaryInput

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.FragmentPrimaryInputBinding
import com.evlera.android.roger_pay.ui.setupBugReportDropdown
import com.evlera.android.roger_pay.ui.showPopup
import com.evlera.commonviews.DactylDropDown
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrimaryInputFragment : Hilt_PrimaryInputFragment<PrimaryInputViewModel, FragmentPrimaryInputBinding>() {

    override val _viewModel: PrimaryInputViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrimaryInputBinding = FragmentPrimaryInputBinding::inflate
    /**
     * Registered as a field initializer because the launcher must exist before the fragment is
     * created. A denial leaves the phone field for manual entry.
     */
    private val activityResult = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.all { it.value }) initPhone(_viewModel)
    }

    /*
    =============================================================================
    Init
    =============================================================================

     */

    override fun initView() {

        /*
        Edit text elements
         */

        //Prefix
        binding?.phonePrefix?.wrappedInputField?.apply {
            // A transparent tint with SRC_OVER leaves the flag icon's own colours untouched.
            setStartIconTintList(ColorStateList.valueOf(Color.TRANSPARENT))
            setStartIconTintMode(PorterDuff.Mode.SRC_OVER)
        }

        //Bug report input
        binding?.bugMenu?.setupBugReportDropdown()

        //info popup
        binding?.info?.setOnClickListener { it.showPopup(getString(R.string.login_label_phone_info)) }

    }

    override fun clearView() {

    }

    override fun bindViewModel(viewModel: PrimaryInputViewModel) {

        /*
        Edits Notifier
         */

        //Phone
        binding?.phone?.doAfterTextChange {
            binding?.phone?.showError(true)
            //Update View model
            viewModel.updatePhone(it)
        }

        /*
        Load Data
         */

        //Input
        viewModel.inputState.observe(viewLifecycleOwner) {state ->

            //Prefix
            binding?.phonePrefix?.setupDropdown(
                defaultItem = state.prefix,
                customAdapter = object : DactylDropDown.CustomAdapter<PrimaryInputViewModel.Prefix>(
                    binding!!.phonePrefix.context,
                    R.layout.item_prefix_with_flag,
                    state.viablePrefixes
                ) {
                    override fun updateView(
                        view: View,
                        item: PrimaryInputViewModel.Prefix?
                    ) {
                        // A null item or a prefix without a flag passes 0, which clears the
                        // drawable instead of showing a stale flag.
                        view.findViewById<TextView>(R.id.item)?.apply { setCompoundDrawablesWithIntrinsicBounds(item?.flag ?: 0, 0, 0, 0) }
                    }
                },
                items = state.viablePrefixes,
                onItemSelected = { viewModel.updatePrefix(it ?: return@setupDropdown)},
                baseViewUpdate = { prefix, input -> input?.setStartIconDrawable(prefix?.flag ?: 0) }
            )

            //Phone
            binding?.phone?.setText(state.phone, false)

            //Btn
            binding?.continueButton?.setOnClickListener {

                // The listener captures this emission's state, and each new emission replaces it,
                // so the click always checks the latest phone and prefix. An empty phone shows the
                // error and blocks navigation.
                if (state.phone.isEmpty()) {
                    binding?.phone?.showError(false)
                    return@setOnClickListener
                }

                // requestCodeOnStartup keeps its default of true.
                findNavController().navigate(PrimaryInputFragmentDirections.actionLoginFragmentToCodeVerification(input = state.combined))
            }
        }

        //populate with sim data
        initPhone(viewModel)

    }

    /*
    =============================================================================
    UI
    =============================================================================

     */

    private fun initPhone(viewModel: PrimaryInputViewModel) {

        // The permission needed depends on the API level. On API 30 or higher it is
        // READ_PHONE_NUMBERS, on 26 to 29 it is READ_PHONE_STATE, and below 26 no lookup happens.
        // For example, API 28 goes to getNumberObsolete.
        val number = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            getNumber()
        else
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                getNumberObsolete()
            else
                null

        // Only prefills an empty field, so text the user typed or restored text is never
        // overwritten. The number can be null while a permission request is pending.
        if (binding?.phone?.text.isNullOrEmpty())
            viewModel.initPhoneFromSim(number)

    }

    private fun getNumber(): String? {

        // A detached fragment returns null without asking for any permission.
        if (context == null) return null

        //Check/request permission
        val granted = ActivityCompat.checkSelfPermission(context!!, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            val manager = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            return manager?.line1Number
        } else {
            // Returns null now, and the permission callback later calls initPhone again, which
            // reaches the granted branch.
            activityResult.launch(arrayOf(Manifest.permission.READ_PHONE_NUMBERS))
            return null
        }

    }

    /**
     * The permission is checked at runtime inside the method, so the lint warning does not apply.
     */
    @SuppressLint("MissingPermission")
    private fun getNumberObsolete(): String? {

        if (context == null) return null

        //Check/request permission
        val granted = ActivityCompat.checkSelfPermission(context!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            val manager = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            return manager?.line1Number
        } else {
            activityResult.launch(arrayOf(Manifest.permission.READ_PHONE_STATE))
            return null
        }

    }

}
