/*
 * Declares the abstract data-binding base for a layout exposing a SmartRefreshLayout and a
 * RecyclerView, with no variables of its own. Every inflate and bind overload delegates to
 * ViewDataBinding with R.layout.fragment_college_list and casts the result to this type.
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

public abstract class FragmentCollegeListBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;


    /**
     * Subclasses pass recyclerView before refreshLayout; localFieldCount tells the base how many
     * observable fields they track.
     */
    protected FragmentCollegeListBinding(Object _bindingComponent, @NonNull View _root, int localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentCollegeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards the default component to the deprecated overload that does the inflating.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCollegeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCollegeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCollegeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_college_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentCollegeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parent is null and attach is false, so the root comes back detached.
        return (FragmentCollegeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_college_list, null, false, component);
    }

    public static FragmentCollegeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCollegeListBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the static ViewDataBinding.bind with the component first; it binds an existing
        // view tree of this layout instead of inflating.
        return (FragmentCollegeListBinding) bind(component, view, R.layout.fragment_college_list);
    }


}
