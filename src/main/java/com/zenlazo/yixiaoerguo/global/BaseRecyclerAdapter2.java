package com.zenlazo.yixiaoerguo.global;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: holds the context and the rows, lets subclasses make and bind
 * their holders, and shows the subclass's empty layout (getEmptyView) as the only row while there
 * is no data; a tap on it goes to the EmptyClickListener.
 */
public abstract class BaseRecyclerAdapter2<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = -1;

    protected Context context;
    public List<T> data = new ArrayList<>();
    private EmptyClickListener emptyClickListener;

    public interface EmptyClickListener {
        void onEmptyClick();
    }

    public BaseRecyclerAdapter2(Context context) {
        this.context = context;
    }

    public abstract void bindMyViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType);

    /** The layout shown when there are no rows; 0 shows nothing. */
    public int getEmptyView() {
        return 0;
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    /** Replaces the rows; null leaves none. */
    public void refreshData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return data.isEmpty() && getEmptyView() != 0;
    }

    @Override
    public int getItemCount() {
        return showsEmpty() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? TYPE_EMPTY : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = LayoutInflater.from(context).inflate(getEmptyView(), parent, false);
            view.setOnClickListener(v -> {
                if (emptyClickListener != null) {
                    emptyClickListener.onEmptyClick();
                }
            });
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return createMyViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_EMPTY) {
            bindMyViewHolder(holder, position);
        }
    }
}
