/*
 * Gives typed access to fragment_my_course: its LinearLayout root, a course recycler view and a
 * SmartRefreshLayout. inflate creates the tree detached, optionally adds it to a parent, then
 * hands it to bind. bind resolves the two required children by id; a missing one ends in an
 * exception naming its id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public final class FragmentMyCourseBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * This is the same object as root, because bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView courseList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentMyCourseBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout container,
            @NonNull RecyclerView courseList,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.container = container;
        this.courseList = courseList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent contributes layout params only; attaching happens in the branch below and needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_my_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyCourseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // container needs no lookup because it is the root itself. This cast runs before any
            // id check, so a root that is not a LinearLayout throws ClassCastException before
            // anything else.
            LinearLayout container = (LinearLayout) rootView;

            // id is assigned right before each lookup so the exception after the block names the
            // child that was not found. For example, it names refreshLayout when rc_course exists
            // but the refresh layout does not.
            id = R.id.rc_course;
            RecyclerView courseList = rootView.findViewById(id);
            if (courseList == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The same rootView is passed twice, once as root and once as container.
            return new FragmentMyCourseBinding((LinearLayout) rootView, container, courseList,
                    refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
