/*
 * Sends a logout request through the API service, runs the reply through the result check, and on
 * success tells the attached view that logout worked. The subscription is handed to the given
 * activity, which owns it from then on.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.logout

import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer

class LogoutPresenter : MvpPresenter<LogoutView>() {
    fun logout(activity: BaseActivity) {

        // The subscription is registered on the activity rather than kept here, so the presenter
        // holds no reference to the request.
        activity.addSubscription(
            ApiClient.getInstance().createService(ApiService::class.java)
                .logout()
                .compose(ResultCheckTransformer.create())
                .subscribe(object : ApiSubscriber<BaseEntity<Any>?>(activity, true) {
                    // Calls super first so ApiSubscriber's own handling runs, then notifies the
                    // view for each item that passes the result check.
                    override fun onNext(baseEntity: BaseEntity<Any>?) {
                        super.onNext(baseEntity)
                        view.onLogoutSuccess()
                    }

                    // Overridden with an empty body and no super call, so completion adds no step
                    // here.
                    override fun onCompleted() {

                    }

                })
        )
    }
}
