/*
 * Binds the item_dotted_line_hro layout, a ConstraintLayout root that holds a line view and a text
 * view. Both inflate overloads create the layout and hand it to bind. bind resolves the two
 * children and throws, naming the ID, if either one is absent.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class ItemDottedLineHroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the root itself, so container and getRoot() return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * Typed as a plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final TextView textView;

    private ItemDottedLineHroBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull View lineView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.container = container;
        this.lineView = lineView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDottedLineHroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDottedLineHroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens by hand below, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dotted_line_hro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDottedLineHroBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another type fails with
            // ClassCastException before a missing child could be reported.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.line;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            return new ItemDottedLineHroBinding((ConstraintLayout) rootView, container, lineView,
                    textView);
        }
        // Reached only when line or text is absent. id then names whichever of the two failed
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
