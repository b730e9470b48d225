/*
 * Declares the data-binding class for the course particulars layout, which carries one bindable
 * flag, expanded, whose setter subclasses implement. Every static inflate and bind method reaches
 * ViewDataBinding with the same layout id. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class FragmentCourseParticularsBinding extends ViewDataBinding {

    @Bindable
    protected boolean mExpanded;

    /**
     * All three arguments go unchanged to ViewDataBinding; building a concrete instance is left to
     * a subclass.
     */
    protected FragmentCourseParticularsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setExpanded(boolean value);

    public boolean getExpanded() {
        return this.mExpanded;
    }

    @NonNull
    public static FragmentCourseParticularsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCourseParticularsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentCourseParticularsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentCourseParticularsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_particulars, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentCourseParticularsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCourseParticularsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_course_particulars, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from this layout; the cast in the component overload
     * assumes the view really came from fragment_course_particulars.
     */
    public static FragmentCourseParticularsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCourseParticularsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentCourseParticularsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_course_particulars);
    }
}
