/*
 * Wraps the item_nav_group layout: its root ConstraintLayout, a RecyclerView, and a scrollbar view
 * whose contents are wrapped by a nested ScrollbarBinding. bind casts the root, looks up the two
 * children and throws with the resource name of the first missing one.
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

public final class NavGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout navContainer;

    @NonNull
    public final RecyclerView rvNav;

    @NonNull
    public final ScrollbarBinding scrollbar;

    private NavGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout navContainer, @NonNull RecyclerView rvNav,
            @NonNull ScrollbarBinding scrollbar) {
        this.rootView = rootView;
        this.navContainer = navContainer;
        this.rvNav = rvNav;
        this.scrollbar = scrollbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as this layout's root for bind;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_nav_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // navContainer is the root itself; it is cast before any lookup, so a root of the
            // wrong type throws ClassCastException first.
            ConstraintLayout navContainer = (ConstraintLayout) rootView;

            id = R.id.nav_rv;
            RecyclerView rvNav = rootView.findViewById(id);
            if (rvNav == null) {
                break missingId;
            }

            id = R.id.scrollbar;
            // Found as a plain View and then handed to ScrollbarBinding.bind, which builds the
            // nested binding stored in the scrollbar field.
            View scrollbar = rootView.findViewById(id);
            if (scrollbar == null) {
                break missingId;
            }
            ScrollbarBinding binding_scrollbar = ScrollbarBinding.bind(scrollbar);

            return new NavGroupBinding((ConstraintLayout) rootView, navContainer, rvNav,
                    binding_scrollbar);
        }
        // id is nav_rv or scrollbar here, whichever lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
