/*
 * Five analytics property keys: button name plus course and knowledge ids and names, each desId
 * equal to its constant's name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class Invitefriends(val desId: String) {
    btnName_var("btnName_var"),
    courseID_var("courseID_var"),
    courseName_var("courseName_var"),
    knowledgeID_var("knowledgeID_var"),
    knowledgeName_var("knowledgeName_var")
}
