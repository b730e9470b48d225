/*
 * Binds the view_hint_sale_more layout, whose LinearLayout root is exposed both as root and as
 * container, together with a close ImageView and a RecyclerView. IDs come from two R classes: the
 * close button's from com.bokecc.livemodule.R, imported as R, and the layout's and list's from the
 * fully qualified app R. bind checks the close button first, then the list, and throws naming the
 * first one missing.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bokecc.livemodule.R;

public final class ViewHintSaleMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView rcSaleMore;

    private ViewHintSaleMoreBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerView) {
        this.root = linearLayout;
        this.ivClose = imageView;
        this.container = linearLayout2;
        this.rcSaleMore = recyclerView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewHintSaleMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHintSaleMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.zenlazo.yixiaoerguo.R.layout.view_hint_sale_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHintSaleMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // R here is the imported com.bokecc.livemodule.R, so this ID comes from that module's
            // resources while the layout itself comes from the app's R.
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // container is the root itself, cast rather than looked up, so it needs no null check;
            // a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            // Fully qualified because the unqualified R in this file refers to the live module's
            // class.
            id = com.zenlazo.yixiaoerguo.R.id.rc_sale_more;
            RecyclerView rcSaleMore = rootView.findViewById(id);
            if (rcSaleMore == null) {
                break missingId;
            }

            return new ViewHintSaleMoreBinding((LinearLayout) rootView, ivClose, container, rcSaleMore);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
