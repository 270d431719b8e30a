/*
 * Lists the user's accounts and lets them choose one as primary. The fragment observes the view
 * model's viewState: Loading shows the progress bar, Prepared fills the adapter and sets up the
 * continue button with the selected IBAN, Error shows a snackbar and then either clears the state
 * or leaves, and Terminal navigates back. Card taps go through the adapter callback to
 * changeSelection, so the selection is held in the view model and returns as a new Prepared list
 * rather than being tracked in the adapter.
 */
package com.evlera.android.roger_pay.ui.profile.primaryAccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.evlera.android.bases.views.unauthenticated.BaseFullscreenFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.FragmentPrimaryAccountToggleBinding
import com.evlera.android.roger_pay.databinding.ItemAccountToggleBinding
import com.evlera.android.roger_pay.ui.profile.primaryAccount.PrimaryAccountToggleViewModel.ViewState
import com.evlera.android.utils.extensions.setVisible
import com.evlera.android.utils.itemDecorations.GridItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrimaryAccountToggleFragment
    : Hilt_PrimaryAccountToggleFragment()
{
    // viewModels() scopes this view model to the fragment, so it survives view recreation within
    // the same fragment instance.
    override val _viewModel: PrimaryAccountToggleViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPrimaryAccountToggleBinding =
        { inflater, parent, attach -> FragmentPrimaryAccountToggleBinding.inflate(inflater, parent, attach) }

    // Created lazily once per fragment instance; each tapped item is forwarded to changeSelection
    // instead of being marked selected locally.
    private val adapter: Adapter by lazy { Adapter { _viewModel.changeSelection(it) } }

    override fun initView()
    {
        binding?.back?.setOnClickListener { findNavController().navigateUp() }
        binding?.recycler?.apply {
            layoutManager = LinearLayoutManager(context)
            // The labelled reference is needed because a bare adapter inside apply would resolve
            // to the RecyclerView's own property.
            adapter = this@PrimaryAccountToggleFragment.adapter
            addItemDecoration(
                GridItemDecoration.Spaces.create(
                    context,
                    GridItemDecoration.Orientation.VERTICAL,
                    R.dimen.spacing
                )
            )
        }
    }

    override fun bindViewModel(viewModel: PrimaryAccountToggleViewModel)
    {
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state is ViewState.Loading)
            when (state)
            {
                is ViewState.Error ->
                {
                    showErrorSnackbar(state.identification)
                    // A recoverable error calls clearActionState and keeps the screen open, while
                    // any other error closes it.
                    if (state.isRecoverable) { viewModel.clearActionState() }
                    else { findNavController().navigateUp() }
                }
                ViewState.Loading -> { }
                ViewState.Terminal -> { findNavController().navigateUp() }
                is ViewState.Prepared ->
                {
                    adapter.submitList(state.accounts)

                    // The button is enabled only when an IBAN is selected, so both null and ""
                    // disable it.
                    binding?.continueButton?.isEnabled = !state.selectedAccountIban.isNullOrEmpty()
                    // The listener is replaced on each Prepared state, so it always reads this
                    // state's IBAN, and the let skips the call when none is selected.
                    binding?.continueButton?.setOnClickListener {
                        state.selectedAccountIban?.let {
                            viewModel.updatePrimaryAccount(it)
                        }
                    }
                }
            }
        }
    }

    override fun clearView()
    {
        // The lazy adapter outlives the view, so it is detached here to stop the old RecyclerView
        // staying attached to it.
        binding?.recycler?.adapter = null
    }

    inner class Adapter(
        val onCardClick: (PrimaryAccountToggleViewModel.AccountSelection) -> Unit
    ) : ListAdapter<PrimaryAccountToggleViewModel.AccountSelection, Adapter.ViewHolder>(
        object : DiffUtil.ItemCallback<PrimaryAccountToggleViewModel.AccountSelection>() {
            /**
             * Rows are identified by IBAN, so one account keeps its row when its selection flips.
             */
            override fun areItemsTheSame(
                oldItem: PrimaryAccountToggleViewModel.AccountSelection,
                newItem: PrimaryAccountToggleViewModel.AccountSelection
            ): Boolean = oldItem.iban == newItem.iban

            /**
             * Only selected, accountName and image decide whether a row is rebound, so changes to
             * any other field are not redrawn.
             */
            override fun areContentsTheSame(
                oldItem: PrimaryAccountToggleViewModel.AccountSelection,
                newItem: PrimaryAccountToggleViewModel.AccountSelection
            ): Boolean = oldItem.selected == newItem.selected
                    && oldItem.accountName == newItem.accountName
                    && oldItem.image == newItem.image
        }
    )
    {
        inner class ViewHolder(
            val binding: ItemAccountToggleBinding
        ) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            ItemAccountToggleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int)
        {
            val item = getItem(position) ?: return

            holder.binding.apply {
                radio.isSelected = item.selected
                label.text = item.accountName

                icon.let {
                    val image = item.image
                    // load runs even for a null or empty image, and the next line hides the icon
                    // in that case.
                    it.load(image)
                    it.setVisible(!image.isNullOrEmpty())
                }

                // The click captures this bound item, which the fragment's callback passes on to
                // changeSelection.
                card.setOnClickListener { onCardClick(item) }
            }
        }
    }

}
