/*
 * Three exercise collections as bare constants: notes, collected questions and wrong questions.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ExerciseEnum {
    NOTE, COLLECT, WRONG_QUESTION
}
