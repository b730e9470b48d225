/*
 * Fills one course card in a configurable page list from a ComponentData whose list.item.course
 * supplies the picture, title, description, count, category label and action button. bindCourse is
 * the entry point. It first calls applyPositionStyle to give the card a white background, rounded
 * to match its place in the group, and padding. It then calls updateActionState to choose the
 * button's text and style and whether the live indicator shows. Clicks go through two private
 * listener classes to the ItemActionListener, together with the holder's position at click time,
 * and every image load on this binder reuses one transform.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.article

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.json.DensityUtils
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_enum.DataSourceIndex
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter
import com.zenlazo.yixiaoerguo.new_utils.RoundCornerTransform
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class CourseCardBinder {

    /**
     * Built once per binder from the application context with a 5dp radius, then passed to every
     * ImageLoader call this binder makes.
     */
    var transform: RoundCornerTransform? =
        RoundCornerTransform(ScApplication.appContext, DensityUtils.dpToPx(ScApplication.appContext, 5f))

    /**
     * Returns without touching any view when list, item or course is null, so the holder keeps
     * whatever it showed before; otherwise every view below is rewritten.
     */
    fun bindCourse(
        helper: BaseViewHolder,
        componentData: ComponentData,
        mContext: Context,
        index: Int,
        listener: PageConfigAdapter.ItemActionListener?
    ) {
        val list = componentData.list
        if (list != null) {
            val item = list.item
            if (item != null) {
                val course = item.course
                if (course != null) {
                    val itemGroup = helper.getView<ConstraintLayout>(R.id.list_course_group)

                    val imageView = helper.getView<ImageView>(R.id.img)
                    val title = helper.getView<TextView>(com.necer.R.id.title)
                    val corner = helper.getView<TextView>(R.id.cornerMark)
                    val time = helper.getView<TextView>(R.id.time_start)
                    val classHour = helper.getView<TextView>(R.id.class_hour)
                    val liveGroup = helper.getView<ConstraintLayout>(R.id.liveing_group)
                    val handle = helper.getView<TextView>(R.id.handle)

                    // 设置位置对应的背景样式
                    componentData.list?.index?.let {
                        // Only runs when list.index is set; with a null index the card's
                        // background and padding are left as they were.
                        applyPositionStyle(it, itemGroup, mContext)
                    }

                    course.image?.url?.let {
                        ImageLoader.load(
                            it,
                            imageView, transform
                        )
                    }
                    // Clears the drawable when there is no URL, so the image view does not keep a
                    // picture set by an earlier bind.
                    if (course.image?.url == null) imageView.setImageDrawable(null)
                    title.text = course.name
                    time.text = course.description

                    // 根据显示类型设置显示文本
                    if (course.isDisplayPurchase) {
                        // For example, a purchaseNumber of 12 gives "已报12人".
                        classHour.text = "已报" + course.purchaseNumber + "人"
                    } else {
                        // For example, a classHour of 8 gives "8课时". This text may still be
                        // hidden, because updateActionState sets the view to GONE for live
                        // courses.
                        classHour.text = "${course.classHour}课时"
                    }

                    // Only the first category's name is shown. With no categories or a null name,
                    // the label text is cleared.
                    corner.setText("")
                    if (course.categories != null && course.categories.size > 0) {
                        val categorieBean = course.categories.get(0)
                        val name = categorieBean.name
                        if (name != null) {
                            corner.setText(name)
                        }
                    }
                    // Runs after the count text is set, because it only changes that view's
                    // visibility. It sets the button's text and style even when the
                    // isShowFreeStyle check below then hides the button.
                    updateActionState(classHour, handle, liveGroup, course, mContext)

                    // 控制是否显示免费风格按钮
                    if (!course.isShowFreeStyle) {
                        handle.setVisibility(View.GONE)
                    } else {
                        handle.setVisibility(View.VISIBLE)
                    }
                    // A new listener is built on each bind and replaces the previous one, so a
                    // click always reports the course bound last.
                    handle.setOnClickListener(
                        ItemActionClickListener(
                            course, this, helper, componentData,
                            mContext, listener
                        )
                    )
                    itemGroup.setOnClickListener(
                        CourseGroupClickListener
                            (course, this, helper, componentData, mContext, listener)
                    )
                }
            }
        }
    }
    /**
     * Handles taps on the action button. Only a course whose isExists is true reaches
     * onButtonClick; a deleted course shows the "已停售" toast instead and the listener is not
     * called.
     */
    private class ItemActionClickListener(
        val bean: CourseEntity.ListBean,
        val binder:CourseCardBinder,
        val holder:BaseViewHolder,
        val data:ComponentData,
        val context: Context,
        val listener: PageConfigAdapter.ItemActionListener?
    ) :View.OnClickListener{
        override fun onClick(v: View?) {
            if (bean.isExists){
                // adapterPosition is read when the click happens, not when the card is bound.
                // RecyclerView reports -1 (NO_POSITION) if the holder is no longer attached to a
                // position.
                listener?.onButtonClick(holder.adapterPosition,bean)
            }else{
                ToastUtils2.show("已停售")
            }

        }
    }
    /**
     * Handles taps anywhere on the card. Unlike the button, it forwards to onItemClick whether or
     * not the course still exists.
     */
    private class CourseGroupClickListener(private val bean: CourseEntity.ListBean,
                                   private val binder:CourseCardBinder,
                                   private val holder:BaseViewHolder,
                                   private val data:ComponentData,
                                   private val context: Context,
                                   private val listener: PageConfigAdapter.ItemActionListener?
    ) :View.OnClickListener{
        override fun onClick(v: View?) {
            listener?.onItemClick(holder.adapterPosition,bean)
        }
    }
    /**
     * Horizontal padding is always 15dp. Vertical padding defaults to 10dp and grows to 20dp on
     * the group's outer edges: FIRST gives top 20 and bottom 10, LAST gives top 10 and bottom 20,
     * and FIRSTANDLAST gives 20 on both.
     */
    private fun applyPositionStyle(
        position: DataSourceIndex,
        itemView: View,
        context: Context
    ) {
        val paddingStart = DensityUtils.dpToPx(context, 15f)
        val paddingEnd = DensityUtils.dpToPx(context, 15f)

        // 默认垂直间距
        var paddingTop = DensityUtils.dpToPx(context, 10f)
        var paddingBottom = DensityUtils.dpToPx(context, 10f)

        // 圆角半径
        val cornerRadius = DensityUtils.dpToPx(context, 10f).toFloat()

        // Each radius pair is an x and y value for one corner. For any index not listed, the
        // background is not changed, but the padding below is still applied with the 15dp and 10dp
        // defaults.
        when (position) {
            DataSourceIndex.FIRST -> {
                // 第一项：顶部圆角
                ViewUtils.setCornerBackground(
                    itemView,"#FFFFFF",
                    0,"#FFFFFF",
                    floatArrayOf(
                        cornerRadius, cornerRadius,  // 左上
                        cornerRadius, cornerRadius,  // 右上
                        0f, 0f, 0f, 0f               // 右下、左下（无圆角）
                    )
                )
                paddingTop = DensityUtils.dpToPx(context, 20f)
            }
            DataSourceIndex.LAST -> {
                // 最后一项：底部圆角
                ViewUtils.setCornerBackground(
                    itemView,"#FFFFFF",
                    0,"#FFFFFF",
                    floatArrayOf(
                        0f, 0f,             // 左上、右上（无圆角）
                        0f, 0f,
                        cornerRadius, cornerRadius,  // 右下、左下
                        cornerRadius, cornerRadius
                    )
                )
                paddingBottom = DensityUtils.dpToPx(context, 20f)
            }
            DataSourceIndex.FIRSTANDLAST -> {
                // 只有一项：四角圆角
                ViewUtils.setCornerBackground(
                    itemView,"#FFFFFF",
                    0,"#FFFFFF",
                    floatArrayOf(
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius
                    )
                )
                paddingTop = DensityUtils.dpToPx(context, 20f)
                paddingBottom = DensityUtils.dpToPx(context, 20f)
            }
            DataSourceIndex.MIDDLE -> {
                // 中间项：无圆角
                ViewUtils.setCornerBackground(
                    itemView,"#FFFFFF",
                    0,"#FFFFFF",
                    floatArrayOf(
                        0f, 0f, 0f, 0f,  // 全部无圆角
                        0f, 0f, 0f, 0f
                    )
                )
            }
            else -> {
                // 其他位置不设置背景
            }
        }

        // 设置内边距（影响整体间距）
        itemView.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    /**
     * The branches are checked in order, so a course that does not exist shows "已删除" even if it
     * has a liveSection, and a live course outranks an enrolled one. The deleted and enrolled
     * states use an outlined orange button with orange text; the live and free-enroll states use a
     * solid orange button with white text.
     */
    private fun updateActionState(
        studentCount: TextView,
        actionBtn: TextView,
        liveGroup: ConstraintLayout,
        bean: CourseEntity.ListBean,
        context: Context
    ) {
        when {
            !bean.isExists -> {
                // 已删除状态
                actionBtn.text = "已删除"
                // INVISIBLE keeps the live indicator's space in the layout, so the card's height
                // does not change between states.
                liveGroup.visibility = View.INVISIBLE
                studentCount.visibility = View.VISIBLE
                actionBtn.setTextColor(ContextCompat.getColor(context, R.color.color_ff7f46))
                ViewUtils.setStrokeStyle(actionBtn,"#FF7F46",1,"#ffffff",14f)
            }
            bean.liveSection != null -> {
                // 直播中状态（优先于报名状态）
                actionBtn.text = "立即观看"
                liveGroup.visibility =  View.VISIBLE
                // GONE removes the count from the layout, so the visible live indicator takes its
                // place.
                studentCount.visibility = View.GONE
                actionBtn.setTextColor(ContextCompat.getColor(context, R.color.white))
                ViewUtils.setSolidStyle(actionBtn,"#FF7F46",14f)

            }
            bean.isFreeCourseIsPay -> {
                // 已报名状态
                actionBtn.text = "已报名"
                // Same layout as the deleted state; only the button text differs.
                liveGroup.visibility = View.INVISIBLE
                studentCount.visibility = View.VISIBLE

                actionBtn.setTextColor(ContextCompat.getColor(context, R.color.color_ff7f46))
                ViewUtils.setStrokeStyle(actionBtn,"#FF7F46",1,"#ffffff",14f)
            }

            else -> {
                // 未报名状态
                actionBtn.text = "免费报名"
                // The fallback state, reached when the course exists, is not live and is not
                // marked as paid.
                liveGroup.visibility = View.INVISIBLE
                studentCount.visibility = View.VISIBLE
                actionBtn.setTextColor(ContextCompat.getColor(context, R.color.white))

                ViewUtils.setSolidStyle(actionBtn,"#FF7F46",14f)
            }

        }
    }
}
