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

/**
 * View binding for R.layout.item_coupon. It has a FrameLayout root and eight child views, all of
 * them required.
 */
public final class ItemCouponBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView flagImage;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final RelativeLayout ticketLayout;

    @NonNull
    public final TextView desPriceText;

    @NonNull
    public final TextView desUserText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView timeText;

    private ItemCouponBinding(@NonNull FrameLayout rootView, @NonNull ImageView flagImage,
            @NonNull FrameLayout container, @NonNull LinearLayout leftLayout,
            @NonNull RelativeLayout ticketLayout, @NonNull TextView desPriceText,
            @NonNull TextView desUserText, @NonNull TextView secondaryText,
            @NonNull TextView priceText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.flagImage = flagImage;
        this.container = container;
        this.leftLayout = leftLayout;
        this.ticketLayout = ticketLayout;
        this.desPriceText = desPriceText;
        this.desUserText = desUserText;
        this.secondaryText = secondaryText;
        this.priceText = priceText;
        this.timeText = timeText;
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
        // Inflated without attaching so the parent supplies layout params. addView attaches it
        // afterwards, which requires a non-null parent when attachToParent is true.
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
        // Lookups run in a fixed order and the first null breaks out with id still set. Only one
        // missing view is reported per call, even if several are absent.
        missingId: {
            id = R.id.iv_flag;
            ImageView flagImage = rootView.findViewById(id);
            if (flagImage == null) {
                break missingId;
            }

            // container is the root itself, so it cannot be missing. This cast runs after the
            // iv_flag check, so a missing iv_flag is reported before a wrong root type.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.ll_left;
            LinearLayout leftLayout = rootView.findViewById(id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.rl_ticket;
            RelativeLayout ticketLayout = rootView.findViewById(id);
            if (ticketLayout == null) {
                break missingId;
            }

            id = R.id.tv_des_price;
            TextView desPriceText = rootView.findViewById(id);
            if (desPriceText == null) {
                break missingId;
            }

            id = R.id.tv_des_user;
            TextView desUserText = rootView.findViewById(id);
            if (desUserText == null) {
                break missingId;
            }

            // secondaryText reads tv_total_price. Renaming the field does not change which ID it
            // is bound from.
            id = R.id.tv_total_price;
            TextView secondaryText = rootView.findViewById(id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            return new ItemCouponBinding((FrameLayout) rootView, flagImage, container, leftLayout,
                    ticketLayout, desPriceText, desUserText, secondaryText, priceText, timeText);
        }
        // getResourceName gives the full package:type/entry name, so the message names the
        // resource rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
