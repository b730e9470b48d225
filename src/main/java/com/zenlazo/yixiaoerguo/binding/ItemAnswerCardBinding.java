/*
 * Inflates the item_answer_card layout, or wraps an existing copy of it, and exposes its
 * LinearLayout root, the flexbox question container and the title text. Both inflate paths end in
 * bind. That method looks up each required child by ID and fails fast, naming the first one it
 * cannot find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zenlazo.yixiaoerguo.R;

public final class ItemAnswerCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlexboxLayout questionContainer;

    @NonNull
    public final TextView titleText;

    private ItemAnswerCardBinding(@NonNull LinearLayout rootView,
            @NonNull FlexboxLayout questionContainer, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.questionContainer = questionContainer;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it, and attaching is done
        // by hand below. So attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_answer_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAnswerCardBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // id always holds the ID last looked up, so a break leaves the missing one in it. For
        // example, if question_container is present but tv_title is absent, the message names
        // tv_title.
        missingId: {
            id = R.id.question_container;
            FlexboxLayout questionContainer = rootView.findViewById(id);
            if (questionContainer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, otherwise this cast throws
            // ClassCastException after both lookups have succeeded.
            return new ItemAnswerCardBinding((LinearLayout) rootView, questionContainer,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
