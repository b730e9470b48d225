/*
 * Lists the papers of one kind of question collection for a subject. The intent sets the kind and
 * subject, and requests go through the presenter with a shared params map. A refresh resets to
 * page 1 and replaces the rows, a load-more appends them, and the page count moves on only after a
 * non-empty reply. A row's redo and analysis buttons send the paper id, kind and row position to
 * the presenter. A WrongPaperDeletedEvent drops a row.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.wrong

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.event.WrongPaperDeletedEvent
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.WrongQustionEntity
import com.zenlazo.yixiaoerguo.new_enum.QuestionShowType
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_widget.EmptyView
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The papers holding the user's wrong questions (type 101), collected questions (102) or noted
 * questions (103) of a subject; a paper is done again or read with its analysis.
 */
class WrongQuestionActivity : MvpActivity<WrongQuestionPresenter>(), WrongQuestionView {

    companion object {
        /**
         * Used when the intent carries no "type".
         */
        const val TYPE_WRONG = 101

        @JvmStatic
        fun launch(activity: Activity, bundle: Bundle) {
            val intent = Intent(activity, WrongQuestionActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    private lateinit var refreshLayout: SmartRefreshLayout
    private val paperAdapter = PaperAdapter()
    /**
     * Kept across requests: disciplineId is set once in initView, and "page" is overwritten on
     * each load.
     */
    private val params = HashMap<String, Any>()
    private var requestType = TYPE_WRONG
    /**
     * The next page to ask for, counted from 1.
     */
    private var page = 1

    override fun getLayoutId(): Int = R.layout.activity_wrong_question

    override fun createPresenter(): WrongQuestionPresenter = WrongQuestionPresenter()

    /**
     * Without this registration, onPaperDeleted would get no events.
     */
    override fun isRegisterEventBus(): Boolean = true

    override fun onViewsBound() {
        // A missing or empty subjectName falls back to "错题本".
        setTitleText(intent.getStringExtra("subjectName")?.takeIf { it.isNotEmpty() } ?: "错题本")
    }

    override fun initView() {
        requestType = intent.getIntExtra("type", TYPE_WRONG)
        // A missing subjectId is sent as "".
        params["disciplineId"] = intent.getStringExtra("subjectId") ?: ""
        refreshLayout = findViewById(R.id.srl)
        refreshLayout.setRefreshHeader(ClassicsHeader(this))
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        refreshLayout.setOnRefreshListener { load(RefreshOrLoadType.REFRESH) }
        refreshLayout.setOnLoadMoreListener { load(RefreshOrLoadType.LOAD) }
        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = paperAdapter
        paperAdapter.setOnItemChildClickListener { _, view, position ->
            val paper = paperAdapter.getItem(position) ?: return@setOnItemChildClickListener
            // Checked after the row lookup, so a quick second tap on a real row is dropped.
            if (ViewUtils.isFastClick()) return@setOnItemChildClickListener
            // The list kind goes with the paper id, so the request names which of the three
            // collections the paper came from.
            val map = hashMapOf<String, Any>("paperId" to (paper.id ?: ""), "type" to requestType)
            if (view.id == R.id.tvRedo) {
                // The redo button opens the paper to answer again and the analysis button opens it
                // read-only; any other child view does nothing.
                presenter.startDoPaper(map, this, QuestionShowType.RESPONDENCE.type, position)
            } else if (view.id == R.id.tvAnalysis) {
                presenter.loadAndOpenPaper(map, this, QuestionShowType.ANALYSIS.type, position)
            }
        }
    }

    override fun initPresenterData() {
        load(RefreshOrLoadType.REFRESH)
    }

    /**
     * For example, a refresh sends page 1, and a non-empty reply moves page to 2, so the next
     * load-more sends 2.
     */
    private fun load(type: RefreshOrLoadType) {
        if (type == RefreshOrLoadType.REFRESH) page = 1
        params["page"] = page
        presenter.loadWrongQuestions(requestType, params, this, type)
    }

    override fun onWrongQuestionsLoaded(entity: WrongQustionEntity, type: RefreshOrLoadType) {
        // A null list is handled as empty.
        val papers = entity.list ?: mutableListOf()
        if (type == RefreshOrLoadType.REFRESH) {
            paperAdapter.setNewData(papers)
            // The empty view is set only after a refresh that returns nothing.
            if (papers.isEmpty()) paperAdapter.setEmptyView(EmptyView(this))
            refreshLayout.finishRefresh()
        } else {
            paperAdapter.addData(papers)
            refreshLayout.finishLoadMore()
        }
        // An empty reply leaves page as it is, so the next load-more asks for the same page again.
        if (papers.isNotEmpty()) page++
        refreshLayout.setNoMoreData(entity.end)
    }

    /** A paper whose last question was removed while doing it leaves the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaperDeleted(event: WrongPaperDeletedEvent) {
        // Positions out of range are ignored. A removal shifts every later row's position down by
        // one.
        if (event.position in 0 until paperAdapter.data.size) paperAdapter.remove(event.position)
    }

    /**
     * addOnClickListener routes the two buttons' taps to the activity's
     * setOnItemChildClickListener.
     */
    private class PaperAdapter : BaseQuickAdapter<WrongQustionEntity, BaseViewHolder>(R.layout.item_wrong_paper, null) {
        override fun convert(helper: BaseViewHolder, item: WrongQustionEntity?) {
            if (item == null) return
            helper.setText(R.id.tvPaperName, item.name)
            // A count of 12 shows "共12题".
            helper.setText(R.id.tvPaperCount, "共${item.count}题")
            helper.addOnClickListener(R.id.tvRedo)
            helper.addOnClickListener(R.id.tvAnalysis)
        }
    }
}
