/*
 * Task kinds numbered 0 to 3 in declaration order, ending with UNDEFINED.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class AssignmentTaskType(val value: Int) {
    VIEW_COURSE(0),
    ANSWER_QUESTION(1),
    DO_REVIEW(2),
    UNDEFINED(3)
}
