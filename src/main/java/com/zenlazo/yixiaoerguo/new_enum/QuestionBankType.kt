/*
 * Answer results: correct is 1, wrong is 2 and skip is 3, declared out of number order.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class QuestionBankType(val type: Int) {
    CORRECT(1),
    SKIP(3),
    WRONG(2)
}
