package com.zenlazo.yixiaoerguo.new_beans

/**
 * A course teacher as the statistics read it, whatever bean carries it.
 */
interface BaseCourseTeacherEntity {
    val idVar: String?
    val nameVar: String?
}
