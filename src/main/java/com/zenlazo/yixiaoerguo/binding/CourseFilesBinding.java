/*
 * Wraps the course files layout, a refresh layout and a recycler view, in a holder with typed
 * fields. inflate creates the view tree from activity_files_course and calls bind. bind finds both
 * views by id and throws with the missing view's resource name if either is absent.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public final class CourseFilesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rcFiles;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private CourseFilesBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rcFiles,
                               @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.rcFiles = rcFiles;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseFilesBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating against the parent without attaching lets the root take layout params from it.
        // Attaching is done by hand, so attachToRoot true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_files_course, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseFilesBinding bind(@NonNull View rootView) {
        // The lookups run in order, rc_files then refreshLayout, and id keeps the one being tried.
        // A failed lookup breaks out of the label to the throw carrying that id.
        int id;
        missingId: {
            id = R.id.rc_files;
            RecyclerView rcFiles = rootView.findViewById(id);
            if (rcFiles == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws.
            return new CourseFilesBinding((RelativeLayout) rootView, rcFiles, refreshLayout);
        }
        // getResourceName gives the view's full resource name, so the error says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
