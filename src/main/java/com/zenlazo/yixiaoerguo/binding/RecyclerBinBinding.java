/*
 * View binding for the activity_recycler_bin layout. bind looks up a RecyclerView and a
 * SmartRefreshLayout by id under the given root and stores them together with the root
 * LinearLayout. Both inflate overloads go through bind, so a layout lacking either view fails as
 * soon as it is bound.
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

public final class RecyclerBinBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private RecyclerBinBinding(@NonNull LinearLayout rootLayout,
                               @NonNull RecyclerView recyclerView,
                               @NonNull SmartRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static RecyclerBinBinding bind(@NonNull View view) {
        // The id variable is reused for each lookup, so the error branch can report the resource
        // name of whichever view is missing.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = view.findViewById(id);
        if (recyclerView == null) {
            String name = view.getResources().getResourceName(id);
            // Fails immediately rather than returning a binding with a null field; getResourceName
            // gives the package-qualified name, so the message identifies the exact missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.refreshLayout;
        SmartRefreshLayout refreshLayout = view.findViewById(id);
        if (refreshLayout == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
        return new RecyclerBinBinding((LinearLayout) view, recyclerView, refreshLayout);
    }

    @NonNull
    public static RecyclerBinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerBinBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates without attaching so that view is the layout root bind expects; addView
        // attaches it afterwards when requested, which needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_recycler_bin, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
