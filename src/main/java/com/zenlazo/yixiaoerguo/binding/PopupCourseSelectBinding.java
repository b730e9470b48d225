/*
 * Gives typed access to the six children of the popup_course_select layout and its
 * ConstraintLayout root. Both inflate overloads build the layout and pass it to bind. bind looks
 * each child up by ID in declaration order and throws if any is absent. bind can also wrap a
 * hierarchy that already exists.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class PopupCourseSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Declared only as View, so bind accepts any view type carrying this ID.
     */
    @NonNull
    public final View containerBottom;

    @NonNull
    public final ImageView ivClosePopupCourse;

    @NonNull
    public final RecyclerView rvPopupCourse;

    @NonNull
    public final TextView tvResetPopupCourse;

    @NonNull
    public final TextView tvSurePopupCourse;

    @NonNull
    public final TextView tvTitlePopupCourse;

    /**
     * Arguments map by position. The three TextView parameters go to reset, sure and title in that
     * order, so swapping them in the bind call would compile but wire the wrong views.
     */
    private PopupCourseSelectBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull View containerBottom, @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull TextView textView3) {
        this.root = constraintLayout;
        this.containerBottom = containerBottom;
        this.ivClosePopupCourse = imageView;
        this.rvPopupCourse = recyclerView;
        this.tvResetPopupCourse = textView;
        this.tvSurePopupCourse = textView2;
        this.tvTitlePopupCourse = textView3;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopupCourseSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupCourseSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root. A given parent only
        // supplies LayoutParams, and addView below does the attaching, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.popup_course_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupCourseSelectBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, so after a break the exception names the view whose lookup
        // returned null. For example, a missing rvPopupCourse leaves id at R.id.rvPopupCourse and
        // stops before the three TextView lookups.
        int id;
        missingId: {
            id = R.id.containerBottom;
            View containerBottom = rootView.findViewById(id);
            if (containerBottom == null) {
                break missingId;
            }

            id = R.id.ivClosePopupCourse;
            ImageView ivClosePopupCourse = rootView.findViewById(id);
            if (ivClosePopupCourse == null) {
                break missingId;
            }

            id = R.id.rvPopupCourse;
            RecyclerView rvPopupCourse = rootView.findViewById(id);
            if (rvPopupCourse == null) {
                break missingId;
            }

            id = R.id.tvResetPopupCourse;
            TextView tvResetPopupCourse = rootView.findViewById(id);
            if (tvResetPopupCourse == null) {
                break missingId;
            }

            id = R.id.tvSurePopupCourse;
            TextView tvSurePopupCourse = rootView.findViewById(id);
            if (tvSurePopupCourse == null) {
                break missingId;
            }

            id = R.id.tvTitlePopupCourse;
            TextView tvTitlePopupCourse = rootView.findViewById(id);
            if (tvTitlePopupCourse == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all six lookups, so a root of
            // another type fails with ClassCastException at this point.
            return new PopupCourseSelectBinding((ConstraintLayout) rootView, containerBottom,
                    ivClosePopupCourse, rvPopupCourse, tvResetPopupCourse, tvSurePopupCourse,
                    tvTitlePopupCourse);
        }

        // Thrown instead of returning null, which keeps every public field non-null for callers.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
