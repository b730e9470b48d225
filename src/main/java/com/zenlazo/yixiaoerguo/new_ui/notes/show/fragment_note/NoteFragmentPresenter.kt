/*
 * Sends the note screen's network requests and reports each success to the view. Every method gets
 * ApiService from the ApiClient singleton, sends one request, runs the reply through
 * ResultCheckTransformer, and subscribes an ApiSubscriber whose subscription is handed to the
 * given activity through addSubscription. The only follow-up is one call on view2 from onNext. The
 * write methods turn their HashMap into a JSON body with RequestBodyFactory, while the list and
 * detail queries pass the map or an id as they are. No state is kept here apart from the view2
 * inherited from BasePresenter.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes.show.fragment_note

import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.presenter.BasePresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData
import com.zenlazo.yixiaoerguo.new_beans.NotesEntity
import com.zenlazo.yixiaoerguo.new_enum.NoteQueryType
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import rx.Observable

class NoteFragmentPresenter : BasePresenter<NoteView>() {
    /**
     * The body is empty, so calling it sets nothing up.
     */
    fun init() {
    }

    /**
     * 获取笔记列表
     */
    fun queryNotes(map: Map<String, Any>, activity: BaseActivity,
                   type: RefreshOrLoadType, requestType: NoteQueryType?) {
        val service = ApiClient.getInstance().createService(ApiService::class.java)
        var observable: Observable<BaseEntity<NotesEntity>>? = null
        // Picks the endpoint by requestType. For null or any other value, observable stays null,
        // the ?. chain below yields null, no request is sent and addSubscription receives null.
        if (requestType == NoteQueryType.DEFAULT) {
            observable = service.queryNotes(map)
        } else if (requestType == NoteQueryType.MOCK) {
            observable = service.queryMockNotes(map)
        }

        activity.addSubscription(observable?.
                compose(ResultCheckTransformer.create())?.
                subscribe(object : ApiSubscriber<BaseEntity<NotesEntity>>(activity, true) {
                    override fun onNext(respdata: BaseEntity<NotesEntity>) {
                        // getObjectData pulls the payload out as a NotesEntity, and the non-null
                        // cast throws if it returns null. type is forwarded unchanged to
                        // showNotes.
                        val defaultEntity = respdata.getObjectData(NotesEntity::class.java) as NotesEntity
                        view2?.showNotes(defaultEntity, type)
                    }
                }))
    }

    /**
     * Follows the same flow as queryNotes, including the null case for other requestType values,
     * but calls the page endpoints queryNotesPage and queryMockNotesPage.
     */
    fun queryNotesPage(map: Map<String, Any>, activity: BaseActivity,
                       type: RefreshOrLoadType, requestType: NoteQueryType?) {
        val service = ApiClient.getInstance().createService(ApiService::class.java)
        var observable: Observable<BaseEntity<NotesEntity>>? = null
        if (requestType == NoteQueryType.DEFAULT) {
            observable = service.queryNotesPage(map)
        } else if (requestType == NoteQueryType.MOCK) {
            observable = service.queryMockNotesPage(map)
        }

        activity.addSubscription(observable?.
                compose(ResultCheckTransformer.create())?.
                subscribe(object : ApiSubscriber<BaseEntity<NotesEntity>>(activity, true) {
                    override fun onNext(respdata: BaseEntity<NotesEntity>) {
                        val defaultEntity = respdata.getObjectData(NotesEntity::class.java) as NotesEntity
                        view2?.showNotes(defaultEntity, type)
                    }
                }))
    }

    /**
     * 加载试卷的题目的信息
     * 从服务器获取题目相关的信息
     */
    fun loadNoteDetail(noteDetailData: NoteDetailData, activity: BaseActivity) {
        // Only questionId is sent, as a string. The whole noteDetailData goes to
        // NoteQuestionCallback, which uses its other fields to build the next screen once the
        // question arrives.
        activity.addSubscription(ApiClient.getInstance().
                createService(ApiService::class.java).
                getNoteQuestionDetail(noteDetailData.questionId.toString()).
                compose(ResultCheckTransformer.create()).
                subscribe(NoteQuestionCallback(noteDetailData, activity, activity, true)))
    }

    /**
     * 更新笔记
     */
    fun updateNote(map: HashMap<String, Any>, activity: BaseActivity, position: Int) {
        val service = ApiClient.getInstance().createService(ApiService::class.java)
        // mapJsonBody turns the map into the JSON request body. The same step is repeated in
        // deleteNote, refreshNotes, setNoteFlag and updateNoteStatus.
        val body = RequestBodyFactory.mapJsonBody(map)

        activity.addSubscription(service.updateNote(body).
                compose(ResultCheckTransformer.create()).
                subscribe(object : ApiSubscriber<BaseEntity<Any>>(activity, true) {
                    override fun onNext(respData: BaseEntity<Any>) {
                        // position is never sent to the server. It only tells the view which list
                        // row to change after the update succeeds, here through unfavoriteNote.
                        view2?.unfavoriteNote(position)
                    }
                })
        )
    }

    /**
     * 删除笔记
     */
    fun deleteNote(map: HashMap<String, Any>, activity: BaseActivity, position: Int) {
        val service = ApiClient.getInstance().createService(ApiService::class.java)
        val body = RequestBodyFactory.mapJsonBody(map)

        activity.addSubscription(service.deleteNote(body).
                compose(ResultCheckTransformer.create()).
                subscribe(object : ApiSubscriber<BaseEntity<Any>>(activity, true) {
                    override fun onNext(respData: BaseEntity<Any>) {
                        // On success the view runs unlikeNote on the row at position.
                        view2?.unlikeNote(position)
                    }
                })
        )
    }

    /**
     * 刷新笔记
     */
    fun refreshNotes(map: HashMap<String, Any>, activity: BaseActivity) {
        val service = ApiClient.getInstance().createService(ApiService::class.java)
        val body = RequestBodyFactory.mapJsonBody(map)

        activity.addSubscription(service.refreshNotes(body).
                compose(ResultCheckTransformer.create()).
                subscribe(object : ApiSubscriber<BaseEntity<Any>>(activity, true) {
                    override fun onNext(respData: BaseEntity<Any>) {
                        // refreshNotes takes no position, so success is reported without pointing
                        // at any row.
                        view2?.showReportSuccess()
                    }
                })
        )
    }

    /**
     * 设置笔记的flag
     */
    fun setNoteFlag(map: HashMap<String, Any>, activity: BaseActivity, position: Int) {
        val service = ApiClient.getInstance().createService(ApiService::class.java)
        val body = RequestBodyFactory.mapJsonBody(map)

        activity.addSubscription(service.setNoteFlag(body)
                .compose(ResultCheckTransformer.create())
                .subscribe(object : ApiSubscriber<BaseEntity<Any>>(activity, true) {
                    override fun onNext(respData: BaseEntity<Any>) {
                        // On success the view runs favoriteNote on the row at position.
                        view2?.favoriteNote(position)
                    }
                })
        )
    }

    /**
     * 启用笔记
     */
    fun enableNote(position: Int, noteId: String, activity: BaseActivity) {
        // The note id goes into the URL path instead of a body, so this is the only method here
        // that builds no JSON. For example, noteId "42" gives /api/question_banks/notes/enable/42.
        val path = "/api/question_banks/notes/enable/$noteId"
        activity.addSubscription(ApiClient.getInstance().createService(ApiService::class.java)
                .enableNote(path)
                .compose(ResultCheckTransformer.create())
                .subscribe(object : ApiSubscriber<BaseEntity<Any>>(activity, true) {
                    override fun onNext(respData: BaseEntity<Any>) {
                        view2?.removeNote(position)
                    }
                }))
    }

    /**
     * 更新笔记的状态
     */
    fun updateNoteStatus(map: HashMap<String, Any>, activity: BaseActivity, position: Int) {
        val service = ApiClient.getInstance().createService(ApiService::class.java)
        val body = RequestBodyFactory.mapJsonBody(map)

        activity.addSubscription(service.updateNoteStatus(body).
                compose(ResultCheckTransformer.create<Any>()).
                subscribe(object : ApiSubscriber<BaseEntity<Any>>(activity, true) {
                    override fun onNext(respData: BaseEntity<Any>) {
                        // On success the view runs likeNote on the row at position.
                        view2?.likeNote(position)
                    }
                })
        )

    }
}
