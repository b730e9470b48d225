package com.zenlazo.yixiaoerguo.utils;

/**
 * The last viewed section per course, as kept by ReviewSectionUtils.
 */
public class CourseSectionStore extends ReviewSectionUtils {

    public static void saveCourseSection(String courseId, String sectionId) {
        saveReviewSection(courseId, sectionId);
    }
}
