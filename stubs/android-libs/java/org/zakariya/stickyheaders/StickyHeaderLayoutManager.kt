// Stand-in for org.zakariya.stickyheaders: a vertical LinearLayoutManager that pins the top section's header.
package org.zakariya.stickyheaders

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderLayoutManager : LinearLayoutManager(null) {
    /**
     * The library's enum also has TRAILING, for a header held at the bottom of its section as that
     * section scrolls away. This stub has no such state, so callbacks only ever move between these
     * three.
     */
    enum class HeaderPosition { NONE, NATURAL, STICKY }

    fun interface HeaderPositionChangedCallback {
        fun onHeaderPositionChanged(sectionIndex: Int, header: View?, oldPosition: HeaderPosition, newPosition: HeaderPosition)
    }

    private var callback: HeaderPositionChangedCallback? = null
    private var recyclerView: RecyclerView? = null
    private var positions = mapOf<Int, HeaderPosition>()
    private var stickySection = -1
    private var stickyHolder: SectioningAdapter.ViewHolder? = null
    private var boundSection = -1

    fun setHeaderPositionChangedCallback(callback: HeaderPositionChangedCallback?) {
        this.callback = callback
    }

    /**
     * The library lays headers out itself as child views. Here the pinned header is only painted
     * over the list, so it takes no touches, and its holder is not one that RecyclerView recycles.
     */
    private val decoration = object : RecyclerView.ItemDecoration() {
        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter as? SectioningAdapter ?: return
            val position = adapter.getAdapterPositionForSectionHeader(stickySection)
            if (position < 0) return
            val holder = stickyHolder ?: adapter.onCreateViewHolder(parent, SectioningAdapter.TYPE_HEADER)
            stickyHolder = holder
            val view = holder.itemView
            if (boundSection != stickySection) {
                adapter.onBindViewHolder(holder, position)
                val width = parent.width - parent.paddingLeft - parent.paddingRight
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    ViewGroup.getChildMeasureSpec(View.MeasureSpec.UNSPECIFIED, 0, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                boundSection = stickySection
            }
            // The next section's header pushes the pinned one up.
            var top = parent.paddingTop
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val p = parent.getChildAdapterPosition(child)
                if (p > position && adapter.getItemViewType(p) == SectioningAdapter.TYPE_HEADER) {
                    top = minOf(top, child.top - view.height)
                }
            }
            c.save()
            c.translate(parent.paddingLeft.toFloat(), top.toFloat())
            view.draw(c)
            c.restore()
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        view.addItemDecoration(decoration)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeItemDecoration(decoration)
        recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        stickyHolder = null
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        boundSection = -1
        updateHeaders()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        updateHeaders()
        return scrolled
    }

    private fun updateHeaders() {
        val adapter = recyclerView?.adapter as? SectioningAdapter
        val now = HashMap<Int, HeaderPosition>()
        stickySection = -1
        if (adapter != null) {
            for (i in 0 until childCount) {
                val p = getPosition(getChildAt(i)!!)
                if (adapter.getItemViewType(p) == SectioningAdapter.TYPE_HEADER) {
                    now[adapter.getSectionForAdapterPosition(p)] = HeaderPosition.NATURAL
                }
            }
            val first = findFirstVisibleItemPosition()
            if (first != RecyclerView.NO_POSITION) {
                val section = adapter.getSectionForAdapterPosition(first)
                val header = adapter.getAdapterPositionForSectionHeader(section)
                if (header >= 0 && (header != first || getDecoratedTop(findViewByPosition(first)!!) < paddingTop)) {
                    stickySection = section
                    now[section] = HeaderPosition.STICKY
                }
            }
        }
        val old = positions
        positions = now
        for (section in old.keys + now.keys) {
            val from = old[section] ?: HeaderPosition.NONE
            val to = now[section] ?: HeaderPosition.NONE
            if (from != to) {
                val view = adapter?.getAdapterPositionForSectionHeader(section)?.takeIf { it >= 0 }?.let { findViewByPosition(it) }
                callback?.onHeaderPositionChanged(section, view, from, to)
            }
        }
    }
}
