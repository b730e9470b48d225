/*
 * Binds the view_banner layout: a ConstraintLayout root that also serves as container, an
 * ImageView stored as ivSpare, and an XBanner. inflate creates the layout, and bind looks up the
 * two children and builds the binding. A missing child ends in a NullPointerException that names
 * it.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.stx.xhb.androidx.XBanner;
import com.zenlazo.yixiaoerguo.R;

public final class ViewBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Same object as root; bind takes it by casting the root view, not by ID lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivSpare;

    @NonNull
    public final XBanner banner;

    private ViewBannerBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView,
            @NonNull XBanner xBanner) {
        this.root = constraintLayout;
        this.container = constraintLayout2;
        this.ivSpare = imageView;
        this.banner = xBanner;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before either child is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // This lookup passes a numeric literal rather than a named R.id constant; the value is
            // used as it stands.
            id = 2131296889;
            ImageView ivSpare = rootView.findViewById(id);
            if (ivSpare == null) {
                break missingId;
            }

            // Reached only if ivSpare was found; a missing banner leaves id at R.id.banner for the
            // message below.
            id = R.id.banner;
            XBanner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            return new ViewBannerBinding((ConstraintLayout) rootView, container, ivSpare, banner);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
