/*
 * Nine analytics property keys covering teacher, course, course category and knowledge ids and
 * names. Each desId repeats its constant's name, and the type shares its name with a
 * StatisticsEventId event.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ClassDetailPageAuditionClick(val desId: String) {
    teacherID_var("teacherID_var"),
    teacherName_var("teacherName_var"),
    courseID_var("courseID_var"),
    courseName_var("courseName_var"),
    courseCategoriesID_var("courseCategoriesID_var"),
    courseCategoriesName_var("courseCategoriesName_var"),
    payCourseCategoriesName_var("payCourseCategoriesName_var"),
    knowledgeID_var("knowledgeID_var"),
    knowledgeName_var("knowledgeName_var")
}
