/*
 * Eleven analytics property keys. Search type, search words and result position come first,
 * followed by teacher, course and category fields, the free flag and the paid category name. Each
 * desId is its constant's name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ClickSearchResult(val desId: String) {
    searchType_var("searchType_var"),
    searchWords_var("searchWords_var"),
    position_var("position_var"),
    teacherID_var("teacherID_var"),
    teacherName_var("teacherName_var"),
    courseID_var("courseID_var"),
    courseName_var("courseName_var"),
    courseCategoriesID_var("courseCategoriesID_var"),
    courseCategoriesName_var("courseCategoriesName_var"),
    ifClassFree_var("ifClassFree_var"),
    payCourseCategoriesName_var("payCourseCategoriesName_var")
}
