/*
 * Supplies RecyclerView item decorations that space or separate items in a single vertical list, a
 * single horizontal list, or a GridLayoutManager grid. Both nested subclasses resolve their
 * dimension and color resources once, at construction. They can only be built through their
 * companion create functions, because every constructor is private. RecyclerView calls
 * getItemOffsets for each child to reserve room around it. Spaces only reserves that room, while
 * Divider reserves it and then paints lines into it from onDraw; the orientation fixed at creation
 * picks the branch in every callback.
 */
package com.evlera.android.utils.itemDecorations

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber
import kotlin.math.roundToInt

abstract class GridItemDecoration
/**
 * The constructor is private, so only the nested Spaces and Divider can extend this class, and
 * orientation stays fixed for the decoration's lifetime.
 */
private constructor(protected val orientation: Orientation) : RecyclerView.ItemDecoration() {

    // VERTICAL and HORIZONTAL treat the items as one line. MULTICOLUMN requires the RecyclerView
    // to use a GridLayoutManager, because those branches cast to it.
    enum class Orientation {
        VERTICAL,
        HORIZONTAL,
        MULTICOLUMN
    }

    // Reserves empty gaps between items without drawing anything.
    class Spaces
    private constructor(
        context: Context, orientation: Orientation,
        verticalSpaceDimenResId: Int?, horizontalSpaceDimensionResId: Int?)
        : GridItemDecoration(orientation) {

        // Resolved to whole pixels once; a null resource id means no gap on that axis.
        private val spaceHorizontal =
            if (horizontalSpaceDimensionResId == null) 0
            else context.resources.getDimensionPixelSize(horizontalSpaceDimensionResId)

        private val spaceVertical =
            if (verticalSpaceDimenResId == null) 0
            else context.resources.getDimensionPixelSize(verticalSpaceDimenResId)

        // In a grid, neighbours share a gap by each taking half of it. For example, a 15 px space
        // gives 7.5, which rounds to 8 per side.
        private val halfVertical: Int by lazy { (spaceVertical / 2f).roundToInt() }
        private val halfHorizontal: Int by lazy { (spaceHorizontal / 2f).roundToInt() }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            // Constants
            val itemPosition: Int = parent.getChildAdapterPosition(view)
            // This is the total adapter item count for the layout pass, not just the visible
            // children, so the last item is recognised whenever it is laid out.
            val itemCount: Int = state.itemCount

            when(orientation) {
                Orientation.VERTICAL -> {
                    // Only the item at itemCount - 1 gets no gap, so nothing trails the end of the
                    // list.
                    if (itemPosition != itemCount -1) {
                        // Every item but the last gets the full space below it
                        outRect.bottom = spaceVertical
                        outRect.top = 0
                    } else {
                        outRect.bottom = 0
                        outRect.top = 0
                    }
                }
                Orientation.HORIZONTAL -> {
                    if (itemPosition != itemCount -1) {
                        // Every item but the last gets the full space to its right
                        outRect.right = spaceHorizontal
                        outRect.left = 0
                    } else {
                        outRect.right = 0
                        outRect.left = 0
                    }
                }
                //TODO: Needs adjusting
                Orientation.MULTICOLUMN -> {
                    val layoutManager = parent.layoutManager
                    // Throws ClassCastException if the layout manager is not a GridLayoutManager.
                    // spanCount is read again on every call.
                    val columns = (layoutManager as GridLayoutManager).spanCount

                    Timber.d("Bong processing item $itemPosition, columns: $columns")

                    // Items in the first row get no top gap. Every later row gets half above it,
                    // which together with the half below the row above adds up to about the full
                    // vertical space.
                    outRect.top = if (itemPosition < columns) { 0 } else { halfVertical }
                    // For example, 10 items in 3 columns gives 10 - 1 = 9, so positions 0..8 get
                    // bottom space. With 9 items it gives 9 - 3 = 6, so positions 0..5 do.
                    outRect.bottom = if (itemPosition < itemCount - ((itemCount - 1) % columns + 1)) { halfVertical } else { 0 }
                    // The column is taken as position modulo spanCount, which matches the layout
                    // only when each item takes one span. With more than two columns, every item,
                    // edge ones included, gets half on both sides. With two columns, position 0
                    // gets 0 left and half right, while position 1 gets half left and 0 right.
                    outRect.left = if (columns > 2) halfHorizontal else if (itemPosition % columns == 0) { 0 } else { halfHorizontal }
                    outRect.right = if (columns > 2) halfHorizontal else if (itemPosition % columns != columns - 1) { halfHorizontal } else { 0 }

                }
            }
        }

        companion object {
            /**
             * VERTICAL and HORIZONTAL apply the resource to their one axis and leave the other at
             * 0; MULTICOLUMN applies it to both axes.
             */
            fun create(context: Context, orientation: Orientation, spaceDimenResId: Int): Spaces {
                return when(orientation) {
                    Orientation.VERTICAL -> Spaces(context, orientation, spaceDimenResId, null)
                    Orientation.HORIZONTAL -> Spaces(context, orientation, null, spaceDimenResId)
                    Orientation.MULTICOLUMN -> Spaces(context, orientation, spaceDimenResId, spaceDimenResId)
                }
            }
        }
    }

    // Reserves a gap as wide as the stroke and paints a colored line into it.
    class Divider
    private constructor(context: Context, orientation: Orientation, val colorResId: Int,
                        thicknessResId: Int, marginStart: Int? = null, marginEnd: Int? = null
    ) : GridItemDecoration(orientation) {
        // strokeWidth keeps the fractional pixel size, but the offsets truncate it with toInt, so
        // a 2.5 px stroke reserves 2 px.
        private val paint = Paint().apply {
            color = ContextCompat.getColor(context, colorResId)
            strokeWidth = context.resources.getDimension(thicknessResId)
        }
        // The constructor's marginStart and marginEnd are dimension resource ids. These properties
        // hold their pixel sizes, 0 when no id is given, and shorten each line at its two ends.
        private val marginStart =
            if (marginStart == null) 0
            else context.resources.getDimensionPixelSize(marginStart)
        private val marginEnd =
            if (marginEnd == null) 0
            else context.resources.getDimensionPixelSize(marginEnd)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            // Constants
            val itemPosition: Double = parent.getChildAdapterPosition(view).toDouble()
            // Positions and counts are Doubles here, so the grid checks below use floating-point
            // modulo and compare against 0.0.
            val itemCount: Double = state.itemCount.toDouble()

            when(orientation) {
                Orientation.VERTICAL -> {
                    if (itemPosition != itemCount -1) {
                        // Every item but the last gets room for the divider below it
                        outRect.bottom = paint.strokeWidth.toInt()
                        outRect.top = 0
                    } else {
                        outRect.bottom = 0
                        outRect.top = 0
                    }
                }
                Orientation.HORIZONTAL -> {
                    if (itemPosition != itemCount -1) {
                        // Every item but the last gets room for the divider to its right
                        outRect.right = paint.strokeWidth.toInt()
                        outRect.left = 0
                    } else {
                        outRect.right = 0
                        outRect.left = 0
                    }
                }
                //TODO: Needs adjusting
                Orientation.MULTICOLUMN -> {
                    val layoutManager = parent.layoutManager
                    val columns = (layoutManager as GridLayoutManager).spanCount

                    // For example, 10 items in 3 columns gives 10 - 1 = 9, so positions 0..8
                    // reserve room below. With 9 items it gives 9 - 3 = 6, so positions 0..5 do.
                    if (itemPosition < itemCount - ((itemCount - 1) % columns + 1)) {
                        // Items above the last row get room for the divider below them
                        outRect.bottom = paint.strokeWidth.toInt()
                        outRect.top = 0
                    } else {
                        outRect.bottom = 0
                        outRect.top = 0
                    }
                    // Every item outside the first column reserves room on its left, where onDraw
                    // paints the vertical line. No item reserves room above itself, so the first
                    // row sits flush at the top.
                    if (itemPosition % columns != 0.0) {
                        outRect.left = paint.strokeWidth.toInt()
                    } else {
                        outRect.left = 0
                    }
                }
            }
        }

        // Runs before the children are drawn, so the lines sit beneath the item views. Only
        // children currently attached are visited, and their positions are re-read on every frame,
        // so the lines follow scrolling.
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // A line's stroke is centered on its coordinates, so shifting it by half the stroke
            // places it inside the reserved gap. With a 4 px stroke, the line sits at bottom + 2
            // and covers bottom to bottom + 4.
            val halfStrokeWidth: Int = (paint.strokeWidth / 2).toInt()

            // Constants
            val numItems = state.itemCount.toDouble()

            for (i in 0 until parent.childCount) {
                // Current item
                val view: View = parent.getChildAt(i)
                val itemPosition: Double = parent.getChildAdapterPosition(view).toDouble()

                when(orientation) {
                    Orientation.VERTICAL -> {
                        if (itemPosition != numItems - 1) {
                            drawHorizontalDivider(c, view, halfStrokeWidth)
                        }
                    }
                    Orientation.HORIZONTAL -> {
                        if (itemPosition != numItems - 1) {
                            drawVerticalDivider(c, view, halfStrokeWidth)
                        }
                    }
                    //TODO: Needs adjusting
                    Orientation.MULTICOLUMN -> {
                        val layoutManager = parent.layoutManager
                        val columns = (layoutManager as GridLayoutManager).spanCount
                        // Uses the same last-row test as getItemOffsets, so lines are drawn only
                        // where room was reserved.
                        if (itemPosition < numItems - ((numItems - 1) % columns + 1)) {
                            drawHorizontalDivider(c, view, halfStrokeWidth)
                        }
                        if (itemPosition % columns != 0.0) {
                            // Shifted by the item's width, the line falls in the room left of the item.
                            drawVerticalDivider(c, view, -view.width - halfStrokeWidth)
                        }
                    }
                }
            }
        }

        // Draws across the view's width at y = bottom + offset, inset by marginStart on the left
        // and marginEnd on the right.
        private fun drawHorizontalDivider(c: Canvas, view: View, offset: Int) {
            c.drawLine(
                view.left.toFloat() + marginStart,
                (view.bottom + offset).toFloat(),
                (view.right.toFloat() - marginEnd),
                (view.bottom + offset).toFloat(),
                paint
            )
        }

        // Draws down the view's height at x = right + offset, with marginStart trimming the top
        // end and marginEnd the bottom end.
        private fun drawVerticalDivider(c: Canvas, view: View, offset: Int) {
            c.drawLine(
                view.right.toFloat() + offset,
                (view.top.toFloat() + marginStart),
                view.right + offset.toFloat(),
                (view.bottom.toFloat() - marginEnd),
                paint
            )
        }

        companion object {
            /**
             * The only way to build a Divider. The margins default to null, which leaves the lines
             * full length.
             */
            fun create(
                context: Context, orientation: Orientation, colorResId: Int, thicknessResId: Int,
                marginStart: Int? = null, marginEnd: Int? = null
            ): Divider {
                return Divider(context, orientation, colorResId, thicknessResId, marginStart, marginEnd)
            }
        }
    }
}
