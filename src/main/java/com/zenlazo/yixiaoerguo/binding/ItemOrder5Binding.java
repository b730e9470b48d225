/*
 * Binds item_order_5, whose RelativeLayout root contains a block found under the ID
 * logisticsContainer. bind finds that block and hands it to LogisticsContainerBinding.bind, so its
 * inner views are reached through the nested binding rather than through fields here. The root is
 * also exposed as container.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemOrder5Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the nested binding, not the raw View found under logisticsContainer.
     */
    @NonNull
    public final LogisticsContainerBinding logisticsContainer;

    @NonNull
    public final RelativeLayout container;

    private ItemOrder5Binding(@NonNull RelativeLayout rootView,
            @NonNull LogisticsContainerBinding logisticsContainer,
            @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.logisticsContainer = logisticsContainer;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrder5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrder5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent set to true needs a non-null parent, since the root is added by hand.
        View root = inflater.inflate(R.layout.item_order_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrder5Binding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            id = R.id.logisticsContainer;
            View logisticsContainer = rootView.findViewById(id);
            if (logisticsContainer == null) {
                break missingId;
            }
            // An exception from the nested bind is not caught by this block and reaches the caller
            // unchanged.
            LogisticsContainerBinding binding = LogisticsContainerBinding.bind(logisticsContainer);

            // Cast after the nested bind, so a wrong root type surfaces only once the logistics
            // block has been bound.
            RelativeLayout container = (RelativeLayout) rootView;

            return new ItemOrder5Binding((RelativeLayout) rootView, binding, container);
        }
        // Reached only when logisticsContainer is absent, the only ID this class checks directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
