/*
 * Fills one course row of a configured page list from a ComponentData entry, turning a
 * CourseEntity.ListBean into cover, texts, price, live badge, status label and click handlers.
 * bind is the only public entry: it looks up the row's views, may round the card corners by the
 * row's position in its group, then calls setPrice, updateLiveState and setStatusLabel in turn.
 * Each helper only writes the views it is given, so rows reused by the adapter are fully reset for
 * the fields they touch. Clicks are passed to the optional PageConfigAdapter.ItemActionListener
 * with the holder's adapter position read at click time.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.article

import android.content.Context
import android.view.View
import android.view.ViewGroup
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
import com.zenlazo.yixiaoerguo.new_enum.ProductType
import com.zenlazo.yixiaoerguo.new_enum.ShowType
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter
import com.zenlazo.yixiaoerguo.new_utils.RoundCornerTransform
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils

class ListCourseBinder {

    /**
     * One corner transform of 5dp, built from the application context and reused for every cover
     * image this binder loads.
     */
    var transform: RoundCornerTransform? = RoundCornerTransform(ScApplication.getAppContext(), DensityUtils.dp2px(ScApplication.getAppContext(), 5f))

    private fun hidePriceViews(singUpNum: TextView, tvPrice: TextView) {
        singUpNum.visibility = View.GONE
        tvPrice.visibility = View.GONE
    }

    /**
     * Chooses between the live badge and the price area; singUpNum receives the class-hour view
     * from bind, so that view is what gets hidden or shown here.
     */
    private fun updateLiveState(
        singUpNum: TextView,
        tvPrice: TextView,
        liveGroup: ConstraintLayout,
        course: CourseEntity.ListBean
    ) {
        // A deleted course never shows the live badge, whatever its liveSection holds.
        if (!course.isExists) {
            liveGroup.visibility = View.INVISIBLE
            setFreeStyleVisibility(singUpNum, tvPrice, course.isShowFreeStyle)
            return
        }

        // A non-null liveSection counts as "live now": the badge shows and both price-area views
        // are hidden.
        if (course.liveSection != null) {
            liveGroup.visibility = View.VISIBLE
            hidePriceViews(singUpNum, tvPrice)
        } else {
            liveGroup.visibility = View.INVISIBLE
            setFreeStyleVisibility(singUpNum, tvPrice, course.isShowFreeStyle)
        }
    }

    /**
     * Exactly one of the two views stays visible: the sign-up view for free-style courses,
     * otherwise the price.
     */
    private fun setFreeStyleVisibility(
        singUpNum: TextView,
        tvPrice: TextView,
        isShowFreeStyle: Boolean
    ) {
        if (isShowFreeStyle) {
            singUpNum.visibility = View.VISIBLE
            tvPrice.visibility = View.GONE
        } else {
            singUpNum.visibility = View.GONE
            tvPrice.visibility = View.VISIBLE
        }
    }

    /**
     * Picks the text and style of the action label; later blocks overwrite earlier ones, so a row
     * matching both the free-course and the book-promotion checks ends with the promotion label.
     */
    private fun setStatusLabel(handle: TextView, course: CourseEntity.ListBean,context: Context) {
        // Hidden first so a reused row shows no stale label when no case below matches.
        handle.visibility=View.GONE
        if (!course.isExists) {
            handle.visibility=View.VISIBLE
            handle.text = "已删除"
            handle.setTextColor(ContextCompat.getColor(context, R.color.color_ff7f46))
            ViewUtils.setOutlineStyle(handle,"#FF7F46",1,"#ffffff",14f)
            return
        }

        // 免费课程：直播中可观看，否则显示报名状态
        if (course.type == ProductType.Course.type && course.isShowFreeStyle) {
            // Free courses show a label in every case: watch while live, otherwise registered or
            // free sign-up depending on isFreeCourseIsPay.
            handle.visibility=View.VISIBLE
            if (course.liveSection != null) {
                handle.text = "立即观看"
                handle.setTextColor(ContextCompat.getColor(context, R.color.white))
                ViewUtils.setSolidStyle(handle,"#FF7F46",14f)
            } else {
                if (course.isFreeCourseIsPay) {
                    handle.text = "已报名"
                    handle.setTextColor(ContextCompat.getColor(context, R.color.color_ff7f46))
                    ViewUtils.setOutlineStyle(handle,"#FF7F46",1,"#ffffff",14f)
                } else {
                    handle.text = "免费报名"
                    handle.setTextColor(ContextCompat.getColor(context, R.color.white))
                    ViewUtils.setSolidStyle(handle,"#FF7F46",14f)
                }
            }
        }

        // 图书类型且参与限时秒杀
        if (course.type == ProductType.BOOK.type && course.activityStatuses?.contains("PROMOTION") == true) {
            // Checked against the whole status list, unlike setPrice, which only looks at the
            // first entry.
            handle.visibility=View.VISIBLE
            handle.text = "限时秒杀"
            handle.setTextColor(ContextCompat.getColor(context, R.color.white))
            ViewUtils.setSolidStyle(handle,"#FF7F46",14f)
        }
    }

    /**
     * Starts from sellingPrice and replaces it only in the group-buy case; with "ASSEMBLE" first
     * but no assemble object, the selling price stays.
     */
    private fun setPrice(tvPrice: TextView, course: CourseEntity.ListBean) {
        tvPrice.text = course.sellingPrice.toString()

        // Only index 0 is compared, so "ASSEMBLE" at a later position leaves the selling price
        // shown.
        if (course.activityStatuses != null && course.activityStatuses.size != 0 &&
            course.activityStatuses[0] == "ASSEMBLE"
        ) {
            val assemble = course.assemble
            if (assemble != null) {
                tvPrice.text = assemble.price.toString()
            }
        }
    }

    /**
     * Rounds the white card background by the row's place in its group and widens the outer
     * padding at group edges: FIRST gives padding 15, 20, 15, 10 dp, LAST 15, 10, 15, 20 dp,
     * FIRSTANDLAST 20 dp at both ends.
     */
    private fun applyCornerBackground(index: DataSourceIndex, view: View, context: Context) {
        val left = DensityUtils.dp2px(context, 15f)
        val right = DensityUtils.dp2px(context, 15f)
        var top = DensityUtils.dp2px(context, 10f)
        var bottom = DensityUtils.dp2px(context, 10f)
        val radius = DensityUtils.dp2px(context, 10f).toFloat()

        // MIDDLE passes all-zero radii so a reused row loses corners left by an earlier position.
        when (index) {
            DataSourceIndex.FIRST -> {
                ViewUtils.setCornerRadii(
                    view, "#FFFFFF", 0, "#FFFFFF",
                    floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
                top = DensityUtils.dp2px(context, 20f)
            }
            DataSourceIndex.LAST -> {
                ViewUtils.setCornerRadii(
                    view, "#FFFFFF", 0, "#FFFFFF",
                    floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius))
                bottom = DensityUtils.dp2px(context, 20f)
            }
            DataSourceIndex.FIRSTANDLAST -> {
                ViewUtils.setCornerRadii(
                    view, "#FFFFFF", 0, "#FFFFFF",
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
                top = DensityUtils.dp2px(context, 20f)
                bottom = DensityUtils.dp2px(context, 20f)
            }
            DataSourceIndex.MIDDLE -> {
                ViewUtils.setCornerRadii(
                    view, "#FFFFFF", 0, "#FFFFFF",
                    floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f))
            }
        }
        // Padding is set on every call, so each position's values replace the previous ones.
        view.setPadding(left, top, right, bottom)
    }

    /**
     * Returns without touching any view when the list, item or course is null, so such a row keeps
     * whatever it last displayed.
     */
    fun bind(
        helper:BaseViewHolder,
        componentData:ComponentData,
        mContext:Context,
        showType:Int,
        mOnListItemListener:PageConfigAdapter.ItemActionListener?
    ){
        val listDetail = componentData.list
        val item = listDetail?.item ?: return

        val course = item.course
        if (course == null) return

        // ---------------- 视图 ----------------
        val groupContainer: ViewGroup = helper.getView<ConstraintLayout>(R.id.list_course_group)
        val ivCover: ImageView = helper.getView(R.id.img)
        val tvTitle: TextView = helper.getView(R.id.title)
        val tvCategory: TextView = helper.getView(R.id.cornerMark)
        val tvTimeStart: TextView = helper.getView(R.id.time_start)
        val tvClassHour: TextView = helper.getView(R.id.class_hour)
        val liveGroup: ConstraintLayout = helper.getView(R.id.liveing_group)
        val tvStatus: TextView = helper.getView(R.id.handle)
        val tvPrice: TextView = helper.getView(R.id.tvPrice)

        // ---------------- 圆角背景 ----------------
        if (showType == ShowType.LIST_COURSE_ONE.type) {
            // Only the LIST_COURSE_ONE show type gets card corners; other types leave background
            // and padding as they were.
            val index = componentData.list?.index
            if (index != null) {
                applyCornerBackground(index, groupContainer,mContext)
            }
        }

        // ---------------- 图片加载 ----------------
        val coverUrl = course.image?.url
        // Without a URL the old cover is cleared so a reused row shows no other course's image.
        if (coverUrl != null) {
            ImageLoader.load(coverUrl, ivCover, transform)
        } else {
            ivCover.setImageDrawable(null)
        }

        // ---------------- 文本填充 ----------------
        tvTitle.text = course.name
        tvTimeStart.text=course.description
        tvClassHour.text = course.subDescription

        // Reset before the check so a course without categories does not keep the previous row's
        // corner mark.
        tvCategory.text = ""
        if (course.categories != null && course.categories.size > 0) {
            // If the first category has no name, the corner-mark text stays empty.
            course.categories[0].name?.let {
                tvCategory.text = it
            }
        }

        // ---------------- 直播/状态控制 ----------------
        setPrice(tvPrice, course)
        // Runs after setPrice: the price text is set even when this call then hides the view.
        updateLiveState(tvClassHour, tvPrice, liveGroup, course)
        setStatusLabel(tvStatus, course,mContext)

        // ---------------- 点击事件 ----------------
        tvStatus.setOnClickListener{
            // The course captured at bind time is checked on click; a deleted course shows a toast
            // instead of calling the listener.
            if (course.isExists) {
                mOnListItemListener?.onButtonClick(helper.getAdapterPosition(), course)
            } else {
                ToastUtils2.show("已停售")
            }
        }
        groupContainer.setOnClickListener{
            // The whole card reports a plain item click; unlike the label, it is sent even for
            // deleted courses.
            mOnListItemListener?.onItemClick(helper.getAdapterPosition(), course)
        }
    }


}
