/*
 * Gives typed access to the view_follow_majors_container layout: a ConstraintLayout root and one
 * RecyclerView. inflate builds the layout and passes its root to bind. bind requires the
 * RecyclerView to be present and throws a NullPointerException naming the ID if it is not.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ViewFollowMajorsContainerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvFollowMajors;

    private ViewFollowMajorsContainerBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.rvFollowMajors = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewFollowMajorsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFollowMajorsContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so that bind receives the inflated root rather than the
        // parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_follow_majors_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFollowMajorsContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findViewById searches the root and all its descendants, so the list may sit at any
            // depth in the layout.
            id = R.id.rvFollowMajors;
            RecyclerView rvFollowMajors = rootView.findViewById(id);
            if (rvFollowMajors == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout fails with
            // ClassCastException only after the list was found.
            return new ViewFollowMajorsContainerBinding((ConstraintLayout) rootView, rvFollowMajors);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
