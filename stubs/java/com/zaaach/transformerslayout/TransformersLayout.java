// Stand-in for TransformersLayout, written from the app's calls: a grid of items that scrolls
// sideways (so many rows, so many columns to a screen width, snapping by page in paging mode), with
// a scroll bar under it whose thumb follows the scrolling and reports taps on items.
package com.zaaach.transformerslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TransformersLayout<T> extends LinearLayout {
    private final RecyclerView recyclerView;
    private final ScrollBar scrollBar;
    private TransformersOptions options = new TransformersOptions.Builder().lines(2).spanCount(5).build();
    private final List<OnTransformersItemClickListener> listeners = new ArrayList<>();
    private boolean snapping;

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollBar = new ScrollBar(context);
        addView(scrollBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scrollBar.invalidate();
            }
        });
    }

    public TransformersLayout<T> apply(TransformersOptions options) {
        this.options = options;
        LayoutParams lp = (LayoutParams) scrollBar.getLayoutParams();
        lp.width = options.scrollBarWidth;
        lp.height = options.scrollBarHeight;
        lp.topMargin = options.scrollBarTopMargin;
        lp.bottomMargin = options.scrollBarBottomMargin;
        lp.gravity = android.view.Gravity.CENTER_HORIZONTAL;
        scrollBar.setLayoutParams(lp);
        if (options.pagingMode && !snapping) {
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
            snapping = true;
        }
        return this;
    }

    public TransformersLayout<T> addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        listeners.add(listener);
        return this;
    }

    public TransformersLayout<T> load(final List<T> data, final TransformersHolderCreator<T> creator) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, options.lines), GridLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<Holder<T>>() {
            @Override
            public Holder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                itemView.getLayoutParams().width = width / Math.max(1, options.spanCount);
                return creator.createHolder(itemView);
            }

            @Override
            public void onBindViewHolder(final Holder<T> holder, int position) {
                holder.onBind(getContext(), data, position < data.size() ? data.get(position) : null, position);
                holder.itemView.setOnClickListener(v -> {
                    for (OnTransformersItemClickListener listener : listeners) {
                        listener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
        scrollBar.setVisibility(data.size() > options.lines * options.spanCount ? VISIBLE : GONE);
        return this;
    }

    /** The track, with a thumb placed where the grid is scrolled to. */
    private class ScrollBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        ScrollBar(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = options.scrollBarRadius;
            rect.set(0, 0, getWidth(), getHeight());
            paint.setColor(options.scrollBarTrackColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
            int range = recyclerView.computeHorizontalScrollRange();
            int extent = recyclerView.computeHorizontalScrollExtent();
            int offset = recyclerView.computeHorizontalScrollOffset();
            float thumb = options.scrollBarThumbFixedMode && options.scrollBarThumbWidth > 0
                    ? options.scrollBarThumbWidth
                    : range > 0 ? getWidth() * (float) extent / range : getWidth();
            float left = range > extent ? (getWidth() - thumb) * offset / (range - extent) : 0;
            rect.set(left, 0, left + thumb, getHeight());
            paint.setColor(options.scrollBarThumbColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
