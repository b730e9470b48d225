package com.zenlazo.yixiaoerguo.new_ui.main.question_bank.model

/**
 * The exercise summary of a discipline; the same data as the mock list's header.
 */
typealias ExerciseEntity = com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean.ExerciseEntity
