/*
 * Lays out a 300 by 1000 grid of ten 50-pixel items in three columns with a multicolumn
 * GridItemDecoration, then draws it on a canvas whose drawLine only records each call. The
 * expected lines come from the gaps the layout manager reports around each item, so the test
 * checks that one line is drawn in every gap the decoration reserves and none elsewhere.
 */
package com.evlera.android.utils.itemDecorations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evlera.android.roger_pay.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GridItemDecorationTest {
    /** 10 items in 3 columns: room below every row but the last, between columns, and a line in each room. */
    @Test
    fun multicolumnDividersFillTheRoomLeftForThem() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val grid = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 10
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(-1, 50) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
            addItemDecoration(GridItemDecoration.Divider.create(context, GridItemDecoration.Orientation.MULTICOLUMN, android.R.color.black, R.dimen.spacing))
            measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY))
            layout(0, 0, 300, 1000)
        }
        val lines = mutableListOf<String>()
        grid.draw(object : Canvas(Bitmap.createBitmap(300, 1000, Bitmap.Config.ARGB_8888)) {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
                // Horizontal lines are keyed as below and the rest as beside, each by its start
                // point only.
                lines += if (startY == stopY) "below ${startX.toInt()},${startY.toInt()}" else "beside ${startX.toInt()},${startY.toInt()}"
            }
        })
        val items = (0 until grid.childCount).map(grid::getChildAt)
        val lm = grid.layoutManager!!
        // Rows hold items 0-2, 3-5, 6-8 and 9; only the last row, item 9, gets no room below.
        assertEquals((0..8).toList(), items.filter { lm.getBottomDecorationHeight(it) > 0 }.map(grid::getChildAdapterPosition))
        // Lines are expected half of R.dimen.spacing, in whole pixels, past the item's bottom or
        // left edge.
        val half = context.resources.getDimension(R.dimen.spacing).toInt() / 2
        val rooms = items.flatMap { v ->
            listOfNotNull(
                "below ${v.left},${v.bottom + half}".takeIf { lm.getBottomDecorationHeight(v) > 0 },
                "beside ${v.left - half},${v.top}".takeIf { lm.getLeftDecorationWidth(v) > 0 },
            )
        }
        // Sorting makes the check independent of draw order while still counting duplicate lines.
        assertEquals(rooms.sorted(), lines.sorted())
    }
}
