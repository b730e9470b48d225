/*
 * Fetches one system message for the text detail screen. loadTxtMsgDetail creates the MessageApi
 * service, runs getSystemMessage through ResultCheckTransformer and registers the subscription
 * with the calling activity. A decoded TxtMsgEntity goes to the view, and a missing one shows a
 * data error toast.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.msg_detail.txt

import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.mine.message.TxtMsgEntity
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageApi
import com.zenlazo.yixiaoerguo.utils.ToastUtils2

class TxtMsgDetailPresenter : MvpPresenter<TxtMsgDetailView>() {
    fun loadTxtMsgDetail(baseActivity: BaseActivity, map: Map<String, Any>) {
        // Created again on every call from the shared ApiClient instance.
        val messageApi = ApiClient.getInstance().createService(MessageApi::class.java)
        baseActivity.addSubscription(
                messageApi.getSystemMessage(map)
                        .compose(ResultCheckTransformer.create())
                        .subscribe(object : ApiSubscriber<BaseEntity<TxtMsgEntity>>(baseActivity, true) {
                            override fun onNext(entity: BaseEntity<TxtMsgEntity>?) {
                                super.onNext(entity)
                                // If entity is null or getObjectData returns null, the else branch
                                // shows the toast instead.
                                val txtMsgEntity = entity?.getObjectData(TxtMsgEntity::class.java)
                                if (null != txtMsgEntity) {
                                    view.showTxtMsgEntity(txtMsgEntity)
                                } else {
                                    ToastUtils2.showToast("数据异常")
                                }
                            }

                            // Overridden with an empty body, so the base class's completion
                            // handling does not run.
                            override fun onCompleted() {}
                        })
        )
    }
}
