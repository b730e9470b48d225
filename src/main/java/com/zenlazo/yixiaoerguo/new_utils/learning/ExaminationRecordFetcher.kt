/*
 * Requests one examination record by id and passes the decoded record to an
 * ExaminationRecordCallback. fetchExaminationRecord builds the request and registers the
 * subscription with the given activity. ExaminationRecordSubscriber then turns each emitted
 * response into at most one callback invocation.
 */
package com.zenlazo.yixiaoerguo.new_utils.learning

import com.zenlazo.yixiaoerguo.api.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.ExaminationRecordInfo

class ExaminationRecordFetcher {

    companion object{
        /**
         * The callback is never invoked from this method itself; it fires later from the
         * subscriber's onNext, and only when the response holds a record object.
         */
        fun fetchExaminationRecord(baseActivity:BaseActivity, recordId:String, fetchExaminationRecordInfoCallback:ExaminationRecordCallback ){
            baseActivity.addSubscription(
                ApiClient.getInstance()
                    .createService(ApiService::class.java)
                    .getExaminationRecord(recordId)
                    .compose(ResultCheckTransformer.create())
                    .subscribe(
                        ExaminationRecordSubscriber(
                            fetchExaminationRecordInfoCallback, baseActivity, baseActivity, true)

                    )


            )
        }

        class ExaminationRecordSubscriber(
            val callback: ExaminationRecordCallback,
            val baseActivity: BaseActivity,
            activity: BaseActivity,
            showLoading: Boolean
        ) : ApiSubscriber<BaseEntity<ExaminationRecordInfo>>(activity, showLoading) {
            /**
             * Empty body: nothing beyond onNext's handling is done when the stream completes.
             */
            override fun onCompleted() {}

            override fun onNext(t: BaseEntity<ExaminationRecordInfo>?) {
                // Base handling of the response runs before the record is extracted.
                super.onNext(t)
                // A null response, or one without a record object, stops here with no callback, so
                // the caller gets no signal in that case.
                if (t?.getObjectData(ExaminationRecordInfo::class.java) != null) {
                    // getObjectData is called a second time to read the same object; the cast
                    // relies on the check above having found a non-null object.
                    val examinationRecordInfo:ExaminationRecordInfo = t?.getObjectData(ExaminationRecordInfo::class.java) as ExaminationRecordInfo
                    callback.onRecordLoaded(examinationRecordInfo)
                }
            }
        }


    }
}
