/*
 * Wraps the calendar-course header layout and holds typed references to its views, including a
 * nested NoVideoBinding for the included no-video block. inflate always inflates without
 * attaching, optionally adds the root to the parent, then hands off to bind. bind looks up each
 * required child by id in a fixed order and throws on the first one it cannot find. So a binding
 * is only ever built with every field non-null.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

// ViewBinding for header_calendar_course.xml
public final class HeaderCalendarCourseBinding implements ViewBinding {
    /**
     * Holds the same view as clTitleContainer, since bind casts the root for both.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout clTitleContainer;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final FrameLayout flCourseContainer;
    @NonNull
    public final NoVideoBinding icNoVideo;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvCourseSize;
    @NonNull
    public final TextView tvJumpCalendar;

    private HeaderCalendarCourseBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout clTitleContainer, @NonNull ConstraintLayout clTitle,
            @NonNull FrameLayout flCourseContainer, @NonNull NoVideoBinding icNoVideo,
            @NonNull ImageView ivIcon, @NonNull TextView tvCourseSize,
            @NonNull TextView tvJumpCalendar) {
        this.rootLayout = rootLayout;
        this.clTitleContainer = clTitleContainer;
        this.clTitle = clTitle;
        this.flCourseContainer = flCourseContainer;
        this.icNoVideo = icNoVideo;
        this.ivIcon = ivIcon;
        this.tvCourseSize = tvCourseSize;
        this.tvJumpCalendar = tvJumpCalendar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HeaderCalendarCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderCalendarCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent supplies layout parameters without
        // adding the view; attaching is done explicitly below. If attachToParent is true, parent
        // must be non-null, otherwise addView throws.
        View root = inflater.inflate(R.layout.header_calendar_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderCalendarCourseBinding bind(@NonNull View rootView) {
        int id;
        // Each step records id before its lookup, so breaking out of this block leaves id naming
        // the view that was not found.
        missingId: {
            // The root view is itself the title container, so it needs no lookup and no null
            // check.
            ConstraintLayout clTitleContainer = (ConstraintLayout) rootView;

            id = R.id.clTitle;
            ConstraintLayout clTitle = rootView.findViewById(R.id.clTitle);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.flCourseContainer;
            FrameLayout flCourseContainer = rootView.findViewById(R.id.flCourseContainer);
            if (flCourseContainer == null) {
                break missingId;
            }

            id = R.id.icNoVideo;
            View icNoVideo = rootView.findViewById(R.id.icNoVideo);
            if (icNoVideo == null) {
                break missingId;
            }
            // Binds the included layout's own children from the view found under icNoVideo. Any
            // missing child there is reported by NoVideoBinding.bind, not by this method.
            NoVideoBinding icNoVideoBinding = NoVideoBinding.bind(icNoVideo);

            id = R.id.ivIcon;
            ImageView ivIcon = rootView.findViewById(R.id.ivIcon);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvCourseSize;
            TextView tvCourseSize = rootView.findViewById(R.id.tvCourseSize);
            if (tvCourseSize == null) {
                break missingId;
            }

            id = R.id.tvJumpCalendar;
            TextView tvJumpCalendar = rootView.findViewById(R.id.tvJumpCalendar);
            if (tvJumpCalendar == null) {
                break missingId;
            }

            return new HeaderCalendarCourseBinding((ConstraintLayout) rootView,
                    clTitleContainer, clTitle, flCourseContainer, icNoVideoBinding, ivIcon,
                    tvCourseSize, tvJumpCalendar);
        }
        // Turns the recorded id into its resource name for the message. For example, a layout
        // missing tvCourseSize but having all earlier views fails with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
