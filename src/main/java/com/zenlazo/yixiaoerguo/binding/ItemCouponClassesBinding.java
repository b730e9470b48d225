/*
 * Wraps item_coupon_classes, whose root view is a single TextView. inflate creates it detached,
 * optionally adds it to a parent and passes it to bind, which wraps the view without any id
 * lookup.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemCouponClassesBinding implements ViewBinding {

    @NonNull
    private final TextView root;

    @NonNull
    public final TextView text;

    private ItemCouponClassesBinding(@NonNull TextView root,
            @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemCouponClassesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponClassesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_coupon_classes, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponClassesBinding bind(@NonNull View rootView) {
        // This explicit check is needed because no findViewById call runs first to fail on null;
        // the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;
        // The root and the text field are the same view, because the root itself is the text view.
        return new ItemCouponClassesBinding(textView, textView);
    }
}
