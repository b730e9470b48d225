/*
 * Eight analytics property keys, each desId equal to its constant's name. LeaveCourseVideo lists
 * six of them, leaving out the source entrance and the course name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class EnterCourseVideo(val desId: String) {
    sourceEntrance_var("sourceEntrance_var"),
    ifClassFree_var("ifClassFree_var"),
    ifClassAudition_var("ifClassAudition_var"),
    courseID_var("courseID_var"),
    courseName_var("courseName_var"),
    knowledgeID_var("knowledgeID_var"),
    knowledgeName_var("knowledgeName_var"),
    knowledgeType_var("knowledgeType_var")
}
