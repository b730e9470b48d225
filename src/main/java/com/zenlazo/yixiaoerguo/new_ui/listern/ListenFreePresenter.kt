/*
 * Fetches course trial data over the network and hands the results to a ListenFreeView. Each
 * request runs through ResultCheckTransformer and is consumed by an ApiSubscriber built on the
 * view cast to BaseActivity. Its subscription is then registered with that activity, so the
 * attached view must be a BaseActivity. showFreeListenData reshapes free-trial responses into
 * three typed sections for ListenFreeAdapter. Unlock responses are wrapped into an UnlockData
 * tagged with the requested section.
 */
package com.zenlazo.yixiaoerguo.new_ui.listern

import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.AuditionDetail
import com.zenlazo.yixiaoerguo.new_beans.FreeListenEntity
import com.zenlazo.yixiaoerguo.new_beans.ListListenData
import com.zenlazo.yixiaoerguo.new_beans.UnlockData

class ListenFreePresenter : MvpPresenter<ListenFreeView>() {

    /**
     * 获取课程试听详情
     * @param courseId
     */
    fun loadAuditionDetail(courseId: String) {
        // The course id is sent as the single map entry named courseId.
        val mapParams = HashMap<String,Any>()
        mapParams["courseId"]=courseId
        val subscription = ApiClient.getInstance()
                .createService(ApiService::class.java)
                .getCourseDurations(mapParams)
                .compose(ResultCheckTransformer.create<AuditionDetail>())
                .subscribe(object : ApiSubscriber<BaseEntity<AuditionDetail>>(getView() as BaseActivity, true) {
                    override fun onNext(baseEntity: BaseEntity<AuditionDetail>?) {
                        // A null entity or missing payload produces no view call.
                        val auditionDetail = baseEntity?.getObjectData(AuditionDetail::class.java)
                        if (auditionDetail != null) {
                            view.showAuditionDetail(auditionDetail)
                        }
                    }
                })
        (view as BaseActivity).addSubscription(subscription)
    }

    //获取免费试听课程详情
    fun loadFreeListen(courseId: String) {
        // The course id is placed into the path of a full URL. This request goes through the api2
        // ApiService rather than the one the other methods use.
        val url = "https://api.courses.example/api/courses/reservations/${courseId}"
        val subscription = ApiClient.getInstance()
                .createService(com.zenlazo.yixiaoerguo.api2.ApiService::class.java)
                .getFreeListen(url)
                .compose(ResultCheckTransformer.create<FreeListenEntity>())
                .subscribe(object : ApiSubscriber<BaseEntity<FreeListenEntity>>(view as BaseActivity, true) {
                    override fun onNext(entity: BaseEntity<FreeListenEntity>) {
                        val freeListenEntity = entity.getObjectData(FreeListenEntity::class.java)
                        if (freeListenEntity != null) {
                            showFreeListenData(freeListenEntity)
                        }
                    }
                })
        (view as BaseActivity).addSubscription(subscription)
    }

    /**
     * Emits exactly three sections in a fixed order: live with type 2, free trial with type 3 and
     * reviews with type 4. A section is added even when its list is null or empty, and
     * ListenFreeAdapter hides such sections.
     */
    fun showFreeListenData(freeListenEntity: FreeListenEntity) {
        val liveSections = freeListenEntity.liveSections
        val playBackSections = freeListenEntity.playBackSections
        val courseEvas = freeListenEntity.courseEvas
        val listenFreeList: MutableList<ListListenData> = ArrayList()

        listenFreeList.add(ListListenData("直播课", 2, liveSections))

        listenFreeList.add(ListListenData("免费试听课", 3, playBackSections))

        listenFreeList.add(ListListenData("课程评价", 4, courseEvas))

        // The safe call skips the update when no view is attached.
        view?.showListenData(listenFreeList)
    }

    /**
     * @param sectionId 要解锁的课程ID
     * @param courseId  所属课程的ID
     */
    fun unlockSection(sectionId: String, courseId: String) {
        val unlockMap = HashMap<String, Any>()
        unlockMap["sectionId"] = sectionId
        unlockMap["courseId"] = courseId
        // Both ids are sent together as one JSON body built from the map.
        val subscription = ApiClient.getInstance().createService(ApiService::class.java).postForAny(RequestBodyFactory.mapJsonBody(unlockMap))
                .compose(ResultCheckTransformer.create<Any>())
                .subscribe(object : ApiSubscriber<BaseEntity<Any>>(getView() as BaseActivity, true) {
                    override fun onNext(rawEntity: BaseEntity<Any>) {
                        // sectionId comes from the method argument captured by this callback, so
                        // the view learns which section the result belongs to.
                        val unlockData = UnlockData()
                        unlockData.sectionId = sectionId
                        // The success flag and message are copied straight from the response
                        // envelope.
                        unlockData.isUnlockSuccess = rawEntity.isSuccess
                        unlockData.message = rawEntity.message
                        view.showUnlockResult(unlockData)
                    }
                })
        (view as BaseActivity).addSubscription(subscription)
    }


}
