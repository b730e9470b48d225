/*
 * Abstract data binding class for the activity_message_classfies layout, holding a RecyclerView, a
 * SmartRefreshLayout, and the included toolbar and empty-state bindings. Its static inflate and
 * bind methods resolve through ViewDataBinding, which creates the concrete subclass for this
 * layout. The overloads that take no component use DataBindingUtil's default component.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public abstract class MessageClassfiesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ToolbarLayoutBinding titleBar;
    @NonNull
    public final EmptyStateBinding emptyState;


    /**
     * _localFieldCount is the number of observable slots the concrete subclass registers. The view
     * and include references are stored exactly as given and are final.
     */
    protected MessageClassfiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
                                      ToolbarLayoutBinding titleBar, EmptyStateBinding emptyState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.emptyState = emptyState;
    }

    @NonNull
    public static MessageClassfiesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates through the (inflater, component) overload, so the layout is inflated with no
        // parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MessageClassfiesBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageClassfiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout by its resource id and returns the binding built for
        // it, passing parent and attachToParent through unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_classfies, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static MessageClassfiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument form with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_classfies, null, false, component);
    }

    public static MessageClassfiesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageClassfiesBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding for this layout id on a view that is already
        // inflated; the cast assumes the view came from activity_message_classfies.
        return (MessageClassfiesBinding) bind(component, view, R.layout.activity_message_classfies);
    }
}
