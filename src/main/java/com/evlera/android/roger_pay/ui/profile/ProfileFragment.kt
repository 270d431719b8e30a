/*
 * Shows the user's profile as one RecyclerView list: the phone and email rows, a PIN-change row,
 * an add-account row, then each bank instance followed by its accounts or by a refresh row. The
 * fragment observes the view model's ViewState and turns each Prepared state into a flat list of
 * DisplayItem values, which it submits to the nested Adapter. The Adapter picks a view holder by
 * each item's IntType and shapes each row's card by comparing its type with its neighbours' types.
 * Name and email edits happen on screens reached by navigation, and their results come back
 * through fragment-result listeners keyed by the companion constants. Deleting an instance goes
 * through a confirmation dialog kept in deleteDialog.
 */
package com.evlera.android.roger_pay.ui.profile

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import coil.Coil
import coil.request.ImageRequest
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.evlera.android.bases.views.unauthenticated.BaseFragment
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.data.entities.User
import com.evlera.android.roger_pay.data.unsaved.BankAccount
import com.evlera.android.roger_pay.data.unsaved.BankProviderInstance
import com.evlera.android.roger_pay.databinding.FragmentProfileBinding
import com.evlera.android.roger_pay.databinding.ItemAccountHeaderBinding
import com.evlera.android.roger_pay.databinding.ItemAccountProfileBinding
import com.evlera.android.roger_pay.databinding.ItemAddTriggerBinding
import com.evlera.android.roger_pay.databinding.ItemContactBinding
import com.evlera.android.roger_pay.databinding.ItemInstanceRefreshBinding
import com.evlera.android.roger_pay.databinding.ItemNameBinding
import com.evlera.android.roger_pay.ui.profile.ProfileViewModel.ViewState
import com.evlera.android.roger_pay.ui.profile.editAccount.EditAccountFragment
import com.evlera.android.roger_pay.ui.profile.editEmail.EditEmailFragment
import com.evlera.android.roger_pay.ui.setupBugReportDropdown
import com.evlera.android.roger_pay.ui.toCurrencyDisplay
import com.evlera.android.utils.extensions.openWebUrl
import com.evlera.android.utils.extensions.setVisible
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    /**
     * Holds the confirmation dialog that is currently open, if any. showDeletionDialog dismisses
     * the old dialog before replacing it, and onPause dismisses it too, so this field never tracks
     * more than one dialog.
     */
    private var deleteDialog: MaterialDialog? = null

    /**
     * Created lazily on first use, because requireContext throws if the fragment is not attached.
     * The five callbacks are each built from this fragment. The same adapter instance is kept for
     * the fragment's life; clearView only detaches it from the recycler.
     */
    private val adapter: Adapter by lazy {
        Adapter(
            context = requireContext(),
            onDeleteInstanceClicked = ShowDeletionDialog(this),
            onEditInstanceClicked = EditInstanceNameAction(this),
            onAddAccountClicked = NavigateToAddAccountBankSelection(this),
            onInstanceRefreshClicked = RefreshInstanceAction(this),
            onToggleAccountsClicked = NavigateToPrimaryAccountToggle(this)
        )
    }

    /**
     * Scoped to this fragment by viewModels(). The display-list builders below read the phone,
     * email and pending email from it directly, not from the state.
     */
    public override val _viewModel: ProfileViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding =
        FragmentProfileBinding::inflate

    /**
     * Change animations are turned off so that rows rebound on every submit redraw in place. This
     * matters for account and PIN rows, whose contents never compare equal in the diff callback.
     */
    override fun initView() {
        binding?.recycler?.let { recyclerView ->
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            recyclerView.adapter = adapter
            // The layout manager is set only when the recycler has a context.
            recyclerView.context?.let {
                recyclerView.layoutManager = LinearLayoutManager(it)
            }
        }
    }

    override fun bindViewModel(viewModel: ProfileViewModel) {
        // The bug-report dropdown is set up with the phone number held by the view model.
        binding?.bugMenu?.setupBugReportDropdown(viewModel.phoneNumber, true)

        // Registered on the parent fragment manager with the view lifecycle, so the listener goes
        // away with the view. A result that arrives while the view is not started is held until it
        // is. editInstanceName sends REQUEST_NAME_CHANGE as the request key, so the edit screen
        // can answer on this key.
        parentFragmentManager.setFragmentResultListener(
            REQUEST_NAME_CHANGE,
            viewLifecycleOwner
        ) { _, bundle ->
            val instanceId = bundle.getString(EditAccountFragment.KEY_INSTANCE_ID)
                ?: return@setFragmentResultListener
            // Both the instance id and the new name must be present. If either is missing, the
            // result is dropped and the view model is not called.
            val name = bundle.getString(EditAccountFragment.KEY_NEW_NAME)
                ?: return@setFragmentResultListener

            viewModel.updateName(instanceId, name)
        }
        // Receives the email editor's result under REQUEST_EMAIL_CHANGE. A bundle without
        // KEY_NEW_EMAIL is ignored.
        parentFragmentManager.setFragmentResultListener(
            REQUEST_EMAIL_CHANGE,
            viewLifecycleOwner
        ) { _, bundle ->
            val email = bundle.getString(EditEmailFragment.KEY_NEW_EMAIL) ?: return@setFragmentResultListener

            viewModel.updateEmail(email)
        }

        // The progress bar shows only for Loading and is hidden for every other state, including
        // Error and RedirectRequired.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            showProgressBar(state is ViewState.Loading)

            // An Error state both shows its snackbar here and clears the action state in the
            // second when below. The snackbar is shown first.
            when (state) {
                is ViewState.Error -> {
                    showErrorSnackbar(state.errorIdentification)
                }
                else -> {}
            }

            when (state) {
                is ViewState.Prepared -> {
                    // Row order is the two contact rows, PinChange, AddAccountTrigger, then the
                    // instance groups. The primary toggle shows only when availableAccounts is
                    // non-null and at least one instance has accounts. For example, {A: [], B:
                    // [acc]} gives true, {A: []} gives false, and null gives false with no
                    // instance rows at all.
                    adapter.submitList(
                        state.user.toDisplayList() + Adapter.DisplayItem.PinChange +
                                Adapter.DisplayItem.AddAccountTrigger(includePrimaryAccountToggle = (state.availableAccounts?.run { isNotEmpty() && this.values.any { it.isNotEmpty() } } == true)
                                ) +
                                (state.availableAccounts?.toDisplayList(state.primaryAccountIban) ?: emptyList())
                    )
                    state.availableAccounts?.let {
                        // Flattens every instance's accounts. One snackbar is shown however many
                        // balances are missing; those rows display "-" as their balance.
                        val accounts: List<BankAccount> = it.entries.flatMap { it.value }
                        val accountsWithoutBalance = accounts.filter { it.balance == null }
                        if (accountsWithoutBalance.isNotEmpty()) {
                            showErrorSnackbar(R.string.error_message_balance)
                        }
                    }
                }
                is ViewState.RedirectRequired -> {
                    // The action state is cleared before the redirect is handled. A null or empty
                    // url counts as an immediate success. Any other url is passed to openWebUrl,
                    // but only while the fragment still has a context.
                    viewModel.clearActionState()
                    if (state.url.isNullOrEmpty()) {
                        viewModel.onRedirectSuccess()
                    } else {
                        this.context?.let { context -> context.openWebUrl(state.url) }
                    }
                }
                is ViewState.Error -> {
                    viewModel.clearActionState()
                }
                else -> {}
            }
        }

        // Logout only calls the view model; any navigation afterwards is driven from there.
        binding?.logout?.setOnClickListener { viewModel.logout() }
    }

    /**
     * Builds the contact rows from the view model; the User receiver is not read. The leading null
     * is removed by filterNotNull, and the third entry is never null, so the result always has
     * exactly two rows: phone, then either the pending email or the email. The pending row
     * replaces the email row only when pendingEmail is non-null and isValid. Otherwise the email
     * row shows the email, or the empty_email string when email is null; isEmpty is true when
     * email is null or empty.
     */
    private fun User?.toDisplayList(): List<Adapter.DisplayItem> =
        listOf(
            null,
            Adapter.DisplayItem.Contact(
                value = _viewModel.phoneNumber ?: "",
                type = Adapter.DisplayItem.Contact.Type.PHONE
            ),
            _viewModel.pendingEmail?.let {
                if (it.isValid) {
                    // If pendingEmail.email itself is null, the row's value falls back to an empty
                    // string while its type stays PENDING_EMAIL.
                    Adapter.DisplayItem.Contact(
                        value = _viewModel.pendingEmail?.email ?: "",
                        type = Adapter.DisplayItem.Contact.Type.PENDING_EMAIL
                    )
                } else null
            } ?: Adapter.DisplayItem.Contact(
                value = _viewModel.email ?: resources.getString(R.string.empty_email),
                type = Adapter.DisplayItem.Contact.Type.EMAIL,
                isEmpty = _viewModel.email.isNullOrEmpty()
            )
        ).filterNotNull()

    /**
     * Each instance becomes a header followed by its accounts, or by one RefreshInstance row when
     * it has none. Three accounts give a header with groupSize 3 and isConnected true, plus three
     * account rows. Zero accounts give groupSize 1, isConnected false and one refresh row. One
     * account gives groupSize 1 and isConnected true. Instances follow the map's iteration order.
     */
    private fun Map<BankProviderInstance, List<BankAccount>>.toDisplayList(
        primaryAccountIban: String?
    ): List<Adapter.DisplayItem> =
        this
            .mapValues { (instance, accounts) ->
                if (accounts.isNotEmpty()) {
                    // Each account row uses its iban as its diff id. The balance is formatted with
                    // the account's own currency. An account is marked primary when its iban
                    // equals primaryAccountIban.
                    accounts.map {
                        Adapter.DisplayItem.Account(
                            id = it.iban,
                            name = it.accountName,
                            balance = it.balance?.toCurrencyDisplay(false, it.currency) ?: "-",
                            number = it.accountNumber,
                            isPrimary = it.iban == primaryAccountIban
                        )
                    }
                } else {
                    // The refresh row carries the instance's id, logo and name, so
                    // onInstanceRefreshClicked receives everything it needs from the item alone.
                    listOf(
                        Adapter.DisplayItem.RefreshInstance(
                            instanceId = instance.instanceId,
                            image = instance.providerLogo,
                            name = instance.instanceName
                        )
                    )
                }
            }
            .mapKeys {
                // The header is built after the values have been mapped, so groupSize counts the
                // rows beneath it: the accounts, or the single refresh row. mapKeys keeps the last
                // value when two keys are equal, so two instances yielding identical header data
                // would merge into one group; distinct instanceIds keep the headers distinct.
                Adapter.DisplayItem.AccountHeader(
                    instanceId = it.key.instanceId,
                    name = it.key.instanceName,
                    image = it.key.providerLogo,
                    groupSize = it.value.size,
                    isConnected = it.value.size > 0 && it.value.none { it is Adapter.DisplayItem.RefreshInstance }
                )
            }
            .toList()
            .map { pair ->
                mutableListOf<Adapter.DisplayItem>().apply {
                    // The header goes first, then its rows. parseCardPosition depends on this
                    // order to join them into one card.
                    add(pair.first)
                    addAll(pair.second)
                }
            }
            .flatten()

    /**
     * Opens the name editor with this fragment's request key plus the instance id and current
     * name. The edited name comes back through the REQUEST_NAME_CHANGE listener in bindViewModel,
     * which needs KEY_INSTANCE_ID and KEY_NEW_NAME in the bundle.
     */
    fun editInstanceName(
        instanceId: String,
        instanceName: String,
    ) {
        findNavController().navigate(
            ProfileFragmentDirections.actionProfileToAccountNameEdit(
                REQUEST_NAME_CHANGE,
                instanceId,
                instanceName
            )
        )
    }

    /**
     * Any dialog already open is dismissed first. If the fragment has no context, nothing is shown
     * and deleteDialog keeps the dismissed dialog. The new dialog is stored so that onPause can
     * close it.
     */
    fun showDeletionDialog(
        instanceId: String,
        groupSize: Int,
        groupName: String,
        isConnected: Boolean
    ) {
        deleteDialog?.dismiss()

        context?.let { context ->
            deleteDialog = MaterialDialog(context).apply {
                customView(R.layout.dialog_confirm_deletion)
                view.apply {
                    setBackgroundColor(Color.TRANSPARENT)
                }
                cancelable(cancelable)
                cancelOnTouchOutside(cancelable)
                view.apply {
                    findViewById<TextView>(R.id.message)?.text =
                        if (isConnected) {
                            // The plural form is chosen by groupSize, which is also the first
                            // format argument; groupName is the second. isConnected is only true
                            // with accounts, so groupSize here is their count.
                            this@ProfileFragment.resources.getQuantityString(
                                R.plurals.profile_delete_account_message,
                                groupSize,
                                groupSize,
                                groupName
                            )
                        } else {
                            // The unlinked instance's message names only the group, with no count.
                            // It is resolved through the fragment's getString.
                            getString(
                                R.string.profile_delete_account_message_unlinked_account,
                                groupName
                            )
                        }

                    // The dialog is dismissed before the deletion is requested. Any exception
                    // thrown synchronously by deleteAccountGroup is caught and ignored, and the
                    // dialog stays dismissed.
                    findViewById<View>(R.id.confirmButton)?.setOnClickListener {
                        dismiss()
                        try {
                            _viewModel.deleteAccountGroup(instanceId)
                        } catch (e: Exception) {
                        }
                    }

                    // Close only dismisses the dialog; nothing is sent to the view model.
                    findViewById<View>(R.id.closeButton)?.setOnClickListener {
                        dismiss()
                    }
                }
                // show() runs last, after the message and both button listeners are in place.
                show()
            }
        }
    }

    /**
     * Closes any open deletion dialog before the fragment pauses, ignoring exceptions from the
     * dismiss, so the dialog does not stay on screen over a paused fragment. super.onPause runs
     * afterwards.
     */
    override fun onPause() {
        try {
            deleteDialog?.dismiss()
        } catch (e: Exception) {
        }
        super.onPause()
    }

    override fun clearView() {
        // Only detaches the adapter. The lazily created adapter stays on the fragment, and
        // initView can attach it again.
        binding?.recycler?.adapter = null
    }

    /**
     * Request keys shared with the edit screens through navigation arguments. A listener only
     * hears results sent back under the same key.
     */
    companion object {
        private const val REQUEST_NAME_CHANGE = "account.nameChange"
        private const val REQUEST_EMAIL_CHANGE = "emailChange"
    }

    /**
     * Renders DisplayItem rows, using each item's IntType ordinal as the view type. Clicks go to
     * the constructor callbacks, and header and refresh callbacks receive the bound item. The
     * lazily built shape models are shared by every card, and applyPositionalTreatment chooses
     * among them by position.
     */
    class Adapter(
        val context: Context,
        val onDeleteInstanceClicked: (DisplayItem.AccountHeader) -> Unit,
        val onEditInstanceClicked: (DisplayItem.AccountHeader) -> Unit,
        val onAddAccountClicked: () -> Unit,
        val onInstanceRefreshClicked: (DisplayItem.RefreshInstance) -> Unit,
        val onToggleAccountsClicked: () -> Unit
    ) : ListAdapter<Adapter.DisplayItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<DisplayItem>() {
            /**
             * Name, add-trigger and PIN rows are single rows, so any two of the same class match.
             * Contacts match by value, so a changed email is diffed as a removal plus an
             * insertion. Headers and refresh rows match by instanceId and accounts by iban. Items
             * of different classes never match.
             */
            override fun areItemsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean =
                when {
                    oldItem is DisplayItem.UserName && newItem is DisplayItem.UserName -> true
                    oldItem is DisplayItem.Contact && newItem is DisplayItem.Contact -> oldItem.value == newItem.value
                    oldItem is DisplayItem.AddAccountTrigger && newItem is DisplayItem.AddAccountTrigger -> true
                    oldItem is DisplayItem.AccountHeader && newItem is DisplayItem.AccountHeader -> oldItem.instanceId == newItem.instanceId
                    oldItem is DisplayItem.Account && newItem is DisplayItem.Account -> oldItem.id == newItem.id
                    oldItem is DisplayItem.RefreshInstance && newItem is DisplayItem.RefreshInstance -> oldItem.instanceId == newItem.instanceId
                    oldItem is DisplayItem.PinChange && newItem is DisplayItem.PinChange -> true
                    else -> false
                }

            /**
             * Accounts and the PIN row never compare equal, so they rebind on every submit. A
             * refresh row with the same id always compares equal and is not rebound. Headers
             * compare image, name and groupSize but not isConnected. Contacts compare value and
             * type but not isEmpty.
             */
            override fun areContentsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean =
                when {
                    oldItem is DisplayItem.UserName && newItem is DisplayItem.UserName -> oldItem.value == newItem.value
                    oldItem is DisplayItem.Contact && newItem is DisplayItem.Contact -> oldItem.value == newItem.value && oldItem.type == newItem.type
                    oldItem is DisplayItem.AddAccountTrigger && newItem is DisplayItem.AddAccountTrigger -> oldItem.includePrimaryAccountToggle == newItem.includePrimaryAccountToggle
                    oldItem is DisplayItem.AccountHeader && newItem is DisplayItem.AccountHeader -> oldItem.image == newItem.image && oldItem.name == newItem.name && oldItem.groupSize == newItem.groupSize
                    oldItem is DisplayItem.Account && newItem is DisplayItem.Account -> false
                    oldItem is DisplayItem.RefreshInstance && newItem is DisplayItem.RefreshInstance -> true
                    oldItem is DisplayItem.PinChange && newItem is DisplayItem.PinChange -> false
                    else -> false
                }
        }
    ) {
        // Read once from card_corner_radius on first use and shared by every rounded shape below.
        private val roundCornerRadius: Float by lazy {
            context.resources.getDimension(R.dimen.card_corner_radius)
        }

        // Rounded top corners with square bottom corners, for the first row of a multi-row card.
        private val topCardCorners: ShapeAppearanceModel by lazy {
            ShapeAppearanceModel.builder()
                .setTopLeftCorner(CornerFamily.ROUNDED, roundCornerRadius)
                .setTopRightCorner(CornerFamily.ROUNDED, roundCornerRadius)
                .setBottomRightCornerSize(0f)
                .setBottomLeftCornerSize(0f)
                .build()
        }

        // Square top corners with rounded bottom corners, for the last row of a multi-row card.
        private val bottomCardCorners: ShapeAppearanceModel by lazy {
            ShapeAppearanceModel.builder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, roundCornerRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, roundCornerRadius)
                .setTopRightCornerSize(0f)
                .setTopLeftCornerSize(0f)
                .build()
        }

        // All corners square, so inner rows join their neighbours seamlessly.
        private val middleCardCorners: ShapeAppearanceModel by lazy {
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(0f)
                .build()
        }

        // Rounds all four corners.
        private val soloCardCorners: ShapeAppearanceModel by lazy {
            ShapeAppearanceModel.builder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, roundCornerRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, roundCornerRadius)
                .setTopRightCorner(CornerFamily.ROUNDED, roundCornerRadius)
                .setTopLeftCorner(CornerFamily.ROUNDED, roundCornerRadius)
                .build()
        }

        // Returns the ordinal that onCreateViewHolder matches against.
        override fun getItemViewType(position: Int): Int {
            return getItem(position)?.typeId?.ordinal ?: -1
        }

        // Each IntType ordinal gets its own holder class, and an unknown view type throws.
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder =
            when {
                viewType == DisplayItem.IntType.NAME.ordinal -> {
                    NameViewHolder(
                        binding = ItemNameBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                viewType == DisplayItem.IntType.CONTACT.ordinal -> {
                    ContactViewHolder(
                        binding = ItemContactBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                // Reuses the contact layout but with a separate holder class. That lets
                // onBindViewHolder tell PIN rows apart, and it keeps contact and PIN views in
                // separate recycling pools.
                viewType == DisplayItem.IntType.PIN_CHANGE.ordinal -> {
                    PinChangeViewHolder(
                        binding = ItemContactBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                viewType == DisplayItem.IntType.ADD_TRIGGER.ordinal -> {
                    AddTriggerViewHolder(
                        binding = ItemAddTriggerBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                viewType == DisplayItem.IntType.ACC_HEADER.ordinal -> {
                    AccHeaderViewHolder(
                        binding = ItemAccountHeaderBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                viewType == DisplayItem.IntType.ACC.ordinal -> {
                    AccViewHolder(
                        binding = ItemAccountProfileBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                viewType == DisplayItem.IntType.INSTANCE_REFRESH.ordinal -> {
                    InstanceRefreshViewHolder(
                        binding = ItemInstanceRefreshBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }
                else -> throw RuntimeException("Unknown type")
            }

        // Dispatches on the holder class. The item at the same position must be of the matching
        // DisplayItem subclass, or the cast throws; this holds because both come from the same
        // item's IntType. Name rows get no position, since they receive no card treatment. PIN
        // rows get no item, since their content is fixed.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when {
                holder is NameViewHolder -> bind(
                    holder,
                    getItem(position) as? DisplayItem.UserName
                        ?: throw RuntimeException("Unsupported cast")
                )
                holder is ContactViewHolder -> bind(
                    holder,
                    position,
                    getItem(position) as? DisplayItem.Contact
                        ?: throw RuntimeException("Unsupported cast")
                )
                holder is AddTriggerViewHolder -> bind(
                    holder,
                    getItem(position) as? DisplayItem.AddAccountTrigger
                        ?: throw RuntimeException("Unsupported cast")
                )
                holder is AccHeaderViewHolder -> bind(
                    holder,
                    position,
                    getItem(position) as? DisplayItem.AccountHeader
                        ?: throw RuntimeException("Unsupported cast")
                )
                holder is AccViewHolder -> bind(
                    holder,
                    position,
                    getItem(position) as? DisplayItem.Account
                        ?: throw RuntimeException("Unsupported cast")
                )
                holder is InstanceRefreshViewHolder -> bind(
                    holder,
                    position,
                    getItem(position) as? DisplayItem.RefreshInstance
                        ?: throw RuntimeException("Unsupported cast")
                )
                holder is PinChangeViewHolder -> bind(
                    holder,
                    position,
                )
                else -> throw RuntimeException("Unsupported view holder")
            }
        }

        private fun bind(
            viewHolder: InstanceRefreshViewHolder,
            itemPosition: Int,
            item: DisplayItem.RefreshInstance
        ) {
            // A refresh row passes null as its divider, so it has none whatever position it is in.
            viewHolder.binding.button.setOnClickListener { onInstanceRefreshClicked(item) }
            viewHolder.binding.card.applyPositionalTreatment(itemPosition, null)
        }

        private fun bind(viewHolder: NameViewHolder, item: DisplayItem.UserName) {
            viewHolder.binding.label.text = item.value
        }

        // Both listeners are set on every bind. The toggle is shown or hidden from
        // includePrimaryAccountToggle.
        private fun bind(viewHolder: AddTriggerViewHolder, item: DisplayItem.AddAccountTrigger) {
            viewHolder.binding.addAccount.setOnClickListener { onAddAccountClicked() }
            viewHolder.binding.togglePrimary.setOnClickListener { onToggleAccountsClicked() }
            viewHolder.binding.togglePrimary.setVisible(item.includePrimaryAccountToggle)
        }

        private fun bind(
            viewHolder: AccHeaderViewHolder,
            itemPosition: Int,
            item: DisplayItem.AccountHeader
        ) {
            viewHolder.binding.apply {
                label.text = item.name
                // The whole header item, including groupSize and isConnected, is handed to the
                // delete and edit callbacks.
                delete.setOnClickListener {
                    onDeleteInstanceClicked(item)
                }
                edit.setOnClickListener {
                    onEditInstanceClicked(item)
                }
                icon.run {
                    val image = item.image
                    // The request is enqueued even when the image is null or empty. In that case
                    // the icon is then hidden by setVisible.
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context)
                            .data(image)
                            .target(this)
                            .build()
                    )
                    setVisible(!image.isNullOrEmpty())
                }
                // Headers have no divider, and they take the top corners when account rows follow.
                card.applyPositionalTreatment(itemPosition, null)
            }
        }

        private fun bind(viewHolder: AccViewHolder, itemPosition: Int, item: DisplayItem.Account) {
            viewHolder.binding.apply {
                label.text = item.name
                number.text = item.number
                balance.text = item.balance
                primaryFlag.setVisible(item.isPrimary)
                // The divider shows only when this row follows another row of its card that is not
                // the header. See parseCardPosition.
                card.applyPositionalTreatment(itemPosition, viewHolder.binding.divider)
            }
        }

        private fun bind(viewHolder: ContactViewHolder, itemPosition: Int, item: DisplayItem.Contact) {
            viewHolder.binding.apply {
                label.text = item.value
                // Phone rows get the phone icon and label. Both email types share the mail icon
                // and the email label.
                icon.setImageResource(
                    when (item.type) {
                        DisplayItem.Contact.Type.PHONE -> R.drawable.ic_phone
                        DisplayItem.Contact.Type.EMAIL,
                        DisplayItem.Contact.Type.PENDING_EMAIL -> R.drawable.ic_mail
                    }
                )
                type.text =
                    when (item.type) {
                        DisplayItem.Contact.Type.PHONE -> context.resources.getString(R.string.profile_user_phone)
                        DisplayItem.Contact.Type.EMAIL,
                        DisplayItem.Contact.Type.PENDING_EMAIL -> context.resources.getString(R.string.profile_user_email)
                    }
            }
            viewHolder.binding.card.applyPositionalTreatment(itemPosition, viewHolder.binding.divider)
            // A recycled holder may have shown a pending email, so its warning and click go first.
            viewHolder.binding.pendingEmailWarning.visibility = View.GONE
            viewHolder.binding.card.setOnClickListener(null)

            // The plain email row opens the editor with false as the third argument. The pending
            // row below passes true with the pending value. Phone rows stay without a click
            // listener because it was cleared above.
            if (item.type == DisplayItem.Contact.Type.EMAIL) {
                // When isEmpty is set, the editor gets "" instead of the placeholder text shown in
                // the row.
                viewHolder.binding.card.setOnClickListener {
                    it.findNavController().navigate(
                        ProfileFragmentDirections.actionProfileToEmailEdit(
                            REQUEST_EMAIL_CHANGE,
                            if (item.isEmpty) "" else item.value,
                            false,
                        )
                    )
                }
            }
            if (item.type == DisplayItem.Contact.Type.PENDING_EMAIL) {
                // The warning is shown only for the pending row, after the reset above hid it for
                // every other row.
                viewHolder.binding.pendingEmailWarning.visibility = View.VISIBLE
                viewHolder.binding.card.setOnClickListener {
                    it.findNavController().navigate(
                        ProfileFragmentDirections.actionProfileToEmailEdit(
                            REQUEST_EMAIL_CHANGE,
                            item.value,
                            true
                        )
                    )
                }
            }
        }

        // The type line is hidden and the icon and label are fixed. None of this leaks into
        // contact rows, because the two use different view types.
        private fun bind(viewHolder: PinChangeViewHolder, itemPosition: Int) {
            viewHolder.binding.apply {
                label.setText(R.string.profile_pin_change)
                type.setVisible(false)
                icon.setImageResource(R.drawable.ic_lock_24)
            }
            viewHolder.binding.card.applyPositionalTreatment(itemPosition, viewHolder.binding.divider)
            viewHolder.binding.card.setOnClickListener {
                it.findNavController()
                    .navigate(ProfileFragmentDirections.actionProfileToPinUpdateCheck())
            }
        }

        // An item opens (top) or closes (bottom) a card group unless its neighbour belongs to the same group.
        private fun parseCardPosition(
            position: Int
        ): Pair<CardPosition, Boolean> {
            // Worked example for phone(0), email(1), PIN(2), trigger(3), header(4), account(5),
            // account(6). Row 0 gives TOP. Row 1 gives MIDDLE with a divider. Row 2 gives BOTTOM
            // with a divider, since the Contact group joins it to row 1. Row 3 gives SOLO. Row 4
            // gives TOP. Row 5 gives MIDDLE with no divider, because the row before it is a
            // header. Row 6 gives BOTTOM with a divider.
            val isNotFirst = position != 0
            val isNotLast = position != itemCount - 1
            // These are lazy so that neighbours are read only when needed. The first and last rows
            // short-circuit before reaching past either end of the list, and the BOTTOM and MIDDLE
            // branches are only reached when a previous row exists.
            val previousTypeId: DisplayItem.IntType by lazy { getItem(position - 1).typeId }
            val nextTypeId: DisplayItem.IntType by lazy { getItem(position + 1).typeId }
            val typeId: DisplayItem.IntType by lazy { getItem(position).typeId }
            val isTop =
                !isNotFirst ||
                        !(
                                previousTypeId == typeId ||
                                        previousTypeId == DisplayItem.IntType.ACC_HEADER && DisplayItem.CardGroup.AccountContent.types.contains(
                                    typeId
                                ) ||
                                        (DisplayItem.CardGroup.Contact.types.contains(previousTypeId) &&
                                                DisplayItem.CardGroup.Contact.types.contains(typeId))
                                )
            // A header stays open at the bottom when account or refresh rows follow it. Contact
            // and PIN rows stay open when the next row is in the Contact group.
            val isBottom =
                !isNotLast ||
                        !(
                                nextTypeId == typeId ||
                                        typeId == DisplayItem.IntType.ACC_HEADER && DisplayItem.CardGroup.AccountContent.types.contains(
                                    nextTypeId,
                                ) ||
                                        (DisplayItem.CardGroup.Contact.types.contains(typeId) &&
                                                DisplayItem.CardGroup.Contact.types.contains(nextTypeId))
                                )

            return when {
                // A single-row list, or a row whose neighbours on both sides belong to other
                // groups, gets all four corners rounded and no divider.
                isTop && isBottom -> {
                    CardPosition.SOLO to false
                }
                isTop -> {
                    CardPosition.TOP to false
                }
                // The divider flag is true when the previous row has the same type, or for any row
                // in the Contact group. So the first account after a header gets no divider.
                isBottom -> {
                    CardPosition.BOTTOM to (previousTypeId == typeId || DisplayItem.CardGroup.Contact.types.contains(
                        typeId
                    ))
                }
                else -> {
                    CardPosition.MIDDLE to (previousTypeId == typeId || DisplayItem.CardGroup.Contact.types.contains(
                        typeId
                    ))
                }
            }
        }

        // The divider is toggled only when a view is passed. Name rows are never shaped, and
        // refresh and header rows pass null.
        fun MaterialCardView.applyPositionalTreatment(position: Int, divider: View?) {
            val (cardPosition, showDivider) = parseCardPosition(position)
            shapeAppearanceModel = when (cardPosition) {
                CardPosition.TOP -> topCardCorners
                CardPosition.BOTTOM -> bottomCardCorners
                CardPosition.MIDDLE -> middleCardCorners
                CardPosition.SOLO -> soloCardCorners
            }
            divider?.setVisible(showDivider)
        }

        // typeId drives both the view type and the card grouping. Each subclass fixes its own
        // IntType.
        sealed class DisplayItem(val typeId: IntType) {
            /**
             * Ordinals serve as RecyclerView view types, and getItemViewType and
             * onCreateViewHolder both use them.
             */
            enum class IntType {
                NAME,
                CONTACT,
                PIN_CHANGE,
                ADD_TRIGGER,
                ACC_HEADER,
                ACC,
                INSTANCE_REFRESH
            }

            /**
             * Types that share one card with adjacent rows. AccountContent rows join a header just
             * above them; Contact joins contact and PIN rows to one another.
             */
            enum class CardGroup(val types: List<IntType>) {
                AccountContent(listOf(IntType.ACC, IntType.INSTANCE_REFRESH)),
                Contact(listOf(IntType.CONTACT, IntType.PIN_CHANGE))
            }

            /**
             * A single shared instance. The diff treats any two PinChange items as the same row.
             */
            object PinChange : DisplayItem(IntType.PIN_CHANGE)

            data class UserName(
                val value: String
            ) : DisplayItem(IntType.NAME)

            /**
             * A plain class, so equality is by reference. The diff compares
             * includePrimaryAccountToggle explicitly.
             */
            class AddAccountTrigger(
                val includePrimaryAccountToggle: Boolean
            ) : DisplayItem(IntType.ADD_TRIGGER)

            /**
             * isEmpty is true when the row shows the empty-email placeholder instead of a real
             * address.
             */
            data class Contact(
                val value: String,
                val type: Type,
                val isEmpty: Boolean = false
            ) : DisplayItem(IntType.CONTACT) {
                enum class Type {
                    EMAIL, PHONE, PENDING_EMAIL
                }
            }

            /**
             * groupSize counts the rows under the header. isConnected is true only when those rows
             * are accounts and not a refresh row.
             */
            data class AccountHeader(
                val instanceId: String,
                val image: String?,
                val name: String,
                val groupSize: Int,
                val isConnected: Boolean,
            ) : DisplayItem(IntType.ACC_HEADER)

            /**
             * id holds the account's iban. balance is already formatted, or "-" when no balance is
             * known.
             */
            data class Account(
                val id: String,
                val balance: String,
                val name: String,
                val number: String,
                val isPrimary: Boolean
            ) : DisplayItem(IntType.ACC)

            /**
             * Shown in place of accounts when an instance has none. Its instanceId is also what
             * the diff matches on.
             */
            data class RefreshInstance(
                val instanceId: String,
                val image: String?,
                val name: String,
            ) : DisplayItem(IntType.INSTANCE_REFRESH)
        }

        // Chooses the corner shape; SOLO rounds all four corners.
        enum class CardPosition {
            TOP, MIDDLE, BOTTOM, SOLO
        }

        private class NameViewHolder(val binding: ItemNameBinding) :
            RecyclerView.ViewHolder(binding.root)

        private class ContactViewHolder(val binding: ItemContactBinding) :
            RecyclerView.ViewHolder(binding.root)

        // Same binding class as ContactViewHolder. A distinct class is needed so that
        // onBindViewHolder can dispatch PIN rows separately.
        private class PinChangeViewHolder(val binding: ItemContactBinding) :
            RecyclerView.ViewHolder(binding.root)

        private class AddTriggerViewHolder(val binding: ItemAddTriggerBinding) :
            RecyclerView.ViewHolder(binding.root)

        private class AccHeaderViewHolder(val binding: ItemAccountHeaderBinding) :
            RecyclerView.ViewHolder(binding.root)

        private class AccViewHolder(val binding: ItemAccountProfileBinding) :
            RecyclerView.ViewHolder(binding.root)

        private class InstanceRefreshViewHolder(val binding: ItemInstanceRefreshBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
