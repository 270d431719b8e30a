/*
 * Builds the shared screen for entering a peer-to-peer payment: recipient avatar, name and phone,
 * an amount and note, a source account list and a terms checkbox. Each user edit is sent to the
 * view model. Each Prepared state it emits is written back into the fields, checkbox, continue
 * button and account list. Subclasses supply the recipient data and turn a Prepared state into the
 * extras and definition handed to moveToConfirmation.
 */
package com.evlera.android.roger_pay.ui.p2p.input

import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.evlera.android.bases.views.unauthenticated.BaseFullscreenFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.FragmentPaymentInputBinding
import com.evlera.android.roger_pay.ui.AccountSelectionAdapter
import com.evlera.android.roger_pay.ui.p2p.P2PPaymentDefinition
import com.evlera.android.roger_pay.ui.p2p.confirmation.ExtraViewData
import com.evlera.android.roger_pay.ui.p2p.input.BasePaymentInputViewModel.ViewState
import com.evlera.android.utils.extensions.fromHtml
import com.evlera.android.utils.extensions.openWebUrl
import com.evlera.android.utils.extensions.setVisible
import com.evlera.android.utils.itemDecorations.GridItemDecoration

abstract class BasePaymentInputFragment<ViewModel : BasePaymentInputViewModel> :
    BaseFullscreenFragment<BasePaymentInputViewModel, FragmentPaymentInputBinding>() {

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentInputBinding
		get() = FragmentPaymentInputBinding::inflate

	override fun initView() {
		binding?.back?.setOnClickListener { findNavController().navigateUp() }

		// A null or empty photo loads the bundled avatar drawable. Otherwise the photo value is
		// given to Coil as data and loaded into the image view.
		if (photo.isNullOrEmpty()) {
			binding?.image?.let { imageView ->
				Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context)
					.data(R.drawable.ic_avatar_profile_40px)
					.target(imageView)
					.build())
			}
		} else {
			binding?.image?.let { imageView ->
				Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context)
					.data(photo)
					.target(imageView)
					.build())
			}
		}
		// The number class with the decimal flag lets the user type digits and a decimal point,
		// with no sign.
		binding?.amount?.inputField?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
		// A null or empty name falls back to the phone number. The phone line is shown only for a
		// non-empty name, so the number is not shown twice.
		binding?.name?.text = name?.ifEmpty { null } ?: phone
		binding?.phone?.setVisible(name.isNullOrEmpty().not())
		binding?.phone?.text = phone
		binding?.label?.text = label
		binding?.selectionTitle?.text = paymentTitle
		binding?.termsAgreementLink?.text = getString(R.string.pending_payment_terms).fromHtml()
		binding?.termsAgreementLink?.setOnClickListener { it.context.openWebUrl("https://docs.example/static/op-plus.pdf") }
		binding?.recycler?.run {
			itemAnimator = null
			adapter = this@BasePaymentInputFragment.adapter
			context?.let { ctx ->
				layoutManager = LinearLayoutManager(ctx)
				addItemDecoration(
					GridItemDecoration.Spaces.create(ctx, GridItemDecoration.Orientation.VERTICAL, R.dimen.spacing)
				)
			}
		}
	}

	override fun bindViewModel(viewModel: BasePaymentInputViewModel) {
		// These listeners only report edits. What the fields display comes back from the view
		// model through the Prepared branch below.
		binding?.termsAgreementCheck?.setOnCheckedChangeListener { _, isChecked -> viewModel.noteTermsAgreed(isChecked) }
		binding?.amount?.doAfterTextChange { viewModel.updateAmount(it) }
		binding?.note?.doAfterTextChange { viewModel.updateNote(it) }
		viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
			if (viewState == null) return@observe
			// The progress bar shows only for Loading. Error and Prepared both hide it.
			showProgressBar(viewState == ViewState.Loading)
			when (viewState) {
				is ViewState.Error -> showErrorSnackbar(viewState.identification)
				ViewState.Loading -> {}
				is ViewState.Prepared -> {
					// Each value comes back here after every edit, so the field's current focus is
					// passed along with the text.
					binding?.amount?.setText(viewState.amount, binding?.amount?.isFocused == true)
					binding?.note?.setText(viewState.note, binding?.note?.isFocused == true)
					binding?.termsAgreementCheck?.isChecked = viewState.termsAgreed
					// Setting isChecked from code would otherwise run the checkbox animation. This
					// jumps straight to the final look.
					binding?.termsAgreementCheck?.jumpDrawablesToCurrentState()
					// The listener is replaced on each Prepared state, so a click uses the latest
					// state. If either conversion returns null, the click does nothing.
					binding?.continueButton?.setOnClickListener {
						val extraViewData = viewState.toNextStepExtras() ?: return@setOnClickListener
						val paymentDefinition = viewState.toP2PDefinition() ?: return@setOnClickListener
						moveToConfirmation(extraViewData, paymentDefinition)
					}
					binding?.continueButton?.isEnabled = viewState.isProcessable()

					// The primary account is listed first
					viewState.availableAccounts?.let { accounts ->
						adapter.submitList(accounts.sortedByDescending { it.iban == viewState.primaryAccountIban }.map { account ->
							AccountSelectionAdapter.AccountSelectionWrapper(
								reference = account,
								selected = viewState.selectedAccountIban == account.iban
							)
						})
					}
					// One snackbar is shown per Prepared state while any account lacks a balance,
					// so it can reappear on each new state.
					viewState.availableAccounts?.filter { it.balance == null }?.run {
						if (isNotEmpty()) {
							showErrorSnackbar(R.string.error_message_balance)
						}
					}
				}
			}
		}
	}

	override fun clearView() {
		// Only the recycler's link to the adapter is dropped. The lazy adapter stays with the
		// fragment and is set again in initView.
		binding?.recycler?.adapter = null
	}

	abstract val label: String
	abstract val phone: String
	/**
	 * When this is null or empty, the name line shows the phone instead and the phone line is
	 * hidden.
	 */
	abstract val name: String?
	abstract val photo: String? // avatar
	abstract val paymentTitle: String

	protected abstract fun ViewState.Prepared.toNextStepExtras(): ExtraViewData?

	protected abstract fun ViewState.Prepared.toP2PDefinition(): P2PPaymentDefinition?

	protected abstract fun moveToConfirmation(extraData: ExtraViewData, definition: P2PPaymentDefinition)

	/**
	 * The adapter is created on first use in initView. A row click only reports its IBAN to the
	 * view model. The row's selected flag is set only by selectedAccountIban in a later Prepared
	 * state.
	 */
	private val adapter by lazy {
		AccountSelectionAdapter {
			_viewModel.noteAccountSelection(it.reference.iban)
		}
	}
}
