/*
 * Nine analytics property keys: the buy button name, teacher and course ids and names, course
 * category, selling price and class hours. Each desId equals its constant's name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ClassDetailPageBuyClick(val desId: String) {
    buyButtonName_var("buyButtonName_var"),
    teacherID_var("teacherID_var"),
    teacherName_var("teacherName_var"),
    courseID_var("courseID_var"),
    courseName_var("courseName_var"),
    courseCategoriesID_var("courseCategoriesID_var"),
    courseCategoriesName_var("courseCategoriesName_var"),
    sellingPrice_var("sellingPrice_var"),
    classHour_var("classHour_var")
}
