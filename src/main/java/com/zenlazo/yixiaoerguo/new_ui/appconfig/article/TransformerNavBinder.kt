/*
 * Loads a component's nav items into a TransformersLayout, paged two lines by two columns, with a
 * scroll bar whose thumb keeps a fixed width. bind returns early when there are no items. It then
 * builds the options, applies them to the layout, adds an item click listener and loads the items,
 * in that order. Each item cell is inflated from item_nav_list and wrapped in a NavItemHolder.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.article

import android.content.Context
import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_beans.NavDetail
import com.zenlazo.yixiaoerguo.new_ui.adapter.NavItemHolder
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import com.zaaach.transformerslayout.TransformersLayout

class TransformerNavBinder {
    /**
     * The holder's row layout must contain a view with id tlNavContainer.
     */
    fun bind(helper: BaseViewHolder, componentData: ComponentData, mContext: Context, showType: Int, mOnNavListener: PageConfigAdapter.OnNavListener?) {

        val navD = componentData.navDetail
        // A non-null but empty list is not caught here and still goes on to load.
        val items = navD?.items ?: return
        // The cast needs tlNavContainer to be a TransformersLayout; any other view type throws
        // ClassCastException here.
        val layout = helper.getView<View>(R.id.tlNavContainer) as TransformersLayout<NavDetail.Item>
        // Sizes go through ViewUtils.dp2px, and the radius takes half of the 3f value the height gets.
        // Color.parseColor throws IllegalArgumentException on a malformed color string.
        val builder = com.zaaach.transformerslayout.TransformersOptions
                .Builder()
                .lines(2)
                .spanCount(2)
                .pagingMode(true)
                .scrollBarWidth(ViewUtils.dp2px(40f))
                .scrollBarHeight(ViewUtils.dp2px(3f))
                .scrollBarRadius(ViewUtils.dp2px(3f) / 2f)
                .scrollBarTopMargin(ViewUtils.dp2px(6f))
                .scrollBarBottomMargin(ViewUtils.dp2px(6f))
                .scrollBarTrackColor(Color.parseColor("#E8E9ED"))
                .scrollBarThumbColor(Color.parseColor("#F98043"))
                .scrollBarThumbFixedMode(true)
                .scrollBarThumbWidth(ViewUtils.dp2px(12f))
                .build()



        // Binding is skipped when navDetail or its items are null, as NavPagerBinder
        // does in that case.
        layout.apply(builder)
                .addOnTransformersItemClickListener(object : com.zaaach.transformerslayout.listener.OnTransformersItemClickListener {
                    override fun onItemClick(position: Int) {

                    }
                })
                .load(items, object : com.zaaach.transformerslayout.holder.TransformersHolderCreator<NavDetail.Item> {
                    // Each item view the library inflates from getLayoutId's layout is wrapped in
                    // a NavItemHolder, typed as a Holder of NavDetail.Item.
                    override fun createHolder(itemView: View): com.zaaach.transformerslayout.holder.Holder<NavDetail.Item> {
                        return NavItemHolder(itemView)
                    }

                    // The layout resource used for every item cell.
                    override fun getLayoutId(): Int {
                        return R.layout.item_nav_list
                    }
                })

    }

}
