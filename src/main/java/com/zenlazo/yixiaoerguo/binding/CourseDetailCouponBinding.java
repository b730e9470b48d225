/*
 * Declares the typed view fields and static factories for the item_course_detail_coupon layout
 * under androidx data binding. Every inflate and bind overload funnels into either inflateInternal
 * or ViewDataBinding.bind with that layout id, and passes DataBindingUtil's default component when
 * the caller gives none. The object returned is built by the library for that layout and cast to
 * this type.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlazo.yixiaoerguo.R;

public abstract class CourseDetailCouponBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llTopic;

    @NonNull
    public final TextView tvCondition;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUsage;

    @NonNull
    public final TextView tvValidity;

    /**
     * Parameters come in a different order from the field declarations: llTopic, llDetail, then
     * tvTitle, tvPrice, tvValidity, tvStatus, tvCondition, tvUsage, and divider last.
     */
    protected CourseDetailCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTopic, LinearLayout llDetail, TextView tvTitle, TextView tvPrice,
            TextView tvValidity, TextView tvStatus, TextView tvCondition, TextView tvUsage,
            View divider) {
        // _localFieldCount tells the base class how many observable fields it tracks for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.llTopic = llTopic;
        this.llDetail = llDetail;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.tvValidity = tvValidity;
        this.tvStatus = tvStatus;
        this.tvCondition = tvCondition;
        this.tvUsage = tvUsage;
        this.divider = divider;
    }

    @NonNull
    public static CourseDetailCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CourseDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The cast holds only if the layout resolves to this binding type; a layout that maps
        // elsewhere throws ClassCastException.
        return (CourseDetailCouponBinding) inflateInternal(inflater, R.layout.item_course_detail_coupon, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CourseDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (CourseDetailCouponBinding) inflateInternal(inflater, R.layout.item_course_detail_coupon, null, false, component);
    }

    public static CourseDetailCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CourseDetailCouponBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passing the layout id lets the library pick the binder for this layout when wrapping an
        // already inflated view.
        return (CourseDetailCouponBinding) ViewDataBinding.bind(component, view, R.layout.item_course_detail_coupon);
    }
}
