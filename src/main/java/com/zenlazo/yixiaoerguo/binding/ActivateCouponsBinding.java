/*
 * Gives typed access to the views of the coupon-activation layout. inflate builds the view tree
 * from activity_activate_coupons and hands it to bind. bind finds the button, the two text fields
 * and the two images by id, then wraps them with the root in one holder whose fields never change.
 * Each call creates a new holder, and nothing is shared between instances.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * 描述：代金券兑换
 */
public final class ActivateCouponsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnActivate;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etCouponCode;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final ImageView ivVerify;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each field is non-null
     * for the object's whole life.
     */
    private ActivateCouponsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnActivate,
                                   @NonNull EditText etCode, @NonNull EditText etCouponCode,
                                   @NonNull ImageView ivLock, @NonNull ImageView ivVerify) {
        this.rootView = rootView;
        this.btnActivate = btnActivate;
        this.etCode = etCode;
        this.etCouponCode = etCouponCode;
        this.ivLock = ivLock;
        this.ivVerify = ivVerify;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivateCouponsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivateCouponsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToRoot) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToRoot true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_activate_coupons, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivateCouponsBinding bind(@NonNull View rootView) {
        // id always holds the id being tried, so a failed lookup breaks out of the labeled block
        // and reaches the throw with the first missing view's id. The lookups run in a fixed
        // order, from btn_activate to iv_verify.
        int id;
        missingId: {
            id = R.id.btn_activate;
            Button btnActivate = rootView.findViewById(id);
            if (btnActivate == null) {
                break missingId;
            }

            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_coupon_code;
            EditText etCouponCode = rootView.findViewById(id);
            if (etCouponCode == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = rootView.findViewById(id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_verify;
            ImageView ivVerify = rootView.findViewById(id);
            if (ivVerify == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivateCouponsBinding((RelativeLayout) rootView, btnActivate, etCode,
                    etCouponCode, ivLock, ivVerify);
        }
        // getResourceName turns the numeric id into its full resource name, such as
        // package:id/et_code, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
