/*
 * Declares the typed views of the order address layout as an abstract data binding base; a
 * subclass supplies the binding behaviour. The static inflate and bind overloads all end in
 * ViewDataBinding calls with R.layout.view_order_address. The overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent. The result is whatever binding the
 * data binding library associates with that layout, typed as this class.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.zenlazo.yixiaoerguo.R;

public abstract class OrderAddressBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextViewDrawable tagView;

    /**
     * Only stores the views the subclass passes in. _localFieldCount tells the ViewDataBinding
     * base how many observed fields the subclass uses.
     */
    protected OrderAddressBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount,
                                  LinearLayout container,
                                  ImageView iconView,
                                  TextView nameText,
                                  TextView phoneText,
                                  TextView addressText,
                                  TextViewDrawable tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.tagView = tagView;
    }

    @NonNull
    public static OrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with the default component, giving a detached root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean b) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean b, @Nullable Object o) {
        // inflateInternal is generic, so its result takes this method's return type without an
        // explicit cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_order_address, viewGroup, b, o);
    }

    @NonNull
    @Deprecated
    public static OrderAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object o) {
        // A null parent and false give a detached root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_order_address, null, false, o);
    }

    public static OrderAddressBinding bind(@NonNull View view) {
        // Delegates to the two-argument form with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderAddressBinding bind(@NonNull View view, @Nullable Object o) {
        // The cast assumes the view was inflated from view_order_address.
        return (OrderAddressBinding) ViewDataBinding.bind(o, view, R.layout.view_order_address);
    }
}
