/*
 * Binds the two required children of the upgrade course list screen, a RecyclerView and a
 * SmartRefreshLayout, under a ConstraintLayout root. inflate loads the layout and defers to bind,
 * which finds both views or throws with the resource name of the missing one.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public final class UpgradeCourseListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private UpgradeCourseListBinding(@NonNull ConstraintLayout rootLayout,
        @NonNull RecyclerView list, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UpgradeCourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeCourseListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build suitable layout params, while attaching waits
        // for the check below. A null parent with attachToParent true would throw there.
        View root = inflater.inflate(R.layout.activity_upgrade_course_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeCourseListBinding bind(@NonNull View rootView) {
        int id;
        // The list is looked up first, so if both views are missing the error names
        // rvUpgradeCourseList.
        missingId: {
            id = R.id.rvUpgradeCourseList;
            RecyclerView list = (RecyclerView) rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.srlUpgradeCourseList;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a ConstraintLayout, as getRoot declares.
            return new UpgradeCourseListBinding((ConstraintLayout) rootView, list, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
