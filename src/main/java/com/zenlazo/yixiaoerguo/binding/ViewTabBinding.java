/*
 * View binding for the view_tab layout. bind finds a RecyclerView, a RelativeLayout and two
 * TextViews by id under the given root, which must itself be a RelativeLayout. The lookups run in
 * a fixed order and stop at the first missing view with a NullPointerException that names it. Both
 * inflate overloads end in bind, so every path checks the same four views.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ViewTabBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout alphaLayout;

    @NonNull
    public final TextView tabText;

    @NonNull
    public final TextView titleTabText;

    private ViewTabBinding(@NonNull RelativeLayout rootLayout,
                           @NonNull RecyclerView recyclerView,
                           @NonNull RelativeLayout alphaLayout,
                           @NonNull TextView tabText,
                           @NonNull TextView titleTabText) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.alphaLayout = alphaLayout;
        this.tabText = tabText;
        this.titleTabText = titleTabText;
    }

    @NonNull
    public static ViewTabBinding bind(@NonNull View view) {
        // One id variable is reused across the lookups, so each failure branch reports the
        // resource name of the id that was just searched.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = view.findViewById(id);
        if (recyclerView == null) {
            String name = view.getResources().getResourceName(id);
            // Throwing here upholds the @NonNull promise of every public field, since no partially
            // filled binding is ever returned.
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.rl_alpha;
        RelativeLayout alphaLayout = view.findViewById(id);
        if (alphaLayout == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.tv_tab;
        TextView tabText = view.findViewById(id);
        if (tabText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        id = R.id.tv_title_tab;
        TextView titleTabText = view.findViewById(id);
        if (titleTabText == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // Casts the root to RelativeLayout, so a root of another type throws ClassCastException.
        return new ViewTabBinding((RelativeLayout) view, recyclerView, alphaLayout, tabText, titleTabText);
    }

    @NonNull
    public static ViewTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the layout_ attributes of the XML root are
        // not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTabBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Inflating with attach set to false returns the layout root, which bind needs. The manual
        // addView then attaches it and requires a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.view_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that was passed to bind, typed as RelativeLayout.
        return rootLayout;
    }
}
