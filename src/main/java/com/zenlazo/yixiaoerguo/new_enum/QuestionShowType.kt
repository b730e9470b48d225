/*
 * Question display modes: answering is 0 and analysis is 1.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class QuestionShowType(val type: Int) {
    ANALYSIS(1),
    RESPONDENCE(0)
}
