package com.zenlazo.yixiaoerguo;

import com.zenlazo.yixiaoerguo.course.api.CourseDownloadHelper;
import com.zenlazo.yixiaoerguo.global.BaseActivity;

/**
 * The pages and permission flags of AppUrls, and hiding a course from the user's list.
 */
public class HideCourseApi extends AppUrls {

    public static final boolean isCourseEnabled = true;
    public static final boolean isAdEnabled = true;
    public static final boolean LOCAL_PLAY_PERMISSIONS = true;
    public static final boolean CAMERA_PERMISSION_CODE = true;
    public static final boolean ALBUM_PERMISSION_CODE = true;

    /** Hides (or shows again) the course; the answer goes to callback. */
    public static void hideCourse(BaseActivity activity, String courseId, boolean hide,
                                  CourseDownloadHelper.HideCourseCallback callback) {
        CourseDownloadHelper.setCourseHidden(activity, courseId, hide, callback);
    }
}
