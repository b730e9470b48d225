/*
 * Wraps the empty_view_course_live_info layout, whose FrameLayout root must contain one required
 * image view. inflate creates the view tree detached and optionally adds it to a parent. bind then
 * checks for the image and builds the holder. If the image is absent, bind throws with the
 * resource name of its id.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class EmptyViewCourseLiveInfoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView emptyImage;

    private EmptyViewCourseLiveInfoBinding(@NonNull FrameLayout root,
            @NonNull ImageView emptyImage) {
        this.root = root;
        this.emptyImage = emptyImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static EmptyViewCourseLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewCourseLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only contributes layout params here; attaching is done by hand below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.empty_view_course_live_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewCourseLiveInfoBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup the break skips the return and falls through to the exception below.
        missingId: {
            id = R.id.ivEmpty;
            ImageView emptyImage = rootView.findViewById(id);
            if (emptyImage == null) {
                break missingId;
            }

            // Casting the root to FrameLayout throws ClassCastException if the view passed to bind
            // is of another type.
            return new EmptyViewCourseLiveInfoBinding((FrameLayout) rootView, emptyImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
