/*
 * Wraps the header_flexiblerichtext_question layout, whose only exposed child is a
 * FlexibleRichTextView from the flexiblerichtextview library. inflate creates the tree, attaching
 * it only when asked, and passes it to bind. bind finds that one view and returns a binding rooted
 * at the ConstraintLayout.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.zenlazo.yixiaoerguo.R;

public final class HeaderFlexibleRichTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FlexibleRichTextView flexibleRichText;

    private HeaderFlexibleRichTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull FlexibleRichTextView flexibleRichText) {
        this.rootView = rootView;
        this.flexibleRichText = flexibleRichText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderFlexibleRichTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderFlexibleRichTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false yields the layout's own root for bind;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.header_flexiblerichtext_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderFlexibleRichTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.flexibleRichText;
            FlexibleRichTextView flexibleRichText = rootView.findViewById(id);
            if (flexibleRichText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new HeaderFlexibleRichTextBinding((ConstraintLayout) rootView, flexibleRichText);
        }
        // Reached only when flexibleRichText is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
