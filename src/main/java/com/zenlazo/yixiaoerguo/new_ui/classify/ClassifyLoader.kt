/*
 * Sends the grade and categories held in ChoiceRequest to the server, then, if the response
 * reports success, saves that choice through ChoiceTracker and posts a CategoryChangedEvent.
 * loadCategories builds a JSON body, applies ResultCheckTransformer to postSubject, and adds the
 * subscription to the activity.
 */
package com.zenlazo.yixiaoerguo.new_ui.classify

import com.zenlazo.yixiaoerguo.core.ApiService
import com.zenlazo.yixiaoerguo.event.CategoryChangedEvent
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer

object ClassifyLoader {

    fun loadCategories(activity: BaseActivity) {
        val choiceRequest = ChoiceRequest
        val categoryIds = choiceRequest.categories

        //既没有选择分类也没有选择年级时不提交
        if ((categoryIds == null || categoryIds.isEmpty())
            && choiceRequest.grade == null) {
            return
        }

        //提交选中的年级和分类
        val bodyMap = HashMap<String, Any>()
        // Each key is added only when its value is non-null, so a request with only a grade has no
        // categoryIds key.
        choiceRequest.grade?.let { bodyMap["stageGradeId"] = it }
        choiceRequest.categories?.let { bodyMap["categoryIds"] = it }

        val requestBody = ApiClient.getInstance().createService(ApiService::class.java)
            .postSubject(RequestBodyFactory.mapJsonBody(bodyMap))
            .compose(ResultCheckTransformer.create())

        // The same activity serves as the observer's field and as the ApiSubscriber context, with
        // showLoading set to false.
        activity.addSubscription(requestBody.subscribe(LoadObserver(activity, activity, false)))
    }

    private class LoadObserver(
        val activity: BaseActivity,
        context: BaseActivity,
        showLoading: Boolean
    ) : ApiSubscriber<BaseEntity<Any>>(context, showLoading) {
        override fun onNext(baseEntity: BaseEntity<Any>) {
            if (baseEntity.isSuccess) {
                // ChoiceRequest is read again when the response arrives, not taken from the sent
                // body.
                ChoiceTracker.saveChoice(ChoiceRequest.grade,
                    ChoiceRequest.classify, ChoiceRequest.categories)
                //发出分区成功的事件
                CategoryChangedEvent(true).post()
            }
        }
    }
}
