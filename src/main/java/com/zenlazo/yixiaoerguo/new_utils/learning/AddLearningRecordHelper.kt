/*
 * Sends a fire-and-forget request that records a section as studied. The section id is wrapped in
 * a JSON body, posted through the API service and checked by ResultCheckTransformer. A private
 * subscriber only logs the returned data, and nothing is handed back to the caller.
 */
package com.zenlazo.yixiaoerguo.new_utils.learning

import com.zenlazo.yixiaoerguo.api.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.utils.LogUtils

class AddLearningRecordHelper{
    companion object{
        fun addLearningRecord(activity: BaseActivity,sectionId:String){
            val map = hashMapOf<String, Any>(
                "sectionId" to sectionId
            )
            activity.addSubscription(ApiClient.getInstance().createService(ApiService::class.java)
                .addLearningRecord(RequestBodyFactory.mapJsonBody(map)).compose(ResultCheckTransformer.create())
                .subscribe(AddLearningRecordSubscriber(activity,activity, false)))
        }

        private class AddLearningRecordSubscriber(
            private val baseActivity: BaseActivity,
            context: BaseActivity,
            isShowProgress: Boolean
        ) : ApiSubscriber<BaseEntity<Any>>(context, isShowProgress) {
            /**
             * Empty and without a super call, so the base subscriber's error handling is skipped
             * and failures produce no visible reaction.
             */
            override fun onError(e: Throwable?) {
            }

            override fun onNext(t: BaseEntity<Any>?) {
                super.onNext(t)
                // Logs the payload only. t is nullable, so a null response logs "null" instead of
                // throwing.
                LogUtils.log("添加学习记录${t?.data}")
            }
        }
    }
}
