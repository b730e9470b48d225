/*
 * Binds item_record_income, a FrameLayout root with an inner LinearLayout and two text views for a
 * count and a date. Both inflate overloads pass the new view to bind. bind casts the root, looks
 * up the three children, and throws naming the first missing ID.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemRecordIncomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as the root returned by getRoot().
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvDate;

    private ItemRecordIncomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull LinearLayout llContainer, @NonNull TextView tvCount,
            @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.container = container;
        this.llContainer = llContainer;
        this.tvCount = tvCount;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordIncomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent by hand only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_record_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordIncomeBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException first.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.ll_container;
            // llContainer is the child ll_container and is distinct from container, which is
            // the root itself.
            LinearLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            // Checked after ll_container, so if both ll_container and tv_count are missing, the
            // message names ll_container.
            id = R.id.tv_count;
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // Every required view has been found here, so no field of the binding is null.
            return new ItemRecordIncomeBinding((FrameLayout) rootView, container, llContainer,
                    tvCount, tvDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
