/*
 * Fetches a configured page's component list by id and hands it to the attached PageConfigView.
 * loadPage picks the draft or published endpoint and runs the response through
 * ResultCheckTransformer. It expands the components with ComponentFactory and then reports either
 * showEntity or showLoadError; the subscription is registered with the calling activity.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.page

import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.ComponentEntity
import com.zenlazo.yixiaoerguo.new_enum.ConfigPageType
import com.zenlazo.yixiaoerguo.new_ui.appconfig.ComponentFactory

class PageConfigPresenter : MvpPresenter<PageConfigView>() {

    fun loadPage(activity: BaseActivity, pageId: String, configPageType: ConfigPageType) {
        // Only ConfigPageType.DRAFT uses loadDraftDraftPage; every other page type goes to
        // loadPage with the same id.
        val api = if (configPageType == ConfigPageType.DRAFT) {
            ApiClient.getInstance().createService(ApiService::class.java).loadDraftDraftPage(pageId)
        } else {
            ApiClient.getInstance().createService(ApiService::class.java).loadPage(pageId)
        }
        api.compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<ComponentEntity>>(activity, false) {
                override fun onNext(t: BaseEntity<ComponentEntity>) {
                    val entity = t.getObjectData(ComponentEntity::class.java)
                    // A missing body or a null componets list counts as a failure and gets
                    // showLoadError; otherwise the expanded list replaces componets before
                    // showEntity.
                    if (entity?.componets != null) {
                        entity.componets = ComponentFactory.expandComponents(entity.componets!!)
                        view?.showEntity(entity)
                    } else {
                        view?.showLoadError()
                    }
                }

                override fun onError(e1: Throwable?) {
                    super.onError(e1)

                    view?.showLoadError()
                }
            })
            .let { activity.addSubscription(it) }
    }

}
