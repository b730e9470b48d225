/*
 * Six analytics property keys: free and audition flags, the course id and knowledge fields. Each
 * desId equals its constant's name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class LeaveCourseVideo(val desId: String) {
    ifClassFree_var("ifClassFree_var"),
    ifClassAudition_var("ifClassAudition_var"),
    courseID_var("courseID_var"),
    knowledgeID_var("knowledgeID_var"),
    knowledgeName_var("knowledgeName_var"),
    knowledgeType_var("knowledgeType_var")
}
