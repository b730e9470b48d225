/*
 * Takes the question fetched for a note, wraps it with the note's paper in a
 * QuestionSetEntity.ListBean, works out which answer the note points to, and opens
 * SingleQuestionActivity for a result with everything packed in a Bundle. loadNoteDetail in
 * NoteFragmentPresenter uses it as the subscriber. noteDetailData supplies the paper, discipline
 * and answer ids. activity is used both to read the stored subject and to navigate. Nothing
 * happens when the response is null or holds no questions.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes.show.fragment_note

import android.os.Bundle
import android.text.TextUtils
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel
import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData
import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType
import com.zenlazo.yixiaoerguo.new_enum.ParamKeyType
import com.zenlazo.yixiaoerguo.new_enum.QuestionShowType
import com.zenlazo.yixiaoerguo.question.activity.SingleQuestionActivity
import com.zenlazo.yixiaoerguo.question.moudle.QuestionSetEntity
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity.SegmentsBean.QuestionsBean
import com.zenlazo.yixiaoerguo.utils.SpUtils

class NoteQuestionCallback(private val noteDetailData: NoteDetailData,
                           private val activity: BaseActivity,
                           context: BaseActivity,
                           isNeedLoading: Boolean) :
        ApiSubscriber<BaseEntity<QuestionsBean>>(context, isNeedLoading) {

    override fun onNext(respData: BaseEntity<QuestionsBean>?) {
        val list = respData?.getArrayData(QuestionsBean::class.java)
        if (list != null && list.isNotEmpty()) {
            // Only the first question in the array is used, and any others are ignored.
            val singleQuestionBean = list[0]
            if (singleQuestionBean != null) {
                val questionSetEntity = QuestionSetEntity.ListBean()
                val paperBean = QuestionSetEntity.ListBean.PaperBean()
                paperBean.name = noteDetailData.paperName
                paperBean.id = noteDetailData.paperId.toString()
                questionSetEntity.paper = paperBean
                questionSetEntity.question = singleQuestionBean

                // position becomes the index of the answer whose id equals
                // noteDetailData.answerId. With ids 5, 7, 9 and answerId 7, it starts at 0, moves
                // to 1 past 5, then stops at 7, giving 1. With no match it ends at the list size,
                // here 3. With a null or empty list it stays -1.
                var position = if (singleQuestionBean.answers == null || singleQuestionBean.answers.size == 0) -1 else 0
                singleQuestionBean.answers?.let {
                    for (answersBean in it) {
                        if (noteDetailData.answerId == answersBean.id.toLong()) {
                            break
                        }
                        position++
                    }
                }

                val bundle = Bundle()
                bundle.putString("subjectId", if (noteDetailData.disciplineId == null) "" else noteDetailData.disciplineId)
                val subjectName: String
                // Reads the subjectInfo preference with an empty string as the default. The cast
                // assumes the value was stored as a String.
                val subject_name = SpUtils.getParam(activity, "subjectInfo", "") as String

                if (!TextUtils.isEmpty(subject_name)) {
                    // the subject name follows the "_&_" separator
                    val firstIndex = subject_name.indexOf("_&_")
                    // The +3 skips the three separator characters. For "12_&_Math", firstIndex is
                    // 2 and the name starts at index 5, giving "Math".
                    subjectName = subject_name.substring(firstIndex + 3)
                } else {
                    subjectName = "题目详情"
                }

                bundle.putString("subjectName", subjectName)
                bundle.putInt("type", QuestionShowType.ANALYSIS.type)
                bundle.putInt("from", 1)
                bundle.putSerializable("record", questionSetEntity)
                bundle.putInt("position", position)
                bundle.putInt("jumpQuestionFromType", JumpQuestionFromType.NOTE_ACTIVITY.type)
                val paramModel = CreateNoteParamModel()

                // A null disciplineId becomes an empty string, as for the subjectId entry above,
                // so paramModel never receives null here.
                val disciplineId = if (noteDetailData.disciplineId == null) "" else noteDetailData.disciplineId!!

                paramModel.disciplineId = disciplineId
                paramModel.disciplineName = ""
                paramModel.paperId = noteDetailData.paperId.toString()
                // paperName is copied only when it is non-null, otherwise the model keeps its own
                // value.
                noteDetailData.paperName?.let { paramModel.paperName = it }

                // The model is stored under the enum constant's name, so the opened screen has to
                // read it with that same key.
                bundle.putSerializable(ParamKeyType.CREATE_NOTE_KEY.name, paramModel)

                // Opens the question screen for a result with request code 200.
                activity.navigateForResultWithBundle(SingleQuestionActivity::class.java, 200, bundle)
            }
        }
    }
}
