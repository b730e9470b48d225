package com.zenlazo.yixiaoerguo.utils;

/**
 * The last viewed section per course of ReviewSectionUtils under the name some callers use.
 */
public class CourseReviewUtils extends ReviewSectionUtils {
}
