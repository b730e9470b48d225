/*
 * Carries one course id; getCourseId returns null when none is set.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

public class WebVideoCourseDetailEntity {
    private String courseId;

    public String getCourseId() {
        return courseId;
    }
}
