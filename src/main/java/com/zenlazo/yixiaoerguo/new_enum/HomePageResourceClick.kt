/*
 * Eleven analytics property keys, each desId equal to its constant's name. They cover area,
 * position and flow name, then teacher, course and category fields, the paid category name and an
 * information name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class HomePageResourceClick(val desId: String) {
    area_var("area_var"),
    position_var("position_var"),
    flowName_var("flowName_var"),
    teacherID_var("teacherID_var"),
    teacherName_var("teacherName_var"),
    courseID_var("courseID_var"),
    courseName_var("courseName_var"),
    courseCategoriesID_var("courseCategoriesID_var"),
    courseCategoriesName_var("courseCategoriesName_var"),
    payCourseCategoriesName_var("payCourseCategoriesName_var"),
    informationName_var("informationName_var")
}
