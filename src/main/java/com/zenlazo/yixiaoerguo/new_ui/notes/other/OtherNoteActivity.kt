/*
 * Shows a paged list of notes filtered by the answer id from the launching intent, with
 * pull-to-refresh and load-more handled through RefreshHelper. Both gestures send the shared
 * queryParams map through NotesPresenter.loadNote, and showNotes writes the next page number and
 * timestamp back into that map so the next load continues from there. Row taps and the more-dialog
 * route like, collect, report, edit and delete actions to presenter calls keyed by adapter
 * position, and the matching view callbacks patch that row in place.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes.other

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.loading.ConfirmDialog2
import com.zenlazo.yixiaoerguo.loading.NoteMoreDialog
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel
import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData
import com.zenlazo.yixiaoerguo.new_beans.NotesEntity
import com.zenlazo.yixiaoerguo.new_enum.CancelOrAddType
import com.zenlazo.yixiaoerguo.new_enum.NoteAddOrEditType
import com.zenlazo.yixiaoerguo.new_enum.NoteListType
import com.zenlazo.yixiaoerguo.new_enum.ParamKeyType
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.notes.NoteActionListener
import com.zenlazo.yixiaoerguo.new_ui.notes.NotesListAdapter
import com.zenlazo.yixiaoerguo.new_ui.notes.write.WriteNoteActivity
import com.zenlazo.yixiaoerguo.new_widget.EmptyView
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import kotlinx.android.synthetic.main.activity_other_notes.*
import java.util.HashMap

class OtherNoteActivity : MvpActivity<NotesPresenter>(), OtherNoteView, View.OnClickListener, NoteActionListener {

    companion object {
        /**
         * Stores answerId under the enum constant's name, which is the same key initView reads
         * back.
         */
        @JvmStatic
        fun launch(activity: Activity, answerId: String) {
            val intent = Intent(activity, OtherNoteActivity::class.java)
            intent.putExtra(ParamKeyType.ANSWERID_KEY.name, answerId)
            activity.startActivity(intent)
        }
    }

    /**
     * Both lateinit fields are assigned in initView, so any refresh, load or showNotes call before
     * that throws.
     */
    private lateinit var smartRefreshUtils: RefreshHelper
    private lateinit var adapter: NotesListAdapter

    /**
     * Same instance that createPresenter returns; it is nullable, so every presenter call is
     * skipped while it is unset.
     */
    private var otherNotePresenter: NotesPresenter? = null
    private var createNoteParamModel: CreateNoteParamModel? = null
    private var answerId: String? = null

    /**
     * Request state shared by both page requests; showNotes updates queryPage and timestamp here
     * after each non-empty result.
     */
    private var queryParams = HashMap<String, Any>()
    private val queryLength = 20
    private val startPage = 1
    /**
     * Page number of the next request, not of the last one loaded: it is 1 before the first load
     * and 2 once page 1 has arrived.
     */
    private var currentPage = 1

    /**
     * Sends queryParams as they stand, relying on showNotes having already stored the next page
     * number and timestamp.
     */
    private fun requestNextPage() {
        otherNotePresenter?.loadNote(queryParams, this, RefreshOrLoadType.LOAD)
    }

    /**
     * Gives every request key a default; answerId is added only when the intent supplied one,
     * otherwise the key is absent.
     */
    private fun initQueryParams() {
        queryParams["queryLength"] = queryLength
        queryParams["queryPage"] = currentPage
        queryParams["countTotal"] = false
        queryParams["timestamp"] = ""
        queryParams["total"] = 0
        queryParams["pageMaxLength"] = 20
        queryParams["disciplineId"] = ""
        queryParams["userId"] = ""
        queryParams["enable"] = false
        answerId?.let {
            queryParams["answerId"] = it
        }
    }

    /**
     * Resets to page 1 and tags the request REFRESH so showNotes replaces the list instead of
     * appending; a timestamp from an earlier response stays in the map.
     */
    private fun requestFirstPage() {
        currentPage = startPage
        queryParams["queryPage"] = currentPage
        queryParams["queryLength"] = queryLength
        otherNotePresenter?.loadNote(queryParams, this, RefreshOrLoadType.REFRESH)
    }

    /**
     * Example: a refresh returning 20 notes replaces the list, moves currentPage from 1 to 2 and
     * stores queryPage 2, so the next load-more asks for page 2. An empty load-more leaves the
     * list and page untouched, an empty refresh clears the list and shows an EmptyView, and the
     * loading indicator is finished in every case.
     */
    override fun showNotes(notesEntity: NotesEntity, type: RefreshOrLoadType) {
        val notesList: List<NoteDetailData>? = notesEntity.notesList
        // Despite the local name, a true end flag is what triggers setNoMoreData below.
        val more: Boolean = notesEntity.end
        if (notesList != null && notesList.isNotEmpty()) {
            if (type == RefreshOrLoadType.LOAD) {
                adapter.addData(notesList)
            } else {
                adapter.setNewData(notesList)
            }
            currentPage++
            queryParams["timestamp"] = notesEntity.timestamp ?: ""
            queryParams["queryPage"] = currentPage
            // the last page has been reached
            if (more) {
                smartRefreshUtils.setNoMoreData()
            }
        } else if (type == RefreshOrLoadType.REFRESH) {
            adapter.setNewData(null)
            adapter.setEmptyView(EmptyView(this))
        }
        smartRefreshUtils.finishLoading()
    }

    override fun showTipOffSuccess() {
        ToastUtils2.showToast("举报成功")
    }

    /**
     * Removes by position only, so the position must still match the adapter's current contents.
     */
    override fun removeNote(position: Int) {
        ToastUtils2.showToast("删除成功")
        adapter.remove(position)
    }

    /**
     * Changes the cached item and redraws just that row; nothing happens if the position holds no
     * item.
     */
    override fun likeNote(position: Int) {
        val item = adapter.getItem(position)
        item?.run {
            likeNumber++
            like = true
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Mirror of likeNote: takes one off likeNumber and clears the flag on the same row.
     */
    override fun unlikeNote(position: Int) {
        val item = adapter.getItem(position)
        item?.let {
            it.likeNumber -= 1
            it.like = false
            adapter.notifyItemChanged(position)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_other_notes
    }

    /**
     * Loads the first page; it depends on initView having already set queryParams, adapter and
     * smartRefreshUtils.
     */
    override fun initPresenterData() {
        requestFirstPage()
    }

    override fun onViewsBound() {
        setTitleText("同学笔记")
    }

    /**
     * Keeps a reference so the activity and NoteDeleteCallback can call the presenter directly.
     */
    override fun createPresenter(): NotesPresenter? {
        otherNotePresenter = NotesPresenter()
        return otherNotePresenter
    }

    override fun initView() {
        // answerId must be read before initQueryParams, which copies it into the map only when
        // present.
        answerId = intent.getStringExtra(ParamKeyType.ANSWERID_KEY.name)
        initQueryParams()
        srl.setRefreshFooter(ClassicsFooter(this))
        srl.setRefreshHeader(ClassicsHeader(this))
        smartRefreshUtils = RefreshHelper.with(srl)
        smartRefreshUtils.apply {
            setOnRefreshListener(object : RefreshHelper.OnRefreshListener {
                override fun onRefresh() {
                    requestFirstPage()
                }
            })

            setOnLoadMoreListener(object : RefreshHelper.OnLoadMoreListener {
                override fun onLoadMore() {
                    requestNextPage()
                }
            })
        }
        rv.layoutManager = LinearLayoutManager(this)
        adapter = NotesListAdapter(
                this,
                NoteListType.OTHER.type)
        // Only the drawer view opens NoteMoreDialog, which is handed this activity as its listener
        // together with the row position.
        adapter.setOnItemChildViewClickListener(object : NotesListAdapter.OnItemChildViewClickListener {
            override fun onItemChildClick(position: Int, viewId: Int) {
                val item: NoteDetailData? = adapter.getItem(position)
                item?.run {
                    if (viewId == R.id.drawer) {
                        val noteMoreDialog = NoteMoreDialog(this@OtherNoteActivity, NoteListType.OTHER.type, position, this@OtherNoteActivity)
                        noteMoreDialog.show()
                    }
                }
            }

            // Collect icon: an add sends noteId plus disciplineId (empty when null) to shareNote,
            // and a cancel sends only noteId to favoriteNote. Like icon: an add goes to updateNote
            // with disciplineId, and a cancel goes to deleteNote. noteId is left out of the map
            // when null, and other child ids are ignored.
            override fun onItemChildCancelOrAdd(position: Int, childId: Int, cancelOrAdd: CancelOrAddType) {
                val item: NoteDetailData? = adapter.getItem(position)
                item?.run {
                    when (childId) {
                        R.id.collect_img -> {
                            val params = HashMap<String, Any?>()
                            noteId?.let {
                                params["noteId"] = it
                            }
                            if (cancelOrAdd == CancelOrAddType.ADD) {
                                params["disciplineId"] = disciplineId ?: ""
                                otherNotePresenter?.shareNote(params, this@OtherNoteActivity, position)
                            } else {
                                otherNotePresenter?.favoriteNote(params, this@OtherNoteActivity, position)
                            }

                        }
                        R.id.zan_img -> {
                            val params = HashMap<String, Any?>()
                            noteId?.let {
                                params["noteId"] = it
                            }
                            if (cancelOrAdd == CancelOrAddType.ADD) {
                                params["disciplineId"] = disciplineId ?: ""
                                otherNotePresenter?.updateNote(params, this@OtherNoteActivity, position)
                            } else {
                                otherNotePresenter?.deleteNote(params, this@OtherNoteActivity, position)
                            }
                        }
                    }
                }
            }
        })
        rv.adapter = adapter
    }

    /**
     * Favorites counterpart of likeNote: raises favoritesNumber, sets the flag, redraws the row
     * and shows a toast.
     */
    override fun favoriteNote(position: Int) {
        val item = adapter.getItem(position)
        item?.run {
            favoritesNumber++
            favorites = true
            adapter.notifyItemChanged(position)
            ToastUtils2.showToast("笔记已收藏")
        }
    }

    /**
     * Takes one off favoritesNumber, clears the flag, redraws the row and shows a toast.
     */
    override fun unfavoriteNote(position: Int) {
        val item = adapter.getItem(position)
        item?.run {
            favoritesNumber--
            favorites = false
            adapter.notifyItemChanged(position)
            ToastUtils2.showToast("笔记已取消收藏")
        }
    }

    /**
     * Sends the row's disciplineId, noteId and the chosen tipOffType through clearNotes; a
     * position with no item sends nothing.
     */
    override fun tipOff(position: Int, tipOffType: Int) {
        val item = adapter.getItem(position)
        item?.run {
            val params = HashMap<String, Any?>()
            params["disciplineId"] = disciplineId ?: ""
            noteId?.let {
                params["noteId"] = it
            }
            params["tipOffType"] = tipOffType
            otherNotePresenter?.clearNotes(params, this@OtherNoteActivity)
        }
    }

    /**
     * Only opens a confirmation; the request itself is made by NoteDeleteCallback when the dialog
     * calls doDel.
     */
    override fun delNote(position: Int) {
        val item = adapter.getItem(position)
        item?.run {
            val confirmDialog = ConfirmDialog2(
                    this@OtherNoteActivity,
                    NoteDeleteCallback(this, this@OtherNoteActivity, position)).setMessage("确认删除该笔记吗？")
            confirmDialog.show()
        }
    }

    /**
     * Opens WriteNoteActivity in EDIT mode with a new CreateNoteParamModel, the selected note and
     * its position.
     */
    override fun editNote(position: Int) {
        val model = CreateNoteParamModel()
        val item = adapter.getItem(position)
        item?.let {
            WriteNoteActivity.start(
                    this,
                    model,
                    NoteAddOrEditType.EDIT,
                    it,
                    position
            )
        }
    }

    /**
     * Captures the note, activity and position when the dialog opens, and reads the activity's
     * private presenter field, which a Kotlin nested class is allowed to access.
     */
    class NoteDeleteCallback(private val note: NoteDetailData,
                             private val activity: OtherNoteActivity,
                             private val position: Int) : ConfirmDialog2.ConfirmListener {
        override fun doDel() {
            // Nothing is sent when the note has no id; otherwise enableNote receives the position
            // and the id.
            note.noteId?.run {
                activity.otherNotePresenter?.enableNote(position, this, activity)
            }
        }
    }
}
