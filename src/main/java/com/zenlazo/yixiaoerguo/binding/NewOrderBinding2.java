/*
 * Abstract data binding class for the activity_new_order layout, exposing eight included-layout
 * bindings, an ImageView and a RecyclerView as public final fields. The concrete subclass is
 * created by ViewDataBinding through the static inflate and bind methods. The overloads that take
 * no component fall back to DataBindingUtil's default component, and the deprecated overloads
 * accept an explicit one.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlazo.yixiaoerguo.R;

public abstract class NewOrderBinding2 extends ViewDataBinding {

    /**
     * Each included layout is reached through its own binding object, so the views inside it are
     * fields of that object rather than of this class.
     */
    @NonNull
    public final OrderAddressBinding orderTabs;
    @NonNull
    public final AddressSectionBinding addressSection;
    @NonNull
    public final OrderExpandRuleBinding productSection;
    @NonNull
    public final ViewOrderLogisticsBinding priceSection;
    @NonNull
    public final ViewOrderPriceBinding remarkSection;
    @NonNull
    public final ViewOrderCourseBinding paymentSection;
    @NonNull
    public final PayOthersBinding ilPay;
    @NonNull
    public final ImageView ivExtra;
    @NonNull
    public final ToolbarLayoutBinding titleBar;
    @NonNull
    public final RecyclerView orderList;

    /**
     * Arguments are stored in declaration order. _localFieldCount is the number of observable
     * slots the concrete subclass registers.
     */
    protected NewOrderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               OrderAddressBinding orderTabs, AddressSectionBinding addressSection,
                               OrderExpandRuleBinding productSection, ViewOrderLogisticsBinding priceSection,
                               ViewOrderPriceBinding remarkSection, ViewOrderCourseBinding paymentSection,
                               PayOthersBinding ilPay, ImageView ivExtra, ToolbarLayoutBinding titleBar,
                               RecyclerView orderList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderTabs = orderTabs;
        this.addressSection = addressSection;
        this.productSection = productSection;
        this.priceSection = priceSection;
        this.remarkSection = remarkSection;
        this.paymentSection = paymentSection;
        this.ilPay = ilPay;
        this.ivExtra = ivExtra;
        this.titleBar = titleBar;
        this.orderList = orderList;
    }

    @NonNull
    public static NewOrderBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates through the (inflater, component) overload, which inflates with no parent and
        // no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewOrderBinding2 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent and attachToParent through unchanged, together with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewOrderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates activity_new_order by resource id and returns the binding the
        // framework generated for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_order, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static NewOrderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_order, null, false, component);
    }

    public static NewOrderBinding2 bind(@NonNull View view) {
        // Intended for a view that is already inflated; it delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewOrderBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_new_order, because a binding for a
        // different layout would fail it.
        return (NewOrderBinding2) bind(component, view, R.layout.activity_new_order);
    }
}
