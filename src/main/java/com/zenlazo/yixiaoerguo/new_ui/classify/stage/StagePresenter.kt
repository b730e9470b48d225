/*
 * Fetches the stage groups from ApiService.stages and passes the response through
 * ResultCheckTransformer before handing the parsed list to StageView. The subscription is
 * registered with the calling activity through addSubscription. A request that fails, or data that
 * parses to no list, only hides the loading view.
 */
package com.zenlazo.yixiaoerguo.new_ui.classify.stage

import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.core.ApiService
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_ui.classify.StageGroup

class StagePresenter : MvpPresenter<StageView>() {
    fun loadStages(activity: BaseActivity) {
        val subscription = ApiClient.getInstance()
            .createService(ApiService::class.java)
            .stages
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<StageGroup>>(activity,false) {
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    view?.hideLoading4()
                }
                override fun onNext(entity: BaseEntity<StageGroup>) {
                    val entityList =
                        entity.getArrayData(StageGroup::class.java)
                    // A null list skips onStagesLoaded entirely, so the grid stays empty and only
                    // the overlay is removed.
                    if (entityList == null) {
                        view.hideLoading4()
                        return
                    }
                    view?.onStagesLoaded(entityList)
                }
            })
        // Registering the subscription on the activity lets the activity manage it alongside its
        // other requests.
        activity.addSubscription(subscription)
    }
}
