/*
 * Thirteen analytics property keys. Most end in _var, but isIosJump and coursePageType do not.
 * Each desId still matches its constant's name exactly, so renaming a constant leaves the string
 * it carries unchanged until desId is edited too.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ClassDetailPageView(val desId: String) {
    entranceType_var("entranceType_var"),
    teacherID_var("teacherID_var"),
    teacherName_var("teacherName_var"),
    courseID_var("courseID_var"),
    courseName_var("courseName_var"),
    courseCategoriesID_var("courseCategoriesID_var"),
    courseCategoriesName_var("courseCategoriesName_var"),
    ifClassFree_var("ifClassFree_var"),
    payCourseCategoriesName_var("payCourseCategoriesName_var"),
    sellingPrice_var("sellingPrice_var"),
    isIosJump("isIosJump"),
    classHour_var("classHour_var"),
    coursePageType("coursePageType")
}
