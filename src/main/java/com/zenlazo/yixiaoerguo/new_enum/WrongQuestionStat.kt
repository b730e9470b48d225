/*
 * Declares no constants, so no value of this type can exist.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class WrongQuestionStat {
    
}
