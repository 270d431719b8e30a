/*
 * Shows the device's contacts in alphabetical sections with sticky letter headers, next to a strip
 * of letters that jumps to and highlights the matching section. The fragment observes the
 * ContactsViewModel view state. A missing permission starts a READ_CONTACTS request, a prepared
 * state fills both adapters, and a check result routes the tapped contact by how many phones it
 * has. Tapping a contact asks the view model to check it. One phone goes straight to
 * continueWithContact, several go to pickContactFromViable, and a result posted under
 * PickViableFragment.TAG also ends in continueWithContact. Both adapters use the same collator
 * ordering, so strip positions line up with section order.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base.contactList

import android.Manifest
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.evlera.android.bases.views.unauthenticated.BaseFullscreenFragment
import com.evlera.android.bases.views.utils.BaseActionDelegate
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.data.ContactsProvider
import com.evlera.android.roger_pay.databinding.FragmentContactsBinding
import com.evlera.android.roger_pay.databinding.ItemContactFooterBinding
import com.evlera.android.roger_pay.databinding.ItemContactHeaderBinding
import com.evlera.android.roger_pay.databinding.ItemContactSpecificBinding
import com.evlera.android.roger_pay.databinding.ItemLetterBinding
import com.evlera.android.roger_pay.ui.p2p.contacts.base.PickViableFragment
import com.evlera.android.utils.extensions.setVisible
import com.evlera.android.utils.resource.ErrorIdentification

import java.text.Collator

import org.zakariya.stickyheaders.SectioningAdapter
import org.zakariya.stickyheaders.StickyHeaderLayoutManager

import timber.log.Timber

abstract class BaseContactsFragment :
    BaseFullscreenFragment<ContactsViewModel, FragmentContactsBinding>() {

    companion object {
        /**
         * Sentinel equal to what indexOf returns for a missing element; used by
         * LetterAdapter.showSelectedLetter.
         */
        private const val INDEX_NOT_FOUND = -1
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentContactsBinding = FragmentContactsBinding::inflate

    override val _viewModel by viewModels<ContactsViewModel>()

    private val contactAdapter: ContactAdapter by lazy { ContactAdapter() }
    /**
     * Built with a no-op selection action; initView assigns the real one and clearView sets it to
     * null.
     */
    private val letterAdapter: LetterAdapter by lazy {
        LetterAdapter { }
    }

    /**
     * Main-thread handler used only by changeHighlight to delay and collapse highlight updates.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Created in a property initializer, so registration happens during construction, as the
     * Activity Result API requires before the fragment starts. Contacts refresh only when every
     * requested permission is granted; all() on an empty result map is also true.
     */
    private val contactPermissionContract =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.all { it.value }) {
                _viewModel.refreshContacts()
            } else {
                (activity as BaseActionDelegate).showErrorSnackbar(R.string.contact_permission_failed)
                findNavController().navigateUp()
            }
        }

    private val collator: Collator by lazy { Collator.getInstance() }
    /**
     * Letters are compared as one-character strings through the locale collator rather than by
     * char code, where 'a' (97) would sort after 'Z' (90).
     */
    private val charComparator = Comparator<Char> { a, b -> collator.compare("$a", "$b") }
    private val dataComparator =
        Comparator<ContactsProvider.Contact> { a, b -> collator.compare(a.name, b.name) }

    override fun initView() {
        binding?.back?.setOnClickListener { findNavController().navigateUp() }

        // A tapped letter scrolls to its section header and highlights it, but only when
        // getHeaderPosition finds a position; otherwise nothing happens.
        letterAdapter.letterSelectionAction = {
            contactAdapter.getHeaderPosition(it)?.let { headerPosition ->
                binding?.recycler?.scrollToPosition(headerPosition)
                changeHighlight(it)
            }
        }
        binding?.lettersRecycler?.let {
            it.adapter = letterAdapter
            it.layoutManager = LinearLayoutManager(it.context)
        }

        val stickyLm = StickyHeaderLayoutManager()
        // The sticky layout manager reports every header position change; the strip highlight
        // follows the section whose header just pinned to the top.
        stickyLm.setHeaderPositionChangedCallback { sectionIndex, header, oldPos, newPos ->
            Timber.tag(TIMBER_TAG).d(
                "changed state for ${contactAdapter.getHeader(sectionIndex)}, $sectionIndex - $oldPos - $newPos"
            )
            if (isStateChangeWithHighlightChange(sectionIndex, oldPos, newPos)) {
                changeHighlight(contactAdapter.getHeader(sectionIndex))
            }
        }
        binding?.recycler?.layoutManager = stickyLm
    }

    private fun changeHighlight(highlightedItem: Char?) {
        // Clearing every pending post first means that, of several calls within 50 ms, only the
        // last letter is highlighted. Fast scrolling through A, B, C leaves just C.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ letterAdapter.showSelectedLetter(highlightedItem) }, 50)
    }

    private fun isStateChangeWithHighlightChange(
        headerIndex: Int,
        oldState: StickyHeaderLayoutManager.HeaderPosition,
        newState: StickyHeaderLayoutManager.HeaderPosition
    ): Boolean {
        // True when a header becomes STICKY, or when the first section's header leaves NONE, such
        // as on first layout or after scrolling back to the top.
        return (headerIndex == 0 && oldState == StickyHeaderLayoutManager.HeaderPosition.NONE) ||
                newState == StickyHeaderLayoutManager.HeaderPosition.STICKY
    }

    override fun bindViewModel(viewModel: ContactsViewModel) {
        binding?.search?.doAfterTextChange { viewModel.changeFilter(it) }

        viewModel.viewState.observe(viewLifecycleOwner) {

            // The progress bar shows only while Preparing; every other state hides it.
            showProgressBar(it is ContactsViewModel.ViewState.Preparing)

            when (it) {
                is ContactsViewModel.ViewState.GenericException -> {
                    showErrorSnackbar(ErrorIdentification.Unknown())
                    findNavController().navigateUp()
                }
                ContactsViewModel.ViewState.MissingPermission -> {
                    contactPermissionContract.launch(arrayOf(Manifest.permission.READ_CONTACTS))
                }
                ContactsViewModel.ViewState.Preparing -> {
                    // nothing to do
                }
                is ContactsViewModel.ViewState.Prepared -> {
                    // The cursor stays where the user put it, so typing goes on in place.
                    binding?.search?.setText(it.currentFilter, false)
                    binding?.noContent?.setVisible(it.contacts.isEmpty())

                    // With no contacts, the adapter is detached so the list draws nothing while
                    // noContent shows; contactAdapter keeps its previous data until the next
                    // non-empty state.
                    if (it.contacts.isEmpty()) {
                        binding?.recycler?.adapter = null
                        letterAdapter.updateData(emptyList())
                    } else {
                        // The strip is sorted with the same comparator as
                        // ContactAdapter.sortedKeys, so strip index i names section i.
                        letterAdapter.updateData(it.contacts.keys.sortedWith(charComparator))
                        contactAdapter.updateData(it.contacts)
                        // The adapter is attached only when detached, so a new filter just
                        // refreshes data through updateData and does not replace the adapter.
                        if (binding?.recycler?.adapter == null) {
                            binding?.recycler?.adapter = contactAdapter
                        }
                    }
                }
                is ContactsViewModel.ViewState.CheckResult -> {
                    // The action state is cleared before acting, so this CheckResult is not
                    // handled a second time when LiveData redelivers its latest value to a
                    // restarted observer.
                    viewModel.clearActionState()

                    // The phone count picks the route: 0 shows the not-viable snackbar, 1
                    // continues with that phone, and 2 or more open the picker.
                    when (it.viableContactData.phones.size) {
                        0 -> showContactInvalid()
                        1 -> continueWithContact(
                            it.viableContactData.name,
                            it.viableContactData.photo,
                            it.viableContactData.phones.first()
                        )
                        else -> {
                            pickContactFromViable(it.viableContactData)
                        }
                    }
                }
                is ContactsViewModel.ViewState.OperationException -> {
                    showErrorSnackbar(it.identification)
                    viewModel.clearActionState()
                }
            }
        }

        // picker result listener
        setFragmentResultListener(PickViableFragment.TAG) { _, bundle ->
            (bundle.get(PickViableFragment.RESULT) as? PickViableFragment.Companion.Result)?.let { data ->
                with(data) {
                    continueWithContact(
                        name,
                        photo,
                        phone
                    )
                }
            }
        }
    }

    private fun showContactInvalid() {
        showErrorSnackbar(R.string.contact_not_viable)
    }

    /**
     * Subclasses decide how to let the user choose among several phones and what to do with the
     * chosen name, photo and phone.
     */
    abstract fun pickContactFromViable(contact: ContactsProvider.Contact)
    abstract fun continueWithContact(name: String, photo: String?, phone: String)

    override fun clearView() {
        // Detaching both adapters and dropping the letter action means the old views and the
        // lambda that captures this fragment are not held through the adapters once the view is
        // gone.
        binding?.recycler?.adapter = null
        binding?.lettersRecycler?.adapter = null

        letterAdapter.letterSelectionAction = null
    }

    /**
     * Each map key is one section, ordered by the collator, and holds that letter's contacts
     * sorted by name. A section has a header and a footer exactly when its index maps to a key.
     */
    private inner class ContactAdapter : SectioningAdapter() {
        private var data: Map<Char, List<ContactsProvider.Contact>>? = null
        private var sortedKeys: List<Char>? = null

        fun updateData(data: Map<Char, List<ContactsProvider.Contact>>) {
            // Each section's contacts are re-sorted by name with the collator. sortedKeys is built
            // from the parameter rather than this.data; both have the same keys.
            this.data = data.map { it.key to it.value.sortedWith(dataComparator) }.toMap()
            this.sortedKeys = data.keys.sortedWith(charComparator)
            // Library call that makes the adapter recompute sections and items from the new data.
            notifyAllSectionsDataSetChanged()
        }

        fun getHeaderPosition(label: Char): Int? {
            // Maps a letter to the adapter position of its section header; a negative position
            // becomes null. The inner return exits getHeaderPosition itself.
            return sortedKeys?.indexOf(label)?.let {
                val result = getAdapterPositionForSectionHeader(it)

                if (result >= 0) {
                    return result
                } else null
            }
        }

        override fun getNumberOfSections(): Int {
            // data and sortedKeys share the same keys, so this count matches the number of headers
            // getHeader can return.
            return data?.size ?: 0
        }

        override fun getNumberOfItemsInSection(sectionIndex: Int): Int {
            return getSectionData(sectionIndex)?.size ?: 0
        }

        override fun doesSectionHaveHeader(sectionIndex: Int): Boolean {
            return getHeader(sectionIndex) != null
        }

        override fun doesSectionHaveFooter(sectionIndex: Int): Boolean {
            // Footers follow headers, so every keyed section gets both.
            return doesSectionHaveHeader(sectionIndex)
        }

        override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder {
            val binding = ItemContactSpecificBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ItemViewHolder(binding)
        }

        override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder {
            val binding = ItemContactHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HeaderViewHolder(binding)
        }

        override fun onCreateFooterViewHolder(
            parent: ViewGroup,
            footerUserType: Int
        ): FooterViewHolder {
            val binding = ItemContactFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return FooterViewHolder(binding)
        }

        override fun onBindItemViewHolder(
            viewHolder: SectioningAdapter.ItemViewHolder,
            sectionIndex: Int,
            itemIndex: Int,
            itemType: Int
        ) {
            // An index with no contact binds nothing and leaves the recycled holder as it was.
            getItem(sectionIndex, itemIndex)?.let { item ->
                with((viewHolder as? ItemViewHolder)?.binding) {
                    // The listener is set again on every bind, so a recycled holder always checks
                    // the contact it now shows.
                    this?.card?.setOnClickListener {
                        _viewModel.checkContactViability(item)
                    }
                    this?.name?.text = item.name

                    this?.subInfo?.setVisible(false)

                    // A null or empty photo shows the placeholder drawable; otherwise Coil loads
                    // the photo string.
                    if (item.photo.isNullOrEmpty()) {
                        this?.avatar?.load(R.drawable.ic_avatar_profile_40px)
                    } else {
                        this?.avatar?.load(item.photo)
                    }
                }
            }
        }

        override fun onBindHeaderViewHolder(
            viewHolder: SectioningAdapter.HeaderViewHolder,
            sectionIndex: Int,
            headerType: Int
        ) {
            getHeader(sectionIndex)?.let { header ->
                (viewHolder as? HeaderViewHolder)?.binding?.label?.text = "$header"
            }
        }

        fun getHeader(sectionIndex: Int): Char? {
            // getOrNull turns a missing data set or an out-of-range index into null, so that
            // section shows no header or footer.
            return sortedKeys?.getOrNull(sectionIndex)
        }

        private fun getSectionData(sectionIndex: Int): List<ContactsProvider.Contact>? {
            // The section is found through its sorted key, so section order follows sortedKeys
            // rather than the map's own order.
            return data?.let { getHeader(sectionIndex)?.let { key -> it[key] } }
        }

        private fun getItem(sectionIndex: Int, index: Int): ContactsProvider.Contact? {
            return getSectionData(sectionIndex)?.getOrNull(index)
        }

        inner class ItemViewHolder(val binding: ItemContactSpecificBinding) :
            SectioningAdapter.ItemViewHolder(binding.root)

        inner class HeaderViewHolder(val binding: ItemContactHeaderBinding) :
            SectioningAdapter.HeaderViewHolder(binding.root)

        inner class FooterViewHolder(val binding: ItemContactFooterBinding) :
            SectioningAdapter.FooterViewHolder(binding.root)

    }

    /**
     * The action is a nullable var so clearView can drop it; clicks then do nothing.
     */
    private inner class LetterAdapter(var letterSelectionAction: ((Char) -> Unit)?) :
        RecyclerView.Adapter<LetterAdapter.ViewHolder>() {
        /**
         * lazy keeps the first value it computes, null included. If it is first read while the
         * fragment has no context, these colors stay null and bound letters keep their existing
         * color.
         */
        private val textColorHighlight: Int? by lazy {
            context?.let {
                ContextCompat.getColor(it, R.color.rootPrimary700)
            }
        }
        private val textColorStandard: Int? by lazy {
            context?.let {
                ContextCompat.getColor(it, R.color.rootPrimary300)
            }
        }

        private val data = mutableListOf<Char>()
        private var selected: Char? = null

        fun updateData(data: List<Char>) {
            this.data.clear()
            this.data.addAll(data)
            // New data resets the selection, so no stale highlight survives; the next tap or
            // sticky header change sets a new one.
            selected = null

            notifyDataSetChanged()
        }

        /**
         * Only the rows of the old and new letters are rebound. Example: with data [A, B, C],
         * moving from A to C notifies rows 0 and 2. A letter that is not in the list gives -1 and
         * is skipped.
         */
        fun showSelectedLetter(newSelection: Char?) {
            if (selected == newSelection) {
                return
            }

            val oldItem = selected?.let { data.indexOf(it) } ?: INDEX_NOT_FOUND
            val newItem = newSelection?.let { data.indexOf(it) } ?: INDEX_NOT_FOUND

            selected = newSelection

            if (oldItem >= 0) {
                notifyItemChanged(oldItem)
            }

            if (newItem >= 0) {
                notifyItemChanged(newItem)
            }
        }

        override fun getItemCount() = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                ItemLetterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        /**
         * The color is chosen on every bind by comparing against selected, so rows that
         * showSelectedLetter rebinds pick up the new highlight.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            data.getOrNull(position)?.let { letter ->
                with(holder.binding.label) {
                    text = "$letter"
                    setOnClickListener { letterSelectionAction?.invoke(letter) }
                    (if (selected == letter) textColorHighlight else textColorStandard)?.let { color ->
                        setTextColor(color)
                    }
                }
            }
        }

        inner class ViewHolder(val binding: ItemLetterBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

}
