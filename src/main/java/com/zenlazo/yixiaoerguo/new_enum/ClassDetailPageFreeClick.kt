/*
 * Eight analytics property keys, each desId equal to its constant's name. They start with the
 * current page and the button name, followed by teacher, course and category fields.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ClassDetailPageFreeClick(val desId: String) {
    currentPage_var("currentPage_var"),
    buttonName_var("buttonName_var"),
    teacherID_var("teacherID_var"),
    teacherName_var("teacherName_var"),
    courseID_var("courseID_var"),
    courseName_var("courseName_var"),
    courseCategoriesID_var("courseCategoriesID_var"),
    courseCategoriesName_var("courseCategoriesName_var")
}
