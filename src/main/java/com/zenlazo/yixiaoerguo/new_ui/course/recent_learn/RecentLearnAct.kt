/*
 * Shows a paged, scrollable list of recently studied sections, with pull-to-refresh and load-more,
 * and lets the user resume one. Every load goes through RecentLearnPresenter with the same
 * requestParams map; the presenter answers through the view callbacks below. Refresh results
 * replace the adapter's list and scroll to the top, while load-more results are appended. The
 * "End" variants also switch the refresh layout into its no-more-data state. The list starts out
 * showing an empty placeholder until data arrives.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.recent_learn

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData
import com.zenlazo.yixiaoerguo.new_widget.EmptyView
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import kotlinx.android.synthetic.main.activity_recent_learn.*

class RecentLearnAct : MvpActivity<RecentLearnPresenter>(), RecentLearnView<NSectionsData> {

    private lateinit var recentLearnPresenter: RecentLearnPresenter
    private lateinit var recentLearnAdapter: RecentLearnAdapter
    // One map instance is passed to every load call, so any paging values stored in it are shared
    // by the first load, refresh, load-more and restart.
    private val requestParams: MutableMap<String, Any> = mutableMapOf()

    override fun getLayoutId() = R.layout.activity_recent_learn

    // recentLearnPresenter is set only here, so calls that use it must come after this has run or the
    // lateinit read throws.
    override fun createPresenter(): RecentLearnPresenter {
        recentLearnPresenter = RecentLearnPresenter()
        return recentLearnPresenter
    }

    override fun initPresenterData() {
        // The first request asks for page 1 with 20 items per page and countTotal off.
        requestParams["length"] = 20
        requestParams["page"] = 1
        requestParams["countTotal"] = false
        requestParams["timestamp"] = ""
        requestParams["total"] = 0
        // The first load passes false for the flag, the same value load-more passes; refresh and
        // restart pass true.
        recentLearnPresenter.loadRecentLearn(this,requestParams, false)
    }

    override fun onViewsBound() {
        setTitleText("最近在学")
    }

    override fun initView() {
        setupRefreshLayout()
        setupRecyclerView()
    }

    private fun setupRefreshLayout() {
        srlRecentLearn.setRefreshHeader(ClassicsHeader(context2))
        srlRecentLearn.setRefreshFooter(ClassicsFooter(context2))
        RefreshHelper.with(srlRecentLearn).apply {
            setOnRefreshListener(object : RefreshHelper.OnRefreshListener {
                override fun onRefresh() {
                    recentLearnPresenter.loadRecentLearn(this@RecentLearnAct,requestParams, true)
                }
            })
            setOnLoadMoreListener(object : RefreshHelper.OnLoadMoreListener {
                override fun onLoadMore() {
                    recentLearnPresenter.loadRecentLearn(this@RecentLearnAct,requestParams, false)
                }
            })
        }
    }

    private fun setupRecyclerView() {
        rvRecentLearn.layoutManager = LinearLayoutManager(context2)
        rvRecentLearn.addItemDecoration(
            LinearDividerDecoration(
                context2, 0,
                resources.getDimension(R.dimen.margin_middle).toInt(),
                ContextCompat.getColor(context2, R.color.color_f4f6fa), true
            )
        )
        // The adapter starts with an empty list, so nothing is shown until a presenter callback
        // supplies data.
        recentLearnAdapter = RecentLearnAdapter(mutableListOf()).apply {
            setOnItemChildClickListener { adapter, view, position ->
                // ignore rapid repeated taps
                if (ViewUtils.isFastClick()) return@setOnItemChildClickListener
                // The adapter handed to the listener is the one attached here, so the cast holds.
                // The presenter gets the adapter and the position so it can read the tapped item.
                val clickedAdapter = adapter as RecentLearnAdapter
                when (view.id) {
                    R.id.tvContinueLearn -> recentLearnPresenter.continueLearning(this@RecentLearnAct, clickedAdapter, position)
                    else -> { }
                }
            }
        }
        rvRecentLearn.adapter = recentLearnAdapter
        // This shows the placeholder while the first request is in flight and whenever no data has
        // arrived.
        showEmpty()
    }

    override fun showEmpty() {
        val emptyView = EmptyView(context2)
        emptyView.setDescription("暂无学习记录")
        recentLearnAdapter.apply {
            // Passing null clears any loaded rows so that the empty view becomes visible.
            setNewData(null)
            setEmptyView(emptyView)
        }
    }

    override fun showRefreshData(entities: List<NSectionsData>) {
        recentLearnAdapter.setNewData(entities)
        srlRecentLearn.finishRefresh(true)
        // The list is replaced, so the view jumps back to the top instead of keeping the old
        // scroll offset.
        rvRecentLearn.scrollToPosition(0)
    }

    override fun showMoreData(list: List<NSectionsData>) {
        recentLearnAdapter.addData(list)
        srlRecentLearn.finishLoadMore(true)
    }

    override fun setNoMoreData() {
        // This ends the load-more animation with a false success flag and adds no rows.
        srlRecentLearn.finishLoadMore(false)
    }

    override fun finishRefresh() {
        // The refresh ends with the footer in its no-more-data state, which stops further
        // load-more.
        srlRecentLearn.finishRefreshWithNoMoreData()
    }

    override fun finishLoadMore() {
        srlRecentLearn.finishLoadMoreWithNoMoreData()
    }

    override fun showMoreDataEnd(data: List<NSectionsData>) {
        recentLearnAdapter.addData(data)
        srlRecentLearn.finishLoadMoreWithNoMoreData()
    }

    override fun showRefreshDataEnd(list: List<NSectionsData>) {
        recentLearnAdapter.setNewData(list)
        srlRecentLearn.finishRefreshWithNoMoreData()
        rvRecentLearn.scrollToPosition(0)

    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to this screen reloads the list the same way a pull-to-refresh does.
        recentLearnPresenter.loadRecentLearn(this,requestParams, true)
    }
}
