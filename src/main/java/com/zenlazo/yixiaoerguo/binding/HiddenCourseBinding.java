/*
 * View binding for the activity_hidden_course layout, whose root FrameLayout is exposed both
 * through getRoot and as container; both inflate overloads go through bind, which does no id
 * lookup.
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

public final class HiddenCourseBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout container;

    private HiddenCourseBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout container) {
        this.rootLayout = rootLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds the {@link View} provided to the generated class.
     */
    @NonNull
    public static HiddenCourseBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView", and a view that is
        // not a FrameLayout throws ClassCastException at the cast below.
        Objects.requireNonNull(view, "rootView");
        FrameLayout root = (FrameLayout) view;
        // The same FrameLayout fills both fields, so container and getRoot refer to one view.
        return new HiddenCourseBinding(root, root);
    }

    @NonNull
    public static HiddenCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HiddenCourseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root rather than the
        // parent, then attaches it with addView; when attachToParent is true, parent must be
        // non-null.
        View view = inflater.inflate(R.layout.activity_hidden_course, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
