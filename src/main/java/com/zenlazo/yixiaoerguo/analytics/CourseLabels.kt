/*
 * Top-level helpers turn a course list item or a course detail entity into short strings: the ids
 * and names of the first category and first teacher, yes/no labels, and a purchase-type label.
 * Each list-item helper has a detail-entity twin with the same logic, so a change to one usually
 * needs the same change in the other. Labels come from the application's resources through
 * ScApplication.getApplication(). Missing input yields null for ids and names, but a default label
 * for the label helpers.
 */
package com.zenlazo.yixiaoerguo.analytics

import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity

/**
 * Returns only the first category's id. It returns null when the item or its category list is
 * null, the list is empty, or that first entry or its id is null.
 */
fun categoryId(bean: CourseEntity.ListBean?): String? {
    if (bean == null) {
        return null
    }
    if (bean.categories == null || bean.categories.size <= 0) {
        return null
    }
    return bean.categories[0]?.id ?: return null

}

/**
 * Same lookup as categoryId, applied to a detail entity's categories.
 */
fun detailCategoryId(entity: NewCourseDetailEntity?): String? {
    if (entity == null) {
        return null
    }
    if (entity.categories == null || entity.categories.size <= 0) {
        return null
    }
    return entity.categories[0]?.id ?: return null
}

/**
 * Reads the name rather than the id of the first category, with the same null and empty rules as
 * categoryId.
 */
fun categoryName(bean: CourseEntity.ListBean?): String? {
    if (bean == null) {
        return null
    }
    if (bean.categories == null || bean.categories.size <= 0) {
        return null
    }
    return bean.categories[0]?.name ?: return null
}

fun detailCategoryName(entity: NewCourseDetailEntity?): String? {
    if (entity == null) {
        return null
    }
    if (entity.categories == null || entity.categories.size <= 0) {
        return null
    }
    return entity.categories[0]?.name ?: return null
}

fun courseId(bean: CourseEntity.ListBean?): String? {
    return bean?.id
}

fun courseName(bean: CourseEntity.ListBean?): String? {
    return bean?.name
}

/**
 * Starts from the "no" string. A null bean makes the safe call yield null, which is not equal to
 * true, so it also gets "no". The result is never null.
 */
fun freeStyleLabel(bean: CourseEntity.ListBean?): String? {
    var isFreeStyle: String = ScApplication.getApplication().resources.getString(R.string.no)

    if (bean?.isShowFreeStyle == true) {
        isFreeStyle = ScApplication.getApplication().resources.getString(R.string.yes)
    }

    return isFreeStyle

}

fun detailFreeStyleLabel(entity: NewCourseDetailEntity?): String? {
    var isFreeStyle: String = ScApplication.getApplication().resources.getString(R.string.no)

    if (entity?.isShowFreeStyle == true) {
        isFreeStyle = ScApplication.getApplication().resources.getString(R.string.yes)
    }

    return isFreeStyle
}

/**
 * Non-null counterpart of the free-style helpers for a plain Boolean.
 */
fun boolToLabel(isTrue: Boolean): String {

    return if (isTrue) {
        ScApplication.getApplication().resources.getString(R.string.yes)
    } else {
        ScApplication.getApplication().resources.getString(R.string.no)
    }
}

/**
 * Maps both null and the empty string to 无. A blank value such as a single space is returned
 * unchanged.
 */
fun emptyToNone(result: String?): String {
    return if (result == null || result.isEmpty()) {
        "无"
    } else {
        result
    }
}

// Free courses have no purchase type; otherwise the first activity status picks the label.
fun statisticLabel(bean: CourseEntity.ListBean?): String? {

    // Fallback label for a null item, a missing or empty status list, a null first status, and any
    // status not matched below.
    var result: String = ScApplication.getApplication().resources.getString(R.string.purchase_statistic)

    if (bean == null) {
        return result
    }
    // A free course returns 无 before any activity status is examined.
    if (bean.isShowFreeStyle) {
        return "无"
    } else {
        if (bean.activityStatuses == null || bean.activityStatuses.size <= 0) {
            return result
        }

        // Only the first status is used: for ["JOINT", "PROMOTION"] the result is the
        // apply-together label.
        val status: String? = bean.activityStatuses[0]

        if (status == null) {
            return result
        }

        return when (status) {

            "PROMOTION" -> {
                ScApplication.getApplication().resources.getString(R.string.promotion_statistic)
            }

            "JOINT" -> {
                ScApplication.getApplication().resources.getString(R.string.apply_together_statistic)
            }

            "ASSEMBLE" -> {
                ScApplication.getApplication().resources.getString(R.string.group_booking_statistic)
            }

            else -> result
        }

    }
}

// Free courses have no purchase type; otherwise the first activity status picks the label.
fun detailStatisticLabel(entity: NewCourseDetailEntity?): String? {

    // Same decisions as statisticLabel, applied to a detail entity.
    var result: String? = ScApplication.getApplication().resources.getString(R.string.purchase_statistic)

    if (entity == null) {
        return result
    }

    if (entity.isShowFreeStyle) {
        return "无"
    } else {
        if (entity.activityStatuses == null || entity.activityStatuses.size <= 0) {
            return result
        }
        val status: String? = entity.activityStatuses[0]

        if (status == null) {
            return result
        }

        return when (status) {

            "PROMOTION" -> {
                ScApplication.getApplication().resources.getString(R.string.promotion_statistic)

            }

            "JOINT" -> {
                ScApplication.getApplication().resources.getString(R.string.apply_together_statistic)
            }

            "ASSEMBLE" -> {
                ScApplication.getApplication().resources.getString(R.string.group_booking_statistic)
            }
            else -> result
        }
    }
}

/**
 * Returns only the first teacher's id, with the same null and empty rules as the category helpers.
 */
fun teacherId(bean: CourseEntity.ListBean?): String? {
    if (bean == null) {
        return null
    }
    if (bean.teachers == null || bean.teachers.size <= 0) {
        return null
    }
    return bean.teachers[0]?.id ?: return null
}

fun detailTeacherId(entity: NewCourseDetailEntity?): String? {
    if (entity == null) {
        return null
    }
    if (entity.teachers == null || entity.teachers.size <= 0) {
        return null
    }
    return entity.teachers[0]?.id ?: return null
}

/**
 * Same first-teacher lookup, returning the name instead of the id.
 */
fun teacherName(bean: CourseEntity.ListBean?): String? {
    if (bean == null) {
        return null
    }
    if (bean.teachers == null || bean.teachers.size <= 0) {
        return null
    }
    return bean.teachers[0]?.name ?: return null
}

fun detailTeacherName(entity: NewCourseDetailEntity?): String? {
    if (entity == null) {
        return null
    }
    if (entity.teachers == null || entity.teachers.size <= 0) {
        return null
    }
    return entity.teachers[0]?.name ?: return null
}
