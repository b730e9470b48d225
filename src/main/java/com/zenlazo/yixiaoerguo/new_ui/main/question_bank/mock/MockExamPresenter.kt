/*
 * Fetches mock-exam data from the server and hands the results to the attached MockExamView. Each
 * method builds an ApiService request, runs it through ResultCheckTransformer, and subscribes with
 * an ApiSubscriber whose callbacks unwrap the BaseEntity payload before calling the view. The view
 * is looked up with getView() at callback time and may be absent, in which case the result is
 * dropped. Each subscription is registered on the calling activity.
 */
package com.zenlazo.yixiaoerguo.new_ui.main.question_bank.mock

import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean.ExerciseEntity
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.bean.QuestionListData

class MockExamPresenter :  MvpPresenter<MockExamView>() {
    //加载题目列表
    fun loadQuestionList(activity: BaseActivity, params: Map<String, Any?>) {
        val subscription = ApiClient.getInstance().createService(ApiService::class.java)
            .getMockQuestionList(params)
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<QuestionListData>>(activity, false) {
                // A failed question-list request only runs the base error handling; unlike
                // loadMockExam, it does not call the view's showError.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                }

                override fun onNext(t: BaseEntity<QuestionListData>?) {
                    super.onNext(t)
                    val questionListData = t?.getObjectData(QuestionListData::class.java)
                    // A missing payload or null questionGroups leaves the view untouched.
                    questionListData?.questionGroups?.let {
                        getView()?.showQuestions(it)
                    }
                }
            })
        activity.addSubscription(subscription)
    }
    //加载模拟考试
    fun loadMockExam(activity: BaseActivity){
        val subscription = ApiClient.getInstance().createService(ApiService::class.java)
            .getMockExam()
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<ExerciseEntity>>(activity, false) {
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    getView()?.showError()
                }

                override fun onNext(t: BaseEntity<ExerciseEntity>?) {
                    super.onNext(t)
                    val entity = t?.getObjectData(ExerciseEntity::class.java)
                    // A response that carries no ExerciseEntity is reported through showError
                    // rather than shown.
                    if(entity == null){
                        getView()?.showError()
                        return
                    }
                    getView()?.showExercise(entity)
                }
            })
        activity.addSubscription(subscription)
    }
}
