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
    fun bind(helper: BaseViewHolder, componentData: ComponentData, mContext: Context, showType: Int, mOnNavListener: PageConfigAdapter.OnNavListener?) {

        val navD = componentData.navDetail
        val items = navD?.items
        // Only the TransformersLayout type is checked at runtime; the NavDetail.Item type argument
        // is unchecked.
        val layout = helper.getView<View>(R.id.tlNavContainer) as TransformersLayout<NavDetail.Item>
        // Sizes go through ViewUtils.dp2px, and r takes half of the 3f value that q gets.
        // Color.parseColor throws IllegalArgumentException on a malformed color string.
        val builder = com.zaaach.transformerslayout.b
                .b_2()
                .n(2)
                .y(2)
                .o(true)
                .x(ViewUtils.dp2px(40f))
                .q(ViewUtils.dp2px(3f))
                .r(ViewUtils.dp2px(3f) / 2f)
                .v(ViewUtils.dp2px(6f))
                .p(ViewUtils.dp2px(6f))
                .w(Color.parseColor("#E8E9ED"))
                .s(Color.parseColor("#F98043"))
                .t(true)
                .u(ViewUtils.dp2px(12f))
                .m()



        // items!! throws NullPointerException when navDetail or its items are null. NavPagerBinder
        // skips binding in that case instead.
        layout.e(builder)
                .c(object : com.zaaach.transformerslayout.e.a {
                    override fun onItemClick(position: Int) {

                    }
                })
                .k(items!!, object : com.zaaach.transformerslayout.d.b<NavDetail.Item> {
                    // Each item view gets its own new NavItemHolder.
                    override fun a(itemView: View): com.zaaach.transformerslayout.d.a<NavDetail.Item> {
                        return NavItemHolder(itemView)
                    }

                    override fun b(): Int {
                        return R.layout.item_nav_list
                    }
                })

    }

}
