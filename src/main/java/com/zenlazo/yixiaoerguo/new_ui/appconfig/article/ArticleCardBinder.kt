/*
 * Binds one article card of a configured page list: it styles the card's container by where the
 * card sits in its group, then fills in the title, image and description and wires a click
 * handler. bindItem reads the link and position from ComponentData and passes the position to
 * applyItemBackground for corners and padding. It also uses the position to decide whether the
 * divider below the card shows. Clicks go to the optional listener together with the position and
 * showType given at bind time.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.article

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.necer.R as NecerR
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.json.DensityUtils
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_enum.DataSourceIndex
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ViewUtils

/**
 * 文章卡片绑定器
 *
 * 处理文章卡片的 UI 构建，包括：
 * - 白色（#FFFFFF）背景与圆角，按卡片在列表中的位置决定哪些角为圆角
 * - 内边距：左右 15dp，上下 10dp，首项顶部/末项底部为 20dp
 * - 分割线管理（末项与单项隐藏，其余显示）
 * - 文章数据绑定（标题、图片、描述）与点击事件
 *
 * 圆角数组顺序：(左上 x,y, 右上 x,y, 右下 x,y, 左下 x,y)，圆角半径 10dp
 *   FIRST：(r,r,r,r,0,0,0,0)
 *   MIDDLE：(0,0,0,0,0,0,0,0)
 *   LAST：(0,0,0,0,r,r,r,r)
 *   FIRSTANDLAST：(r,r,r,r,r,r,r,r)
 */
class ArticleCardBinder {

    /**
     * 绘制卡片组背景、圆角并设置内边距
     *
     * @param index 卡片在数据源中的位置
     * @param view 目标卡片组视图
     */
    private fun applyItemBackground(index: DataSourceIndex, view: View, context: Context) {
        // Spacing is defined in dp and converted to pixels, because setPadding works in pixels.
        val marginHRaw = 15f // dp：左右内边距
        val marginVRaw = 10f // dp：上下内边距默认值
        val marginH = DensityUtils.dpToPx(context, marginHRaw)
        val marginV = DensityUtils.dpToPx(context, marginVRaw)
        val topY = DensityUtils.dpToPx(context, marginVRaw)
        val bottomY = DensityUtils.dpToPx(context, marginVRaw)
        // Each corner takes two radius values (x and y), so every array below has 8 entries:
        // top-left, top-right, bottom-right, bottom-left.
        val cornerRadius = DensityUtils.dpToPx(context, 10f).toFloat()
        when (index) {
            // With the first four values rounded, only the top corners curve; top padding grows to
            // 20dp to open the group, while the bottom stays at 10dp.
            DataSourceIndex.FIRST -> { // 第一个项目：上圆角，下直角
                ViewUtils.setCornerBackground(
                    view,
                    "#FFFFFF",
                    0,
                    "#FFFFFF",
                    floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f)
                )
                val topY_EDGE = DensityUtils.dpToPx(context, 20f)
                view.setPadding(marginH, topY_EDGE, marginH, bottomY)
            }

            // Mirrors FIRST: only the last four values are rounded, giving curved bottom corners,
            // and the bottom padding is 20dp to close the group.
            DataSourceIndex.LAST -> { // 最后一项：上直角，下圆角
                ViewUtils.setCornerBackground(
                    view,
                    "#FFFFFF",
                    0,
                    "#FFFFFF",
                    floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                )
                val bottomY_EDGE = DensityUtils.dpToPx(context, 20f)
                view.setPadding(marginH, topY, marginH, bottomY_EDGE)
            }

            // A card that is both first and last rounds all 8 values and takes the 20dp edge
            // padding on both sides.
            DataSourceIndex.FIRSTANDLAST-> { // 单独一项：上下全圆角
                ViewUtils.setCornerBackground(
                    view,
                    "#FFFFFF",
                    0,
                    "#FFFFFF",
                    floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                )
                val topY_EDGE = DensityUtils.dpToPx(context, 20f)
                val bottomY_EDGE = DensityUtils.dpToPx(context, 20f)
                view.setPadding(marginH, topY_EDGE, marginH, bottomY_EDGE) // 上下间距都是20dp
            }

            // Square corners and 10dp on both sides let a middle card meet its neighbours without
            // curved edges between them.
            DataSourceIndex.MIDDLE -> { // 中间项：无圆角
                ViewUtils.setCornerBackground(
                    view,
                    "#FFFFFF",
                    0,
                    "#FFFFFF",
                    floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                )
                view.setPadding(marginH, marginV, marginH, marginV) // 上下间距=10dp
            }
            else -> {
                // 其他位置只设置默认内边距
                view.setPadding(marginH, marginV, marginH, marginV)
            }
        }
    }

    /**
     * 绑定文章卡片项
     *
     * @param helper BaseViewHolder
     * @param data ComponentData
     * @param mContext Context
     * @param position 点击回调中传回的位置
     * @param showType 点击回调中传回的展示类型
     * @param listener ArticleClickListener?
     */
    fun bindItem(
        helper: BaseViewHolder,
        data: ComponentData,
        mContext: Context,
        position: Int,
        showType: Int,
        listener: PageConfigAdapter.OnCardArticleListener?
    ) {
        // 获取文章数据，缺失时不绑定
        val link = data.list?.item?.link ?: return

        // 获取各视图引用
        val article_group = helper.getView<ConstraintLayout>(R.id.article_group)
        val cutLine = helper.getView<TextView>(R.id.cutLine)
        // The title id is resolved from the imported NecerR alias rather than the app's own R.
        val title = helper.getView<TextView>(NecerR.id.title)
        val rightImg = helper.getView<ImageView>(R.id.right_img)
        val des = helper.getView<TextView>(R.id.des)

        // When index is null, the background, padding and divider visibility are not touched, so
        // this view keeps whatever they were set to before.
        val index = data.list?.index
        if (index != null) {
            // 设置背景样式
            applyItemBackground(index, article_group, mContext)

            // 控制分割线可见性：末项与单项隐藏，其余显示
            if (index == DataSourceIndex.FIRSTANDLAST) {
                cutLine.visibility = View.GONE
            }else if (index == DataSourceIndex.LAST){
                cutLine.visibility = View.GONE
            } else {
                cutLine.visibility = View.VISIBLE
            }
        }

        // 设置文本内容
        title.text = link.name

        // 加载图片
        link.imageUrl?.let { url ->
            ImageLoader.load(url, rightImg)
        }
        // A view holder can be reused for another card, so without this a card with no image URL
        // could still show an earlier card's picture.
        if (link.imageUrl == null) rightImg.setImageDrawable(null)
        // Title and description are assigned on every bind. A null imageUrl skips loading, and
        // rightImg is cleared.
        des.text = link.description

        // 设置点击事件
        article_group.setOnClickListener {
            // The lambda captures this bind's link, position, data and showType. If listener is
            // null, a tap does nothing.
            listener?.onLinkClick(link,position,data,showType)
        }
    }

}
