package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid, filled with a colour.
 */
public class ItemDecorationHelper {

    public static class DecorationBuilder {
        private final Context context;
        private int verticalSpace;
        private int horizontalSpace;
        private int color;
        private boolean showLastLine = true;

        public DecorationBuilder(Context context) {
            this.context = context;
        }

        /** Space below each row, a dimension resource. */
        public DecorationBuilder setVerticalSpace(int dimenRes) {
            verticalSpace = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** Space between the cells of a row, a dimension resource. */
        public DecorationBuilder setHorizontalSpace(int dimenRes) {
            horizontalSpace = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /** The gap colour, a colour resource. */
        public DecorationBuilder setColor(int colorRes) {
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /** Whether the last row keeps its space below. */
        public DecorationBuilder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            return new GridGap(verticalSpace, horizontalSpace, color, showLastLine);
        }
    }

    private static class GridGap extends RecyclerView.ItemDecoration {
        private final int vertical;
        private final int horizontal;
        private final boolean showLastLine;
        private final Paint paint = new Paint();

        GridGap(int vertical, int horizontal, int color, boolean showLastLine) {
            this.vertical = vertical;
            this.horizontal = horizontal;
            this.showLastLine = showLastLine;
            paint.setColor(color);
        }

        private int spanCount(RecyclerView parent) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int spans = spanCount(parent);
            int count = state.getItemCount();
            boolean lastColumn = (position + 1) % spans == 0;
            boolean lastRow = position >= count - (count % spans == 0 ? spans : count % spans);
            outRect.set(0, 0, lastColumn ? 0 : horizontal, lastRow && !showLastLine ? 0 : vertical);
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            Rect gap = new Rect();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                getItemOffsets(gap, child, parent, state);
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + gap.right, child.getBottom() + gap.bottom, paint);
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + gap.bottom, paint);
            }
        }
    }
}
