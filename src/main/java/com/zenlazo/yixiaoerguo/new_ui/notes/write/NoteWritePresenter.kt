/*
 * Sends note edit and note create requests and passes each outcome to the attached view, tagged
 * EDIT or ADD. An edit posts the given map as JSON, and on success it updates the caller's
 * NoteDetailData in place. A create posts the serialized CreateNoteParamModel and, on success,
 * chains into loadNoteDetail with the returned queryId, so an ADD success reaches the view only
 * after the detail fetch also succeeds. Every request is registered through
 * activity.addSubscription, and every view call uses view?, so results are dropped while no view
 * is attached.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes.write

import com.google.gson.Gson
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mvp.ApiService
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.network.ApiClient
import com.zenlazo.yixiaoerguo.network.ApiSubscriber
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel
import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData
import com.zenlazo.yixiaoerguo.new_beans.PushNoteEntity
import com.zenlazo.yixiaoerguo.new_enum.NoteAddOrEditType
import okhttp3.RequestBody

class NoteWritePresenter : MvpPresenter<NoteWriteView>() {

    /**
     * The whole map is sent to the server, but on success only the "content" entry is copied back
     * into noteDetailData; other keys are left unchanged on the local object.
     */
    fun updateNoteContent(map: HashMap<String, Any>, activity: BaseActivity, noteDetailData: NoteDetailData) {
        val service: ApiService = ApiClient.getInstance().createService(ApiService::class.java)
        val body: RequestBody = RequestBodyFactory.mapJsonBody(map)
        activity.addSubscription(service.updateNote(body).compose(ResultCheckTransformer.create()).subscribe(
            object : ApiSubscriber<BaseEntity<Any>>(activity, true) {
                public override fun onError(e: Throwable?) {
                    super.onError(e)
                    view?.onNoteFailed(NoteAddOrEditType.EDIT)
                }

                public override fun onNext(entity: BaseEntity<Any>) {
                    // The response entity is not read here. If the map has no "content" key,
                    // content is set to null.
                    noteDetailData.content = map["content"] as String?
                    view?.onNoteSucceeded(noteDetailData, NoteAddOrEditType.EDIT)
                }
            }
        ))
    }

    /**
     * 添加笔记
     */
    fun addNote(createNoteParamModel: CreateNoteParamModel, activity: BaseActivity) {
        val service: ApiService = ApiClient.getInstance().createService(ApiService::class.java)
        val body: RequestBody = RequestBodyFactory.jsonBody(Gson().toJson(createNoteParamModel))
        activity.addSubscription(service.addNote(body).compose(ResultCheckTransformer.create()).subscribe(
            object : ApiSubscriber<BaseEntity<PushNoteEntity>>(activity, true) {
                public override fun onError(e: Throwable?) {
                    super.onError(e)
                    view?.onNoteFailed(NoteAddOrEditType.ADD)
                }

                public override fun onNext(entity: BaseEntity<PushNoteEntity>) {
                    // When getObjectData yields null, the view gets neither a success nor a
                    // failure callback for this add.
                    val note: PushNoteEntity? = entity.getObjectData(PushNoteEntity::class.java)
                    if (note != null) {
                        // The answerId comes from the create parameters rather than the create
                        // response, and loadNoteDetail attaches it to the fetched detail.
                        loadNoteDetail(note.queryId, activity, createNoteParamModel.answerId)
                    }
                }
            }
        ))
    }

    /**
     * 加载笔记详情
     */
    fun loadNoteDetail(queryId: String, activity: BaseActivity, answerId: String) {
        // queryId is appended with no encoding, e.g. "abc" gives
        // /api/question_banks/notes/detail/abc.
        val url: String = "/api/question_banks/notes/detail/" + queryId
        activity.addSubscription(
            ApiClient.getInstance()
                .createService(ApiService::class.java)
                .noteDetail(url)
                .compose(ResultCheckTransformer.create<NoteDetailData>())
                .subscribe(object : ApiSubscriber<BaseEntity<NoteDetailData>?>(activity, true) {
                    public override fun onError(e: Throwable?) {
                        super.onError(e)
                        // A failure here is reported as ADD whichever caller started the load,
                        // because this method is the second step of addNote.
                        view?.onNoteFailed(NoteAddOrEditType.ADD)
                    }

                    public override fun onNext(entity: BaseEntity<NoteDetailData>?) {
                        var noteDetailData: NoteDetailData? = null
                        if (entity != null) {
                            noteDetailData = entity.getObjectData(NoteDetailData::class.java)
                        }
                        if (noteDetailData != null) {
                            // answerId must be a decimal string, e.g. "42" becomes 42L. It
                            // overwrites whatever answerId the detail response carried.
                            noteDetailData.answerId = answerId.toLong()
                            view?.onNoteSucceeded(noteDetailData, NoteAddOrEditType.ADD)
                        }
                    }
                })
        )
    }
}
