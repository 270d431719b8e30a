/*
 * Shows three payment choices (outbound, inbound and QR) and turns a tap into the matching
 * navigation action, but only once the view model's account attachment state has loaded as a
 * Success; until then a tap only logs. A destination listener switches the list and the partner
 * views on or off whenever the nav controller reaches the paymentTrigger destination. A scanned QR
 * comes back as a fragment result under REQUEST_QR and is parsed with toSpd. It then either opens
 * the QR payment input screen or shows a parser error. clearView detaches the adapter and removes
 * the listener that bindViewModel added.
 */
package com.evlera.android.roger_pay.ui.p2p.init

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evlera.android.bases.views.unauthenticated.BaseFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.FragmentPaymentInitBinding
import com.evlera.android.roger_pay.databinding.ItemPaymentTriggerBinding
import com.evlera.android.roger_pay.ui.AccountAttachmentState
import com.evlera.android.roger_pay.ui.p2p.Type
import com.evlera.android.roger_pay.ui.p2p.toSpd
import com.evlera.android.utils.itemDecorations.GridItemDecoration
import com.evlera.android.utils.resource.Resource
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class PaymentInitFragment : Hilt_PaymentInitFragment() {
    override val _viewModel: PaymentInitViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentInitBinding =
        { layoutInflater, viewGroup, attach ->
            FragmentPaymentInitBinding.inflate(layoutInflater, viewGroup, attach)
        }

    /**
     * Built lazily once per fragment instance, so the same adapter survives view recreation. It
     * starts with a placeholder handler that only logs and holds every enum constant in
     * declaration order.
     */
    private val adapter: Adapter by lazy {
        Adapter {
            Timber.d(TIMBER_TAG, "action not initialized")
        }.also { it.submitList(SupportedPaymentInput.values().toList()) }
    }

    companion object {
        /**
         * Serves both as the request key handed to the QR reader and as the key of the fragment
         * result listener in initView, so the two must stay equal.
         */
        private const val REQUEST_QR = "request.qr"
    }

    override fun bindViewModel(viewModel: PaymentInitViewModel) {
        // Kept in a field so that clearView can remove it; without that removal, each
        // bindViewModel call would add one more listener to the nav controller.
        onDestinationChangelistener =
            NavController.OnDestinationChangedListener { _, navDestination, _ ->
                if (navDestination.id == R.id.paymentTrigger) {
                    // With a partner association, associateWeak is shown and fragmentContainerView
                    // is hidden. Otherwise only the list is hidden, and the other two views keep
                    // whatever visibility they had.
                    if (viewModel.isAssociatedWithPartner) {
                        binding?.associateWeak?.isVisible = true
                        binding?.fragmentContainerView?.isVisible = false
                        binding?.recycler?.isVisible = true
                    } else {
                        binding?.recycler?.isVisible = false
                    }
                }
            }.also { destinationChangedListener ->
                findNavController().addOnDestinationChangedListener(destinationChangedListener)
            }

        // Each Success emission replaces the adapter's handler, so a tap is judged against the
        // latest attachment state captured in resource. Loading or error resources leave the
        // previous handler in place.
        viewModel.accountAttached.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) {
                // The state checks come before the input checks: ALL_TIMED_OUT sends any tap to
                // the profile with an error, and NO_CONNECTIONS sends any tap to the what-now
                // screen. Only other states reach the per-input branches.
                adapter.onPaymentSelected = { paymentInput ->
                    if (resource.data == AccountAttachmentState.ALL_TIMED_OUT) {
                        showErrorSnackbar(R.string.global_at_least_one_viable_account_required)
                        findNavController().navigate(PaymentInitFragmentDirections.actionGlobalProfile())
                    } else if (resource.data == AccountAttachmentState.NO_CONNECTIONS) {
                        findNavController().navigate(PaymentInitFragmentDirections.actionGlobalWhatNow())
                    } else if (paymentInput == SupportedPaymentInput.OUTBOUND) {
                        findNavController().navigate(
                            PaymentInitFragmentDirections.actionPaymentTriggerToContactInputTypeSelection(
                                Type.OUTBOUND
                            )
                        )
                    } else if (paymentInput == SupportedPaymentInput.INBOUND) {
                        findNavController().navigate(
                            PaymentInitFragmentDirections.actionPaymentTriggerToContactInputTypeSelection(
                                Type.INBOUND
                            )
                        )
                    } else if (paymentInput == SupportedPaymentInput.QR) {
                        // Hands REQUEST_QR to the reader as its request key, matching the result
                        // listener registered in initView.
                        findNavController().navigate(
                            PaymentInitFragmentDirections.actionPaymentTriggerToQrReader(REQUEST_QR)
                        )
                    }
                }
            }
        }
    }

    var onDestinationChangelistener: NavController.OnDestinationChangedListener? = null

    override fun initView() {
        // Tied to viewLifecycleOwner, so results are delivered only while the view exists, and the
        // listener is dropped when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(REQUEST_QR, viewLifecycleOwner)
        { _, bundle ->
            bundle.getString(QRReader.RESULT_KEY)?.let {
                Timber.d(TIMBER_TAG, "received QR $it")
                // A null from toSpd means the scanned text could not be parsed, so the user stays
                // on this screen.
                it.toSpd().let { spd ->
                    if (spd == null) {
                        showErrorSnackbar(R.string.global_qr_code_parser_error)
                    } else {
                        findNavController().navigate(
                            PaymentInitFragmentDirections.actionPaymentTriggerToQrPaymentInputFragment(
                                spd
                            )
                        )
                    }
                }
            }
        }

        binding?.recycler?.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualifier is required because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@PaymentInitFragment.adapter
            addItemDecoration(
                GridItemDecoration.Spaces.create(
                    context,
                    GridItemDecoration.Orientation.VERTICAL,
                    R.dimen.spacing
                )
            )
        }
        binding?.associateWeak?.setOnClickListener {
            findNavController().navigate(
                PaymentInitFragmentDirections.actionGlobalAssociateCodeInput()
            )
        }

    }

    /**
     * Clears the list adapter and removes the destination listener.
     */
    override fun clearView() {
        binding?.recycler?.adapter = null
        // The field is not set back to null, so it keeps pointing at the removed listener until
        // bindViewModel assigns a new one.
        onDestinationChangelistener?.let(findNavController()::removeOnDestinationChangedListener)
    }

    /**
     * The order of the constants fixes the order of the rows, since values() is submitted as is.
     */
    private enum class SupportedPaymentInput(@DrawableRes val icon: Int, @StringRes val label: Int) {
        OUTBOUND(
            R.drawable.ic_payment_trigger_outbound, R.string.payment_trigger_outbound
        ),
        INBOUND(
            R.drawable.ic_payment_trigger_inbound, R.string.payment_trigger_inbound
        ),
        QR(
            R.drawable.ic_payment_trigger_qr, R.string.payment_trigger_qr
        )
    }

    private class Adapter(
        var onPaymentSelected: (SupportedPaymentInput) -> Unit
    ) : ListAdapter<SupportedPaymentInput, Adapter.ItemViewHolder>(
        object : DiffUtil.ItemCallback<SupportedPaymentInput>() {
            /**
             * Items match by enum identity.
             */
            override fun areItemsTheSame(
                oldItem: SupportedPaymentInput, newItem: SupportedPaymentInput
            ) = oldItem == newItem

            /**
             * Enum constants carry fixed icon and label values, so a matching item never needs a
             * rebind.
             */
            override fun areContentsTheSame(
                oldItem: SupportedPaymentInput, newItem: SupportedPaymentInput
            ) = true
        }
    ) {
        class ItemViewHolder(val binding: ItemPaymentTriggerBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemPaymentTriggerBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding -> ItemViewHolder(binding) }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            getItem(position)?.let { action ->
                with(holder.binding) {
                    icon.setImageResource(action.icon)
                    label.setText(action.label)
                    // onPaymentSelected is read when the click happens, not at bind time, so a
                    // handler that the observer replaces later also applies to rows that are
                    // already bound.
                    card.setOnClickListener {
                        onPaymentSelected.invoke(action)
                    }
                }
            }
        }
    }
}
