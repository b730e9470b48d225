/*
 * Abstract data binding class for the activity_teacher layout, exposing a FragmentContainerView
 * and the included toolbar binding. Inflation and binding go through ViewDataBinding, which builds
 * the concrete subclass for this layout. The overloads that take no component use
 * DataBindingUtil's default component.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class TeacherBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final ToolbarLayoutBinding titleBar;


    /**
     * _localFieldCount is the number of observable slots the concrete subclass uses, and the two
     * view references are stored unchanged.
     */
    protected TeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             FragmentContainerView fragmentContainer, ToolbarLayoutBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.titleBar = titleBar;
    }

    @NonNull
    public static TeacherBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates through the (inflater, component) overload, so the layout is inflated with no
        // parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TeacherBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates activity_teacher and returns the binding created for it,
        // passing parent and attachToParent through.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_teacher, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static TeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_teacher, null, false, component);
    }

    public static TeacherBinding bind(@NonNull View view) {
        // Intended for a view that is already inflated; it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeacherBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from activity_teacher.
        return (TeacherBinding) bind(component, view, R.layout.activity_teacher);
    }
}
