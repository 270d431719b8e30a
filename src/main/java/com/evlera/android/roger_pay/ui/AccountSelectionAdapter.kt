/*
 * Shows bank accounts as selectable rows in a RecyclerView. Each row comes from an
 * AccountSelectionWrapper that pairs a BankAccount with a selected flag. Callers pass lists
 * through ListAdapter's submitList. The diff callback matches rows by IBAN and rebinds a row only
 * when its selection, balance, name or number changed. Tapping a row's card hands its wrapper to
 * onAccountClick, so the caller keeps the selection state and submits a new list to show it.
 */
package com.evlera.android.roger_pay.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evlera.android.roger_pay.data.unsaved.BankAccount
import com.evlera.android.roger_pay.databinding.ItemAccountBinding

class AccountSelectionAdapter(private val onAccountClick: (AccountSelectionWrapper) -> Unit) :
    ListAdapter<AccountSelectionAdapter.AccountSelectionWrapper, AccountSelectionAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<AccountSelectionWrapper>() {
            /**
             * Rows count as the same account when their IBANs match, so a changed wrapper for that
             * account updates the row instead of removing and inserting it.
             */
            override fun areItemsTheSame(
                oldItem: AccountSelectionWrapper,
                newItem: AccountSelectionWrapper
            ): Boolean =
                oldItem.reference.iban == newItem.reference.iban

            override fun areContentsTheSame(
                oldItem: AccountSelectionWrapper,
                newItem: AccountSelectionWrapper
            ): Boolean =
                oldItem.selected == newItem.selected
                        && oldItem.reference.balance == newItem.reference.balance
                        && oldItem.reference.accountName == newItem.reference.accountName
                        && oldItem.reference.accountNumber == newItem.reference.accountNumber
        }
    ) {

    data class AccountSelectionWrapper(
        val reference: BankAccount,
        val selected: Boolean
    )

    class ViewHolder(val binding: ItemAccountBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemAccountBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.apply {
            radio.isSelected = item.selected
            label.text = item.reference.accountName
            accountNumber.text = item.reference.accountNumber
            // A null balance shows as a dash; otherwise the amount has no leading minus, e.g.
            // 250.0 with currency EUR gives "250 EUR".
            amount.text = item.reference.balance?.toCurrencyDisplay(false, item.reference.currency)
                ?: "-"

            card.setOnClickListener {
                onAccountClick(item)
            }
        }
    }
}
