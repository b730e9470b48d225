/*
 * The fragment lists the user's deposit orders with pull-to-refresh and load-more.
 * initAfterViewCreated makes the first load(true). Each load goes through the presenter, which
 * answers through the show methods. Refresh answers replace the adapter's data, while load-more
 * answers append to it. Each answer also ends the matching animation on the SmartRefreshLayout,
 * and the End variants also mark that there is no more data. Tapping a row's child view opens the
 * deposit order detail page for that row's productId.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_frag

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.new_beans.mine.DepositOrderListEntity
import com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_detail.DepositOrderDetailAct
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions
import com.zenlazo.yixiaoerguo.new_widget.EmptyView
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The "balance payment" tab of my orders: the deposits paid, what each grew to, and when its
 * balance can be paid. A row opens the deposit's order page.
 */
@AndroidEntryPoint
class DepositOrderFrag : Hilt_DepositOrderFrag<DepositOrderPresenter>(), DepositOrderListView<DepositOrderListEntity> {

    @Inject
    lateinit var orderApiActionImpl: OrderApiActions

    /**
     * Holds the same instance that createPresenter returns; load calls it through a safe call, so
     * a load before createPresenter does nothing.
     */
    private var presenter: DepositOrderPresenter? = null
    /**
     * Starts with no data. The refresh and empty paths replace its list, and the load-more paths
     * add to it.
     */
    private val depositAdapter = DepositOrderAdapter(R.layout.item_deposit_order, null)
    private lateinit var refreshLayout: SmartRefreshLayout

    /**
     * requireActivity throws when the fragment is not attached, and the cast throws when the host
     * is not a BaseActivity.
     */
    private val host: BaseActivity
        get() = requireActivity() as BaseActivity

    override fun getLayoutId(): Int = R.layout.frag_deposit_order

    /**
     * The presenter is stored before it is returned, so the field and the framework share one
     * instance.
     */
    override fun createPresenter(): DepositOrderPresenter {
        presenter = DepositOrderPresenter()
        return presenter!!
    }

    override fun initView() {
        refreshLayout = requireView().findViewById(R.id.srlDeposit)
        refreshLayout.setRefreshHeader(ClassicsHeader(context))
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // Pull-down asks for the first page again (true), and pull-up asks for the next one
        // (false).
        refreshLayout.setOnRefreshListener { load(true) }
        refreshLayout.setOnLoadMoreListener { load(false) }
        val rv = requireView().findViewById<RecyclerView>(R.id.rvDeposit)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = depositAdapter
        // Fires for child views of a row, not the row itself. A row whose item or productId is
        // null does nothing, and fast repeated taps are dropped.
        depositAdapter.setOnItemChildClickListener { _, _, position ->
            val productId = depositAdapter.getItem(position)?.productId ?: return@setOnItemChildClickListener
            if (!ViewUtils.isFastClick()) DepositOrderDetailAct.start(host, productId)
        }
    }

    override fun initAfterViewCreated() {
        load(true)
    }

    private fun load(pullToRefresh: Boolean) {
        // Sends no filter parameters; only the pullToRefresh flag tells the presenter whether to
        // restart or continue.
        presenter?.loadOrders(host, HashMap(), pullToRefresh)
    }

    /**
     * Replaces the list and ends the refresh, leaving load-more open.
     */
    override fun showRefreshData(list: List<DepositOrderListEntity>) {
        depositAdapter.setNewData(list.toMutableList())
        refreshLayout.finishRefresh(true)
    }

    /**
     * Replaces the list and ends the refresh, marking that no more pages follow.
     */
    override fun showRefreshDataEnd(list: List<DepositOrderListEntity>) {
        depositAdapter.setNewData(list.toMutableList())
        refreshLayout.finishRefreshWithNoMoreData()
    }

    /**
     * Appends the page and ends load-more as a success.
     */
    override fun showMoreData(list: List<DepositOrderListEntity>) {
        depositAdapter.addData(list)
        refreshLayout.finishLoadMore(true)
    }

    /**
     * Appends the page and marks the end of the data, so further pulls up load nothing.
     */
    override fun showMoreDataEnd(list: List<DepositOrderListEntity>) {
        depositAdapter.addData(list)
        refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     * A new EmptyView is built on each call. Clearing the data first lets the adapter show it in
     * place of any rows.
     */
    override fun showEmpty() {
        val emptyView = EmptyView(requireContext())
        emptyView.setDescription("暂无定金订单")
        emptyView.setTopPlaceholderVisibility(View.GONE)
        depositAdapter.setNewData(null)
        depositAdapter.setEmptyView(emptyView)
    }

    /**
     * Ends the pull-down and marks the list as having no more data.
     */
    override fun finishRefresh() {
        refreshLayout.finishRefreshWithNoMoreData()
    }

    /**
     * Ends the load-more animation with a failed status (false).
     */
    override fun setNoMoreData() {
        refreshLayout.finishLoadMore(false)
    }

    /**
     * Ends load-more and marks that no further pages follow.
     */
    override fun finishLoadMore() {
        refreshLayout.finishLoadMoreWithNoMoreData()
    }
}
