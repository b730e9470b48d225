/*
 * Wraps item_list_compact_child_card, whose only bound view is its FrameLayout root. bind does no
 * child lookup, so it cannot report a missing ID. It only rejects a null view and casts it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

import java.util.Objects;

public final class ItemListCompactChildCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same object as the root returned by getRoot().
     */
    @NonNull
    public final FrameLayout container;

    private ItemListCompactChildCardBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListCompactChildCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListCompactChildCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params unless attachToParent is true, and then it must
        // be non-null.
        View root = inflater.inflate(R.layout.item_list_compact_child_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListCompactChildCardBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with the message rootView when given null, before the cast
        // is reached.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a FrameLayout throws ClassCastException here.
        FrameLayout container = (FrameLayout) rootView;

        return new ItemListCompactChildCardBinding((FrameLayout) rootView, container);
    }
}
