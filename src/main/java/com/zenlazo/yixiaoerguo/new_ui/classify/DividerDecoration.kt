/*
 * Gives every cell of a RecyclerView an equal margin on all four sides and paints a line under
 * each visible cell. init must run before layout, or the margin stays 0 and the paint keeps its
 * default colour.
 */
package com.zenlazo.yixiaoerguo.new_ui.classify

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a choice grid and draws a thin line in the given colour under each cell.
 */
class DividerDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint()
    private var space = 0

    fun init(color: Int, context: Context) {
        paint.color = color
        // 6 dp converted to pixels and truncated: at density 2.75 this is 16.5, giving 16.
        space = (6 * context.resources.displayMetrics.density).toInt()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The line is one pixel tall, from child.bottom to bottom + 1, so it sits inside the
            // bottom margin.
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + 1f, paint)
        }
    }
}
