/*
 * Two property keys, learning stage and subject, each desId equal to its constant's name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class FilterSelectSuccess(val desId: String) {
    learnStage_var("learnStage_var"),
    subject_var("subject_var")
}
