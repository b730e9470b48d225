/*
 * Binds a horizontal navigation strip inside a page item, giving it a rounded white background, a
 * horizontal LinearLayoutManager and a PageConfigNavAdapter whose clicks go to the optional
 * listener along with the component data and type. When there are more than five items, a custom
 * scrollbar is shown and its thumb moves in step with the scroll. When scrolling stops, the first
 * visible position and its left edge are saved, and the next bind restores them. That state lives
 * in the binder instance, so every strip bound through one instance shares it.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.article

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.json.DensityUtils
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_beans.NavDetail
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigNavAdapter
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class NavScrollBinder {
    /**
     * 记录RecyclerView当前位置
     */
    private var lastPosition = 0

    /**
     * 记录RecyclerView当前偏移量
     */
    private var lastOffset = 0

    /**
     * 绑定滚动条
     */
    private fun bindScrollbar(rv: RecyclerView, scrollbar: ConstraintLayout, context: Context) {
        val line = scrollbar.findViewById<View>(R.id.main_line)
        //设置滚动条滑动事件
        rv.clearOnScrollListeners()
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //滑动停止
                    //记录当前滑动图位置
                    saveScrollState(rv)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //RecyclerView滑动范围
                val mRvRange = rv.computeHorizontalScrollRange()
                //可显示范围
                val mRvExtent = recyclerView.computeHorizontalScrollExtent()
                //已滑动的距离
                val mRvOffset = recyclerView.computeHorizontalScrollOffset()

                //计算滑块可以移动的距离
                val mLineMoveRange = line.parent as ViewGroup
                // The thumb's travel is the track width minus the thumb width minus 1dp, so at
                // full scroll it stops just short of the right end.
                val lineWidth = mLineMoveRange.width - line.width - DensityUtils.dp2px(context, 1f)
                //移动滚动条
                val offset = if (mRvRange > mRvExtent) mRvOffset * 1f / (mRvRange - mRvExtent) else 0f
                val mLineOffset = lineWidth * offset
                line.translationX = mLineOffset
            }
        })
    }

    /**
     * 保存当前的滑动状态
     */
    private fun saveScrollState(view: RecyclerView) {
        // The cast relies on bindNav having set a LinearLayoutManager.
        val manager = view.layoutManager as LinearLayoutManager
        val firstView = manager.getChildAt(0)
        // With no laid-out children, the saved values stay unchanged.
        if (firstView != null) {
            // The first child's left edge is zero or negative when it is partly scrolled off, so
            // passing it back to scrollToPositionWithOffset puts the item in the same place.
            lastOffset = firstView.left
            lastPosition = manager.getPosition(firstView)
        }
    }

    fun bindNav(
        helper: BaseViewHolder,
        componentData: ComponentData,
        mContext: Context,
        type: Int,
        onNavListener: PageConfigAdapter.OnNavListener?
    ) {
        ViewUtils.setBackgroundWithRadius(
            helper.getView<ConstraintLayout>(R.id.nav_group),
            "#FFFFFF",
            10f
        )
        val nav_rv = helper.getView<RecyclerView>(R.id.nav_rv)
        val scrollbar = helper.getView<ConstraintLayout>(R.id.scrollbar)

        nav_rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        val mAdapter = PageConfigNavAdapter()
        mAdapter.setOnItemClickListener(object : PageConfigNavAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: NavDetail.Item) {
                onNavListener?.onNavItemClick(item, position, componentData, type)
            }
        })

        nav_rv.adapter = mAdapter
        val navDetail = componentData.navDetail
        if (navDetail != null) {
            val itemList = navDetail.items
            // The restore below runs only when the item list is non-null, whether the scrollbar is
            // shown or not.
            if (itemList != null) {
                mAdapter.setNewData(itemList)
                //条目不超过5个时隐藏滚动条
                if (itemList.size <= 5) {
                    scrollbar.visibility = View.GONE
                } else {
                    scrollbar.visibility = View.VISIBLE
                    bindScrollbar(nav_rv, scrollbar, mContext)
                }
                //恢复上次的滑动位置
                if (nav_rv.layoutManager != null && lastPosition >= 0) {
                    (nav_rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                        lastPosition,
                        lastOffset
                    )
                }
            }
        }
    }

}
