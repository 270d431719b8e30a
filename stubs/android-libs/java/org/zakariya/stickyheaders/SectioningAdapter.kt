// Stand-in for org.zakariya.stickyheaders: a RecyclerView adapter over sections of header, items and footer.
package org.zakariya.stickyheaders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SectioningAdapter : RecyclerView.Adapter<SectioningAdapter.ViewHolder>() {
    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    open class ItemViewHolder(itemView: View) : ViewHolder(itemView)
    open class HeaderViewHolder(itemView: View) : ViewHolder(itemView)
    open class FooterViewHolder(itemView: View) : ViewHolder(itemView)

    /** Adapter position of each section's first row; the last entry is the row count. */
    private var starts: IntArray? = null

    abstract fun getNumberOfSections(): Int
    abstract fun getNumberOfItemsInSection(sectionIndex: Int): Int
    abstract fun doesSectionHaveHeader(sectionIndex: Int): Boolean
    abstract fun doesSectionHaveFooter(sectionIndex: Int): Boolean
    abstract fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder
    abstract fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder
    abstract fun onCreateFooterViewHolder(parent: ViewGroup, footerUserType: Int): FooterViewHolder
    abstract fun onBindItemViewHolder(viewHolder: ItemViewHolder, sectionIndex: Int, itemIndex: Int, itemType: Int)
    abstract fun onBindHeaderViewHolder(viewHolder: HeaderViewHolder, sectionIndex: Int, headerType: Int)
    open fun onBindFooterViewHolder(viewHolder: FooterViewHolder, sectionIndex: Int, footerType: Int) {}

    fun notifyAllSectionsDataSetChanged() {
        starts = null
        notifyDataSetChanged()
    }

    fun getAdapterPositionForSectionHeader(sectionIndex: Int): Int {
        val s = starts()
        return if (sectionIndex in 0 until s.size - 1 && doesSectionHaveHeader(sectionIndex)) s[sectionIndex] else -1
    }

    internal fun getSectionForAdapterPosition(position: Int): Int {
        val s = starts()
        return (0 until s.size - 1).firstOrNull { position < s[it + 1] } ?: -1
    }

    private fun starts(): IntArray = starts ?: IntArray(getNumberOfSections() + 1).also { s ->
        for (i in 0 until s.size - 1) {
            s[i + 1] = s[i] + getNumberOfItemsInSection(i) +
                (if (doesSectionHaveHeader(i)) 1 else 0) + (if (doesSectionHaveFooter(i)) 1 else 0)
        }
        starts = s
    }

    /** Returns the section and the row within it, with a header counted as row -1. */
    private fun locate(position: Int): Pair<Int, Int> {
        val section = getSectionForAdapterPosition(position)
        return section to position - starts()[section] - (if (doesSectionHaveHeader(section)) 1 else 0)
    }

    override fun getItemCount() = starts().last()

    override fun getItemViewType(position: Int): Int {
        val (section, row) = locate(position)
        return when {
            row < 0 -> TYPE_HEADER
            row < getNumberOfItemsInSection(section) -> TYPE_ITEM
            else -> TYPE_FOOTER
        }
    }

    /**
     * Every create and bind call here passes 0 as the header, item or footer type. The library
     * instead passes the user type that a subclass returns from its getSectionHeaderUserType,
     * getSectionItemUserType and getSectionFooterUserType methods. So a subclass that shows more
     * than one kind of row can't tell those rows apart through this stub.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        TYPE_HEADER -> onCreateHeaderViewHolder(parent, 0)
        TYPE_FOOTER -> onCreateFooterViewHolder(parent, 0)
        else -> onCreateItemViewHolder(parent, 0)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (section, row) = locate(position)
        when (holder) {
            is HeaderViewHolder -> onBindHeaderViewHolder(holder, section, 0)
            is FooterViewHolder -> onBindFooterViewHolder(holder, section, 0)
            is ItemViewHolder -> onBindItemViewHolder(holder, section, row, 0)
        }
    }

    internal companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_FOOTER = 2
    }
}
