/*
 * Abstract data-binding class for the new-admission major info item, exposing its four text views
 * as final fields that a concrete binding fills through the protected constructor. Every factory
 * funnels into ViewDataBinding.bind or inflateInternal with the same layout id, using the default
 * binding component unless one is passed, and casts the result to this type.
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

/**
 * Java DataBinding for {@link R.layout#item_new_admission_major_info}.
 */
public abstract class NewAdmissionMajorInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final TextView tagView;

    /**
     * localFields is the number of observable fields the concrete binding watches, passed straight
     * to ViewDataBinding.
     */
    protected NewAdmissionMajorInfoBinding(Object component, View root, int localFields,
                                           TextView titleView, TextView contentView, TextView amountView, TextView tagView) {
        super(component, root, localFields);
        this.titleView = titleView;
        this.contentView = contentView;
        this.amountView = amountView;
        this.tagView = tagView;
    }

    public static NewAdmissionMajorInfoBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewAdmissionMajorInfoBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type, so the view must come from this same layout.
        return (NewAdmissionMajorInfoBinding) ViewDataBinding.bind(component, view, R.layout.item_new_admission_major_info);
    }

    @NonNull
    public static NewAdmissionMajorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; use inflateAttached when the parent's layout
        // parameters should apply.
        return inflateWithComponentDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewAdmissionMajorInfoBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewAdmissionMajorInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through to inflation unchanged and hands the component to
        // the new binding.
        return (NewAdmissionMajorInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_admission_major_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NewAdmissionMajorInfoBinding inflateWithComponentDetached(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (NewAdmissionMajorInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_new_admission_major_info, null, false, component);
    }
}
