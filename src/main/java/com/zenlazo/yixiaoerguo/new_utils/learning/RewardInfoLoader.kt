/*
 * Loads the reward details for one homework id and delivers them to a RewardInfoCallback.
 * loadRewardInfo issues the request and registers the subscription with the activity.
 * RewardInfoSubscriber either passes the decoded RewardEntity to the callback or shows an error
 * toast when none is present.
 */
package com.zenlazo.yixiaoerguo.new_utils.learning

import com.zenlazo.yixiaoerguo.api.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.RewardEntity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

class RewardInfoLoader(activity: BaseActivity) {
    companion object{
        /**
         * The result arrives later through RewardInfoSubscriber; each emitted response leads to
         * either onRewardLoaded or the error toast, never both.
         */
        fun loadRewardInfo(baseActivity:BaseActivity, homeworkId:String, loadRewardInfoCallback:RewardInfoCallback) {
            baseActivity.addSubscription(
                ApiClient.getInstance()
                    .createService(ApiService::class.java)
                    .getRewardInfo(homeworkId)
                    .compose(ResultCheckTransformer.create<RewardEntity>())
                    .subscribe(
                        RewardInfoSubscriber
                            (loadRewardInfoCallback, baseActivity, baseActivity, true)
                    )
            )
        }

        class RewardInfoSubscriber(
            private val callback: RewardInfoCallback,
            private val baseActivity: BaseActivity,
            activity: BaseActivity,
            showLoading: Boolean
        ) :
            ApiSubscriber<BaseEntity<RewardEntity>>(activity, showLoading) {

            /**
             * Unlike ExaminationRecordSubscriber, this override does not call super.onNext before
             * handling the response.
             */
            override fun onNext(t: BaseEntity<RewardEntity>?) {
                if (t?.getObjectData(RewardEntity::class.java) != null) {
                    // getObjectData is read again here; the cast relies on the preceding check
                    // having found a non-null object.
                    callback.onRewardLoaded(t?.getObjectData(RewardEntity::class.java) as RewardEntity)
                } else {
                    // A null response, or one without a reward object, shows this error message
                    // instead of calling the callback.
                    ToastUtils2.showError("\u5956\u52b1\u6570\u636e\u5f02\u5e38")
                }
            }
        }
    }

}
