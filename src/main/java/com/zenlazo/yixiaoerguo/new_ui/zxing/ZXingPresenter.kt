/*
 * Makes two requests in a row and then opens QuestionActivity. The first creates an answer record,
 * its id drives the second request for questions, and a bundle built from the paper and that
 * record goes to the question screen. If either response is null, the chain stops with no message.
 */
package com.zenlazo.yixiaoerguo.new_ui.zxing

import android.os.Bundle
import com.zenlazo.yixiaoerguo.api.request.QuestionsRequest
import com.zenlazo.yixiaoerguo.api.request.StartDoRequest
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.new_beans.ExaminationPaper
import com.zenlazo.yixiaoerguo.question.activity.QuestionActivity
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity

/**
 * Starts the paper of a scanned code: a new answer record, then its questions on the question
 * screen.
 */
class ZXingPresenter : MvpPresenter<ZXingView>() {

    /**
     * The params go to startDo exactly as the caller built them.
     */
    fun startExamination(activity: BaseActivity, params: HashMap<String, Any>, paper: ExaminationPaper) {
        StartDoRequest.startDo(activity, params) { started ->
            val recordId = started?.getObjectData(StartDoEntity::class.java)?.id ?: return@startDo
            // Mode 1 together with the new record id; a null disciplineId is sent as an empty
            // string.
            val query = hashMapOf<String, Any>("mode" to 1, "disciplineId" to (paper.disciplineId ?: ""), "paperRecordId" to recordId)
            QuestionsRequest.loadQuestions(activity, query) { loaded ->
                val questions = loaded?.getObjectData(QuestionsEntity::class.java) ?: return@loadQuestions
                activity.navigateToWithBundle(QuestionActivity::class.java, Bundle().apply {
                    putString("title", paper.name)
                    putSerializable("questions", questions)
                    putString("paperRecordId", recordId)
                    // The paper's examinationId is passed as paperId and may be null.
                    putString("paperId", paper.examinationId)
                })
            }
        }
    }
}
