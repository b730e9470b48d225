/*
 * Provides a base fragment for paged search result lists. Subclasses supply the RecyclerView, the
 * refresh layout, the LiveData and the list callbacks, and this class wires them together.
 * initView fetches the views, sets up the refresh header, footer and RefreshHelper, starts
 * observing, and then configures the list. Each emitted RecyclerViewDataVo first ends any pending
 * refresh or load. A REFRESH result replaces the list and shows an empty view when it has no
 * items, while a LOAD result appends items and marks no more data at the end.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.RecyclerViewDataVo
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportFragment
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.adapter.closeDefaultAnimator
import com.zenlazo.yixiaoerguo.new_widget.EmptyView
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration
import com.zenlazo.yixiaoerguo.utils.RefreshHelper

abstract class SearchListFragment<DB : ViewDataBinding, T> : BaseSupportFragment<DB>() {

    private var recyclerView: RecyclerView? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    /**
     * Set in initSmartRefresh and null before initRefresh runs; because it is protected,
     * subclasses can also reach it.
     */
    protected var smartRefreshUtils: RefreshHelper? = null

    abstract fun getDataLiveData(): MutableLiveData<RecyclerViewDataVo<T>>
    abstract fun showList(list: List<T>?)
    abstract fun addData(list: List<T>)
    abstract fun getRecyclerView(): RecyclerView
    abstract fun getSmartRefreshLayout(): SmartRefreshLayout
    abstract fun showEmptyView(emptyView: View)

    /**
     * initRefresh runs before observeData, so smartRefreshUtils already exists when an emission
     * calls finishRefreshAndLoad.
     */
    override fun initView() {
        recyclerView = getRecyclerView()
        smartRefreshLayout = getSmartRefreshLayout()
        initRefresh()
        observeData()
        recyclerView?.let { setupRecyclerView(it) }
    }

    open fun setupRecyclerView(recyclerView: RecyclerView) {
        with(recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            //设置缓存
            setItemViewCacheSize(200)
            isNestedScrollingEnabled = false
        }
        recyclerView.closeDefaultAnimator()
        //分割线
        recyclerView.addItemDecoration(
            LinearDividerDecoration(
                requireContext(),
                0,
                resources.getDimension(R.dimen.margin_middle).toInt(),
                ContextCompat.getColor(requireContext(), R.color.color_f4f6fa),
                false
            )
        )
    }

    open fun initRefresh() {
        initSmartRefresh()
    }

    open fun initSmartRefresh() {
        smartRefreshLayout?.let {
            //设置 Footer 为 经典样式
            it.setRefreshFooter(ClassicsFooter(requireContext()))
            //设置 Header 为 经典样式
            it.setRefreshHeader(ClassicsHeader(requireContext()))
            smartRefreshUtils = RefreshHelper.create(it)
        }
    }

    open fun observeData() {
        // The observer is bound to the fragment itself as lifecycle owner, not to its view
        // lifecycle.
        getDataLiveData().observe(this, object : Observer<RecyclerViewDataVo<T>> {
            override fun onChanged(vo: RecyclerViewDataVo<T>) {
                    smartRefreshUtils?.finishRefreshAndLoad()
                when (vo.loadType) {
                    RefreshOrLoadType.REFRESH -> {
                            //展示空布局
                            if (vo.list.isNullOrEmpty()) {
                                showEmptyView(EmptyView(requireContext()).apply {
                                    setDescription("搜索内容为空")
                                })
                            }
                            //展示数据
                            showList(vo.list)

                    }

                    RefreshOrLoadType.LOAD -> {
                        // isEnd is nullable, so only an explicit true calls setNoMoreData; a null
                        // or false value does not. A null list on LOAD adds nothing.
                        if (vo.isEnd == true) {
                            smartRefreshUtils?.setNoMoreData()
                        }
                        vo.list?.let {
                            addData(it)
                        }
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
        })
    }
}
