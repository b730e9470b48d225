package com.zenlazo.yixiaoerguo.new_enum

enum class QuestionBankType(val type: Int) {
    CORRECT(0),
    SKIP(1),
    WRONG(2)
}
