/*
 * Base RecyclerView adapter that shows one placeholder row when its list is null or empty, and
 * leaves real rows to subclasses. The item count and view type both come from the list size.
 * onCreateViewHolder inflates the empty layout or calls createMyViewHolder. onBindViewHolder skips
 * the placeholder and otherwise calls bindMyViewHolder. Tapping the placeholder calls the
 * registered OnEmptyClickListener, and addData and refreshData change the list and send the
 * matching notifications.
 */
package com.bokecc.livemodule.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：RecyclerView Adapter基础类
 * 实现点击空视图拉取数据
 **/

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every row; it starts empty, so addData and refreshData can write to it
     * straight away.
     */
    public List<T> mDatas = new ArrayList<>();
    public Context mContext;

    public static final int EMPTY_VIEW = 0;
    public static final int NOT_EMPTY_VIEW = 1;
    public OnEmptyClickListener mEmptyClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public BaseRecyclerViewAdapter(Context context, List<T> datas) {
        this.mContext = context;
        // The caller's list becomes the backing list, so later addData or refreshData calls change
        // that same list.
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, for the placeholder: 0 items gives a count of 1,
        // and 3 items give 3.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has items, not on the position, so all rows
        // share one type.
        return (mDatas != null && mDatas.size() > 0) ? NOT_EMPTY_VIEW : EMPTY_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            // A getEmptyView result of 0 means no custom layout, so the module's default empty
            // layout is used.
            int emptyViewId = getEmptyView() == 0 ? R.layout.layout_empty : getEmptyView();
            View view = LayoutInflater.from(mContext).inflate(emptyViewId, parent, false);
            return new EmptyViewHolder(view);
        } else {
            // Unless getItemViewType is overridden, this always receives NOT_EMPTY_VIEW.
            return createMyViewHolder(parent, viewType);
        }
    }

    public int getEmptyView() {
        return 0;
    }

    public abstract RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == EMPTY_VIEW) {
            // The placeholder has no item to bind.
            return;
        }

        bindMyViewHolder(holder, position);
    }

    public abstract void bindMyViewHolder(RecyclerView.ViewHolder holder, int position);

    final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
            // The listener field is read at click time, so a listener set after the row was
            // created still fires.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (mEmptyClickListener != null) {
                        mEmptyClickListener.onEmptyClick();
                    }
                }
            });
        }
    }

    /**
     * 添加数据
     *
     * @param list
     */
    public void addData(List<T> list) {
        if (list != null) {
            // Appended items start at the old size; for example, 5 items plus 3 more inserts rows
            // 5 to 7.
            int startPosition = mDatas.size();
            mDatas.addAll(list);
            // An empty list showed the placeholder row, which the new items replace
            if (startPosition == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(startPosition, list.size());
            }
        }
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    public void refreshData(List<T> list) {
        mDatas.clear();
        if (list != null) {
            mDatas.addAll(list);
        }
        // The count may switch between the placeholder and real items, so the whole set is
        // redrawn.
        notifyDataSetChanged();
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        mEmptyClickListener = listener;
    }

    public interface OnEmptyClickListener {
        void onEmptyClick();
    }
}
