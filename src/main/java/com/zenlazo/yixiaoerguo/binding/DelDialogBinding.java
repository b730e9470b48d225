/*
 * Gives typed access to the five views of the delete dialog layout, reached either by inflating
 * that layout or by binding an existing root. bind checks each view in turn and throws with the
 * resource name of the first one it cannot find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class DelDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView text0;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final ImageView delIcon;

    @NonNull
    public final View divider;

    private DelDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView text0,
        @NonNull TextView text1, @NonNull TextView text2, @NonNull ImageView delIcon,
        @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.text0 = text0;
        this.text1 = text1;
        this.text2 = text2;
        this.delIcon = delIcon;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DelDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DelDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params and attaching happens below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_del, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DelDialogBinding bind(@NonNull View rootView) {
        int id;
        // Three of the ids below are written as integer literals and the last two use R.id
        // constants. In every case the id must match the layout, and the first null lookup breaks
        // out with id still set to it.
        missingId: {
            id = 2131296570;
            TextView text0 = (TextView) rootView.findViewById(id);
            if (text0 == null) {
                break missingId;
            }

            id = 2131296890;
            TextView text1 = (TextView) rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            id = 2131296891;
            TextView text2 = (TextView) rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.del_icon;
            ImageView delIcon = (ImageView) rootView.findViewById(id);
            if (delIcon == null) {
                break missingId;
            }

            id = R.id.line;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // Casting the root assumes the inflated layout's top view is a ConstraintLayout; any
            // other type throws a ClassCastException here.
            return new DelDialogBinding((ConstraintLayout) rootView, text0, text1, text2, delIcon,
                    divider);
        }
        // Resolves the failing id to its name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
