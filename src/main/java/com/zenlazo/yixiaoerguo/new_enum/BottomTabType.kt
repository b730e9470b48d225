/*
 * Bottom tabs with voType numbers 0 to 4, in declaration order.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class BottomTabType(val voType: Int) {
    Home(0),
    Listening(1),
    QuestionBank(2),
    University(3),
    Mine(4)
}
