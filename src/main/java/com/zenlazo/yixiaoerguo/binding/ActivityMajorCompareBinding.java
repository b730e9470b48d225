/*
 * Exposes the views of the activity_major_compare layout: a divider, a custom horizontal
 * RecyclerView, a custom swipe-capable horizontal scroll view, a title text and the binding of an
 * included title bar. Callers get an instance from the static inflate or bind factories, and the
 * non-deprecated ones only add DataBindingUtil's default component and delegate. Inflation and
 * view lookup happen in ViewDataBinding, keyed by R.layout.activity_major_compare, and the object
 * returned is the concrete subclass the library pairs with that layout.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ActivityMajorCompareBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final com.zenlazo.yixiaoerguo.new_widget.swipe_view.HorizontalRecyclerView horizontalRecycler;

    @NonNull
    public final com.zenlazo.yixiaoerguo.new_widget.swipe_view.SwipeHorizontalScrollView scrollView;

    /**
     * titleBar is the binding of an included layout, not a view; reach the bar's views through it.
     */
    @NonNull
    public final com.zenlazo.yixiaoerguo.binding.TitleBarBinding titleBar;

    @NonNull
    public final TextView titleText;

    /**
     * Each view argument is stored in a final field, so the references stay fixed for the
     * binding's lifetime, and the order here must match the one the concrete subclass passes.
     */
    protected ActivityMajorCompareBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, com.zenlazo.yixiaoerguo.new_widget.swipe_view.HorizontalRecyclerView horizontalRecycler, com.zenlazo.yixiaoerguo.new_widget.swipe_view.SwipeHorizontalScrollView scrollView, com.zenlazo.yixiaoerguo.binding.TitleBarBinding titleBar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.horizontalRecycler = horizontalRecycler;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityMajorCompareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityMajorCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as the parent and false for attaching, which gives a detached root view that
        // the caller places itself, for example through setContentView.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_major_compare, null, false, component);
    }

    @NonNull
    public static ActivityMajorCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The root supplies layout params for the inflated view, and with attachToRoot true the
        // view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityMajorCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMajorCompareBinding>inflateInternal(inflater, R.layout.activity_major_compare, root, attachToRoot, component);
    }

    public static ActivityMajorCompareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityMajorCompareBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must belong to an activity_major_compare layout, since the layout id chosen
        // here decides which binding class is built.
        return (ActivityMajorCompareBinding)bind(component, view, R.layout.activity_major_compare);
    }
}
