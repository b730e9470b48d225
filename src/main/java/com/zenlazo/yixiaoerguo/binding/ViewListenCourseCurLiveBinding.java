package com.zenlazo.yixiaoerguo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenlazo.yixiaoerguo.R;

/**
 * 听课tab  当前直播
 */
public final class ViewListenCourseCurLiveBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout mRootView;

    @NonNull
    public final ConstraintLayout clCurrentVideoContainer;

    @NonNull
    public final ConstraintLayout clCurrentVideoContainer2;

    @NonNull
    public final ImageView ivCurVideoType;

    /**
     * Null when the inflated layout has no view with this ID. bind does not check it, so callers
     * must test for null before using it.
     */
    @Nullable
    public final ImageView ivCurrentCourseTeacherImg;

    @NonNull
    public final ImageView ivNoVideo;

    /**
     * Optional like ivCurrentCourseTeacherImg and may be null.
     */
    @Nullable
    public final ImageView ivTeacherImg;

    @NonNull
    public final LinearLayout llCourseInfo;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final RelativeLayout rlNoVideoContainer;

    /**
     * Optional and may be null, because bind takes whatever findViewById returns.
     */
    @Nullable
    public final TextView tvCurrentCourseTitle;

    @NonNull
    public final TextView tvJumpCalendar;

    @NonNull
    public final TextView tvListenerCourse;

    /**
     * Optional and may be null.
     */
    @Nullable
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTodayLiveNum;

    @NonNull
    public final TextView tvTodayVideoDate;

    @NonNull
    public final TextView tvTodayVideoName;

    @NonNull
    public final TextView tvTodayVideoTag;

    @NonNull
    public final TextView tvTodayVideoTeacherName;

    @NonNull
    public final TextView tvTodayVideoTime;

    @NonNull
    public final TextView tvTodayVideoType;

    @NonNull
    public final View vLine;

    /**
     * Private, so instances come only from bind after all required lookups have succeeded. The 23
     * arguments must be passed in this exact order because several share a type, and swapping two
     * TextViews would compile without error.
     */
    private ViewListenCourseCurLiveBinding(@NonNull ConstraintLayout mRootView,
            @NonNull ConstraintLayout clCurrentVideoContainer,
            @NonNull ConstraintLayout clCurrentVideoContainer2, @NonNull ImageView ivCurVideoType,
            @Nullable ImageView ivCurrentCourseTeacherImg, @NonNull ImageView ivNoVideo,
            @Nullable ImageView ivTeacherImg, @NonNull LinearLayout llCourseInfo,
            @NonNull LinearLayout llHeader, @NonNull LinearLayout llTime,
            @NonNull RelativeLayout rlNoVideoContainer,
            @Nullable TextView tvCurrentCourseTitle, @NonNull TextView tvJumpCalendar,
            @NonNull TextView tvListenerCourse, @Nullable TextView tvTitle,
            @NonNull TextView tvTodayLiveNum, @NonNull TextView tvTodayVideoDate,
            @NonNull TextView tvTodayVideoName, @NonNull TextView tvTodayVideoTag,
            @NonNull TextView tvTodayVideoTeacherName, @NonNull TextView tvTodayVideoTime,
            @NonNull TextView tvTodayVideoType, @NonNull View vLine) {
        this.mRootView = mRootView;
        this.clCurrentVideoContainer = clCurrentVideoContainer;
        this.clCurrentVideoContainer2 = clCurrentVideoContainer2;
        this.ivCurVideoType = ivCurVideoType;
        this.ivCurrentCourseTeacherImg = ivCurrentCourseTeacherImg;
        this.ivNoVideo = ivNoVideo;
        this.ivTeacherImg = ivTeacherImg;
        this.llCourseInfo = llCourseInfo;
        this.llHeader = llHeader;
        this.llTime = llTime;
        this.rlNoVideoContainer = rlNoVideoContainer;
        this.tvCurrentCourseTitle = tvCurrentCourseTitle;
        this.tvJumpCalendar = tvJumpCalendar;
        this.tvListenerCourse = tvListenerCourse;
        this.tvTitle = tvTitle;
        this.tvTodayLiveNum = tvTodayLiveNum;
        this.tvTodayVideoDate = tvTodayVideoDate;
        this.tvTodayVideoName = tvTodayVideoName;
        this.tvTodayVideoTag = tvTodayVideoTag;
        this.tvTodayVideoTeacherName = tvTodayVideoTeacherName;
        this.tvTodayVideoTime = tvTodayVideoTime;
        this.tvTodayVideoType = tvTodayVideoType;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root ConstraintLayout that the whole view tree hangs from.
        return mRootView;
    }

    @NonNull
    public static ViewListenCourseCurLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the layout_ attributes on the XML root are not turned into
        // LayoutParams until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewListenCourseCurLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root, while parent still supplies
        // the LayoutParams.
        View root = inflater.inflate(R.layout.view_listencourse_curlive, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewListenCourseCurLiveBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current required lookup so the exception below can name the view that was
        // missing.
        missingId: {
            id = R.id.clCurrentVideoContainer;
            ConstraintLayout clCurrentVideoContainer = rootView.findViewById(id);
            if (clCurrentVideoContainer == null) {
                break missingId;
            }

            id = R.id.clCurrentVideoContainer2;
            ConstraintLayout clCurrentVideoContainer2 = rootView.findViewById(id);
            if (clCurrentVideoContainer2 == null) {
                break missingId;
            }

            id = R.id.ivCurVideoType;
            ImageView ivCurVideoType = rootView.findViewById(id);
            if (ivCurVideoType == null) {
                break missingId;
            }

            // Optional view, may be null
            ImageView ivCurrentCourseTeacherImg = rootView.findViewById(R.id.ivCurrentCourseTeacherImg);

            // The optional lookup before this one does not assign id, so an absent optional view
            // never triggers the exception, and a missing ivNoVideo is reported under its own ID.
            id = R.id.ivNoVideo;
            ImageView ivNoVideo = rootView.findViewById(id);
            if (ivNoVideo == null) {
                break missingId;
            }

            // Optional view, may be null
            ImageView ivTeacherImg = rootView.findViewById(R.id.ivTeacherImg);

            // Same as above: ivTeacherImg is fetched without updating id.
            id = R.id.llCourseInfo;
            LinearLayout llCourseInfo = rootView.findViewById(id);
            if (llCourseInfo == null) {
                break missingId;
            }

            id = R.id.llHeader;
            LinearLayout llHeader = rootView.findViewById(id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.llTime;
            LinearLayout llTime = rootView.findViewById(id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.rlNoVideoContainer;
            RelativeLayout rlNoVideoContainer = rootView.findViewById(id);
            if (rlNoVideoContainer == null) {
                break missingId;
            }

            // Optional view, may be null
            TextView tvCurrentCourseTitle = rootView.findViewById(R.id.tvCurrentCourseTitle);

            // tvCurrentCourseTitle is fetched just before this without a check, so it may be null.
            id = R.id.tvJumpCalendar;
            TextView tvJumpCalendar = rootView.findViewById(id);
            if (tvJumpCalendar == null) {
                break missingId;
            }

            id = R.id.tvListenerCourse;
            TextView tvListenerCourse = rootView.findViewById(id);
            if (tvListenerCourse == null) {
                break missingId;
            }

            // Optional view, may be null
            TextView tvTitle = rootView.findViewById(R.id.tvTitle);

            // tvTitle is fetched just before this without a check, so it may be null.
            id = R.id.tvTodayLiveNum;
            TextView tvTodayLiveNum = rootView.findViewById(id);
            if (tvTodayLiveNum == null) {
                break missingId;
            }

            id = R.id.tvTodayVideoDate;
            TextView tvTodayVideoDate = rootView.findViewById(id);
            if (tvTodayVideoDate == null) {
                break missingId;
            }

            id = R.id.tvTodayVideoName;
            TextView tvTodayVideoName = rootView.findViewById(id);
            if (tvTodayVideoName == null) {
                break missingId;
            }

            id = R.id.tvTodayVideoTag;
            TextView tvTodayVideoTag = rootView.findViewById(id);
            if (tvTodayVideoTag == null) {
                break missingId;
            }

            id = R.id.tvTodayVideoTeacherName;
            TextView tvTodayVideoTeacherName = rootView.findViewById(id);
            if (tvTodayVideoTeacherName == null) {
                break missingId;
            }

            id = R.id.tvTodayVideoTime;
            TextView tvTodayVideoTime = rootView.findViewById(id);
            if (tvTodayVideoTime == null) {
                break missingId;
            }

            id = R.id.tvTodayVideoType;
            TextView tvTodayVideoType = rootView.findViewById(id);
            if (tvTodayVideoType == null) {
                break missingId;
            }

            // Declared as a plain View, so any view class with this ID is accepted.
            id = R.id.vLine;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only when all eighteen required lookups have passed. The four optional views
            // go through as they are, null or not.
            return new ViewListenCourseCurLiveBinding((ConstraintLayout) rootView,
                    clCurrentVideoContainer, clCurrentVideoContainer2, ivCurVideoType,
                    ivCurrentCourseTeacherImg, ivNoVideo, ivTeacherImg, llCourseInfo, llHeader,
                    llTime, rlNoVideoContainer, tvCurrentCourseTitle, tvJumpCalendar,
                    tvListenerCourse, tvTitle, tvTodayLiveNum, tvTodayVideoDate, tvTodayVideoName,
                    tvTodayVideoTag, tvTodayVideoTeacherName, tvTodayVideoTime, tvTodayVideoType,
                    vLine);
        }
        // id still holds the last required ID tried, which is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
