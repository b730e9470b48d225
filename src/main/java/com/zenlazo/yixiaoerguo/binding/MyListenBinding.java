/*
 * Wraps the listening-list layout, a refresh layout and a recycler view under a LinearLayout root.
 * inflate builds the tree from activity_my_listen and passes it to bind. bind looks up both views
 * by id and throws with the first missing view's resource name.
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

public final class MyListenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcListen;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private MyListenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcListen,
                            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.rcListen = rcListen;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyListenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyListenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToRoot) {
        // The parent is used for layout params only. The explicit addView below then attaches it,
        // so attachToRoot true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_listen, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyListenBinding bind(@NonNull View rootView) {
        // rc_listen is tried before refreshLayout. Whichever lookup fails leaves its id here for
        // the message built after the labeled block.
        int id;
        missingId: {
            id = R.id.rc_listen;
            RecyclerView rcListen = rootView.findViewById(id);
            if (rcListen == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws a ClassCastException.
            return new MyListenBinding((LinearLayout) rootView, rcListen, refreshLayout);
        }
        // Resolves the id to its full resource name so the error identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
