/*
 * Declares read-only course fields that implementations supply; every value except the free-style
 * flag may be null.
 */
package com.zenlazo.yixiaoerguo.new_beans

interface BaseCourseEntity {


    val idVar: String?

    val nameVar: String?

    val activityStatusesVar: List<String>?

    fun <T : BaseCourseTeacherEntity> getTeachersVar(): List<T?>?

    fun <T : BaseCourseCategoriesEntity> getCategoriesVar(): List<T?>?

    val isShowFreeStyleVar: Boolean


}
