/*
 * Shows bank transactions in a RecyclerView as two sections: a plain list of pending items,
 * followed by a paged stream of performed items. The two sections are joined into the single
 * ConcatAdapter exposed as output. Each section's transactions are turned into DisplayItem rows by
 * a parseData overload. The overload puts a section header above the first item and a day header
 * before the first item of each day. Both inner adapters share the diff callback, view-type
 * mapping, holder creation and binding code. Card rows check their neighbours at bind time to pick
 * rounded corners and a divider, so that back-to-back payments look like one grouped card between
 * headers.
 */
package com.evlera.android.roger_pay.ui.transactions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.evlera.android.roger_pay.R
import com.evlera.android.roger_pay.data.unsaved.BankTransaction
import com.evlera.android.roger_pay.databinding.ItemDayHeaderBinding
import com.evlera.android.roger_pay.databinding.ItemPaymentBinding
import com.evlera.android.roger_pay.databinding.ItemPrimaryHeaderBinding
import com.evlera.android.roger_pay.ui.DisplayTimePattern
import com.evlera.android.roger_pay.ui.isDifferentDay
import com.evlera.android.roger_pay.ui.parseTimestamp
import com.evlera.android.roger_pay.ui.toCurrencyDisplay
import com.evlera.android.roger_pay.ui.components.StatusBadge
import com.evlera.android.utils.extensions.setVisible
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The click handlers are read only when a button is tapped. Because onPayClick is a var, assigning
 * it later also affects rows that are already bound.
 */
internal class TransactionsAdapter(
    context: Context,
    var onPayClick: ((BankTransaction.Pending) -> Unit)?,
    val onDeclineClick: (BankTransaction.Pending) -> Unit
) {

    /**
     * Pairs the performed section's paging load state with the total row count of both sections.
     * That count includes header rows, not just transactions.
     */
    class LoadState(
        val adapterState: CombinedLoadStates,
        val itemCount: Int
    )

    /**
     * These are lazy because the adapters pass diff to their superclass, and diff is declared
     * further down. Building them eagerly here would run before diff's initializer, since property
     * initializers run in declaration order.
     */
    private val pendingAdapter by lazy { PendingAdapter() }
    private val performedAdapter by lazy { PerformedAdapter() }

    /**
     * The card radius is read from resources once and shared by the three shapes that round
     * corners.
     */
    private val roundCornerRadius by lazy {
        context.resources.getDimension(R.dimen.card_corner_radius)
    }
    /**
     * Used for the first card of a run: rounded on top, square at the bottom.
     */
    private val topCardCorners by lazy {
        ShapeAppearanceModel.builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, roundCornerRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, roundCornerRadius)
            .setBottomRightCornerSize(0f)
            .setBottomLeftCornerSize(0f)
            .build()
    }
    /**
     * Used for the last card of a run: rounded at the bottom, square on top.
     */
    private val bottomCardCorners by lazy {
        ShapeAppearanceModel.builder()
            .setBottomLeftCorner(CornerFamily.ROUNDED, roundCornerRadius)
            .setBottomRightCorner(CornerFamily.ROUNDED, roundCornerRadius)
            .setTopRightCornerSize(0f)
            .setTopLeftCornerSize(0f)
            .build()
    }
    /**
     * Used for cards with payments both above and below: every corner is square.
     */
    private val middleCardCorners by lazy {
        ShapeAppearanceModel.builder()
            .setBottomLeftCornerSize(0f)
            .setBottomRightCornerSize(0f)
            .setTopRightCornerSize(0f)
            .setTopLeftCornerSize(0f)
            .build()
    }
    /**
     * Used for a payment that has no payment neighbour on either side: all four corners are
     * rounded.
     */
    private val soloCardCorners by lazy {
        ShapeAppearanceModel.builder()
            .setBottomLeftCorner(CornerFamily.ROUNDED, roundCornerRadius)
            .setBottomRightCorner(CornerFamily.ROUNDED, roundCornerRadius)
            .setTopRightCorner(CornerFamily.ROUNDED, roundCornerRadius)
            .setTopLeftCorner(CornerFamily.ROUNDED, roundCornerRadius)
            .build()
    }


    /**
     * Pending rows always come before performed rows. This is the adapter to attach to the
     * RecyclerView.
     */
    val output by lazy {
        ConcatAdapter(pendingAdapter, performedAdapter)
    }

    /**
     * Replaces the whole pending section. ListAdapter diffs the new rows against the old ones with
     * diff.
     */
    fun updatePendingData(data: List<BankTransaction>) {
        pendingAdapter.submitList(parseData(data))
    }

    fun updatePerformedData(lifecycle: Lifecycle, data: PagingData<BankTransaction>) {
        performedAdapter.submitData(lifecycle, parseData(data))
    }

    /**
     * The callback fires only for load-state changes of the performed adapter, so a new pending
     * list alone does not trigger it. itemCount is read when the callback runs.
     */
    fun addLoadStateListener(listener: (LoadState) -> Unit) {
        performedAdapter.addLoadStateListener {
            listener(LoadState(it, performedAdapter.itemCount + pendingAdapter.itemCount))
        }
    }

    /**
     * The first pass adds the past label only at the very start, and only when at least one item
     * exists. The second pass then sees that label as its left neighbour; because the label is not
     * a payment, the first payment always gets a day header. Example: A and B on day one and C on
     * day two become Past, Day1, A, B, Day2, C.
     */
    private fun parseData(transactions: PagingData<BankTransaction>): PagingData<DisplayItem> {
        return transactions
            .map<BankTransaction, DisplayItem> { DisplayItem.PaymentWrapper(it) }
            .insertSeparators { left, right ->
                if (left == null && right != null) {
                    DisplayItem.PrimaryHeader(R.string.payment_list_label_past)
                } else {
                    null
                }
            }
            .insertSeparators { left, right ->
                val current = right as? DisplayItem.PaymentWrapper
                if (current != null && needsTimestampHeader(current, left as? DisplayItem.PaymentWrapper)) {
                    DisplayItem.DayHeader(current.reference.timestamp)
                } else {
                    null
                }
            }
    }

    /**
     * An empty list yields no rows at all, not even the pending header. Otherwise the header goes
     * first, and the first payment sees the header as the last row. The cast then gives null, so
     * that payment is always preceded by a day header.
     */
    private fun parseData(transactions: List<BankTransaction>): List<DisplayItem> {
        val output = mutableListOf<DisplayItem>()

        if (transactions.isNotEmpty()) {
            output.add(DisplayItem.PrimaryHeader(R.string.payment_list_label_pending))
        }

        transactions.forEach {
            val next = DisplayItem.PaymentWrapper(it)

            if (needsTimestampHeader(next, output.lastOrNull() as? DisplayItem.PaymentWrapper)) {
                output.add(DisplayItem.DayHeader(it.timestamp))
            }

            output.add(next)
        }

        return output
    }

    /**
     * The label holds a string resource id, not text.
     */
    private fun bind(holder: ViewHolder.PrimaryHeaderViewHolder, item: DisplayItem.PrimaryHeader) {
        holder.binding.label.setText(item.label)
    }

    /**
     * The stored timestamp string is shown in date form, while cards show the time form.
     */
    private fun bind(holder: ViewHolder.DayHeaderViewHolder, item: DisplayItem.DayHeader) {
        holder.binding.label.text = item.timestamp.parseTimestamp(
            context = holder.itemView.context,
            pattern = DisplayTimePattern.DATE
        )
    }



    private fun bind(
        holder: ViewHolder.CardViewHolder,
        itemPosition: Int,
        item: DisplayItem.PaymentWrapper,
        itemCount: Int,
        getNext: () -> DisplayItem?,
        getPrevious: () -> DisplayItem?
    ) {
        // The position is computed from neighbours inside this section's own adapter only.
        val position = parseCardPosition(itemPosition, itemCount, getNext, getPrevious)

        when (position) {
            DisplayItem.PaymentWrapper.CardPosition.MIDDLE -> {
                holder.binding.card.shapeAppearanceModel = middleCardCorners
            }
            DisplayItem.PaymentWrapper.CardPosition.TOP -> {
                holder.binding.card.shapeAppearanceModel = topCardCorners
            }
            DisplayItem.PaymentWrapper.CardPosition.BOTTOM -> {
                holder.binding.card.shapeAppearanceModel = bottomCardCorners
            }
            DisplayItem.PaymentWrapper.CardPosition.SOLO -> {
                holder.binding.card.shapeAppearanceModel = soloCardCorners
            }
        }

        // The divider appears only when another payment card sits directly above in the same
        // group.
        holder.binding.divider.setVisible(
            position == DisplayItem.PaymentWrapper.CardPosition.MIDDLE ||
                    position == DisplayItem.PaymentWrapper.CardPosition.BOTTOM
        )

        // A null or empty icon falls back to the bundled avatar drawable.
        if (item.reference.icon.isNullOrEmpty()) {
            holder.binding.icon.load(R.drawable.ic_avatar_profile_40px)
        } else {
            holder.binding.icon.load(item.reference.icon)
        }

        // Both branches set visibility and text, because a recycled holder may still show a
        // previous row's message.
        if (item.reference.message.isNullOrEmpty()) {
            holder.binding.message.visibility = View.GONE
            holder.binding.message.text = ""
        } else {
            holder.binding.message.visibility = View.VISIBLE
            holder.binding.message.text = item.reference.message
        }
        holder.binding.time.text = item.reference.parseTimestamp(
            context = holder.itemView.context,
            pattern = DisplayTimePattern.TIME
        )
        // Only performed records carry a parsed name; pending ones, or performed ones without a
        // name, show the recipient.
        val performedRecord = item.reference as? BankTransaction.Performed
        holder.binding.label.text = performedRecord?.parsedName ?: item.reference.recipient

        // A leading minus is used only for outbound performed records; pending amounts never get
        // one.
        holder.binding.total.text = item.reference.amount.toCurrencyDisplay(
            leadWithMinus = performedRecord?.isOutbound == true,
            currency = item.reference.currency
        )

        holder.binding.accept.setVisible(item.reference is BankTransaction.Pending)
        holder.binding.decline.setVisible(item.reference is BankTransaction.Pending)
        // Pending items always show the pending badge. Performed items map their parsed state
        // through toBadge.
        holder.binding.status.setState(when (val it = item.reference) {
            is BankTransaction.Pending -> StatusBadge.Status.PENDING
            is BankTransaction.Performed -> it.parsedState.toBadge()
        })

        // The lambdas capture the item from this bind, so a tap acts on the transaction shown at
        // that moment.
        if (item.reference is BankTransaction.Pending) {
            holder.binding.accept.setOnClickListener { onPayClick?.invoke(item.reference) }
            holder.binding.decline.setOnClickListener { onDeclineClick(item.reference) }
        }
    }

    /**
     * A missing state shows the unknown badge instead of failing.
     */
    private fun BankTransaction.State?.toBadge() = when (this) {
        null -> StatusBadge.Status.UNKNOWN
        BankTransaction.State.COMPLETED -> StatusBadge.Status.SUCCESSFUL
        BankTransaction.State.PENDING -> StatusBadge.Status.IN_PROGRESS
        BankTransaction.State.REJECTED -> StatusBadge.Status.FAILED
        BankTransaction.State.NOT_YET_AUTHORIZED -> StatusBadge.Status.NOT_YET_AUTHORIZED
        BankTransaction.State.EXPIRED -> StatusBadge.Status.EXPIRED
    }

    /**
     * A card is first when it opens its section or follows a non-payment row, and last when it
     * ends the section or precedes one. With rows Past, Day1, A, B, Day2, C: A is TOP, B is BOTTOM
     * and C is SOLO.
     */
    private fun parseCardPosition(
        position: Int,
        itemCount: Int,
        getNext: () -> DisplayItem?,
        getPrevious: () -> DisplayItem?
    ): DisplayItem.PaymentWrapper.CardPosition {
        // The position checks come first, so the getters are never called with index -1 or
        // itemCount.
        val isFirst = position == 0 || getPrevious() !is DisplayItem.PaymentWrapper
        val isLast = position == itemCount - 1 || getNext() !is DisplayItem.PaymentWrapper

        return when {
            isFirst && isLast -> DisplayItem.PaymentWrapper.CardPosition.SOLO
            isFirst -> DisplayItem.PaymentWrapper.CardPosition.TOP
            isLast -> DisplayItem.PaymentWrapper.CardPosition.BOTTOM
            else -> DisplayItem.PaymentWrapper.CardPosition.MIDDLE
        }
    }

    /**
     * True for a payment with no payment directly before it, or one whose day differs from the
     * previous payment's.
     */
    private fun needsTimestampHeader(
        current: DisplayItem.PaymentWrapper,
        previous: DisplayItem.PaymentWrapper?
    ): Boolean = previous == null || current.reference.isDifferentDay(previous.reference)

    /**
     * The enum ordinal serves as the view type. A null item maps to -1, which createViewHolder
     * does not accept.
     */
    private fun toViewType(item: DisplayItem?): Int = item?.type?.ordinal ?: -1

    /**
     * viewType must be an IntType ordinal, and each one inflates its own binding. Any other value
     * throws.
     */
    private fun createViewHolder(viewType: Int, parent: ViewGroup): ViewHolder = when (viewType) {

        DisplayItem.IntType.PRIMARY_HEADER.ordinal -> {
            ViewHolder.PrimaryHeaderViewHolder(
                ItemPrimaryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        DisplayItem.IntType.DAY_HEADER.ordinal -> {
            ViewHolder.DayHeaderViewHolder(
                ItemDayHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        DisplayItem.IntType.CARD.ordinal -> {
            ViewHolder.CardViewHolder(
                ItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        else -> throw RuntimeException("Unknown type")
    }

    /**
     * If the item is null or does not match the holder's kind, nothing is bound and the holder
     * keeps its old content.
     */
    private fun bindViewHolder(
        holder: ViewHolder,
        item: DisplayItem?,
        position: Int,
        itemCount: Int,
        getNext: () -> DisplayItem?,
        getPrevious: () -> DisplayItem?
    ) {
        when (holder) {
        is ViewHolder.CardViewHolder -> bind(
            holder,
            position,
            item as? DisplayItem.PaymentWrapper ?: return,
            itemCount,
            getNext,
            getPrevious
        )
        is ViewHolder.DayHeaderViewHolder -> bind(
            holder,
            item as? DisplayItem.DayHeader ?: return
        )
        is ViewHolder.PrimaryHeaderViewHolder -> bind(
            holder,
            item as? DisplayItem.PrimaryHeader ?: return
        )
        }
    }

    /**
     * The type tag links each row kind to its view type and holder class.
     */
    private sealed class DisplayItem(val type: IntType) {
        enum class IntType { PRIMARY_HEADER, DAY_HEADER, CARD }
        data class PrimaryHeader(@StringRes val label: Int) : DisplayItem(IntType.PRIMARY_HEADER)
        data class DayHeader(val timestamp: String) : DisplayItem(IntType.DAY_HEADER)
        data class PaymentWrapper(val reference: BankTransaction) : DisplayItem(IntType.CARD) {
            enum class CardPosition { TOP, MIDDLE, BOTTOM, SOLO }
        }
    }

    private sealed class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        class CardViewHolder(val binding: ItemPaymentBinding): ViewHolder(binding.root)
        class PrimaryHeaderViewHolder(val binding: ItemPrimaryHeaderBinding): ViewHolder(binding.root)
        class DayHeaderViewHolder(val binding: ItemDayHeaderBinding): ViewHolder(binding.root)
    }

    /**
     * Rows match on header label or date, on transactionId for pending payments and on paymentId
     * for performed ones. A pending row never matches a performed row.
     */
    private val diff = object : DiffUtil.ItemCallback<DisplayItem>() {

        override fun areItemsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean {
            return if (oldItem is DisplayItem.PrimaryHeader &&
                newItem is DisplayItem.PrimaryHeader) {
                oldItem.label == newItem.label
            } else if (oldItem is DisplayItem.DayHeader && newItem is DisplayItem.DayHeader) {
                oldItem.timestamp == newItem.timestamp
            } else if (oldItem is DisplayItem.PaymentWrapper &&
                newItem is DisplayItem.PaymentWrapper &&
                oldItem.reference is BankTransaction.Pending &&
                newItem.reference is BankTransaction.Pending) {
                oldItem.reference.transactionId == newItem.reference.transactionId
            } else if (oldItem is DisplayItem.PaymentWrapper && newItem is DisplayItem.PaymentWrapper &&
                oldItem.reference is BankTransaction.Performed &&
                newItem.reference is BankTransaction.Performed) {
                oldItem.reference.paymentId == newItem.reference.paymentId
            } else {
                false
            }
        }

        // Matched headers count as unchanged. Payments never do, so every matched payment row is
        // rebound whenever a list or page is submitted.
        override fun areContentsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean {
            return if (oldItem is DisplayItem.PrimaryHeader &&
                newItem is DisplayItem.PrimaryHeader) {
                true
            } else if (oldItem is DisplayItem.DayHeader && newItem is DisplayItem.DayHeader) {
                true
            } else if (oldItem is DisplayItem.PaymentWrapper && newItem is DisplayItem.PaymentWrapper) {
                false
            } else {
                false
            }
        }
    }

    /**
     * The neighbour lambdas let parseCardPosition inspect adjacent rows only when it needs them.
     */
    private inner class PendingAdapter: ListAdapter<DisplayItem, ViewHolder>(diff) {
        override fun getItemViewType(position: Int): Int = toViewType(getItem(position))

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return createViewHolder(viewType, parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            bindViewHolder(
                holder,
                getItem(position),
                position,
                itemCount,
                { getItem(position + 1) },
                { getItem(position - 1) }
            )
        }
    }

    /**
     * Performed rows come from PagingData through updatePerformedData, and load-state listeners
     * attach here.
     */
    private inner class PerformedAdapter: PagingDataAdapter<DisplayItem, ViewHolder>(diff) {
        override fun getItemViewType(position: Int): Int = toViewType(getItem(position))

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return createViewHolder(viewType, parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            bindViewHolder(
                holder,
                getItem(position),
                position,
                itemCount,
                { getItem(position + 1) },
                { getItem(position - 1) }
            )
        }
    }

}
