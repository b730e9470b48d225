/*
 * Keeps the rows in one list owned by the adapter. RecyclerView reads the list's size and asks for
 * holders and bindings, and both requests go to the subclass's two abstract methods, with the item
 * already looked up by position.
 */
package com.tortavo.classcommonlib.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list of items of one type: the subclass makes each row's holder and binds an item to it.
 * The changing calls (addAll, addItem, removeItem, clear) refresh the list.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context mContext;
    /**
     * getItems returns this list itself, so a change made through that list reaches no notify
     * call.
     */
    private final List<T> items = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void addAll(Collection<? extends T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        items.add(item);
        // The new item is last, so its position is the new size minus one; four items become five
        // and position 4 is announced.
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(int position) {
        // remove(int) takes the index overload, so position must lie in 0..size-1. Otherwise
        // IndexOutOfBoundsException is thrown before any notify.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
