/*
 * Bundles the settings for opening a question view: slide group, position, paper id, question
 * type, and the jump source kept as a plain Int.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType
import com.zenlazo.yixiaoerguo.new_enum.QuestionSlideGroupType
import com.zenlazo.yixiaoerguo.new_enum.QuestionType
import java.io.Serializable

class QuestionSundryModel(
    var groupType: QuestionSlideGroupType? = null,
    var position: Int = 0,
    var jumpQuestionFromType: Int = 0,
    var paperId: String? = null,
    var questionType: QuestionType? = null
) : Serializable
