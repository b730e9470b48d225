/*
 * Inflates item_goods_content, or wraps an existing copy, and binds an image, two RelativeLayouts
 * and three text views under a FrameLayout root. bind looks up each child in turn and throws on
 * the first absent one. The root is also exposed as container, so getRoot() and container are the
 * same view.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemGoodsContentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivGoods;

    @NonNull
    public final FrameLayout container;

    /**
     * Typed as RelativeLayout here, while ItemCouponBinding binds its ll_left as a LinearLayout.
     * Each cast matches its own layout.
     */
    @NonNull
    public final RelativeLayout llLeft;

    @NonNull
    public final RelativeLayout rlOrder;

    @NonNull
    public final TextView tvAction;

    /**
     * Bound from the ID tv_total_price, not from an ID named after the field.
     */
    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tvPrice;

    private ItemGoodsContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGoods,
            @NonNull FrameLayout container, @NonNull RelativeLayout llLeft,
            @NonNull RelativeLayout rlOrder, @NonNull TextView tvAction,
            @NonNull TextView secondaryText, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivGoods = ivGoods;
        this.container = container;
        this.llLeft = llLeft;
        this.rlOrder = rlOrder;
        this.tvAction = tvAction;
        this.secondaryText = secondaryText;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGoodsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent set to true needs a non-null parent, since the view is added by hand.
        View root = inflater.inflate(R.layout.item_goods_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsContentBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Lookup order is iv_goods, ll_left, rl_order, tv_action, tv_total_price, tv_price, so the
        // earliest missing ID in that order is the one reported.
        missingId: {
            id = R.id.iv_goods;
            ImageView ivGoods = rootView.findViewById(id);
            if (ivGoods == null) {
                break missingId;
            }

            // Cast after the iv_goods check, so a root of the wrong type is reported as a missing
            // iv_goods whenever that view is also absent.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.ll_left;
            RelativeLayout llLeft = rootView.findViewById(id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.rl_order;
            RelativeLayout rlOrder = rootView.findViewById(id);
            if (rlOrder == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = rootView.findViewById(id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView secondaryText = rootView.findViewById(id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            // Every lookup has succeeded by this point, so the constructor gets no null view.
            return new ItemGoodsContentBinding((FrameLayout) rootView, ivGoods, container,
                    llLeft, rlOrder, tvAction, secondaryText, tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
