/*
 * One tab of parcel records for a single type, optionally narrowed to one order, shown as a list
 * with pull-to-refresh and load-more and a tracking popup on demand. newInstance stores the type
 * and order id in the arguments. load turns them into a query for MaterialExpressPresenter, which
 * answers through this fragment's show and finish callbacks. Refresh callbacks replace the
 * adapter's data, and load-more callbacks append to it. A row's buttons copy the tracking number,
 * ask the presenter for tracking data, or open the address page when there is no number yet.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.mine.activity.MyAddressActivity
import com.zenlazo.yixiaoerguo.mine.moudle.ExpressEntity
import com.zenlazo.yixiaoerguo.new_beans.aterialExpress.LogisticsData
import com.zenlazo.yixiaoerguo.new_ui.mine.material_express.logistics.LogisticsPopup
import com.zenlazo.yixiaoerguo.new_utils.ClipboardUtils
import com.zenlazo.yixiaoerguo.new_widget.EmptyView
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A tab of parcels (gift packs or point exchanges): one expandable group per parcel, its address, and its tracking
 * in LogisticsPopup.
 */
@AndroidEntryPoint
class MaterialExpressFrag : Hilt_MaterialExpressFrag<MaterialExpressPresenter>(), LogisticsView<MultiItemEntity> {

    /**
     * Injected with the activity context. This single instance is refilled for every tracking
     * lookup.
     */
    @Inject
    lateinit var logisticsPopup: LogisticsPopup

    private var presenter: MaterialExpressPresenter? = null
    /**
     * Created empty here. Only the presenter's callbacks fill it.
     */
    private val expressAdapter = MaterialExpressExpandAdapter(null)
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView

    /**
     * The cast throws if the fragment sits in an activity that is not a BaseActivity. The
     * presenter calls and navigateTo need that type.
     */
    private val host: BaseActivity
        get() = requireActivity() as BaseActivity

    companion object {
        private const val KEY_ORDER_ID = "orderId"
        private const val KEY_TYPE = "type"

        @JvmStatic
        fun newInstance(orderId: String?, type: String): MaterialExpressFrag {
            val fragment = MaterialExpressFrag()
            fragment.arguments = Bundle().apply {
                putString(KEY_ORDER_ID, orderId)
                putString(KEY_TYPE, type)
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.frag_material_express

    override fun createPresenter(): MaterialExpressPresenter {
        presenter = MaterialExpressPresenter()
        // Kept in its own field so load and the button handler can call the presenter.
        return presenter!!
    }

    override fun initView() {
        val root = requireView()
        refreshLayout = root.findViewById(R.id.srlExpress)
        recyclerView = root.findViewById(R.id.rvExpress)
        refreshLayout.setRefreshHeader(ClassicsHeader(context))
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        refreshLayout.setOnRefreshListener { load(true) }
        refreshLayout.setOnLoadMoreListener { load(false) }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = expressAdapter
        expressAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = expressAdapter.getItem(position) as? ExpressEntity.ListBean ?: return@setOnItemChildClickListener
            // Taps that ViewUtils.isFastClick flags are ignored, so a double tap does not fire two
            // copies or two requests.
            if (ViewUtils.isFastClick()) return@setOnItemChildClickListener
            when (view.id) {
                // With no logistics or no number, nothing is copied and no toast is shown.
                R.id.btn_copy -> bean.logistics?.number?.let {
                    ClipboardUtils.copyToClipboard(it)
                    ToastUtils2.show("复制成功")
                }
                R.id.btn_edit -> {
                    val logistics = bean.logistics
                    // A parcel with number "SF123" fetches tracking. A null logistics, a null
                    // number or a blank number ("  ") opens the address page instead.
                    if (!logistics?.number.isNullOrBlank()) {
                        // The request needs the logistics id. If that id is null, the tap does
                        // nothing.
                        logistics?.id?.let { presenter?.loadLogistics(it, host) }
                    } else {
                        host.navigateTo(MyAddressActivity::class.java)
                    }
                }
            }
        }
    }

    override fun initAfterViewCreated() {
        // The first load is a refresh, so the list starts from the first page.
        load(true)
    }

    /**
     * pullToRefresh is true for the initial load and for a pull, and false for load-more. The
     * presenter uses it to choose between the refresh and the more callbacks.
     */
    private fun load(pullToRefresh: Boolean) {
        val query = mutableMapOf<String, Any?>()
        // A key goes into the query only when its argument is present. With no order id, the query
        // carries just the type.
        arguments?.getString(KEY_ORDER_ID)?.let { query["orderId"] = it }
        arguments?.getString(KEY_TYPE)?.let { query["type"] = it }
        presenter?.loadExpressList(host, query, pullToRefresh)
    }

    /**
     * A null result shows a toast and leaves the popup closed.
     */
    override fun showLogistics(logisticsData: LogisticsData?) {
        if (logisticsData == null) {
            ToastUtils2.show("暂无物流信息")
            return
        }
        logisticsPopup.setLogistics(logisticsData)
        logisticsPopup.showPopupWindow()
    }

    override fun showRefreshData(list: List<MultiItemEntity>) {
        // toMutableList gives the adapter its own copy, so the adapter can change its list without
        // touching the presenter's.
        expressAdapter.setNewData(list.toMutableList())
        refreshLayout.finishRefresh(true)
    }

    /**
     * Replaces the data like a refresh, and also tells the layout that no further pages exist.
     */
    override fun showRefreshDataEnd(list: List<MultiItemEntity>) {
        expressAdapter.setNewData(list.toMutableList())
        refreshLayout.finishRefreshWithNoMoreData()
    }

    override fun showMoreData(list: List<MultiItemEntity>) {
        // Appends after the current rows instead of replacing them.
        expressAdapter.addData(list)
        refreshLayout.finishLoadMore(true)
    }

    override fun showMoreDataEnd(list: List<MultiItemEntity>) {
        expressAdapter.addData(list)
        refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     * The data is cleared before the empty view is set, so old rows do not stay visible above the
     * "no records" message.
     */
    override fun showEmpty() {
        val emptyView = EmptyView(requireContext())
        emptyView.setDescription("暂无资料记录")
        emptyView.setTopPlaceholderVisibility(View.GONE)
        expressAdapter.setNewData(null)
        expressAdapter.setEmptyView(emptyView)
    }

    override fun finishRefresh() {
        refreshLayout.finishRefreshWithNoMoreData()
    }

    override fun setNoMoreData() {
        refreshLayout.finishLoadMore(false)
    }

    override fun finishLoadMore() {
        refreshLayout.finishLoadMoreWithNoMoreData()
    }
}
