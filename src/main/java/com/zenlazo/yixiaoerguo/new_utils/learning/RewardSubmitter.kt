/*
 * Posts a reward submission built from a caller-supplied field map and tells a
 * RewardSubmitCallback once a response arrives. submitReward issues the request and registers the
 * subscription with the activity. RewardSubmitSubscriber ignores the response body and only
 * signals that the submission went through.
 */
package com.zenlazo.yixiaoerguo.new_utils.learning

import com.zenlazo.yixiaoerguo.api.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer

class RewardSubmitter {


    companion object{
        /**
         * This method adds no keys and checks none; the map passes straight into the submitReward
         * request.
         */
        fun submitReward(baseActivity:BaseActivity, map:MutableMap<String, Any>, fetchRewardCallback:RewardSubmitCallback){
            baseActivity.addSubscription(
                ApiClient.getInstance()
                    .createService(ApiService::class.java).submitReward(map)
                    .compose(ResultCheckTransformer.create())
                    .subscribe(
                        RewardSubmitSubscriber(
                            fetchRewardCallback, baseActivity, baseActivity, true)
                    )
            )
        }

        class RewardSubmitSubscriber(
            private val callback: RewardSubmitCallback,
            private val baseActivity: BaseActivity,
            activity: BaseActivity,
            showLoading: Boolean
        ) :
            ApiSubscriber<BaseEntity<Any>>(activity, showLoading) {

            override fun onNext(t: BaseEntity<Any>?) {
                // onSubmitted fires for every emitted response, including a null one, since t is
                // never inspected.
                callback.onSubmitted()
            }
        }
    }


}
