package com.zenlazo.yixiaoerguo.new_enum

enum class QuestionShowType(val type: Int) {
    ANALYSIS(0),
    RESPONDENCE(1)
}
