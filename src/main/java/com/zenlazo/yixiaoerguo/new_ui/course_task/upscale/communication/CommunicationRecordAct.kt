/*
 * Shows a paged, pull-to-refresh list of communication records for the book id that the launching
 * intent carries. The start helper puts that id in the extras, and initPresenterData reads it
 * back, fills queryMap and asks the presenter for the first page. The refresh and load-more
 * listeners reuse the same queryMap, passing true for refresh and false for load-more. The
 * presenter then calls back the view methods, which either replace or append adapter data and
 * close the layout's refresh or load-more state. RefreshEvent3 events reload either the opened
 * detail or the whole list.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.communication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.event.RefreshEvent3
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.CommunicationEntity
import com.zenlazo.yixiaoerguo.new_widget.EmptyView
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import kotlinx.android.synthetic.main.activity_communication_record.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommunicationRecordAct : MvpActivity<CommunicationListPresenter>(), CommunicationListView<CommunicationEntity> {

    companion object Launcher {
        const val BOOK_ID_KEY = "bookId"

        /**
         * The id is stored under BOOK_ID_KEY, the key that initPresenterData reads.
         */
        fun start(activity: Activity, bookId: String) {
            val starter = Intent(activity, CommunicationRecordAct::class.java)
            val bundle = Bundle()
            bundle.putString(BOOK_ID_KEY, bookId)
            starter.putExtras(bundle)
            activity.startActivity(starter)
        }
    }

    private lateinit var mPresenter: CommunicationListPresenter
    private lateinit var mCommunicationAdapter: CommunicationRecordAdapter
    /**
     * The same mutable map instance goes to every presenter call, so whatever it holds carries
     * over between the first load, refreshes and load-mores.
     */
    private val queryMap = mutableMapOf<String, Any>()
    /**
     * Stays empty when the intent has no extras or no bookId entry.
     */
    private var mBookId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_communication_record
    }

    override fun initView() {
        initRefreshLayout()
        initRecyclerView()
    }

    override fun onViewsBound() {
        setTitleText("沟通记录")
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun createPresenter(): CommunicationListPresenter {
        mPresenter = CommunicationListPresenter()
        return mPresenter
    }

    override fun initPresenterData() {
        val bundle = this.intent
        if (bundle != null) {
            // The default value plus the elvis operator keep mBookId non-null even when the key is
            // missing.
            bundle.extras?.let { mBookId = it.getString(Launcher.BOOK_ID_KEY, "") ?: "" }
        }
        // The starting paging values are 20 rows per page, page 1, an empty timestamp and a total
        // of 0, with bookId naming whose records to fetch.
        queryMap["length"] = 20
        queryMap["page"] = 1
        queryMap["countTotal"] = false
        queryMap["timestamp"] = ""
        queryMap["total"] = 0
        queryMap["bookId"] = mBookId
        // The first load passes false, the same flag the load-more listener uses, while refresh
        // passes true.
        mPresenter.loadCommunicationList(this, queryMap, false)
    }

    private fun initRecyclerView() {
        rvCommunicationRecord.layoutManager = LinearLayoutManager(context2)
        rvCommunicationRecord.addItemDecoration(
                LinearDividerDecoration(context2, 0,
                        resources.getDimension(R.dimen.margin_middle).toInt(),
                        ContextCompat.getColor(context2, R.color.color_f4f6fa), true))

        mCommunicationAdapter = CommunicationRecordAdapter(R.layout.item_communication_record, mutableListOf())
        // Only taps on tvCheckDetail are handled, and isFastClick drops rapid repeated taps before
        // the adapter and row position reach the presenter.
        mCommunicationAdapter.setOnItemChildClickListener { adapter, view, position ->
            val communicationAdapter = adapter as CommunicationRecordAdapter
            if (!ViewUtils.isFastClick()) {
                when (view.id) {
                    R.id.tvCheckDetail -> mPresenter.openCommunicationDetail(this, communicationAdapter, position)
                }
            }
        }
        rvCommunicationRecord.adapter = mCommunicationAdapter
        // The adapter must already exist here because showEmpty writes to it, which shows the
        // empty view until the first data arrives.
        showEmpty()
    }

    private fun initRefreshLayout() {
        srlCommunicationRecord.setRefreshHeader(ClassicsHeader(context2))
        srlCommunicationRecord.setRefreshFooter(ClassicsFooter(context2))
        // The footer's load-more starts by itself when the list is scrolled to its end, without a
        // pull.
        srlCommunicationRecord.setEnableAutoLoadMore(true)
        val refreshHelper = RefreshHelper.with(srlCommunicationRecord)
        // The lambdas read mPresenter only when they fire, so createPresenter just has to run
        // before the first gesture.
        refreshHelper.setOnRefreshListener { mPresenter.loadCommunicationList(this, queryMap, true) }
        refreshHelper.setOnLoadMoreListener { mPresenter.loadCommunicationList(this, queryMap, false) }
    }

    override fun showEmpty() {
        val emptyView = EmptyView(context2)
        emptyView.setDescription("暂无沟通记录")
        // Clearing the data with null is what lets the empty view show.
        mCommunicationAdapter.setNewData(null)
        mCommunicationAdapter.setEmptyView(emptyView)
    }

    override fun showRefreshData(entities: List<CommunicationEntity>) {
        mCommunicationAdapter.setNewData(entities)
        // The End variants below also mark no more data, which stops further load-more; this one
        // leaves it enabled.
        srlCommunicationRecord.finishRefresh(true)
        rvCommunicationRecord.scrollToPosition(0)
    }

    override fun showMoreData(entities: List<CommunicationEntity>) {
        mCommunicationAdapter.addData(entities)
        srlCommunicationRecord.finishLoadMore(true)
    }

    override fun setNoMoreData() {
        // Ends the load-more as unsuccessful, without marking no more data.
        srlCommunicationRecord.finishLoadMore(false)
    }

    override fun finishRefresh() {
        // Ends the refresh and also marks the list as having no more data.
        srlCommunicationRecord.finishRefreshWithNoMoreData()
    }

    override fun showMoreDataEnd(entities: List<CommunicationEntity>) {
        mCommunicationAdapter.addData(entities)
        srlCommunicationRecord.finishLoadMoreWithNoMoreData()
    }
    override fun showRefreshDataEnd(entities: List<CommunicationEntity>) {
        mCommunicationAdapter.setNewData(entities)
        srlCommunicationRecord.finishRefreshWithNoMoreData()
        rvCommunicationRecord.scrollToPosition(0)
    }

    override fun finishLoadMore() {
        srlCommunicationRecord.finishLoadMoreWithNoMoreData()
    }

    override fun refreshItem(dataIndex: Int, currentPosData: CommunicationEntity) {
        // Replaces just the row at dataIndex instead of reloading the whole list.
        mCommunicationAdapter.setData(dataIndex, currentPosData)
    }

    /**
     * Runs on the main thread because the handler touches the presenter and views; isRefreshDetail
     * picks a detail reload over a full list refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCommunication(event: RefreshEvent3) {
        if (event.isRefreshDetail) {
            mPresenter.loadCommunicationDetail(this)
        } else {
            mPresenter.loadCommunicationList(this, queryMap, true)
        }
    }
}
