/*
 * Picks a localized statistics label for a course from its first activity status, read from the
 * application's resources.
 */
package com.zenlazo.yixiaoerguo.homestatistics

import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.new_beans.BaseCourseEntity
import com.zenlazo.yixiaoerguo.utils.LogUtils2

/**
 * A null course, a null or empty status collection, or an unmatched first status all give the
 * purchase label; e.g. ["JOINT", "PROMOTION"] gives the apply-together label.
 */
fun getStatusText(courseDetailVo: BaseCourseEntity?): String {
    val activityStatusesVar = courseDetailVo?.activityStatusesVar
    if (activityStatusesVar == null)
        return ScApplication.getApplication().resources.getString(R.string.purchase_statistic)
    // This check must come before reading element 0, which would otherwise throw on an empty
    // collection.
    if (activityStatusesVar.isEmpty())
        return ScApplication.getApplication().resources.getString(R.string.purchase_statistic)
    LogUtils2.log("CourseDetailPageHelper", "activityStatus----->$activityStatusesVar")
    return when (activityStatusesVar[0]) {
        "PROMOTION" -> ScApplication.getApplication().resources.getString(R.string.promotion_statistic)
        "JOINT" -> ScApplication.getApplication().resources.getString(R.string.apply_together_statistic)
        "ASSEMBLE" -> ScApplication.getApplication().resources.getString(R.string.group_booking_statistic)
        else -> ScApplication.getApplication().resources.getString(R.string.purchase_statistic)
    }
}
