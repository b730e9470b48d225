/*
 * Shows a pull-to-refresh, paged list of notes and sends every row action to
 * NoteFragmentPresenter, which answers through the NoteView callbacks here. Paging state lives in
 * queryParams and queryPage: refreshNotes resets the page to 1, loadMoreNotes reuses whatever page
 * was last set, and only showNotes moves it forward. fragmentType picks queryNotesPage for MINE
 * lists and queryNotes for the rest, and is also handed to the adapter and the more-actions
 * dialog. Edits made elsewhere arrive as RefreshNoteEvent on the main thread while the view
 * exists, between registration in onActivityCreated and removal in onDestroyView.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes.show.fragment_note

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.event.RefreshNoteEvent
import com.zenlazo.yixiaoerguo.loading.ConfirmDialog2
import com.zenlazo.yixiaoerguo.loading.NoteMoreDialog
import com.zenlazo.yixiaoerguo.new_base.fragment.MvpFragment
import com.zenlazo.yixiaoerguo.new_beans.CreateNoteParamModel
import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData
import com.zenlazo.yixiaoerguo.new_beans.NotesEntity
import com.zenlazo.yixiaoerguo.new_enum.CancelOrAddType
import com.zenlazo.yixiaoerguo.new_enum.NoteAddOrEditType
import com.zenlazo.yixiaoerguo.new_enum.NoteListType
import com.zenlazo.yixiaoerguo.new_enum.NoteQueryType
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.notes.NoteActionListener
import com.zenlazo.yixiaoerguo.new_ui.notes.NotesListAdapter
import com.zenlazo.yixiaoerguo.new_ui.notes.write.WriteNoteActivity
import com.zenlazo.yixiaoerguo.new_widget.EmptyView
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import com.zenlazo.yixiaoerguo.utils.SpUtils
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotesListFragment : MvpFragment<NoteFragmentPresenter>(), NoteView, NoteActionListener {
    private lateinit var notesListPresenter: NoteFragmentPresenter
    private var noteQueryType: NoteQueryType? = null
    /**
     * Request body shared by every query; queryPage and timestamp are overwritten in place between
     * requests, so each call sends the current paging position.
     */
    private val queryParams = HashMap<String, Any>()

    private val QUERY_LENGTH = 20//每次查询数量
    private val QUERY_START_PAGER = 1//开始查询的页
    /**
     * Next page to request; starts at 1 and moves up by one after each non-empty result.
     */
    private var queryPage = QUERY_START_PAGER

    private lateinit var adapter: NotesListAdapter
    /**
     * Compared with NoteListType.MINE.type to choose the query method; it is 0 until initView
     * reads it from the arguments.
     */
    private var fragmentType: Int = 0
    /**
     * Valid only while attached to a BaseActivity: requireActivity throws when the fragment is
     * detached, and the cast fails for any other host.
     */
    private val _Activity: BaseActivity
        get() = requireActivity() as BaseActivity

    companion object {
        @JvmStatic
        fun newInstance(type: Int, queryType: NoteQueryType): NotesListFragment {
            return NotesListFragment().apply {
                arguments = Bundle(1).apply {
                    putInt("type", type)
                    putSerializable("noteQueryType", queryType)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_mine_notes

    /**
     * The first load takes the same path as pull-to-refresh, so the list starts at page 1.
     */
    override fun initAfterViewCreated() {
        refreshNotes()
    }

    /**
     * Order matters: queryParams is filled before any load, and smartRefreshUtils is assigned here
     * before showNotes can finish a request.
     */
    override fun initView() {
        fragmentType = arguments!!.getInt("type")
        noteQueryType = arguments?.getSerializable("noteQueryType") as NoteQueryType?
        initQueryParams()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setRefreshFooter(ClassicsFooter(_Activity))
        requireView().findViewById<SmartRefreshLayout>(R.id.srl).setRefreshHeader(ClassicsHeader(_Activity))
        smartRefreshUtils = RefreshHelper.with(requireView().findViewById<SmartRefreshLayout>(R.id.srl)).apply {
            setOnRefreshListener(object : RefreshHelper.OnRefreshListener {
                override fun onRefresh() {
                    refreshNotes()
                }
            })
            setOnLoadMoreListener(object : RefreshHelper.OnLoadMoreListener {
                override fun onLoadMore() {
                    loadMoreNotes()
                }
            })

        }
        // In both click callbacks a tap on a position with no item is ignored.
        adapter = NotesListAdapter(_Activity, fragmentType).apply {
            setOnItemChildViewClickListener(object : NotesListAdapter.OnItemChildViewClickListener {
                override fun onItemChildClick(position: Int, viewId: Int) {
                    val data = getItem(position)
                    if (data != null) {
                        when (viewId) {
                            R.id.detail_lay -> {
                                notesListPresenter.loadNoteDetail(data, _Activity)
                            }
                            R.id.drawer -> {
                                //更多编辑，如收藏，编辑等
                                NoteMoreDialog(_Activity, fragmentType, position, this@NotesListFragment).apply {
                                    show()
                                    VdsAgent.showDialog(this)
                                }
                            }
                        }
                    }
                }

                override fun onItemChildCancelOrAdd(position: Int, viewId: Int, cancelOrAdd: CancelOrAddType) {
                    val data = getItem(position)
                    if (data != null) {
                        when (viewId) {
                            R.id.collect_img -> {
                                // noteId is sent only when present; ADD calls setNoteFlag with
                                // disciplineId added (empty string when null), and the other
                                // direction calls updateNote with noteId alone.
                                HashMap<String, Any>().apply {
                                    data.noteId?.let {
                                        put("noteId", it)
                                    }
                                    if (cancelOrAdd == CancelOrAddType.ADD) {
                                        put("disciplineId", data.disciplineId ?: "")
                                        notesListPresenter.setNoteFlag(this, _Activity, position)
                                    } else {
                                        notesListPresenter.updateNote(this, _Activity, position)
                                    }
                                }
                            }
                            R.id.zan_img -> {
                                // Same shape as collect_img: ADD calls updateNoteStatus with
                                // disciplineId, otherwise deleteNote with only noteId.
                                HashMap<String, Any>().apply {
                                    data.noteId?.let {
                                        put("noteId", it)
                                    }
                                    if (cancelOrAdd == CancelOrAddType.ADD) {
                                        put("disciplineId", data.disciplineId ?: "")
                                        notesListPresenter.updateNoteStatus(this, _Activity, position)
                                    } else {
                                        notesListPresenter.deleteNote(this, _Activity, position)
                                    }
                                }
                            }
                        }
                    }
                }

            })


        }
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(_Activity)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
    }

    /**
     * Assigned in initView; showNotes needs it to stop the spinners and to mark the end of the
     * data.
     */
    private lateinit var smartRefreshUtils: RefreshHelper

    override fun createPresenter(): NoteFragmentPresenter {//创建p层
        // Kept in its own field so the click handlers and DeleteNoteCallback can reach the
        // presenter; any use before this runs throws, because the field is lateinit.
        notesListPresenter = NoteFragmentPresenter()
        return notesListPresenter
    }

    /**
     * Sets the fixed request fields once; later loads only change queryPage and timestamp.
     */
    private fun initQueryParams() {
        queryParams["queryLength"] = QUERY_LENGTH //每页
        queryParams["queryPage"] = queryPage //页数
        queryParams["countTotal"] = false //计总数
        queryParams["timestamp"] = ""
        queryParams["total"] = 0
        queryParams["pageMaxLength"] = 20
        queryParams?.let { queryPar ->
            val subjectInfoSp = SpUtils.get(_Activity, "subjectInfo", "") as String
            if (!TextUtils.isEmpty(subjectInfoSp)) {
                val endIndex = subjectInfoSp.indexOf("_&_")
                val disciplineId = subjectInfoSp.substring(0, endIndex)
                queryPar.put("disciplineId", disciplineId)
            }
        }
        queryParams["userId"] = ""
        queryParams["enable"] = false
    }

    val list = ArrayList<NoteDetailData>()
    private fun refreshNotes() {
        // Resetting to page 1 first means a refresh always rebuilds the list from the top,
        // whatever was loaded before.
        queryPage = QUERY_START_PAGER
        queryParams["queryPage"] = queryPage
        if (fragmentType == NoteListType.MINE.type) {
            notesListPresenter.queryNotesPage(queryParams, _Activity, RefreshOrLoadType.REFRESH, noteQueryType)
        } else {
            notesListPresenter.queryNotes(queryParams, _Activity, RefreshOrLoadType.REFRESH, noteQueryType)
        }

    }

    /**
     * Sends the page showNotes last set; after an empty response the page is not advanced, so the
     * next load asks for the same page again.
     */
    private fun loadMoreNotes() {
        if (fragmentType == NoteListType.MINE.type) {
            notesListPresenter.queryNotesPage(queryParams, _Activity, RefreshOrLoadType.LOAD, noteQueryType)
        } else {
            notesListPresenter.queryNotes(queryParams, _Activity, RefreshOrLoadType.LOAD, noteQueryType)
        }

    }


    /**
     * Worked case: a refresh returning 20 notes replaces the adapter data and moves queryPage from
     * 1 to 2, so the next load-more asks for page 2 with the returned timestamp; when end is true
     * the footer reports no more data.
     */
    override fun showNotes(notesEntity: NotesEntity, type: RefreshOrLoadType) {
        val curdata = notesEntity.notesList
        val end = notesEntity.end
        if (curdata != null && curdata.size > 0) {
            if (type == RefreshOrLoadType.LOAD) {
                adapter.addData(curdata)
            } else {
                adapter.setNewData(curdata)
            }
            queryPage++
            queryParams["queryPage"] = queryPage
            queryParams["timestamp"] = notesEntity.timestamp ?: ""
            if (end) {
                smartRefreshUtils.setNoMoreData()
            }
        } else {
            // An empty load-more leaves the shown rows untouched; only an empty refresh clears
            // them and shows EmptyView.
            if (type == RefreshOrLoadType.REFRESH) {
                adapter.setNewData(null)
                adapter.setEmptyView(EmptyView(_Activity))
            }
        }
        // Runs for every response, empty or not, so neither the header nor the footer is left
        // spinning.
        smartRefreshUtils.finishRefreshAndLoad()
    }

    /**
     * Removes by index, so the row must still sit at the position the delete started from.
     */
    override fun removeNote(position: Int) {
        ToastUtils2.showToast("删除成功")
        adapter.remove(position)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with the unregister in onDestroyView, so events are only delivered while a view
        // and adapter exist.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshNote(refreshNoteEvent: RefreshNoteEvent) {
        val newNoteDate = refreshNoteEvent.getNoteData()
        refreshNoteEvent.isCurNote()
        val position = refreshNoteEvent.getPosition()
        val curData = adapter.getItem(position)
        // every open list hears the edit: only the row of that note takes it
        if (newNoteDate != null && curData != null && curData.noteId == newNoteDate.noteId) {
            curData.content = newNoteDate.content
            adapter.notifyItemChanged(position)
        }
    }


    /**
     * Updates the row locally without reloading: the count goes up by one, the flag is set, and
     * only that row is rebound.
     */
    override fun likeNote(position: Int) {//1--0
        adapter.getItem(position)?.let {
            it.likeNumber = it.likeNumber + 1
            it.like = true
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Mirror of likeNote: the count goes down by one, the flag is cleared and the row is rebound.
     */
    override fun unlikeNote(position: Int) {//0--1
        adapter.getItem(position)?.let {
            it.likeNumber = it.likeNumber - 1
            it.like = false
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Same local update as likeNote but for favorites, followed by a confirming toast.
     */
    override fun favoriteNote(position: Int) {//0--1
        adapter.getItem(position)?.let {
            it.favoritesNumber = it.favoritesNumber + 1
            it.favorites = true
            adapter.notifyItemChanged(position)
            ToastUtils2.showToast("笔记已收藏")
        }
    }

    override fun unfavoriteNote(position: Int) {//1--0
        adapter.getItem(position)?.let {
            it.favoritesNumber = it.favoritesNumber - 1
            it.favorites = false
            adapter.notifyItemChanged(position)
            ToastUtils2.showToast("笔记已取消收藏")
        }
    }

    /**
     * Sends a report for the row's note with the chosen type through the presenter's refreshNotes;
     * the success toast is shown in showReportSuccess.
     */
    override fun tipOff(position: Int, type: Int) {
        adapter.getItem(position)?.let {
            HashMap<String, Any>().apply {
                put("disciplineId", it.disciplineId ?: "")
                it.noteId?.let { noteId ->
                    put("noteId", noteId)
                }
                put("tipOffType", type)
                notesListPresenter.refreshNotes(this, _Activity)
            }
        }
    }

    /**
     * Nothing is sent until the user confirms; the dialog then calls DeleteNoteCallback.doDel,
     * which holds the note and position captured here.
     */
    override fun delNote(position: Int) {
        adapter.getItem(position)?.let {
            val deleteNoteCallback = DeleteNoteCallback(it, this, position)
            ConfirmDialog2(_Activity, deleteNoteCallback)
                .setContent("确认删除该笔记吗？").apply {
                    show()
                    VdsAgent.showDialog(this)
                }
        }
    }

    /**
     * Opens the editor in EDIT mode with a fresh CreateNoteParamModel, the row's note and its
     * position; nothing happens when the position has no item.
     */
    override fun editNote(position: Int) {
        val createNoteParamModel = CreateNoteParamModel()
        adapter.getItem(position)?.let {
            WriteNoteActivity.start(_Activity, createNoteParamModel, NoteAddOrEditType.EDIT, it, position)
        }
    }

    /**
     * Nested in the fragment so it can reach the private presenter and _Activity; for a note
     * without noteId, doDel does nothing.
     */
    class DeleteNoteCallback(private val data: NoteDetailData, private val fragment: NotesListFragment, private val position: Int) : ConfirmDialog2.ConfirmListener {
        override fun doDel() {
            data.noteId?.let {
                fragment.notesListPresenter.enableNote(position, it, fragment._Activity)
            }
        }
    }

    override fun showReportSuccess() {
        ToastUtils2.showToast("举报成功")
    }

}
