/*
 * Wraps header_discount_pop_selling_price, a FrameLayout whose one required child is the selling
 * price text view. inflate inflates the layout unattached, adds it to the parent on request, and
 * hands the root to bind. bind finds the text view or throws an exception naming its id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class HeaderDiscountPopSellingPriceBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView sellingPrice;

    private HeaderDiscountPopSellingPriceBinding(@NonNull FrameLayout root,
            @NonNull TextView sellingPrice) {
        this.root = root;
        this.sellingPrice = sellingPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderDiscountPopSellingPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent; it stays detached until the caller adds getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderDiscountPopSellingPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so attaching happens only through the explicit addView, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.header_discount_pop_selling_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderDiscountPopSellingPriceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvSellingPrice;
            TextView sellingPrice = rootView.findViewById(id);
            if (sellingPrice == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new HeaderDiscountPopSellingPriceBinding((FrameLayout) rootView, sellingPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
