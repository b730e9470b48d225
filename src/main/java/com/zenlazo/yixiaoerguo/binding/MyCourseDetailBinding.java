/*
 * Wraps the item_my_course_detail1 layout, exposing its download frame and icon, its course
 * container, its con row and three texts as typed fields. The inflate overloads create the view
 * tree and pass it to bind. bind resolves children in a fixed order, treats the root itself as
 * clRoot, and throws with the resource name of the first child it cannot find.
 */
package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

public final class MyCourseDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final FrameLayout flIvDownload;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final RelativeLayout rlCourse;

    @NonNull
    public final LinearLayout tvCon;

    @NonNull
    public final TextView tvCourseName;

    @NonNull
    public final TextView tvReview;

    @NonNull
    public final TextView tvTeacher;

    /**
     * Parameters come in lookup order, not field order: root, download frame, download icon,
     * clRoot, then the course views and the texts.
     */
    private MyCourseDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flIvDownload, @NonNull ImageView ivDownload,
            @NonNull ConstraintLayout clRoot, @NonNull RelativeLayout rlCourse,
            @NonNull LinearLayout tvCon, @NonNull TextView tvCourseName,
            @NonNull TextView tvReview, @NonNull TextView tvTeacher) {
        this.rootView = rootView;
        this.flIvDownload = flIvDownload;
        this.ivDownload = ivDownload;
        this.clRoot = clRoot;
        this.rlCourse = rlCourse;
        this.tvCon = tvCon;
        this.tvCourseName = tvCourseName;
        this.tvReview = tvReview;
        this.tvTeacher = tvTeacher;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens after inflation so bind receives this layout's root rather than the
        // parent; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.item_my_course_detail1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyCourseDetailBinding bind(@NonNull View rootView) {
        // id holds the identifier of the current lookup, so a break reports which child was
        // missing.
        int id;
        missingId: {
            id = R.id.fl_iv_download;
            FrameLayout flIvDownload = rootView.findViewById(id);
            if (flIvDownload == null) {
                break missingId;
            }

            id = R.id.iv_download;
            ImageView ivDownload = rootView.findViewById(id);
            if (ivDownload == null) {
                break missingId;
            }

            // clRoot is the same object as rootView; the cast throws ClassCastException for a root
            // of another type, after the two download views have already been found.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.rl_course;
            RelativeLayout rlCourse = rootView.findViewById(id);
            if (rlCourse == null) {
                break missingId;
            }

            id = R.id.tv_con;
            // The found view is cast to LinearLayout, so a different view type at tv_con throws
            // ClassCastException.
            LinearLayout tvCon = rootView.findViewById(id);
            if (tvCon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // The course-name field is resolved from id tv_title, so a layout lacking tv_title
            // fails with that name in the message.
            TextView tvCourseName = rootView.findViewById(id);
            if (tvCourseName == null) {
                break missingId;
            }

            id = R.id.tv_review;
            TextView tvReview = rootView.findViewById(id);
            if (tvReview == null) {
                break missingId;
            }

            id = R.id.tv_teacher;
            TextView tvTeacher = rootView.findViewById(id);
            if (tvTeacher == null) {
                break missingId;
            }

            return new MyCourseDetailBinding((ConstraintLayout) rootView, flIvDownload, ivDownload,
                    clRoot, rlCourse, tvCon, tvCourseName, tvReview, tvTeacher);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
