/*
 * Dialog that lists a contact's phone numbers from navigation args and lets the user pick one. The
 * view model is seeded with those numbers, and its viewState emits (selected, phone) pairs. Each
 * emission refreshes the list and the continue button. A tap on a row sends that phone to the view
 * model. Continue posts a Result under TAG and closes the dialog.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evlera.android.bases.views.unauthenticated.BaseDialog
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.databinding.DialogPickViableBinding
import com.evlera.android.roger_pay.databinding.ItemPhoneBinding
import com.evlera.android.utils.itemDecorations.GridItemDecoration.Orientation
import com.evlera.android.utils.itemDecorations.GridItemDecoration.Spaces

class PickViableFragment : BaseDialog<PickViableViewModel, DialogPickViableBinding>() {

    override val _viewModel: PickViableViewModel by viewModels()
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogPickViableBinding =
        { inflater, parent, attach -> DialogPickViableBinding.inflate(inflater, parent, attach) }

    private val args by navArgs<PickViableFragmentArgs>()
    private val adapter by lazy { Adapter() }

    override fun initView() {
        // The sublabel text is built from a string resource formatted with the contact's name.
        binding?.sublabel?.text = getString(R.string.contact_multiple_matching_sublabel, args.name)
        binding?.recycler?.let {
            with(it) {
                // With no item animator, rows rebound after a selection change update without
                // animation.
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
                adapter = this@PickViableFragment.adapter
                addItemDecoration(
                    Spaces.create(
                        context,
                        Orientation.VERTICAL,
                        R.dimen.spacing_phones,
                    )
                )
            }
        }
    }

    override fun bindViewModel(viewModel: PickViableViewModel) {
        // Seeds the view model with the phones array from the navigation args, converted to a
        // list.
        viewModel.initData(args.phones.toList())
        // If several pairs are flagged, the first flagged one in list order is taken.
        viewModel.viewState.observe(viewLifecycleOwner) { selection ->
            val selected = selection.firstOrNull { it.first }
            // The listener is replaced on every emission so it uses the latest selection; with
            // nothing selected the click returns without sending a result.
            binding?.continueButton?.setOnClickListener {
                finishWithResult(
                    Result(
                        args.name,
                        selected?.second ?: return@setOnClickListener,
                        args.photo
                    )
                )
            }
            // Continue is enabled only while some pair is flagged.
            binding?.continueButton?.isEnabled = selected != null
            adapter.submitList(selection)
        }
    }

    private fun finishWithResult(result: Result) {
        // A listener registered for the TAG request key reads the Result from the bundle under
        // RESULT.
        setFragmentResult(TAG, bundleOf(RESULT to result))
        findNavController().navigateUp()
    }

    override fun clearView() {
        // Detaches the adapter, because the fragment holds it lazily and it outlives the view.
        binding?.recycler?.adapter = null
    }

    companion object {
        const val TAG = "PickViableFragment"
        const val RESULT = "result"

        /**
         * @param name Contact's display name, in case it is saved
         * @param photo Contact's photo uri, in case it is saved
         * @param phone Contact's phone string
         * */
        class Result(
            val name: String,
            val phone: String,
            val photo: String?
        ) : Parcelable {

            /**
             * Fields are written as name, phone, photo; createFromParcel must read them in this
             * same order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(phone)
                parcel.writeString(photo)
            }

            override fun describeContents() = 0

            companion object CREATOR : Parcelable.Creator<Result> {
                /**
                 * Name and phone are asserted non-null; photo may be null.
                 */
                override fun createFromParcel(parcel: Parcel) = Result(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Each item is a pair of a selection flag and a phone string.
     */
    private inner class Adapter :
        ListAdapter<Pair<Boolean, String>, Adapter.ViewHolder>(object :
            DiffUtil.ItemCallback<Pair<Boolean, String>>() {
            /**
             * Items are matched by phone string, so two equal phone strings count as the same
             * item.
             */
            override fun areItemsTheSame(
                oldItem: Pair<Boolean, String>,
                newItem: Pair<Boolean, String>
            ) = oldItem.second == newItem.second

            /**
             * Only the flag is compared, because matched items already share the phone.
             */
            override fun areContentsTheSame(
                oldItem: Pair<Boolean, String>,
                newItem: Pair<Boolean, String>
            ) = oldItem.first == newItem.first
        }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemPhoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // If getItem gives null, the row is left unbound.
            val selection = getItem(position) ?: return
            holder.binding.label.text = selection.second
            // The tap only reports the phone; the row shows the change after viewState emits again
            // and the list is resubmitted.
            holder.binding.root.setOnClickListener { _viewModel.changeSelection(selection.second) }
            // The radio's selected state is set from the pair's flag.
            holder.binding.radio.isSelected = selection.first
        }

        inner class ViewHolder(val binding: ItemPhoneBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
