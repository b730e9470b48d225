/*
 * Wraps the item_exercise layout, exposing its picture, its go row, its container and three texts
 * as typed fields. The inflate overloads create the tree and hand it to bind. bind resolves the
 * children in a fixed order, stops at the first missing one and reports it by resource name.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ExerciseItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final LinearLayout llGo;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvTitle;

    private ExerciseItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPicture,
            @NonNull LinearLayout llGo, @NonNull RelativeLayout rlContainer,
            @NonNull TextView tvDes, @NonNull TextView tvTitle, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.ivPicture = ivPicture;
        this.llGo = llGo;
        this.rlContainer = rlContainer;
        this.tvDes = tvDes;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExerciseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExerciseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root that parent's layout
        // params; with attachToParent true the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_exercise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExerciseItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so breaking out of this block carries the failing id to
        // the exception below.
        missingId: {
            id = R.id.iv_picture;
            ImageView ivPicture = rootView.findViewById(id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.ll_go;
            LinearLayout llGo = rootView.findViewById(id);
            if (llGo == null) {
                break missingId;
            }

            // rlContainer is the root view itself, not a looked-up child, so it and getRoot return
            // the same object; the cast throws ClassCastException if the root is not a
            // RelativeLayout.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // The constructor takes tvDes before tvTitle and tvDate, matching its parameter list
            // rather than the field order.
            return new ExerciseItemBinding((RelativeLayout) rootView, ivPicture, llGo,
                    rlContainer, tvDes, tvTitle, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
