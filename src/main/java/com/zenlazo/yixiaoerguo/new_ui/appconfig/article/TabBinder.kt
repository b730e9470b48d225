/*
 * Renders a tab-strip component into a MagicIndicator and keeps the chosen tab across rebinds.
 * bindTab builds a fresh CommonNavigator whose TabNavigatorAdapter makes one scaling title per
 * item, then applies the remembered position through selectTab. A title click moves the indicator,
 * reports to the OnTabListener and records its index in this binder. notifyTabChanged stores a
 * position and asks the saved PageConfigAdapter to rebind the row, so bindTab must run once before
 * it has any effect.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.article

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_beans.TabDetail
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter
import com.zenlazo.yixiaoerguo.widget.magicindicator.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * @Description Tab绑定器
 *
 */
class TabBinder {

    /**
     * Does nothing when the component has no tab items, leaving the holder's views as they were.
     */
    fun bindTab(
        helper: BaseViewHolder,
        item: ComponentData,
        mContext: Context,
        adapter: PageConfigAdapter,
        onTabListener: PageConfigAdapter.OnTabListener?
    ) {
        // Kept for notifyTabChanged, which does nothing until this has been set.
        this.adapter = adapter
        val tabDetail = item.tab
        val items = tabDetail?.items
        if (items != null) {
            val mMagicIndicator = helper.getView<MagicIndicator>(R.id.category_tab)
            val commonNavigator = CommonNavigator(mContext)
            commonNavigator.adapter = TabNavigatorAdapter(
                mMagicIndicator,
                this,
                helper,
                mContext,
                items,
                onTabListener
            )
            mMagicIndicator.navigator = commonNavigator
            // With three items and no stored position, tab 0 is selected and items 1 and 2 are
            // marked unselected.
            val selectPosition = selectedPosition ?: 0
            selectTab(selectPosition, items, mMagicIndicator)
        }

    }

    /**
     * Null until a title is clicked or notifyTabChanged runs; it lives in the binder rather than
     * the holder, so it survives rebinds.
     */
    private var selectedPosition: Int? = null

    class TabNavigatorAdapter(
        val indicator: MagicIndicator,
        val binder: TabBinder,
        val helper: BaseViewHolder,
        val context: Context,
        val items: List<TabDetail.Item>,
        val listener: PageConfigAdapter.OnTabListener?
    ) : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return items.size
        }

        override fun getIndicator(context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
            val indicator = LinePagerIndicator(context)

            // The sizes below are converted from dp to pixels; MODE_EXACTLY draws the line at
            // lineWidth rather than at the title's width.
            indicator.mode = LinePagerIndicator.MODE_EXACTLY
            indicator.yOffset = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 5.0).toFloat()
            indicator.lineHeight = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 3.0).toFloat()
            indicator.lineWidth = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 12.5).toFloat()
            indicator.roundRadius = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 6.0).toFloat()
            indicator.setColors(indicator.resources.getColor(R.color.line_color))
            return indicator
        }

        override fun getTitleView(context: Context, index: Int): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
            val t = ScaleTransitionPagerTitleView(context)
            t.text = items[index].name
            t.gravity = Gravity.TOP
            t.textSize = 14f
            t.minScale = 0.9f
            t.normalColor = Color.parseColor("#898991")
            t.selectedColor = Color.parseColor("#111111")
            // Moves the indicator directly, then stores the index so the next bindTab reselects
            // it; the items' selected flags change only on that rebind.
            t.setOnClickListener {
                this@TabNavigatorAdapter.indicator.onPageSelected(index)
                this@TabNavigatorAdapter.indicator.onPageScrolled(index, 0f, 0);
                if (listener != null) {
                    listener.onTabClick(index, items[index])
                }
                items[index].dataSourceId;
                this.binder.selectedPosition = index
            }
            return t
        }

    }


    /**
     * Sets each item's selected flag by comparing indexes, so a position outside the list leaves
     * every item unselected; onPageSelected and then onPageScrolled with zero offset snap the
     * indicator to the tab.
     */
    private fun selectTab(position: Int, tabs: List<TabDetail.Item>, indicator: MagicIndicator) {
        tabs.forEachIndexed { index, item ->
            item.setSelected(index == position)
        }
        indicator.onPageSelected(position)
        indicator.onPageScrolled(position, 0f, 0)
    }

    /**
     * position is the tab index to restore; tabPosition is the adapter row holding the tab strip,
     * which is rebound through bindTab.
     */
    fun notifyTabChanged(position: Int, tabPosition: Int) {
        if (adapter != null) {
            selectedPosition = position
            adapter!!.notifyItemChanged(tabPosition)
        }
    }

    private var adapter: PageConfigAdapter? = null

    private var tabListener: TabSelectListener? = null

    fun setTabListener(tabListener: TabSelectListener) {
        this.tabListener = tabListener
    }

    interface TabSelectListener {
        fun onTabSelected(pos: Int, tab: TabDetail.Item)
    }

}
