/*
 * Fills a GridViewPager in a list row with each nav item's icon and name, and passes taps on an
 * item to a nav listener. bind stores the listener, gives the pager a rounded white background
 * and, when the item list is non-null, sets the pager's count, loader and click handler before
 * calling show().
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.article

import android.widget.ImageView
import android.widget.TextView

import cn.mtjsoft.www.gridviewpager_recycleview.GridViewPager

import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class NavPagerBinder {

    /**
     * Replaced on every bind call; the click handler reads the onNavListener parameter captured at
     * that call, not this field.
     */
    private var navListener: PageConfigAdapter.OnNavListener? = null

    fun bind(helper: BaseViewHolder, componentData: ComponentData, onNavListener: PageConfigAdapter.OnNavListener?) {
        this.navListener = onNavListener
        val navD = componentData.navDetail
        val items = navD?.items

        val gridViewPager: GridViewPager = helper.getView(R.id.gridViewPager)
        ViewUtils.setRoundBackground(gridViewPager, "#FFFFFF", 8f)
        //设置图片和文字的item
        if (items != null)
            // More than 5 items gives 2 rows, so 6 items take 2 rows and 5 items take 1.
            gridViewPager
                    .setRowCount(if (items.size > 5) 2 else 1)
                    .setDataAllCount(items.size)
                    .setImageTextLoaderInterface(object : GridViewPager.ImageTextLoaderInterface {
                        override fun displayImageText(imageView: ImageView, textView: TextView, position: Int) {
                            // position indexes the items list captured at bind time, within the
                            // count given to setDataAllCount.
                            ImageLoader.load(items[position].icon, imageView)
                            textView.text = items[position].name
                        }
                    }).setGridItemClickListener(object : GridViewPager.GridItemClickListener {
                        override fun click(position: Int) {

                            // Sends the tapped item, its index, the whole component and the show
                            // type to the listener, with 0 when showType is null; nothing happens
                            // without a listener.
                            onNavListener?.onNavItemClick(items[position], position, componentData, componentData.showType?.type ?: 0)
                        }
                    }).show()

    }
}
