/*
 * Starts an assignment task on the server and passes the parsed result to a caller-supplied
 * callback. The caller's map goes unchanged to startAssignmentTask, and the response passes
 * through ResultCheckTransformer. The subscriber, created with a progress indicator, converts the
 * data with getObjectData. A non-null entity goes to onTaskStarted; otherwise a toast is shown and
 * the callback is never invoked.
 */
package com.zenlazo.yixiaoerguo.new_utils.learning

import com.zenlazo.yixiaoerguo.api.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.AssignmentTaskStartEntity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

class AssignmentTaskStarter {
    companion object{
        fun startAssignmentTask(baseActivity: BaseActivity,map:MutableMap<String,Any>,startTaskCallback:AssignmentTaskStartCallback) {
            baseActivity.addSubscription(ApiClient.getInstance()
                .createService(ApiService::class.java)
                .startAssignmentTask(map).compose(ResultCheckTransformer.create())
                .subscribe(AssignmentTaskStartSubscriber(startTaskCallback,baseActivity,baseActivity, true)))
        }

        private class AssignmentTaskStartSubscriber(
            private val callback: AssignmentTaskStartCallback,
            private val baseActivity: BaseActivity,
            context: BaseActivity,
            isShowProgress: Boolean
        ) : ApiSubscriber<BaseEntity<AssignmentTaskStartEntity>>(context, isShowProgress) {
            /**
             * Overridden empty without super, so the base class's completion handling does not run
             * for this request.
             */
            override fun onCompleted() {

            }

            override fun onNext(t: BaseEntity<AssignmentTaskStartEntity>?) {
                super.onNext(t)
                // The null-safe check lets Kotlin smart-cast t to non-null in this branch.
                // getObjectData is called again on the next line, so it runs twice per response.
                if(t?.getObjectData(AssignmentTaskStartEntity::class.java) != null){
                    val studyTaskStartEntity = t.getObjectData(AssignmentTaskStartEntity::class.java)
                    callback.onTaskStarted(studyTaskStartEntity)
                }else{
                    // Reached for both a null response and data that converts to null. The caller
                    // gets no callback in either case.
                    ToastUtils2.show("任务数据异常")
                }
            }
        }
    }
}
