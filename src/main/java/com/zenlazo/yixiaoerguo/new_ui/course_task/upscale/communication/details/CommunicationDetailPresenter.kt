/*
 * Backs the record detail screen with two requests. loadRecordList sends the caller's query to the
 * detail endpoint and hands the parsed CommunicationEntity to the view, or shows a toast when none
 * is parsed. deleteRecord sends a record id to the delete endpoint and subscribes
 * DeleteRecordCallback to the result. Both subscriptions are registered on the passed activity
 * through addSubscription.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.communication.details

import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.new_beans.CommunicationEntity
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

class CommunicationDetailPresenter : MvpPresenter<CommunicationDetailView>() {

    /**
     * The request contents come entirely from queryMap; this method adds no keys.
     */
    fun loadRecordList(activity: BaseActivity, queryMap: MutableMap<String, Any>) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService::class.java).getCommunicationDetail(queryMap)
                .compose(ResultCheckTransformer.create())
                .subscribe(object : ApiSubscriber<BaseEntity<CommunicationEntity>>(activity, true) {
                    override fun onCompleted() {
                    }

                    override fun onNext(baseEntity: BaseEntity<CommunicationEntity>?) {
                        super.onNext(baseEntity)
                        val entity: CommunicationEntity? = baseEntity?.getObjectData(CommunicationEntity::class.java)
                        entity?.let {
                            view.showRecordDetail(entity)
                        } ?: ToastUtils2.show("数据异常")
                    }

                }))
    }

    /**
     * The same activity is passed twice, and false is passed as showLoading.
     */
    fun deleteRecord(activity: BaseActivity, recordId: String) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService::class.java).deleteCommunicationRecord(recordId)
                .compose(ResultCheckTransformer.create())
                .subscribe(DeleteRecordCallback(activity, activity, false)))
    }

    /**
     * Only subscriberActivity and showLoading are passed on to ApiSubscriber.
     */
    class DeleteRecordCallback constructor(activity: BaseActivity, subscriberActivity: BaseActivity, showLoading: Boolean) : ApiSubscriber<BaseEntity<Any>>(subscriberActivity, showLoading) {
        override fun onNext(t: BaseEntity<Any>?) {

        }

    }

}
