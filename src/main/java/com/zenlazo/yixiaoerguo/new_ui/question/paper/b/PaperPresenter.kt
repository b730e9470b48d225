/*
 * Sends like, favorite and note-enable requests for a paper screen and reports each success back
 * to the attached PaperView by item position. Each method creates the API service, sends one
 * request (a JSON body built from the caller's map, or a path holding the note id), pipes the
 * response through ResultCheckTransformer and registers the subscription with the given activity.
 * Only onNext is overridden, so the view changes only when a response is delivered, and view2 is
 * null-checked so a detached view is skipped.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.paper.b

import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.mvp.presenter.BasePresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_ui.question.paper.PaperView

class PaperPresenter : BasePresenter<PaperView>() {

    /**
     * The position is never sent to the server; it is captured by the subscriber and handed back
     * to setLike so the view knows which item to mark. The map is serialized as-is into the
     * request body.
     */
    fun addLike(map: HashMap<String, Any>, activity: BaseActivity, position: Int) {
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        val body = RequestBodyFactory.mapJsonBody(map)
        activity.addSubscription(
            apiService.addLike(body)
                .compose(ResultCheckTransformer.create<Any>())
                .subscribe(object : ApiSubscriber<BaseEntity<Any>>(activity, true) {
                    override fun onNext(entity: BaseEntity<Any>) {
                        view2?.setLike(true, position)
                    }
                })
        )
    }

    /**
     * Same flow as addLike, but the success is reported through setFavorite with true for the
     * captured position.
     */
    fun addFavorite(map: HashMap<String, Any>, activity: BaseActivity, position: Int) {
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        val body = RequestBodyFactory.mapJsonBody(map)
        activity.addSubscription(
            apiService.addFavorite(body)
                .compose(ResultCheckTransformer.create<Any>())
                .subscribe(object : ApiSubscriber<BaseEntity<Any>>(activity, true) {
                    override fun onNext(entity: BaseEntity<Any>) {
                        view2?.setFavorite(true, position)
                    }
                })
        )

    }

    /**
     * Mirrors addFavorite but reports false, so one setFavorite callback both sets and clears the
     * mark.
     */
    fun removeFavorite(map: HashMap<String, Any>, activity: BaseActivity, position: Int) {
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        val body = RequestBodyFactory.mapJsonBody(map)
        activity.addSubscription(
            apiService.removeFavorite(body)
                .compose(ResultCheckTransformer.create<Any>())
                .subscribe(object : ApiSubscriber<BaseEntity<Any>>(activity, true) {
                    override fun onNext(entity: BaseEntity<Any>) {
                        view2?.setFavorite(false, position)
                    }
                })
        )
    }

    /**
     * Mirrors addLike with false, clearing the like mark at the captured position.
     */
    fun removeLike(map: HashMap<String, Any>, activity: BaseActivity, position: Int) {
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        val body = RequestBodyFactory.mapJsonBody(map)
        activity.addSubscription(
            apiService.removeLike(body)
                .compose(ResultCheckTransformer.create<Any>())
                .subscribe(object : ApiSubscriber<BaseEntity<Any>>(activity, true) {
                    override fun onNext(entity: BaseEntity<Any>) {
                        view2?.setLike(false, position)
                    }
                })
        )
    }

    /**
     * Unlike the other four methods, this one sends no body: the note id is placed in the request
     * path, and ApiSubscriber gets false as its second argument where the others pass true.
     */
    fun enableNote(position: Int, noteId: String, activity: BaseActivity) {
        val url = "/api/question_banks/notes/enable/${noteId}"
        activity.addSubscription(
            ApiClient.getInstance().createService(ApiService::class.java).enableNote(url)
                .compose(ResultCheckTransformer.create<Any>())
                .subscribe(object : ApiSubscriber<BaseEntity<Any>>(activity, false) {
                    override fun onNext(entity: BaseEntity<Any>) {
                        view2?.onNoteEnabled(position)
                    }
                })
        )
    }
}
