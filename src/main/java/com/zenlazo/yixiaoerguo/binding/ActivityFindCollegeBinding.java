/*
 * Holds the views of the activity_find_college layout, a FrameLayout and the binding of an
 * included search bar, and offers static factories that either inflate that layout or attach to an
 * already inflated view. Each factory without a component argument fills in DataBindingUtil's
 * default component and forwards to its deprecated sibling, which does the real work through
 * ViewDataBinding. The class is abstract, so inflateInternal and bind return the concrete binding
 * that the data-binding library pairs with this layout id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ActivityFindCollegeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frame;

    @NonNull
    public final com.zenlazo.yixiaoerguo.binding.SearchBarCollegeReposBinding searchBar;

    /**
     * Subclasses pass the fields in after the library has located the views, and _localFieldCount
     * tells the base class how many observable slots to track.
     */
    protected ActivityFindCollegeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout frame, com.zenlazo.yixiaoerguo.binding.SearchBarCollegeReposBinding searchBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.searchBar = searchBar;
    }

    @NonNull
    public static ActivityFindCollegeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityFindCollegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container and the caller must place it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_find_college, null, false, component);
    }

    @NonNull
    public static ActivityFindCollegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static ActivityFindCollegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFindCollegeBinding>inflateInternal(inflater, R.layout.activity_find_college, root, attachToRoot, component);
    }

    public static ActivityFindCollegeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityFindCollegeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id given here decides which binding class is built, so the view must come
        // from an activity_find_college layout.
        return (ActivityFindCollegeBinding)bind(component, view, R.layout.activity_find_college);
    }
}
