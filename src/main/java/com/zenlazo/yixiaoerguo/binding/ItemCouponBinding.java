/*
 * Inflates item_coupon or wraps an existing copy, checks that each required child view is present,
 * and keeps direct references to them. Both inflate overloads end in bind. bind either returns a
 * complete binding or throws naming the first absent view, so these paths never hand back a
 * binding with a null field. The root FrameLayout is exposed twice, as getRoot() and as container.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemCouponBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivFlag;

    /**
     * Same object as the root, not a child looked up by ID.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout llLeft;

    @NonNull
    public final RelativeLayout rlTicket;

    @NonNull
    public final TextView tvDesPrice;

    @NonNull
    public final TextView tvDesUser;

    /**
     * Bound to the view with ID tv_total_price, so code looking for that ID should use this field.
     */
    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTime;

    private ItemCouponBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFlag,
            @NonNull FrameLayout container, @NonNull LinearLayout llLeft,
            @NonNull RelativeLayout rlTicket, @NonNull TextView tvDesPrice,
            @NonNull TextView tvDesUser, @NonNull TextView secondaryText,
            @NonNull TextView tvPrice, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivFlag = ivFlag;
        this.container = container;
        this.llLeft = llLeft;
        this.rlTicket = rlTicket;
        this.tvDesPrice = tvDesPrice;
        this.tvDesUser = tvDesUser;
        this.secondaryText = secondaryText;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is added to parent only when attachToParent is true, and that case needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Checks run in this order: iv_flag, ll_left, rl_ticket, tv_des_price, tv_des_user,
        // tv_total_price, tv_price, tv_time. If both tv_des_user and tv_time were missing, only
        // tv_des_user would be reported.
        missingId: {
            id = R.id.iv_flag;
            ImageView ivFlag = rootView.findViewById(id);
            if (ivFlag == null) {
                break missingId;
            }

            // The root is cast here, after the iv_flag lookup. A root that is not a FrameLayout
            // and also lacks iv_flag is therefore reported as a missing view, not as a
            // ClassCastException.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.ll_left;
            LinearLayout llLeft = rootView.findViewById(id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.rl_ticket;
            RelativeLayout rlTicket = rootView.findViewById(id);
            if (rlTicket == null) {
                break missingId;
            }

            id = R.id.tv_des_price;
            TextView tvDesPrice = rootView.findViewById(id);
            if (tvDesPrice == null) {
                break missingId;
            }

            id = R.id.tv_des_user;
            TextView tvDesUser = rootView.findViewById(id);
            if (tvDesUser == null) {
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

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemCouponBinding((FrameLayout) rootView, ivFlag, container, llLeft,
                    rlTicket, tvDesPrice, tvDesUser, secondaryText, tvPrice, tvTime);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. This
        // line runs only after a break has left id pointing at an absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
