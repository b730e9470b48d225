/*
 * Wraps the simple_pager_title_layout hierarchy: a LinearLayout root holding one TextView, reached
 * through titleText. inflate creates the layout, and bind checks that the title view is present
 * before building the binding.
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

import com.zenlazo.yixiaoerguo.R;

public final class SimplePagerTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView titleText;

    private SimplePagerTitleBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
        this.root = linearLayout;
        this.titleText = textView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SimplePagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimplePagerTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so bind gets the inflated root. The parent only provides
        // LayoutParams, and addView attaches the view when asked, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.simple_pager_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimplePagerTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only required child; if it is absent, id still holds R.id.title_text and the
            // message below names it.
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // The cast comes after the lookup, so a root that is not a LinearLayout throws
            // ClassCastException only once the title view has been found.
            return new SimplePagerTitleBinding((LinearLayout) rootView, titleText);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
