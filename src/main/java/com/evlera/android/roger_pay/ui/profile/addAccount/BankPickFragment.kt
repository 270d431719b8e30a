/*
 * Shows the supported bank providers, lets the user pick one, and asks the view model to add it
 * under a default name built from the bank's name. bindViewModel reacts to each view state.
 * Loading shows progress, and Prepared fills the adapter and enables Continue. RedirectNeeded
 * opens a web URL, Terminal leaves the screen and Error shows a snackbar. The collapseOnResume
 * flag ties the redirect to onResume, so returning after the URL was opened navigates up. Row taps
 * go back to the view model, and the new selection arrives as the next Prepared state.
 */
package com.evlera.android.roger_pay.ui.profile.addAccount

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.evlera.android.bases.views.unauthenticated.BaseFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.data.unsaved.SupportedBankProvider
import com.evlera.android.roger_pay.databinding.FragmentAddAccountBinding
import com.evlera.android.roger_pay.databinding.ItemBankProviderBinding
import com.evlera.android.utils.extensions.fromHtml
import com.evlera.android.utils.extensions.openWebUrl
import com.evlera.android.utils.itemDecorations.GridItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BankPickFragment :
    Hilt_BankPickFragment() {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and outlives configuration
     * changes.
     */
    override val _viewModel: BankPickViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddAccountBinding =
        { inflater, parent, attach ->
            FragmentAddAccountBinding.inflate(inflater, parent, attach)
        }

    companion object {
        /**
         * Provider IDs whose logos are shown with CENTER_INSIDE scaling.
         */
        private val LARGE_BANK_LOGO = arrayListOf(
            "AIRBANK", "CSOB"
        )
    }

    /**
     * Set to true only inside the posted redirect block; while it is false, a resume leaves the
     * screen in place.
     */
    private var collapseOnResume: Boolean = false

    /**
     * Lazy, so one adapter lives as long as the fragment and is reattached on each initView. A tap
     * only forwards the provider; the radio updates when the resulting Prepared state is
     * submitted.
     */
    private val adapter by lazy {
        Adapter { item ->
            _viewModel.applyProviderSelection(item.reference)
        }
    }

    override fun initView() {
        binding?.back?.setOnClickListener { view ->
            view.findNavController().navigateUp()
        }
        binding?.content?.text = getString(R.string.add_account_bank_text).fromHtml()
        binding?.recycler?.apply {
            // With no item animator, a change in selection rebinds rows without RecyclerView's
            // change animation.
            itemAnimator = null
            adapter = this@BankPickFragment.adapter
            // The layout manager and spacing decoration are only added when the recycler has a
            // context.
            this.context?.let {
                layoutManager = LinearLayoutManager(it)
                addItemDecoration(
                    GridItemDecoration.Spaces.create(
                        this.context,
                        GridItemDecoration.Orientation.VERTICAL,
                        R.dimen.spacing
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (collapseOnResume)
            findNavController().navigateUp()
    }

    override fun bindViewModel(viewModel: BankPickViewModel) {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            showProgressBar(viewState is BankPickViewModel.ViewState.Loading)
            // Disabled in every state except Prepared with a non-null selected provider.
            binding?.continueButton?.isEnabled =
                viewState is BankPickViewModel.ViewState.Prepared &&
                viewState.selectedProvider != null
            // Replaced on each emission so the listener sees the latest state. A tap without a
            // selected provider returns early.
            binding?.continueButton?.setOnClickListener { v ->
                val providerId =
                    (viewState as? BankPickViewModel.ViewState.Prepared)?.selectedProvider?.id
                        ?: return@setOnClickListener
                // Reached only after the safe cast above succeeded, so the cast and !! match that
                // state.
                val defaultName =
                    (viewState as BankPickViewModel.ViewState.Prepared).selectedProvider!!.name.let { bankName ->
                        v.context.getString(R.string.add_account_default_account_name, bankName)
                    }
                viewModel.addProvider(
                    id = providerId,
                    name = defaultName
                )
            }
            if (viewState is BankPickViewModel.ViewState.RedirectNeeded) {
                // The redirect is acknowledged before the URL is opened.
                viewModel.noteRedirectHandled()
                // The flag is set before the browser opens, so the onResume that follows the
                // user's return navigates up.
                view?.post {
                    collapseOnResume = true
                    context?.let { context ->
                        context.openWebUrl(viewState.url)
                    }
                }
            } else if (viewState is BankPickViewModel.ViewState.Terminal) {
                findNavController().navigateUp()
            } else if (viewState is BankPickViewModel.ViewState.Prepared) {
                // Each provider is marked selected only when its id matches. For example, with A,
                // B and C where B is selected, the list is A=false, B=true, C=false.
                val list = viewState.supportedProviders.map { supportedBankProvider ->
                    Adapter.ProviderSelectionWrapper(
                        reference = supportedBankProvider,
                        selected = viewState.selectedProvider?.id == supportedBankProvider.id
                    )
                }
                adapter.submitList(list)
            } else if (viewState is BankPickViewModel.ViewState.Error) {
                showErrorSnackbar(viewState.errorIdentification)
                // Error also calls noteRedirectHandled, right after the snackbar is shown.
                viewModel.noteRedirectHandled()
            }
        }
    }

    /**
     * Detaches the fragment-owned adapter so it is not held by a recycler whose view is being torn
     * down.
     */
    override fun clearView() {
        binding?.recycler?.apply {
            adapter = null
        }
    }

    class Adapter(val onItemClick: (ProviderSelectionWrapper) -> Unit) :
        ListAdapter<Adapter.ProviderSelectionWrapper, Adapter.ViewHolder>(
            object : DiffUtil.ItemCallback<ProviderSelectionWrapper>() {
                override fun areItemsTheSame(
                    oldItem: ProviderSelectionWrapper,
                    newItem: ProviderSelectionWrapper
                ): Boolean {
                    // Rows keep their identity by provider id alone.
                    return oldItem.reference.id == newItem.reference.id
                }

                override fun areContentsTheSame(
                    oldItem: ProviderSelectionWrapper,
                    newItem: ProviderSelectionWrapper
                ): Boolean {
                    // Selection is part of the contents, so a change of choice rebinds only the
                    // row that lost it and the row that gained it.
                    return oldItem.selected == newItem.selected &&
                            oldItem.reference.name == newItem.reference.name &&
                            oldItem.reference.logo == newItem.reference.logo
                }
            }
        ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemBankProviderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        // The scale type is set on every bind because holders are recycled. A holder last used for
        // CSOB would otherwise keep CENTER_INSIDE for another bank.
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            getItem(position)?.also { item ->
                if (LARGE_BANK_LOGO.contains(item.reference.id)) {
                    holder.binding.icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                } else {
                    holder.binding.icon.scaleType = ImageView.ScaleType.FIT_CENTER
                }
            }?.also { item ->
                holder.binding.also { bind ->
                    bind.radio.isSelected = item.selected
                    bind.label.text = item.reference.name
                    bind.icon.also { icon ->
                        val request = ImageRequest.Builder(icon.context)
                            .data(item.reference.logo)
                            .target(icon)
                            .build()
                        // The logo is loaded asynchronously by Coil's image loader straight into
                        // the icon.
                        icon.context.imageLoader.enqueue(request)
                    }
                    bind.card.setOnClickListener {
                        onItemClick(item)
                    }
                }
            }
        }

        class ViewHolder(val binding: ItemBankProviderBinding) :
            RecyclerView.ViewHolder(binding.root)

        // A data class, so equality covers both the provider and its selected flag.
        data class ProviderSelectionWrapper(
            val reference: SupportedBankProvider,
            val selected: Boolean
        )
    }
}
