/*
 * Creates an answer record for a task's paper, loads that record's questions, and opens
 * QuestionActivity with them. Each step runs in the callback of the step before it, and a null
 * response at either step ends the chain with no message.
 */
package com.zenlazo.yixiaoerguo.new_utils

import android.os.Bundle
import com.zenlazo.yixiaoerguo.api.request.QuestionsRequest
import com.zenlazo.yixiaoerguo.api.request.StartDoRequest
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.new_beans.ExaminationBean
import com.zenlazo.yixiaoerguo.new_enum.PaperDoType
import com.zenlazo.yixiaoerguo.question.activity.QuestionActivity
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity

/** Opens a task's examination: a new answer record of its paper, then its questions on the question screen. */
object ExaminationNavigator {
    @JvmStatic
    fun openExamination(activity: BaseActivity, examination: ExaminationBean) {
        // A null examination id is sent as an empty string, and the record is always started as
        // NORMAL_DO.
        val params = hashMapOf<String, Any>("examinationId" to (examination.id ?: ""), "type" to PaperDoType.NORMAL_DO.type)
        StartDoRequest.startDo(activity, params) { started ->
            val recordId = started?.getObjectData(StartDoEntity::class.java)?.id ?: return@startDo
            // The questions query sends only mode 1 and the record id, with no discipline id.
            QuestionsRequest.loadQuestions(activity, hashMapOf<String, Any>("mode" to 1, "paperRecordId" to recordId)) { loaded ->
                val questions = loaded?.getObjectData(QuestionsEntity::class.java) ?: return@loadQuestions
                activity.navigateToWithBundle(QuestionActivity::class.java, Bundle().apply {
                    putString("title", examination.name)
                    putSerializable("questions", questions)
                    putString("paperRecordId", recordId)
                    // The examination's own id serves as the paperId here and may be null.
                    putString("paperId", examination.id)
                })
            }
        }
    }
}
