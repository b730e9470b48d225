/*
 * Declares the view fields of the free-course item layout and the static entry points that create
 * or attach its data binding. Every factory routes through ViewDataBinding using the
 * item_free_course layout, either with the default component from DataBindingUtil or with one
 * passed in. Concrete subclasses supply the constructor arguments.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class ItemFreeCourseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvSubscribe;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvCourseName;

    /**
     * Parameters arrive in this order: cover, name, price, time, subscribe. The field declarations
     * above use a different order, so callers must match this parameter list.
     */
    protected ItemFreeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCover, TextView tvCourseName, TextView tvPrice, TextView tvTime, TextView tvSubscribe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvCourseName = tvCourseName;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvSubscribe = tvSubscribe;
    }

    /**
     * Binds an already-inflated view using the default component.
     */
    public static ItemFreeCourseBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFreeCourseBinding bindWithComponent(@NonNull View view,
        @Nullable Object component) {
        // Casts whatever binding the framework produces for item_free_course to this type, so that
        // layout must map to a subclass of this type.
        return (ItemFreeCourseBinding) ViewDataBinding.bind(component, view, R.layout.item_free_course);
    }

    @NonNull
    public static ItemFreeCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFreeCourseBinding inflateAttach(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean embedToAttach) {
        // Passes embedToAttach through, so true adds the inflated root to container and false only
        // uses container for layout parameters.
        return inflateWithComponent(inflater, container, embedToAttach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFreeCourseBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean embedToAttach, @Nullable Object component) {
        return ViewDataBinding.<ItemFreeCourseBinding>inflateInternal(inflater, R.layout.item_free_course, container, embedToAttach, component);
    }

    @Deprecated
    @NonNull
    public static ItemFreeCourseBinding inflateDefault(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null container and false, so the root is inflated detached with no parent
        // layout parameters.
        return ViewDataBinding.<ItemFreeCourseBinding>inflateInternal(inflater, R.layout.item_free_course, null, false, component);
    }
}
