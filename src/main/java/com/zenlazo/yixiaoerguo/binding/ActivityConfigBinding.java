/*
 * Gives typed access to the activity_config layout: its root ConstraintLayout, a FrameLayout
 * container and an included header that gets its own ConfigHeaderBinding. Both inflate overloads
 * end in bind, which looks up each child by ID before building the object, so any instance that is
 * returned holds non-null views.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ActivityConfigBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout mRootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConfigHeaderBinding header;

    private ActivityConfigBinding(@NonNull ConstraintLayout mRootView, @NonNull FrameLayout container, @NonNull ConfigHeaderBinding header) {
        this.mRootView = mRootView;
        this.container = container;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return mRootView;
    }

    @NonNull
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the returned view is the layout root and not
        // the parent, while the parent still supplies the layout params. When attachToParent is
        // true, parent must be non-null because it is added here by hand.
        View root = inflater.inflate(R.layout.activity_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfigBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last ID looked up, so breaking out of this block lets the code after it
        // name the exact view that was missing.
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.header;
            View header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            // The header view is the root of an included layout, so it is wrapped in a binding of
            // its own.
            ConfigHeaderBinding binding_header = ConfigHeaderBinding.bind(header);

            // rootView must be a ConstraintLayout or this cast throws.
            return new ActivityConfigBinding((ConstraintLayout) rootView, container,
                    binding_header);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
