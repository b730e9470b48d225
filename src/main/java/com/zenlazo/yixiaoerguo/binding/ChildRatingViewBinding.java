/*
 * View binding for a layout whose only bound view is its root LinearLayout. The inflate overloads
 * inflate child_rating_view and hand the result to bind, which wraps it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

import java.util.Objects;

public final class ChildRatingViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    private ChildRatingViewBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static ChildRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildRatingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other view bindings, the parent only supplies layout params here, so a true
        // attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.child_rating_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ChildRatingViewBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message "rootView". A non-null view
        // must be a LinearLayout for the cast below to succeed.
        Objects.requireNonNull(view, "rootView");
        return new ChildRatingViewBinding((LinearLayout) view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
