/*
 * Loads the subject choices and submits the chosen stage grade and categories, reporting each
 * outcome to the attached SubjectChoiceView. Both methods get the service from the ApiClient
 * singleton, pass the response through ResultCheckTransformer, and consume it with an
 * ApiSubscriber built for the activity. The resulting subscription is then handed to the activity.
 * Every view call is null-safe, so a callback that arrives when no view is attached is dropped.
 */
package com.zenlazo.yixiaoerguo.new_ui.classify.subject

import com.zenlazo.yixiaoerguo.core.ApiService
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceRequest
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceResponse

class SubjectPresenter : MvpPresenter<SubjectChoiceView>() {

    fun loadSubject(activity: BaseActivity) {
        val subscriber = ApiClient.getInstance().createService(ApiService::class.java).toObservable()
            .compose(ResultCheckTransformer.create<ChoiceResponse>())
            .subscribe(object : ApiSubscriber<BaseEntity<ChoiceResponse>>(activity, false) {
                override fun onError(t: Throwable?) {
                    // super.onError runs first so that ApiSubscriber's own error handling happens
                    // before the loading view is hidden.
                    super.onError(t)
                    view?.hideLoadingView()
                }

                override fun onNext(t: BaseEntity<ChoiceResponse>) {
                    // When getObjectData yields null, the view is told to skip instead of
                    // receiving a list, so onSubjectListLoaded only ever sees non-null data.
                    val data = t.getObjectData(ChoiceResponse::class.java)
                    if (data != null) {
                        view?.onSubjectListLoaded(data)
                    } else {
                        view?.onSkip()
                    }
                }
            })
        activity.addSubscription(subscriber)
    }

    fun submitSubject(activity: BaseActivity, request: ChoiceRequest) {
        // The map is typed Any? so that the request's fields go in as they are, even if null.
        // mapJsonBody then turns both keys into the JSON request body.
        val params = hashMapOf<String, Any?>()
        params["stageGradeId"] = request.stageGradeId
        params["categoryIds"] = request.categoryIds
        val service = ApiClient.getInstance().createService(ApiService::class.java)
        val subscriber = service.postSubject(RequestBodyFactory.mapJsonBody(params))
            .compose(ResultCheckTransformer.create<Any>())
            .subscribe(object : ApiSubscriber<BaseEntity<Any>>(activity, false) {
                override fun onError(t: Throwable?) {
                    super.onError(t)
                    view?.hideLoadingView()
                }

                override fun onNext(t: BaseEntity<Any>) {
                    // A reply that is not a success takes the same hideLoadingView path as a failed
                    // request.
                    if (t.isSuccess) {
                        view?.onSubmitSuccess()
                    } else {
                        view?.hideLoadingView()
                    }
                }
            })
        activity.addSubscription(subscriber)
    }
}
