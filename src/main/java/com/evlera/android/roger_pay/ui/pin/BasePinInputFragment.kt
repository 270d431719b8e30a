/*
 * Base screen for entering a PIN that connects the shared pin input layout to a BasePinViewModel
 * subclass. initView wires the back button and shows the overridable title and subtitle.
 * bindViewModel forwards keypad presses to the view model's addDigit and removeLastDigit.
 * Subclasses call setPinDisplay to spread a PIN string over the four digit slots.
 */
package com.evlera.android.roger_pay.ui.pin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.findNavController
import com.evlera.android.bases.views.unauthenticated.BaseFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.FragmentPinInputBinding
import com.evlera.android.roger_pay.ui.setupBugReportDropdown

@Suppress("PropertyName")
abstract class BasePinInputFragment<ModelType : BasePinViewModel>
	: BaseFragment<ModelType, FragmentPinInputBinding>() {


	@StringRes
	open val title = R.string.pin_creation_title
	@StringRes
	open val subtitle = R.string.pin_label_insert

	@Suppress("RemoveExplicitTypeArguments")
	override val bindingInflater
			: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPinInputBinding
			= FragmentPinInputBinding::inflate

	override fun clearView() { }

	override fun initView() {
		binding?.back?.setOnClickListener {
			it.findNavController().navigateUp()
		}
		binding?.inputTitle?.setText(title)
		binding?.label?.setText(subtitle)
	}

	override fun bindViewModel(viewModel: ModelType) {
		binding?.bugMenu?.let {
			it.setupBugReportDropdown(viewModel.phoneNumber)
		}

		binding?.keyboard?.setListener(object : PinKeyboardView.Listener {
			override fun onNumberPressed(number: Int) {
				viewModel.addDigit(number)
			}

			override fun onBackPressed() {
				viewModel.removeLastDigit()
			}
		})
	}

	protected fun setPinDisplay(pin: String) {
		// Each slot shows the character at its index, or null when the PIN is shorter. For
		// example, "12" fills slots one and two and clears three and four, and any character past
		// the fourth is not shown.
		binding?.number1?.setText(pin.getOrNull(0)?.toString())
		binding?.number2?.setText(pin.getOrNull(1)?.toString())
		binding?.number3?.setText(pin.getOrNull(2)?.toString())
		binding?.number4?.setText(pin.getOrNull(3)?.toString())
	}

}
