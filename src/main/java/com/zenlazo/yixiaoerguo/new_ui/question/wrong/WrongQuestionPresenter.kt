/*
 * Presenter for a list of wrong, collected or noted questions: it fetches list pages for the view
 * and opens papers in QuestionActivity. Every request is built with ApiClient, passed through
 * ResultCheckTransformer and registered on the calling activity via addSubscription. Opening a
 * paper follows one of two paths: startDoPaper creates a paper record and then calls
 * loadRecordedPaper, while loadAndOpenPaper fetches a paper directly. Both paths end in
 * openQuestionActivity, which numbers the answers and packs the paper into a Bundle for
 * navigation.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.wrong

import android.os.Bundle
import com.zenlazo.yixiaoerguo.api4.QuestionService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel
import com.zenlazo.yixiaoerguo.new_beans.WrongQustionEntity
import com.zenlazo.yixiaoerguo.new_enum.JumpQuestionFromType
import com.zenlazo.yixiaoerguo.new_enum.ParamKeyType
import com.zenlazo.yixiaoerguo.new_enum.QuestionShowType
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.question.activity.QuestionActivity
import com.zenlazo.yixiaoerguo.question.moudle.QuestionSetEntity
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity
import com.zenlazo.yixiaoerguo.question.moudle.StartDoEntity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

class WrongQuestionPresenter: MvpPresenter<WrongQuestionView>() {

    /**
     * requestType picks the list endpoint, and type is handed back unchanged to the view together
     * with the loaded entity.
     */
    fun loadWrongQuestions(requestType:Int,params: HashMap<String, Any>,activity: BaseActivity,type: RefreshOrLoadType) {
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        // Codes 101, 102 and 103 select queryWrongQuestions, queryCollectedQuestions and
        // queryQuestionNotes. Any other code makes the method throw
        // UninitializedPropertyAccessException before any request is subscribed.
        val queryWrongObservable = when(requestType){
            101 -> apiService.queryWrongQuestions(params)
            102 -> apiService.queryCollectedQuestions(params)
            103 -> apiService.queryQuestionNotes(params)
            else ->null
        }?: throw kotlin.UninitializedPropertyAccessException("lateinit property queryWrongObservable has not been initialized")
        activity.addSubscription(queryWrongObservable
            .compose(ResultCheckTransformer.create())
            .subscribe(object :
                ApiSubscriber<BaseEntity<WrongQustionEntity>>(
                    activity,
                    true
                ) {
                override fun onNext(t: BaseEntity<WrongQustionEntity>) {
                    // If getObjectData yields null, the view is not called, so it gets no callback
                    // for that response.
                    val wrongQustionEntity = t.getObjectData(WrongQustionEntity::class.java)
                    if (wrongQustionEntity != null) {
                        getView()?.onWrongQuestionsLoaded(wrongQustionEntity,type)
                    }
                }
            }))
    }

    /**
     * Makes two requests in sequence. startPaper creates a record, and its id then drives
     * loadRecordedPaper; type and position are only forwarded to the screen that opens.
     */
    fun startDoPaper(params: HashMap<String, Any>, activity: BaseActivity, type: Int,position: Int) {
        activity.addSubscription(    ApiClient.getInstance().createService(
            QuestionService::class.java)
            .startPaper(
                RequestBodyFactory.mapJsonBody(
                    params)
            )
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<StartDoEntity>>(activity,true){
                override fun onError(e: Throwable) {
                    super.onError(e)
                }
                override fun onNext(tBaseEntity: BaseEntity<StartDoEntity>) {
                    val startDoEntity = tBaseEntity.getObjectData(StartDoEntity::class.java)
                    if(startDoEntity != null){
                        // The new record's id is sent as paperRecordId in the follow-up request
                        // and is also passed separately, so the opened screen receives it as its
                        // "paperRecordId" extra.
                        val param = HashMap<String, Any>().apply {
                            put("mode",1)
                            put("disciplineId","")
                            put("paperRecordId",startDoEntity.id)
                        }
                        loadRecordedPaper(param,activity,type,startDoEntity.id,position)
                    }
                }
            })
        )
    }

    fun loadRecordedPaper(params: HashMap<String, Any>, activity: BaseActivity, type: Int, paperRecordId:String,position: Int){
        activity.addSubscription(ApiClient.getInstance().createService(QuestionService::class.java).getExaminations(params)
            .compose(ResultCheckTransformer.create<QuestionsEntity>())
            .subscribe(object : ApiSubscriber<BaseEntity<QuestionsEntity>>(activity,true){
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                // Numbers the answers across all segments before opening the paper; a null entity,
                // segment, question or answer is skipped rather than failing.
                override fun onNext(t: BaseEntity<QuestionsEntity>) {
                    val questionEntity = t.getObjectData(QuestionsEntity::class.java)
                    if(questionEntity != null){
                        val segments = questionEntity.segments
                        if (segments != null) {
                            var orderQuestion = 0
                            var orderAnswer = 0
                            segments.forEach { seg ->
                                seg?.questions?.forEach { question->
                                    if (question != null) {
                                        // Any question whose type exceeds 16 aborts the whole
                                        // onNext. Counts are then left unset and no screen is
                                        // opened, even if earlier questions were already numbered.
                                        if (question.type > 16) {
                                            ToastUtils2.showToast("题型不支持，请升级到最新版本")
                                            return@onNext
                                        }
                                        orderQuestion++
                                        question.answers?.forEachIndexed { index, answer ->
                                            if (answer != null) {
                                                orderAnswer++
                                                answer.orderAnswer = orderAnswer
                                                answer.orderQuestion = orderQuestion
                                                // forEachIndexed counts null slots, so for answers
                                                // [a, null, b] the answer b gets
                                                // orderAnswerInQuestion 3 while the running
                                                // orderAnswer rises by only 2.
                                                answer.orderAnswerInQuestion = index + 1
                                            }
                                        }
                                    }
                                }
                            }

                            // counts holds the total of non-null answers, for example 5 for two
                            // questions with 2 and 3 answers.
                            questionEntity.counts = orderAnswer
                        }

                        // openQuestionActivity calls numberAnswers, which recomputes the same
                        // numbering on this already-numbered entity.
                        openQuestionActivity(type,questionEntity,activity,paperRecordId,position)
                    }
                }
            }))
    }

    /**
     * Shared end point of both opening paths; it ensures answer numbering exists for papers from
     * loadAndOpenPaper, whose response is not numbered on arrival.
     */
    private fun openQuestionActivity(type: Int, questionEntity: QuestionsEntity,activity: BaseActivity,paperRecordId:String,position: Int){
        numberAnswers(questionEntity)

        val bundle = Bundle().apply {
            putInt("type",type)
            putString("title", questionEntity.name)
            putSerializable("questions",questionEntity)
            putString("paperRecordId",paperRecordId)
            putString("mockId","")
            putString("paperId", questionEntity.id)
            // The caller's list position travels with the paper under "wrongPaperPosition".
            putInt("wrongPaperPosition",position)
        }
        val paramCreateNote = CreateNoteParamModel().apply {
            paperId = questionEntity.id
            paperName = questionEntity.name
        }
        // The note-creation parameters are keyed by the enum constant's name rather than a string
        // literal, so the reading side must use ParamKeyType.CREATE_NOTE_KEY.name as well.
        bundle.putSerializable(ParamKeyType.CREATE_NOTE_KEY.name,paramCreateNote)
        // Only a type equal to QuestionShowType.ANALYSIS.type marks the launch as
        // WRONG_QUESTION_ANALYSIS; every other type value is sent as WRONG_QUESTION_DO.
        if (type == QuestionShowType.ANALYSIS.type) {
            bundle.putInt("jumpQuestionFromType",JumpQuestionFromType.WRONG_QUESTION_ANALYSIS.type)
        } else {
            bundle.putInt("jumpQuestionFromType",JumpQuestionFromType.WRONG_QUESTION_DO.type)
        }
        activity.navigateToWithBundle(QuestionActivity::class.java,bundle)
    }

    /**
     * Opens a paper fetched by getPaper with an empty paperRecordId, so this path creates no
     * record first, unlike startDoPaper.
     */
    fun loadAndOpenPaper(map: HashMap<String, Any>, activity: BaseActivity, type: Int, position: Int) {
        val apiSubscriber = object : ApiSubscriber<BaseEntity<QuestionsEntity>>(activity,true) {
            override fun onNext(t: BaseEntity<QuestionsEntity>) {
                val questionEntity = t.getObjectData(QuestionsEntity::class.java)
                if(questionEntity != null){
                    openQuestionActivity(type,questionEntity,activity,"",position)
                }
            }
        }
        activity.addSubscription(ApiClient.getInstance().createService(ApiService::class.java)
            .getPaper(map)
            .compose(ResultCheckTransformer.create<QuestionsEntity>())
            .subscribe(apiSubscriber))
    }

    /**
     * Renumbers in place. Over the whole paper, orderAnswer runs 1..N across non-null answers,
     * orderQuestion counts non-null questions, and orderAnswerInQuestion is the 1-based slot
     * inside its question. For two questions with 2 and 3 answers, orderQuestion reads 1,1,2,2,2,
     * orderAnswerInQuestion reads 1,2,1,2,3, and counts becomes 5.
     */
    private fun numberAnswers(examination: QuestionsEntity) {
        val segments = examination.segments
        if (segments != null) {
            var orderQuestion = 0
            var orderAnswer = 0
            segments.forEach { seg ->
                seg?.questions?.forEach { question->
                    if (question != null) {
                        orderQuestion++
                        question.answers?.forEachIndexed { index, answer ->
                            if (answer != null) {
                                orderAnswer++
                                answer.orderAnswer = orderAnswer
                                answer.orderQuestion = orderQuestion
                                answer.orderAnswerInQuestion = index + 1
                            }
                        }
                    }
                }
            }
            // When segments is null, counts is never assigned here and keeps whatever value the
            // entity already had.
            examination.counts = orderAnswer

            // 以下遍历不修改数据
            examination.segments?.forEach { seg ->
                seg?.questions?.forEach { q ->
                    val answers = q?.answers
                    if (answers != null) {
                        for (j in answers.indices) {
                        }
                    }
                }
            }

            examination.segments?.forEach { seg ->
                seg?.questions?.size
            }
        }
    }
    /**
     * Subscriber for the question-set request; it passes hostActivity and showLoading straight to
     * ApiSubscriber and keeps activity as its own private property.
     */
    class QuestionSetObserver(private val activity: BaseActivity,
        hostActivity: BaseActivity, showLoading: Boolean) :
        ApiSubscriber<BaseEntity<QuestionSetEntity>>(hostActivity, showLoading) {
        override fun onNext(tBaseEntity: BaseEntity<QuestionSetEntity>) {
        }
    }
    /**
     * The same activity is used both to hold the subscription and as the observer's activity and
     * host.
     */
    fun  loadQuestionSet( params: HashMap<String, Any>,activity: BaseActivity) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService::class.java).getQuestionSet(params)
            .compose(ResultCheckTransformer.create<QuestionSetEntity>()).subscribe(QuestionSetObserver(activity, activity, true)))
    }

}
