/*
 * Shows the signed-in user's certificates in a two-column grid that supports pull-to-refresh and
 * load-more. createPresenter builds the presenter and keeps it in a field, so the click and
 * refresh listeners can reach it. initPresenterData fills the shared paging map and asks for the
 * first page. The presenter answers through the view callbacks below. Each callback replaces or
 * appends adapter rows, then closes the refresh or load-more state of srlMyCertificate.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.my_certificate

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_beans.CertificateEntity
import com.zenlazo.yixiaoerguo.new_widget.EmptyView
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import kotlinx.android.synthetic.main.activity_my_certificate.*

class MyCertificateAct : MvpActivity<MyCertificatePresenter>(), MyCertificateView<CertificateEntity> {

    // Set only inside createPresenter, so the listeners and initPresenterData depend on that
    // method having run before them.
    private lateinit var myCertificatePresenter: MyCertificatePresenter
    private lateinit var myCertificateAdapter: MyCertificateAdapter
    // Every loadList call gets this same map instance, whether the request comes from the first
    // load, a refresh or a load-more.
    private val queryMap: MutableMap<String, Any> = mutableMapOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_my_certificate
    }

    override fun createPresenter(): MyCertificatePresenter {
        myCertificatePresenter = MyCertificatePresenter()
        return myCertificatePresenter
    }

    override fun initView() {
        initRefresh()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        rvMyCertificate.layoutManager = GridLayoutManager(getContext2(), 2)
        myCertificateAdapter = MyCertificateAdapter(R.layout.item_rv_my_certificate, mutableListOf())
        // This listener only fires for child views the adapter registers in convert. Here that is
        // the certificate container.
        myCertificateAdapter.setOnItemChildClickListener { adapter, view, position ->
            //该方法也是处理点击事件，但是传递了三个参数。后面的参数依次是：适配器，点击的条目，点击的位置。
            val currentAdapter = adapter as MyCertificateAdapter
            // When ViewUtils.isFastClick() returns true, the click is dropped and shareCertificate
            // is not called.
            if (ViewUtils.isFastClick()) return@setOnItemChildClickListener
            when (view.id) {
                R.id.clCertificateContainer -> {
                    myCertificatePresenter.shareCertificate(this, currentAdapter, position)
                }
                else -> {

                }
            }
        }
        rvMyCertificate.adapter = myCertificateAdapter
        // The grid starts with the empty view in place and keeps it until a load callback supplies
        // rows.
        showEmpty()
    }

    private fun initRefresh() {
        srlMyCertificate.setRefreshHeader(ClassicsHeader(getContext2()))
        srlMyCertificate.setRefreshFooter(ClassicsFooter(getContext2()))
        val helper = RefreshHelper.with(srlMyCertificate)
        helper.setOnRefreshListener(object : RefreshHelper.OnRefreshListener {
            override fun onRefresh() {
                // Refresh passes true. Load-more and the first load both pass false.
                myCertificatePresenter.loadList(this@MyCertificateAct, queryMap, true)
            }
        })
        helper.setOnLoadMoreListener(object : RefreshHelper.OnLoadMoreListener {
            override fun onLoadMore() {
                myCertificatePresenter.loadList(this@MyCertificateAct, queryMap, false)
            }
        })
    }

    override fun initPresenterData() {
        // These keys are written once here, before any request. Later refresh and load-more calls
        // reuse the same map.
        queryMap["length"] = 20
        queryMap["page"] = 1
        queryMap["countTotal"] = false
        queryMap["timestamp"] = ""
        queryMap["total"] = 0
        // The first page is requested with the same false flag that load-more uses.
        myCertificatePresenter.loadList(this, queryMap, false)
    }

    override fun onViewsBound() {
        setTitleText("我的证书")
    }

    override fun showEmpty() {
        val emptyView = EmptyView(getContext2())
        emptyView.setDescription("暂无证书记录")
        emptyView.setTopPlaceholderVisibility(View.GONE)
        // The rows are cleared so the adapter has no items and shows the empty view.
        myCertificateAdapter.setNewData(null)
        myCertificateAdapter.setEmptyView(emptyView)
    }

    override fun showRefreshData(entities: List<CertificateEntity>) {
        myCertificateAdapter.setNewData(entities)
        srlMyCertificate.finishRefresh(true)
        // After refreshed rows replace the list, the grid scrolls back to the first cell.
        rvMyCertificate.scrollToPosition(0)
    }

    override fun showMoreData(entities: List<CertificateEntity>) {
        // New rows are added after the ones already shown instead of replacing them.
        myCertificateAdapter.addData(entities)
        srlMyCertificate.finishLoadMore(true)
    }

    override fun setNoMoreData() {
        // Closes the load-more footer and passes false as its result.
        srlMyCertificate.finishLoadMore(false)
    }

    override fun finishRefresh() {
        // Ends the refresh and puts the layout into the no-more-data state without changing any
        // rows.
        srlMyCertificate.finishRefreshWithNoMoreData()
    }

    // Appends the final page and then disables any further load-more.
    override fun showMoreDataEnd(entities: List<CertificateEntity>) {
        myCertificateAdapter.addData(entities)
        srlMyCertificate.finishLoadMoreWithNoMoreData()
    }

    override fun showRefreshDataEnd(entities: List<CertificateEntity>) {
        // Replaces every row, for the case where the refreshed page is also the last one.
        myCertificateAdapter.setNewData(entities)
        srlMyCertificate.finishRefreshWithNoMoreData()
        rvMyCertificate.scrollToPosition(0)
    }

    override fun finishLoadMore() {
        srlMyCertificate.finishLoadMoreWithNoMoreData()
    }
}
