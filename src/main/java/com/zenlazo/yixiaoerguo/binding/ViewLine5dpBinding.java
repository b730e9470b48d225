/*
 * Wraps the view_line_5dp layout, which has no bound child views, so the binding holds only its
 * root view. inflate creates the view, and bind only null-checks it before wrapping it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

import java.util.Objects;

public final class ViewLine5dpBinding implements ViewBinding {
    @NonNull
    private final View root;

    private ViewLine5dpBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ViewLine5dpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLine5dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attached through addView rather than by the inflater, so bind receives the inflated view
        // itself; parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.view_line_5dp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLine5dpBinding bind(@NonNull View rootView) {
        // With no child IDs to verify, a null root is the only failure: requireNonNull throws
        // NullPointerException with the message rootView. No cast is made, so any View type is
        // accepted.
        Objects.requireNonNull(rootView, "rootView");
        return new ViewLine5dpBinding(rootView);
    }
}
