/*
 * Sends note actions to the API and reports each successful response back to the attached
 * OtherNoteView. Every method follows the same path: it builds an ApiService from ApiClient and
 * prepares the request from the caller's data. It passes the response through
 * ResultCheckTransformer, then hands the subscription to the activity through addSubscription.
 * Only onNext is overridden, so the view hears about successes only. Where a position is taken, it
 * is handed back unchanged so the view can update that item of its list.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes.other

import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.NotesEntity
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType

class NotesPresenter : MvpPresenter<OtherNoteView>() {
    /**
     * The map is turned into a JSON request body. On success the view's favoriteNote is called
     * with the same position.
     */
    fun shareNote(map: HashMap<String, Any?>, activity: BaseActivity, position: Int) {
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        val shareNoteRequestBody = RequestBodyFactory.mapJsonBody(map)
        activity.addSubscription(apiService.shareNote(shareNoteRequestBody)
            .compose(ResultCheckTransformer.create())
            .subscribe(object :
                ApiSubscriber<BaseEntity<Any>?>(activity, true) {
                override fun onNext(entity: BaseEntity<Any>?) {
                    getView()?.favoriteNote(position)

                }
            })
        )
    }


    /**
     * Unlike shareNote, no position is involved. Success only asks the view to show a tip through
     * showTipOffSuccess, and the subscriber is built with false instead of true.
     */
    fun  clearNotes(map: HashMap<String, Any?>, activity: BaseActivity){
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        val clearNotesRequestBody = RequestBodyFactory.mapJsonBody(map)
        activity.addSubscription(apiService.clearNotes(clearNotesRequestBody)
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<Any>?>(activity,false) {
                override fun onNext(entity: BaseEntity<Any>?) {
                    getView()?.showTipOffSuccess()

                }
            })
        )
    }

    /**
     * The map is passed straight to getNotes as it is, not turned into a JSON body. The type is
     * not used here and is handed unchanged to showNotes alongside the data.
     */
    fun loadNote(map: Map<String, Any?>, activity: BaseActivity, type: RefreshOrLoadType){
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        activity.addSubscription(apiService.getNotes(map)
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<NotesEntity>>(activity,true) {
                override fun onNext(entity: BaseEntity<NotesEntity>) {
                    // getObjectData reads the entity's data as a NotesEntity before it reaches the
                    // view.
                    getView()?.showNotes(entity.getObjectData(NotesEntity::class.java),type)

                }
            })
        )
    }


    fun  enableNote(position :Int,noteId:String, activity: BaseActivity){
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        // The note id goes into the request path, so noteId "42" requests
        // /api/question_banks/notes/enable/42, and there is no body. On success the item at
        // position is removed from the view.
        activity.addSubscription(apiService.enableNote("/api/question_banks/notes/enable/$noteId")
            .compose(ResultCheckTransformer.create())
            .subscribe(object : ApiSubscriber<BaseEntity<Any>?>(activity,false) {
                override fun onNext(entity: BaseEntity<Any>?) {
                    getView()?.removeNote(position)

                }
            })
        )
    }

    fun updateNote(map: HashMap<String, Any?>, activity: BaseActivity, position: Int) {
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        val stopNoteRequestBody = RequestBodyFactory.mapJsonBody(map)
        activity.addSubscription(apiService.updateNote(stopNoteRequestBody)
                .compose(ResultCheckTransformer.create())
                .subscribe(object : ApiSubscriber<BaseEntity<Any>?>(activity, true) {
                    override fun onNext(entity: BaseEntity<Any>?) {
                        // The view is checked before the non-null assertion so that a detached
                        // view skips the update instead of throwing. On success the view's
                        // likeNote is called with the position.
                        if (view != null) {
                            getView()!!.likeNote(position)
                        }
                    }
                }))
    }

    /**
     * Builds the JSON body from the map; on success the view's unfavoriteNote gets the position.
     */
    fun favoriteNote(map: HashMap<String, Any?>, activity: BaseActivity, position: Int) {
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        val cancelFavoritesNoteRequestBody = RequestBodyFactory.mapJsonBody(map)
        activity.addSubscription(apiService.favoriteNote(cancelFavoritesNoteRequestBody)
                .compose(ResultCheckTransformer.create())
                .subscribe(object : ApiSubscriber<BaseEntity<Any>?>(activity, true) {
                    override fun onNext(entity: BaseEntity<Any>?) {
                        if (view != null) {
                            getView()!!.unfavoriteNote(position)
                        }
                    }
                }))
    }

    /**
     * Same flow as favoriteNote, but it calls deleteNote on the API. On success the view's
     * unlikeNote is called with the position.
     */
    fun deleteNote(map: HashMap<String, Any?>, activity: BaseActivity, position: Int) {
        val apiService = ApiClient.getInstance().createService(ApiService::class.java)
        val deleteNoteRequestBody = RequestBodyFactory.mapJsonBody(map)
        activity.addSubscription(apiService.deleteNote(deleteNoteRequestBody)
                .compose(ResultCheckTransformer.create())
                .subscribe(object : ApiSubscriber<BaseEntity<Any>?>(activity, true) {
                    override fun onNext(entity: BaseEntity<Any>?) {
                        if (view != null) {
                            getView()!!.unlikeNote(position)
                        }
                    }
                }))
    }
}
