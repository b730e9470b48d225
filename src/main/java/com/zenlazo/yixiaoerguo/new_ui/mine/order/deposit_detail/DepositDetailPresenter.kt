/*
 * Fetches a deposit product's detail and its price preview as two requests and gives the view one
 * combined result. Each response passes through ResultCheckTransformer. DepositDetailZipper pairs
 * the two, and the subscriber forwards the wrapper to showDepositDetail before signalling
 * onDetailLoadFinished.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail

import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.mine.DepositDetailWrapperBean
import rx.Observable

class DepositDetailPresenter : MvpPresenter<DepositDetailView>() {

    /**
     * Loads the deposit product detail and its price preview, then delivers both together.
     */
    fun loadDepositDetail(activity: BaseActivity, productId: String) {
        val detailObservable = ApiClient.getInstance().createService(ApiService::class.java)
                .depositProduct(productId)
                .compose(ResultCheckTransformer.create())

        // The preview endpoint takes a JSON body that holds only productId, the same id the detail
        // call receives.
        val params = HashMap<String, Any>()
        params["productId"] = productId
        val previewObservable = ApiClient.getInstance().createService(ApiService::class.java)
                .pricePreview(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.create())

        // zip emits only after both sources have emitted, so the view never gets half a result. If
        // either request fails, the combined stream fails and nothing is shown.
        Observable.zip(detailObservable, previewObservable, DepositDetailZipper)
                .subscribe(object : ApiSubscriber<DepositDetailWrapperBean>(activity, true) {

                    override fun onNext(bean: DepositDetailWrapperBean?) {
                        super.onNext(bean)
                        view.showDepositDetail(bean)
                    }

                    // Exactly one of onCompleted and onError ends the stream, so
                    // onDetailLoadFinished runs once per load, after success or failure.
                    override fun onCompleted() {
                        view.onDetailLoadFinished()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        view.onDetailLoadFinished()
                    }
                })
    }

}
